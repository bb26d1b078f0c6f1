package com.mobile.backup.service.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.mobile.backup.service.menu.MenuAdapter;
import com.mobile.backup.service.menu.MenuItem;
import com.mobile.backup.service.menu.MenuItemFactory;
import com.mobile.backup.service.menu.PinDialogs;

/** Example: a settings screen built from this library's menu rows, with a PIN row. */
public class MenuExample extends Activity {
    MenuAdapter adapter;
    MenuItem pinItem;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MenuItemFactory.appContext = getApplicationContext();
        adapter = new MenuAdapter(this);
        pinItem = MenuItemFactory.createHintItem("App PIN", null, 3)
                .setPrefKeyWithExtraChecked("pin_code", 0, true).computeSummary(adapter);
        adapter.items.add(MenuItemFactory.createHint("Backup settings"));
        adapter.items.add(MenuItemFactory.createMenuItem("Backup now", 1));
        adapter.items.add(MenuItemFactory.createPrefItem("Back up over Wi-Fi only", "option_wifi_only", 2));
        adapter.items.add(pinItem);

        list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            MenuItem item = adapter.items.get(position);
            if (item.checkable) {
                adapter.setItemChecked(item, !item.checked);
            } else if (item == pinItem) {
                PinDialogs.showPinEntryDialog(this, null, () -> {
                    pinItem.computeSummary(adapter);
                    adapter.notifyDataSetChanged();
                    return null;
                });
            }
        });
        setContentView(list);
    }
}
