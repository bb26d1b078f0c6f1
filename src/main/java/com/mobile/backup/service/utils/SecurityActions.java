package com.mobile.backup.service.utils;

import android.content.Context;
import android.telephony.SmsManager;

public class SecurityActions {

    static final String PIN_ERROR_COUNT = "pin_error_count";
    static final int MAX_PIN_ERRORS = 3;

    /** A wrong PIN was entered: on the third in a row, text the PIN to the recovery phone, if one is set. */
    public static void checkAppPinLost(Context context) {
        int errors = PrefUtils.prefs(context).getInt(PIN_ERROR_COUNT, 0) + 1;
        String recoveryPhone = PrefUtils.getString(context, "option_recovery_phone", null);
        if (errors >= MAX_PIN_ERRORS && recoveryPhone != null) {
            String pin = PrefUtils.getString(context, "pin_code", null);
            String text = context.getString(com.mobile.backup.service.R.string.pin_recovery_sms, pin);
            SmsManager.getDefault().sendTextMessage(recoveryPhone, null, text, null, null);
            errors = 0;
        }
        PrefUtils.prefs(context).edit().putInt(PIN_ERROR_COUNT, errors).apply();
    }

    /** The right PIN was entered. */
    public static void clearPinErrorCounts(Context context) {
        PrefUtils.prefs(context).edit().putInt(PIN_ERROR_COUNT, 0).apply();
    }
}
