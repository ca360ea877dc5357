/*
 * Builds a list adapter on top of the view holder pattern. getView makes a holder through the
 * subclass only when no recycled view is given, stores the holder in the view's tag, and binds
 * every position through bindViewHolder. Subclasses supply only creation and binding.
 */
package com.valrevan.immediateposition.ui.widget.view.horizontalGV;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.List;

public abstract class ArrayHolderAdapter<T>
        extends BaseAdapter {

    /**
     * Kept as the given list without copying, so count and items follow changes made to that list.
     */
    protected List<T> items;

    public ArrayHolderAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled view must carry the holder tag that this adapter set on it.
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = createViewHolder(parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        }

        bindViewHolder(holder, position);
        return convertView;
    }

    /**
     * Create a new instance of a ViewHolder.
     *
     * @return ViewHolder instance.
     */
    @NonNull
    public abstract ViewHolder createViewHolder(@NonNull ViewGroup parent);

    /**
     * Called for every row, new or recycled, so it must overwrite every field the row shows.
     */
    public abstract void bindViewHolder(@NonNull ViewHolder holder, int position);


    public static class ViewHolder {

        public View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                // Failing here stops a null view from reaching getView, where it would become
                // convertView.
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public <V extends View> V findView(@IdRes int id) {
            // The return type comes from the caller's assignment, so a wrong target type only
            // fails where the result is used.
            return itemView.findViewById(id);
        }
    }
}
