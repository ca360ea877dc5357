/*
 * ListView adapter for search results that shows each SearchLocation's title and detail, plus a
 * check mark when its check flag is set. setLocations replaces the contents only for a non-empty
 * list, so null or empty input keeps the previous results on screen. Rows reuse inflated views
 * through a holder stored in the tag.
 */
package com.valrevan.immediateposition.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.map.SearchLocation;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationAdapter extends BaseAdapter {
    private List<SearchLocation> locations = new ArrayList<>();
    private Context context;

    public SearchLocationAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so changes made through it show only after the next notify.
     */
    public List<SearchLocation> getLocations() {
        return locations;
    }

    @Override
    public SearchLocation getItem(int position) {
        return locations.get(position);
    }

    public void setLocations(List<SearchLocation> list) {
        // For example, with 5 results shown, passing an empty list leaves all 5 in place, but the
        // adapter still notifies.
        if (list != null && list.size() > 0) {
            locations.clear();
            locations.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (locations != null) {
            return locations.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationViewHolder holder;
        // A view is inflated only when none is available to recycle. The holder keeps the three
        // lookups so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.location_item, null);
            holder = new LocationViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (LocationViewHolder) convertView.getTag();
        }
        SearchLocation item = getItem(position);
        holder.titleView.setText(item.title);
        holder.detailView.setText(item.detail);
        // GONE rather than INVISIBLE, so unchecked rows take no space for the icon.
        if (item.check) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class LocationViewHolder {
        TextView titleView;
        TextView detailView;
        ImageView checkIcon;

        /**
         * The views are looked up once, when the row is inflated.
         */
        LocationViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.tvTitle);
            detailView = (TextView) view.findViewById(R.id.tvDetail);
            checkIcon = (ImageView) view.findViewById(R.id.checkIv);
        }
    }
}
