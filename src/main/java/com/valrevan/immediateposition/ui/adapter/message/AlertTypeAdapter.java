package com.valrevan.immediateposition.ui.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.entity.alter.Type;

import java.util.List;

/**
 * Shows one row per alert type; with no types set it shows no rows.
 */
public class AlertTypeAdapter extends BaseAdapter {
    private List<Type> types;
    private Context context;

    @Override
    public int getCount() {
        // A null list counts as empty.
        return types == null ? 0 : types.size();
    }

    @Override
    public Object getItem(int position) {
        return getType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Throws if types is null or the position is out of range.
     */
    public Type getType(int position) {
        return types.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only for a new row and stores the holder as the view's tag; recycled rows reuse
        // that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_alert_home, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Type type = getType(position);
        viewHolder.imageIcon.setImageResource(type.iconRes);
        // Both branches set visibility so a recycled row never keeps the previous row's marker;
        // INVISIBLE keeps the marker's space in the layout.
        if (type.isNew) {
            viewHolder.alarm_green.setVisibility(View.VISIBLE);
        } else {
            viewHolder.alarm_green.setVisibility(View.INVISIBLE);
        }
        // Exactly one of the two count views is shown. For example, newCount 3 reads as "3"
        // followed by the unread_messages text.
        if (LanguageUtils.isRtlActive()) {
            viewHolder.text_newCount.setVisibility(View.GONE);
            viewHolder.text_newCount_mirror.setVisibility(View.VISIBLE);
            viewHolder.text_newCount_mirror.setText(type.newCount + context.getString(R.string.unread_messages));
        } else {
            viewHolder.text_newCount.setVisibility(View.VISIBLE);
            viewHolder.text_newCount_mirror.setVisibility(View.GONE);
            viewHolder.text_newCount.setText(type.newCount + context.getString(R.string.unread_messages));
        }
        viewHolder.textCount.setText(type.count + context.getString(R.string.suffix_message_count));
        viewHolder.textName.setText(type.name);
        viewHolder.textTime.setText(type.time);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.image_icon)
        ImageView imageIcon;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_newCount)
        TextView text_newCount;
        @BindView(R.id.text_newCount_mirror)
        TextView text_newCount_mirror;
        @BindView(R.id.text_count)
        TextView textCount;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.alarm_green)
        ImageView alarm_green;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
