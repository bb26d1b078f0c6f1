/*
 * Validates the confirmation field of the PIN change dialog as it is edited. It shows the
 * too-short error first, then the mismatch error, and clears the error only when the confirmation
 * has at least 4 characters and equals the first field.
 */
package com.mobile.backup.service.menu;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PinMatchWatcher implements TextWatcher {
    private final EditText input;
    private final Context context;
    private final EditText pinInput;
    final PinChangeShowListener owner;

    PinMatchWatcher(PinChangeShowListener owner, EditText input, Context context, EditText pinInput) {
        this.owner = owner;
        this.input = input;
        this.context = context;
        this.pinInput = pinInput;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (input.getText().toString().length() < 4) {
            input.setError(PinDialogs.highlightText(context, context.getResources().getString(com.mobile.backup.service.R.string.pin_short)));
        } else {
            // The check runs only on edits to this field, so changing the first field afterwards
            // leaves this field's error as it was.
            if (!this.pinInput.getText().toString().equals(input.getText().toString())) {
                input.setError(PinDialogs.highlightText(context, context.getResources().getString(com.mobile.backup.service.R.string.pin_match)));
            } else {
                input.setError(null);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
