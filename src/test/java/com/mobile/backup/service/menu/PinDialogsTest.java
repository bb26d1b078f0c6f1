package com.mobile.backup.service.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;

import com.mobile.backup.service.R;
import com.mobile.backup.service.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class PinDialogsTest {
    Activity activity;
    int callbacks;
    int cancels;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    AlertDialog shown() {
        ShadowLooper.idleMainLooper();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    AlertDialog openChange() {
        PinDialogs.showPinChangeDialog(activity, (d, w) -> cancels++, () -> callbacks++);
        return shown();
    }

    AlertDialog openEntry() {
        PinDialogs.showPinEntryDialog(activity, (d, w) -> cancels++, () -> callbacks++);
        return shown();
    }

    static EditText field(AlertDialog dialog, int id) {
        return dialog.findViewById(id);
    }

    static void apply(AlertDialog dialog, String pin) {
        field(dialog, R.id.password).setText(pin);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static ShadowSmsManager.TextSmsParams lastSms() {
        return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    }

    @Test
    public void setPinChecksLengthAndMatchThenSaves() {
        AlertDialog dialog = openChange();
        EditText pin = field(dialog, R.id.password), pin2 = field(dialog, R.id.password2);

        pin.setText("12");
        assertEquals("The PIN needs at least 4 digits", pin.getError().toString());
        pin.setText("1234");
        assertNull(pin.getError());
        pin2.setText("1243");
        assertEquals("The PINs do not match", pin2.getError().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertNull(PrefUtils.getString(activity, "pin_code", null));

        pin2.setText("1234");
        assertNull(pin2.getError());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1234", PrefUtils.getString(activity, "pin_code", null));
        assertEquals(1, callbacks);
    }

    @Test
    public void setPinTooShortIsNotSavedAndCancelRunsListener() {
        AlertDialog dialog = openChange();
        field(dialog, R.id.password).setText("123");
        field(dialog, R.id.password2).setText("123");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertNull(PrefUtils.getString(activity, "pin_code", null));

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, cancels);
        assertEquals(0, callbacks);
    }

    @Test
    public void entryWithoutPinOpensSetPinDialog() {
        assertNotNull(field(openEntry(), R.id.password2));
    }

    @Test
    public void entryClosesOnRightPinAndRejectsWrongOne() {
        PrefUtils.putString(activity, "pin_code", "1234");
        AlertDialog dialog = openEntry();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.pin_hint_recovery).getVisibility());

        apply(dialog, "9999");
        assertEquals("Wrong PIN", field(dialog, R.id.password).getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(0, callbacks);

        field(dialog, R.id.password).setText("1234");
        assertFalse(dialog.isShowing());
        assertEquals(1, callbacks);
    }

    @Test
    public void recoveryHintHiddenWithRecoveryPhone() {
        PrefUtils.putString(activity, "pin_code", "1234");
        PrefUtils.putString(activity, "option_recovery_phone", "5550100");
        assertEquals(View.GONE, openEntry().findViewById(R.id.pin_hint_recovery).getVisibility());
    }

    /** Saves a PIN and a recovery phone, opens the entry dialog and applies two wrong PINs. */
    AlertDialog twoWrongPinsWithRecoveryPhone() {
        PrefUtils.putString(activity, "pin_code", "1234");
        PrefUtils.putString(activity, "option_recovery_phone", "5550100");
        AlertDialog dialog = openEntry();
        apply(dialog, "1111");
        apply(dialog, "2222");
        assertNull(lastSms());
        return dialog;
    }

    @Test
    public void thirdWrongPinTextsPinToRecoveryPhone() {
        apply(twoWrongPinsWithRecoveryPhone(), "3333");
        assertEquals("5550100", lastSms().getDestinationAddress());
        assertEquals("Your PIN: 1234", lastSms().getText());
    }

    @Test
    public void wrongPinsSendNothingWithoutRecoveryPhone() {
        PrefUtils.putString(activity, "pin_code", "1234");
        AlertDialog dialog = openEntry();
        for (int i = 0; i < 4; i++) {
            apply(dialog, "1111");
        }
        assertNull(lastSms());
    }

    @Test
    public void rightPinOnApplyClearsWrongCount() {
        apply(twoWrongPinsWithRecoveryPhone(), "1234");
        AlertDialog dialog = openEntry();
        apply(dialog, "1111");
        apply(dialog, "2222");
        assertNull(lastSms());
    }
}
