/*
 * Shows a growable list of phone numbers, one row per string, each with a delete control. addItem
 * appends a number and redraws every row. Tapping a row's delete area removes that entry and then
 * passes its index to the OnItemDeleteListener. onDeleteClick calls that listener without a null
 * check, so setDeleteListener must be called before any delete tap.
 */
package com.valrevan.immediateposition.ui.adapter.command;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrevan.immediateposition.R;

import java.util.LinkedList;

public class AlarmPhoneSettingPopAdapter extends RecyclerView.Adapter<AlarmPhoneSettingPopAdapter.ViewHolder> {
    private LinkedList<String> phones = new LinkedList<>();
    private Context context;
    private OnItemDeleteListener deleteListener;
    public AlarmPhoneSettingPopAdapter(Context context) {
        this.context = context;
    }

    private void removeItem(int position) {
        phones.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The entry is removed before the listener runs, so the listener sees a list that no longer
     * holds the number. The index it gets is the row's position from its last bind.
     */
    private void onDeleteClick(int position, View view) {
        removeItem(position);
        deleteListener.onDelete(position);
    }

    public void addItem(String phone) {
        phones.add(phone);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvNum.setText(phones.get(position));
        // The position is captured when the row is bound. Every change calls notifyDataSetChanged,
        // which rebinds all rows, so the captured indices are refreshed after each add or delete.
        holder.rlDelNum.setOnClickListener(view -> onDeleteClick(position, view));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_add_alarm_number,parent,false);
        return new ViewHolder(view);
    }

    public void setDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        return phones.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.rl_del_num)
        RelativeLayout rlDelNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemDeleteListener{
        void onDelete(int position);
    }
}
