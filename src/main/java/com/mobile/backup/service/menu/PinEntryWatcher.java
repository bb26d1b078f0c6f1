/*
 * Accepts the PIN as it is typed. On every text change it compares the whole field with the
 * expected PIN, and on an exact match it dismisses the dialog and runs the callback without apply
 * being pressed. Unlike PinEntryClickListener it does nothing on a mismatch, so partial input
 * shows no error and is not reported to SecurityActions.
 */
package com.mobile.backup.service.menu;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.concurrent.Callable;

class PinEntryWatcher implements TextWatcher {
    private final EditText input;
    private final Callable callback;
    private final AlertDialog dialog;
    private final String expectedPin;
    final PinEntryShowListener owner;

    PinEntryWatcher(PinEntryShowListener owner, EditText input, String expectedPin, AlertDialog dialog, Callable callback) {
        this.owner = owner;
        this.input = input;
        this.expectedPin = expectedPin;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (input.getText().toString().equals(expectedPin)) {
            dialog.dismiss();

            if (callback != null) {
                try {
                    callback.call();
                } catch (Exception e) {
                }
            }
        }
    }

}
