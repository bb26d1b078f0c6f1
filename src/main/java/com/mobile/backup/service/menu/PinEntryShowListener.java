/*
 * Wires the PIN entry dialog once it is shown. It hides the recovery hint when a recovery phone is
 * stored and focuses the PIN field. It then attaches two paths that both accept the stored PIN: a
 * text watcher that fires as soon as the typed text matches, and PinEntryClickListener on the
 * positive button.
 */
package com.mobile.backup.service.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mobile.backup.service.utils.PrefUtils;

import java.util.concurrent.Callable;

class PinEntryShowListener implements DialogInterface.OnShowListener {

    private final AlertDialog dialog;
    private final Context context;
    private final Callable callback;
    private final String expectedPin;

    PinEntryShowListener(AlertDialog dialog, Context context, String expectedPin, Callable callback) {
        this.dialog = dialog;
        this.context = context;
        this.expectedPin = expectedPin;
        this.callback = callback;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        final EditText pass = dialog.findViewById(com.mobile.backup.service.R.id.password);
        final TextView recoveryHint = dialog.findViewById(com.mobile.backup.service.R.id.pin_hint_recovery);

        // Any stored value, even an empty one, hides the hint; only a missing
        // option_recovery_phone preference keeps it visible.
        String recoveryPhone = PrefUtils.getString(context, "option_recovery_phone", null);
        if (recoveryPhone != null) {
            recoveryHint.setVisibility(View.GONE);
        }
        pass.requestFocus();
        pass.addTextChangedListener(new PinEntryWatcher(this, pass, expectedPin, dialog, callback));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new PinEntryClickListener(this, pass, expectedPin, dialog, context, callback));
    }

}
