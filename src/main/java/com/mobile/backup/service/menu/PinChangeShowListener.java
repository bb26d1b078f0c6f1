/*
 * Wires the PIN change dialog once it is shown. It attaches the length and match watchers to the
 * two PIN fields and routes the positive button through PinChangeClickListener, passing the
 * caller's callback along.
 */
package com.mobile.backup.service.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import java.util.concurrent.Callable;

class PinChangeShowListener implements DialogInterface.OnShowListener {

    private final AlertDialog dialog;
    private final Context context;
    private final Callable callback;

    PinChangeShowListener(AlertDialog dialog, Context context, Callable callback) {
        this.dialog = dialog;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The fields and the positive button are looked up here, in onShow, because they exist
        // only once the dialog's content has been created.
        final EditText pass1 = dialog.findViewById(com.mobile.backup.service.R.id.password);
        final EditText pass2 = dialog.findViewById(com.mobile.backup.service.R.id.password2);

        pass1.addTextChangedListener(new PinShortWatcher(this, pass1, context));
        pass2.addTextChangedListener(new PinMatchWatcher(this, pass2, context, pass1));

        pass1.requestFocus();

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PinChangeClickListener(this, pass1, pass2, dialog, context, callback));
    }
}
