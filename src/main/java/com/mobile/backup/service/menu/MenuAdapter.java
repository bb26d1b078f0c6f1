/*
 * Backs a list view of menu rows built from MenuItem objects held in the public items list. Each
 * row is inflated from the item's own layout and gets its title, summary, icon and either a
 * checkbox or a trailing drawable. Edits go through setItemChecked and setItemValue. These write
 * the change to preferences via PrefUtils under the item's prefKey and then call
 * notifyDataSetChanged so the list redraws. Value summaries come from getValueLabel, which reads
 * the stored string back and picks one of three labels.
 */
package com.mobile.backup.service.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.backup.service.utils.PrefUtils;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Callers fill this list directly; an item's index in it is its adapter position and also the
     * id returned by getItemId.
     */
    public ArrayList<MenuItem> items = new ArrayList<>();

    public MenuAdapter(Context context) {
        this.context = context;
        items.clear();
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Maps a checked state to the on or off checkbox drawable resource; getCheckboxDrawable makes
     * the same choice but returns the loaded Drawable.
     */
    public static int getCheckboxResId(boolean checked) {
        return checked ? com.mobile.backup.service.R.drawable.btn_checkbox_on : com.mobile.backup.service.R.drawable.btn_checkbox_off;
    }

    public static Drawable getCheckboxDrawable(Context context, boolean checked) {
        return checked ? context.getResources().getDrawable(com.mobile.backup.service.R.drawable.btn_checkbox_on) : context.getResources().getDrawable(com.mobile.backup.service.R.drawable.btn_checkbox_off);
    }

    MenuItem getMenuItem(int position) {
        return (MenuItem) getItem(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Picks one of three labels from the string stored under the item's prefKey. A missing or
     * empty value gives the not-set label. A non-empty value gives the password-set label when
     * passwordSet is true, so the value itself is never shown; otherwise it gives the set label
     * followed by the value, e.g. the set label plus "5" for a stored "5".
     */
    public String getValueLabel(MenuItem item) {
        String value = PrefUtils.getString(context, item.prefKey, null);

        if (value != null && !value.equals("")) {
            if (item.passwordSet) {
                return context.getResources().getString(com.mobile.backup.service.R.string.menu_opt_pass_set);
            } else {
                return context.getResources().getString(com.mobile.backup.service.R.string.menu_opt_set) + value;
            }
        } else {
            return context.getResources().getString(com.mobile.backup.service.R.string.menu_opt_not_set);
        }
    }

    /**
     * The in-memory flag changes and the list redraws before persisting. Items without a prefKey,
     * such as those from createCheckItem, change only in memory.
     */
    public void setItemChecked(MenuItem item, Boolean checked) {
        item.checked = checked;
        notifyDataSetChanged();
        if(item.prefKey != null) {
            PrefUtils.putBoolean(context, item.prefKey, item.checked);
        }
    }

    /**
     * Stores first, then recomputes the summary, because getValueLabel reads the value back from
     * preferences.
     */
    public void setItemValue(MenuItem item, String value) {
        PrefUtils.putString(context, item.prefKey, value);
        item.summary = getValueLabel(item);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MenuItem item = getMenuItem(position);
        View row = inflater.inflate(item.layoutRes, null, false);
        // Hint rows keep their layout's own background; every other row gets the menu background.
        if (item.layoutRes != com.mobile.backup.service.R.layout.row_hint) {
            row.setBackgroundResource(com.mobile.backup.service.R.drawable.xml_bg_menu);
        }
        TextView title = row.findViewById(com.mobile.backup.service.R.id.menu_title);
        TextView summary = row.findViewById(com.mobile.backup.service.R.id.menu_hint);
        ImageView icon = row.findViewById(com.mobile.backup.service.R.id.menu_image);
        // Each binding is skipped when the layout lacks the view or the item lacks the value;
        // iconRes and trailingIconRes use -1 for none.
        if (!(title == null || item.title == null)) {
            title.setText(item.title);
        }
        if (!(summary == null || item.summary == null)) {
            summary.setText(item.summary);
        }
        if (!(icon == null || item.iconRes == -1)) {
            icon.setImageResource(item.iconRes);
        }
        // A checkable item always shows the checkbox at the title's end, and the trailing icon is
        // used only for non-checkable items, so the two never apply together.
        if (!(title == null || !item.checkable)) {
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, getCheckboxDrawable(context, item.checked), null);
        }
        if (!(title == null || item.checkable || item.trailingIconRes == -1)) {
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(item.trailingIconRes), null);
        }
        return row;
    }
}
