/*
 * Base spinner adapter that shows each item's toString() in the item_spinner layout, for both the
 * closed view and the drop-down rows. setData swaps in a new list and clamps a selected index to
 * its bounds. Row views are reused through a holder kept in the view tag.
 */
package com.valrevan.immediateposition.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.valrevan.gljdw.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSpinerAdapter<T> extends BaseAdapter implements SpinnerAdapter {
    private Context context;
    /**
     * Starts empty, so getCount is 0 before setData is called.
     */
    private List<T> items = new ArrayList<>();
    private LayoutInflater inflater;
    private int selectedIndex = 0;

    public AbstractSpinerAdapter(Context context) {
        this.initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list is kept by reference, not copied. Clamping examples: with 3 items, index 5 becomes
     * 2 and index -1 becomes 0. With an empty list, the index ends up as -1.
     */
    public void setData(List<T> list, int selectedIndex) {
        this.items = list;
        if (selectedIndex < 0)
            selectedIndex = 0;
        if (selectedIndex >= items.size())
            selectedIndex = items.size() - 1;
        this.selectedIndex = selectedIndex;
    }

    public int getCount() {
        return items.size();
    }

    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        SpinnerViewHolder vh = null;
        if (convertView == null) {
            // Inflated without a parent, and the TextView lookup is cached in the tag so recycled
            // views skip findViewById.
            convertView = inflater.inflate(R.layout.item_spinner, null);
            vh = new SpinnerViewHolder();
            vh.label = convertView.findViewById(R.id.textView);
            convertView.setTag(vh);
        } else {
            vh = (SpinnerViewHolder) convertView.getTag();
        }
        Object actObj = getItem(position);
        // The cast holds because getItem always returns a String. A null element fails inside
        // getItem's toString call.
        vh.label.setText((String) actObj);


        return convertView;
    }

    /**
     * Returns the display text, not the element itself.
     */
    public Object getItem(int position) {
        return items.get(position).toString();
    }

    /**
     * The position doubles as the row ID.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Same binding as the drop-down rows, so both views show identical text.
     */
    public View getView(int position, View convertView,
                        ViewGroup parent) {
        SpinnerViewHolder vh = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_spinner, null);
            vh = new SpinnerViewHolder();
            vh.label = convertView.findViewById(R.id.textView);
            convertView.setTag(vh);
        } else {
            vh = (SpinnerViewHolder) convertView.getTag();
        }
        Object actObj = getItem(position);
        vh.label.setText((String) actObj);

        return convertView;
    }

    public static class SpinnerViewHolder {
        public TextView label;

    }
}
