/*
 * Builds the two PIN dialogs on a light-themed context: one sets a new PIN, the other checks the
 * stored one. Both are non-cancelable, so only the cancel button, with the caller's
 * dialogCancelListener, or an accepted PIN closes them. Validation and the success callback are
 * attached later by PinChangeShowListener and PinEntryShowListener, which pass the callback on to
 * the click listeners and text watchers.
 */
package com.mobile.backup.service.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.mobile.backup.service.utils.PrefUtils;

import java.util.concurrent.Callable;

public class PinDialogs {

    /**
     * Wraps the whole text in a single foreground color span; used for the error text set on PIN
     * fields.
     */
    public static SpannableStringBuilder highlightText(Context context, String text) {
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(context.getResources().getColor(com.mobile.backup.service.R.color.button_text_color));
        SpannableStringBuilder textColored = new SpannableStringBuilder(text);
        textColored.setSpan(textColorSpan, 0, text.length(), 0);
        return textColored;
    }

    public static void showPinChangeDialog(Context context, DialogInterface.OnClickListener dialogCancelListener, Callable callback) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, android.R.style.Theme_Light);
        View view = LayoutInflater.from(ctw).inflate(com.mobile.backup.service.R.layout.dlg_pin_change, null);
        AlertDialog.Builder prefDialogBuilder = new AlertDialog.Builder(ctw);
        prefDialogBuilder.setInverseBackgroundForced(true);
        prefDialogBuilder.setCancelable(false);
        prefDialogBuilder.setTitle(context.getResources().getString(com.mobile.backup.service.R.string.dlg_pin_new_title));
        prefDialogBuilder.setView(view);
        // The positive button gets its listener on show, so the dialog stays open on invalid input
        prefDialogBuilder.setPositiveButton(context.getResources().getString(com.mobile.backup.service.R.string.dlg_apply), null);
        prefDialogBuilder.setNegativeButton(context.getResources().getString(com.mobile.backup.service.R.string.dlg_cancel), dialogCancelListener);
        AlertDialog prefDialog = prefDialogBuilder.create();
        prefDialog.setOnShowListener(new PinChangeShowListener(prefDialog, context, callback));
        prefDialog.show();
    }

    /**
     * When no PIN is stored under pin_code, entry falls back to the change dialog so the user sets
     * one first. The same callback then runs after the new PIN is saved.
     */
    public static void showPinEntryDialog(Context context, DialogInterface.OnClickListener dialogCancelListener, Callable callback) {
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, android.R.style.Theme_Light);
        View view = LayoutInflater.from(ctw).inflate(com.mobile.backup.service.R.layout.dlg_pin, null);

        String appPIN = PrefUtils.getString(context, "pin_code", null);

        if (appPIN == null) {
            showPinChangeDialog(context, dialogCancelListener, callback);
        } else {
            AlertDialog.Builder prefDialogBuilder = new AlertDialog.Builder(ctw);
            prefDialogBuilder.setInverseBackgroundForced(true);
            prefDialogBuilder.setCancelable(false);
            prefDialogBuilder.setTitle(context.getResources().getString(com.mobile.backup.service.R.string.dlg_pin_title));
            prefDialogBuilder.setView(view);
            prefDialogBuilder.setPositiveButton(context.getResources().getString(com.mobile.backup.service.R.string.dlg_apply), null);
            prefDialogBuilder.setNegativeButton(context.getResources().getString(com.mobile.backup.service.R.string.dlg_cancel), dialogCancelListener);
            AlertDialog prefDialog = prefDialogBuilder.create();
            // The stored PIN is read once before the dialog opens and passed to the listeners, so
            // a later change is not seen by this dialog.
            prefDialog.setOnShowListener(new PinEntryShowListener(prefDialog, context, appPIN, callback));
            prefDialog.show();
        }
    }
}
