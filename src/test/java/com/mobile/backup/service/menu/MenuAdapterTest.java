package com.mobile.backup.service.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.backup.service.R;
import com.mobile.backup.service.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuAdapterTest {
    Activity activity;
    MenuAdapter adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MenuItemFactory.appContext = activity;
        adapter = new MenuAdapter(activity);
    }

    View row(MenuItem item) {
        adapter.items.add(item);
        return adapter.getView(adapter.getCount() - 1, null, new ListView(activity));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int trailingRes(View row) {
        return shadowOf(((TextView) row.findViewById(R.id.menu_title)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void rowsShowTitleSummaryAndCheckboxArtByState() {
        assertEquals("Backups", text(row(MenuItemFactory.createHint("Backups")), R.id.menu_hint));

        View plain = row(MenuItemFactory.createMenuItem("Backup now", 1));
        assertEquals("Backup now", text(plain, R.id.menu_title));
        assertEquals(R.drawable.ic_menu_boxes_right, trailingRes(plain));
        View icon = row(MenuItemFactory.createMenuItemWithPosition("Restore", R.drawable.btn_checkbox_off, 5));
        ImageView image = icon.findViewById(R.id.menu_image);
        assertEquals(R.drawable.btn_checkbox_off, shadowOf(image.getDrawable()).getCreatedFromResId());

        View hint = row(MenuItemFactory.createHintItem("Account", "Signed out", 2));
        assertEquals("Account", text(hint, R.id.menu_title));
        assertEquals("Signed out", text(hint, R.id.menu_hint));

        View on = row(MenuItemFactory.createCheckHintItem("Wi-Fi", "Only on Wi-Fi", true, 3));
        assertEquals("Only on Wi-Fi", text(on, R.id.menu_hint));
        assertEquals(R.drawable.btn_checkbox_on, trailingRes(on));
        assertEquals(R.drawable.btn_checkbox_off, trailingRes(row(MenuItemFactory.createCheckItem("Sync", false, 4))));
    }

    @Test
    public void checkedPrefItemIsSavedAndReadBack() {
        MenuItem item = MenuItemFactory.createPrefItem("Wi-Fi only", "option_wifi", 0);
        adapter.setItemChecked(item, true);
        assertTrue(MenuItemFactory.createPrefItem("Wi-Fi only", "option_wifi", 0).checked);
        assertTrue(MenuItemFactory.createCheckablePrefItem("Wi-Fi only", "hint", "option_wifi", 0).checked);

        MenuItemFactory.appContext = null;
        assertNull(MenuItemFactory.createPrefItem("Wi-Fi only", "option_wifi", 0));
        assertNull(MenuItemFactory.createCheckablePrefItem("Wi-Fi only", "hint", "option_wifi", 0));
    }

    @Test
    public void valueLabelAndSetItemValue() {
        MenuItem phone = MenuItemFactory.createHintItem("Recovery phone", null, 0).setPrefKey("option_recovery_phone");
        assertEquals("Not set", adapter.getValueLabel(phone));
        PrefUtils.putString(activity, "option_recovery_phone", "");
        assertEquals("Not set", adapter.getValueLabel(phone));

        adapter.setItemValue(phone, "5550100");
        assertEquals("5550100", PrefUtils.getString(activity, "option_recovery_phone", null));
        assertEquals("Set: 5550100", phone.summary);

        MenuItem pin = MenuItemFactory.createHintItem("PIN", null, 1).setPrefKeyWithExtraChecked("pin_code", 0, true);
        PrefUtils.putString(activity, "pin_code", "1234");
        assertEquals("Password set", pin.computeSummary(adapter).summary);
    }
}
