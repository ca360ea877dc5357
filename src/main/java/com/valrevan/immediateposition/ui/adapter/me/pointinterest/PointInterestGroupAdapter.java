/*
 * Binds point-of-interest groups and their places into a two-level expandable list. Each
 * PointInterestGroup becomes a header row showing its name and child count, and each entry of its
 * places array becomes a child row with a name and an icon chosen by iconType. Taps and long
 * presses on a child are passed out through two listener interfaces, and the handlers call them
 * without null checks, so the host sets both before rows can be touched. setGroups swaps in a new
 * list and redraws, while getGroups hands back that same list.
 */
package com.valrevan.immediateposition.ui.adapter.me.pointinterest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup;
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces;

import java.util.ArrayList;
import java.util.List;

public class PointInterestGroupAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<PointInterestGroup> groups = new ArrayList<>();
    private OnChildClickListener clickListener;
    private OnChildLongClickListener longClickListener;

    public PointInterestGroupAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, not a copy, so edits to it show up after the next redraw.
     */
    public List<PointInterestGroup> getGroups() {
        return groups;
    }

    public void setClickListener(OnChildClickListener listener) {
        this.clickListener = listener;
    }

    public void setLongClickListener(OnChildLongClickListener listener) {
        this.longClickListener = listener;
    }

    /**
     * Keeps the caller's list by reference instead of copying it, then asks the list view to
     * rebuild every row.
     */
    public void setGroups(List<PointInterestGroup> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null places array counts as 0 children, as in the group row.
        return groups.get(groupPosition).places != null ? groups.get(groupPosition).places.length : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * Reads the places array directly, without the null check in getChildrenCount, so it relies on
     * childPosition being below that count.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).places[childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: group 2 always has id 2, whichever group currently sits there.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder viewHolder = null;
        // A new row is inflated and its child views are looked up once and kept in a holder stored
        // as the tag. A recycled row reuses that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interest_point_group, viewGroup, false);
            viewHolder = new GroupViewHolder();
            viewHolder.nameView = convertView.findViewById(R.id.parent_NameTv);
            viewHolder.arrowView = convertView.findViewById(R.id.arrowIv);
            viewHolder.itemLayout = convertView.findViewById(R.id.parent_itemLv);
            viewHolder.dividerView = convertView.findViewById(R.id.line_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        int childNum = getChildrenCount(groupPosition);
        // A placeGroupId of "0" gets the localized default-group label instead of its own name.
        // Either way the child count is appended, so a group named Home with three places shows
        // "Home(3)".
        if (groups.get(groupPosition).placeGroupId.equals("0"))
            viewHolder.nameView.setText(context.getResources().getString(R.string.default_grouping) + "(" + childNum + ")");
        else
            viewHolder.nameView.setText(groups.get(groupPosition).name + "(" + childNum + ")");
        // The isArrow flag, not the isExpanded argument, picks the arrow icon. The divider is
        // hidden under an open header and shown under a closed one.
        if (groups.get(groupPosition).isArrow) {
            viewHolder.arrowView.setImageResource(R.drawable.svg_list_arrow_open);
            viewHolder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.arrowView.setImageResource(R.drawable.svg_list_arrow_close);
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        ChildViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_poi_interest_group_child, viewGroup, false);
            viewHolder = new ChildViewHolder();
            viewHolder.nameView = convertView.findViewById(R.id.child_NameTv);
            viewHolder.iconView = convertView.findViewById(R.id.child_IconIv);
            viewHolder.itemLayout = convertView.findViewById(R.id.childItemLv);
            viewHolder.dividerView = convertView.findViewById(R.id.line_child_divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }

        // Every bind sets the name and divider and re-registers both listeners, so a recycled row
        // never keeps the previous item's text or handlers.
        viewHolder.nameView.setText(groups.get(groupPosition).places[childPosition].name);
        viewHolder.dividerView.setVisibility(View.VISIBLE);

        viewHolder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed, so the row's click handler can
                // also run when the finger lifts.
                longClickListener.onChildLongClick(groupPosition, childPosition, groups.get(groupPosition).places[childPosition].placeId);
                return false;
            }
        });
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is dropped when ClickGuard reports a rapid repeat. Otherwise the
                // listener gets the group's id and the place object itself.
                if(!ClickGuard.isRapidClick())
                    clickListener.onChildClick(groups.get(groupPosition).placeGroupId, groups.get(groupPosition).places[childPosition]);
            }
        });

        // iconType values 1 to 4 each pick a drawable. Type 2 and any other value, including 0,
        // share the same icon.
        switch (groups.get(groupPosition).places[childPosition].iconType) {
            case 1:
                viewHolder.iconView.setImageResource(R.drawable.point_intest_icon2);
                break;

            case 2:
                viewHolder.iconView.setImageResource(R.drawable.point_intest);
                break;

            case 3:
                viewHolder.iconView.setImageResource(R.drawable.point_intest_icon1);
                break;

            case 4:
                viewHolder.iconView.setImageResource(R.drawable.point_intest_icon3);
                break;

            default:
                viewHolder.iconView.setImageResource(R.drawable.point_intest);
                break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Receives the owning group's id and the tapped place.
     */
    public interface OnChildClickListener {
        void onChildClick(String groupId, PointPlaces place);
    }

    /**
     * Receives the pressed row's group and child positions along with the place id.
     */
    public interface OnChildLongClickListener {
        void onChildLongClick(int groupPosition, int childPosition, String placeId);
    }


    /**
     * Holders keep a row's view lookups, so findViewById runs only when a row is first inflated.
     */
    static class GroupViewHolder {
        TextView nameView;
        ImageView arrowView;
        LinearLayout itemLayout;
        View dividerView;
    }

    static class ChildViewHolder {
        TextView nameView;
        ImageView iconView;
        LinearLayout itemLayout;
        View dividerView;
    }
}
