/*
 * Shows an error on the first PIN field while it holds fewer than 4 characters and clears it
 * otherwise; matching against the confirmation is left to PinMatchWatcher.
 */
package com.mobile.backup.service.menu;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PinShortWatcher implements TextWatcher {
    private final EditText input;
    private final Context context;
    final PinChangeShowListener owner;

    PinShortWatcher(PinChangeShowListener owner, EditText input, Context context) {
        this.owner = owner;
        this.input = input;
        this.context = context;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is read from the field itself rather than from the s argument; an empty field
        // or "123" keeps the error, while "1234" clears it.
        if (input.getText().toString().length() < 4) {
            input.setError(PinDialogs.highlightText(context, context.getResources().getString(com.mobile.backup.service.R.string.pin_short)));
        } else {
            input.setError(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
