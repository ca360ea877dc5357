/*
 * Feeds option strings to a spinner. The closed view shows the chosen option, and in the drop-down
 * the selected option is marked with an icon. The strings are copied at construction, so later
 * changes to the caller's list are not seen. setSelectedPosition only stores the index, and the
 * mark appears in drop-down rows built after that call.
 */
package com.valrevan.immediateposition.ui.adapter.command;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.valrevan.gljdw.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerCommandAdapter extends BaseAdapter implements SpinnerAdapter {

    class SpinnerViewHolder {
        TextView text;
        ImageView icon;
    }

    private List<String> options = new ArrayList<>();
    /**
     * Defaults to 0, so the first option is marked until setSelectedPosition is called.
     */
    private int selectedPosition;
    private Context context;

    public SpinnerCommandAdapter(Context context, List<String> data) {
        this.context = context;
        options.addAll(data);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpinnerViewHolder holder;
        // A holder is created and stored in the tag only for a new view; a recycled view reuses
        // the holder found in its tag.
        if (convertView == null) {
            holder = new SpinnerViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_command, null);
            holder.text = convertView.findViewById(R.id.optionTv);
            holder.icon = convertView.findViewById(R.id.optionIv);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        holder.text.setText(options.get(position));
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Every drop-down row is inflated anew, so the icon starts from the layout's own
        // visibility and is made visible only for the selected position.
        View view = LayoutInflater.from(context).inflate(R.layout.item_spinner_command, null);
        TextView textTv = view.findViewById(R.id.optionTv);
        ImageView iconIv = view.findViewById(R.id.optionIv);
        textTv.setText(options.get(position));
        if (selectedPosition == position) {
            iconIv.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
