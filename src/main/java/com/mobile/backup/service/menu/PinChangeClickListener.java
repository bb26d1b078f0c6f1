/*
 * Handles the apply button of the PIN change dialog. It accepts the new PIN only when both fields
 * match and hold at least 4 characters; it then closes the dialog, stores the PIN under the
 * pin_code preference and runs the optional callback.
 */
package com.mobile.backup.service.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.mobile.backup.service.utils.PrefUtils;

import java.util.concurrent.Callable;

class PinChangeClickListener implements View.OnClickListener {

    private final EditText input;
    private final EditText confirmInput;
    private final AlertDialog dialog;
    private final Context context;
    private final Callable callback;
    final PinChangeShowListener owner;

    PinChangeClickListener(PinChangeShowListener owner, EditText input, EditText confirmInput, AlertDialog dialog, Context context, Callable callback) {
        this.owner = owner;
        this.input = input;
        this.confirmInput = confirmInput;
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {

        // On a mismatch or a PIN shorter than 4 characters the click is ignored and the dialog
        // stays open, while the field watchers show the reason. For example "123"/"123" fails on
        // length and "1234"/"1235" fails on match.
        if (!input.getText().toString().equals(confirmInput.getText().toString()) || input.getText().toString().length() < 4) {
            return;
        }

        dialog.dismiss();

        PrefUtils.putString(context, "pin_code", input.getText().toString());

        if (callback != null) {
            try {
                // Any exception from the callback is caught and discarded here, so it never
                // reaches the click handler.
                callback.call();
            } catch (Exception e) {
            }
        }
    }
}
