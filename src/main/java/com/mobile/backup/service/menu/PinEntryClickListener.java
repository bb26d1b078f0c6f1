/*
 * Checks the entered PIN against the stored one when apply is pressed. On a match it closes the
 * dialog, calls SecurityActions.clearPinErrorCounts and runs the callback, discarding any
 * exception it throws. On a mismatch it calls SecurityActions.checkAppPinLost and sets an
 * invalid-PIN error on the field, leaving the dialog open.
 */
package com.mobile.backup.service.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.mobile.backup.service.utils.SecurityActions;

import java.util.concurrent.Callable;

class PinEntryClickListener implements View.OnClickListener {

    private final EditText input;
    private final AlertDialog dialog;
    private final Context context;
    private final Callable callback;
    final PinEntryShowListener owner;

    private final String expectedPin;

    PinEntryClickListener(PinEntryShowListener owner, EditText input, String expectedPin, AlertDialog dialog, Context context, Callable callback) {
        this.owner = owner;
        this.input = input;
        this.expectedPin = expectedPin;
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (input.getText().toString().equals(expectedPin)) {

            dialog.dismiss();

            SecurityActions.clearPinErrorCounts(context);

            if (callback != null) {
                try {
                    callback.call();
                } catch (Exception e) {
                }
            }

        } else {
            SecurityActions.checkAppPinLost(context);
            input.setError(PinDialogs.highlightText(context, context.getResources().getString(com.mobile.backup.service.R.string.pin_invalid)));
        }
    }
}
