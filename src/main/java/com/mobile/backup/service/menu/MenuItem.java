/*
 * Holds the display and preference state of one menu row, filled by chained setters that each
 * return the same instance so a factory can build an item in one expression. MenuAdapter reads
 * these public fields when binding a row and writes checked and summary back when the user changes
 * a value.
 */
package com.mobile.backup.service.menu;

public class MenuItem {
    public boolean checkable;
    public boolean checked;
    public int extra;
    public int iconRes;
    public int layoutRes;
    public boolean passwordSet;
    public int position;
    public String prefKey;
    public String summary;
    public String title;
    public int trailingIconRes;

    /**
     * Resource ids and position start at -1, which MenuAdapter.getView treats as absent; layoutRes
     * is then overwritten by the argument.
     */
    public MenuItem(String title, int layoutRes) {
        this.summary = null;
        this.prefKey = null;
        this.checked = false;
        this.checkable = false;
        this.extra = 0;
        this.passwordSet = false;
        this.iconRes = -1;
        this.trailingIconRes = -1;
        this.position = -1;
        this.layoutRes = -1;
        this.title = title;
        this.layoutRes = layoutRes;
    }

    public MenuItem setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Needs prefKey to be set first, since the label is looked up from preferences by that key.
     */
    public MenuItem computeSummary(MenuAdapter adapter) {
        summary = adapter.getValueLabel(this);
        return this;
    }

    public MenuItem setPrefKey(String prefKey) {
        this.prefKey = prefKey;
        return this;
    }

    public MenuItem setPrefKeyWithExtra(String prefKey, int extra) {
        this.prefKey = prefKey;
        this.extra = extra;
        this.passwordSet = false;
        return this;
    }

    /**
     * passwordSet makes the adapter show only that a value exists, not the value;
     * setPrefKeyWithExtra resets it to false.
     */
    public MenuItem setPrefKeyWithExtraChecked(String prefKey, int extra, boolean passwordSet) {
        this.prefKey = prefKey;
        this.extra = extra;
        this.passwordSet = passwordSet;
        return this;
    }

    public MenuItem setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public MenuItem setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public MenuItem setSummary(String summary) {
        this.summary = summary;
        return this;
    }

    public MenuItem setCheckable(boolean checkable) {
        this.checkable = checkable;
        return this;
    }

    public MenuItem setTrailingIconRes(int trailingIconRes) {
        this.trailingIconRes = trailingIconRes;
        return this;
    }

    public MenuItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
