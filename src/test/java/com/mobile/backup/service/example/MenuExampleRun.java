package com.mobile.backup.service.example;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.mobile.backup.service.menu.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Runs the example under Robolectric (the README's example command): prints its rows, clicks through them. */
@RunWith(RobolectricTestRunner.class)
public class MenuExampleRun {

    @Test
    public void run() {
        MenuExample example = Robolectric.buildActivity(MenuExample.class).setup().get();
        print("opened", example);
        example.list.performItemClick(null, 2, 2);
        print("after a click on the Wi-Fi row", example);
        example.list.performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(com.mobile.backup.service.R.id.password)).setText("2468");
        ((EditText) dialog.findViewById(com.mobile.backup.service.R.id.password2)).setText("2468");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        print("after setting the PIN 2468 in the PIN dialog", example);
    }

    static void print(String when, MenuExample example) {
        System.out.println("-- " + when);
        for (int i = 0; i < example.adapter.getCount(); i++) {
            android.view.View row = example.adapter.getView(i, null, example.list);
            TextView title = row.findViewById(com.mobile.backup.service.R.id.menu_title);
            TextView hint = row.findViewById(com.mobile.backup.service.R.id.menu_hint);
            MenuItem item = example.adapter.items.get(i);
            System.out.println((title == null ? "" : title.getText()) + (hint == null ? "" : " | " + hint.getText())
                    + (item.checkable ? (item.checked ? " [x]" : " [ ]") : ""));
        }
    }
}
