/*
 * Builds preset MenuItem configurations: plain hint rows, rows with the ic_menu_boxes_right
 * trailing icon, checkable rows with a fixed state, and checkable rows whose state is loaded from
 * preferences. The preference-backed builders read through the static appContext, which must be
 * assigned before they are called.
 */
package com.mobile.backup.service.menu;

import android.content.Context;

import com.mobile.backup.service.utils.PrefUtils;

public class MenuItemFactory {
    /**
     * Shared context for preference reads. While it is null, createCheckablePrefItem and
     * createPrefItem return null instead of an item, so their results can't be added to
     * MenuAdapter.items unchecked.
     */
    public static Context appContext;

    /**
     * A hint has no title and uses the row_hint layout, which MenuAdapter leaves without the menu
     * background.
     */
    public static MenuItem createHint(String hint) {
        return new MenuItem(null, com.mobile.backup.service.R.layout.row_hint).setSummary(hint);
    }

    public static MenuItem createMenuItem(String title, int position) {
        return new MenuItem(title, com.mobile.backup.service.R.layout.row_menu).setPosition(position).setTrailingIconRes(com.mobile.backup.service.R.drawable.ic_menu_boxes_right);
    }

    public static MenuItem createMenuItemWithPosition(String title, int iconRes, int position) {
        return new MenuItem(title, com.mobile.backup.service.R.layout.row_menu).setPosition(position).setIconRes(iconRes).setTrailingIconRes(com.mobile.backup.service.R.drawable.ic_menu_boxes_right);
    }

    public static MenuItem createHintItem(String title, String summary, int position) {
        return new MenuItem(title, com.mobile.backup.service.R.layout.row_menu_hint).setSummary(summary).setPosition(position).setTrailingIconRes(com.mobile.backup.service.R.drawable.ic_menu_boxes_right);
    }

    /**
     * The checked state is read from preferences under prefKey, defaulting to false, so
     * MenuAdapter.setItemChecked writes back to the same key it was loaded from.
     */
    public static MenuItem createCheckablePrefItem(String title, String hint, String prefKey, int position) {
        if (appContext == null) {
            return null;
        }
        return new MenuItem(title, com.mobile.backup.service.R.layout.row_menu_hint).setSummary(hint).setPosition(position).setCheckable(true).setPrefKey(prefKey).setChecked(PrefUtils.getBoolean(appContext, prefKey, false));
    }

    /**
     * Checkable but with no prefKey, so toggling it changes only the in-memory state.
     */
    public static MenuItem createCheckHintItem(String title, String summary, boolean checked, int position) {
        return new MenuItem(title, com.mobile.backup.service.R.layout.row_menu_hint).setSummary(summary).setPosition(position).setCheckable(true).setChecked(checked);
    }

    public static MenuItem createCheckItem(String title, boolean checked, int position) {
        return new MenuItem(title, com.mobile.backup.service.R.layout.row_menu).setPosition(position).setCheckable(true).setChecked(checked);
    }

    public static MenuItem createPrefItem(String title, String prefKey, int position) {
        if (appContext == null) {
            return null;
        }
        return new MenuItem(title, com.mobile.backup.service.R.layout.row_menu).setPosition(position).setCheckable(true).setPrefKey(prefKey).setChecked(PrefUtils.getBoolean(appContext, prefKey, false));
    }
}
