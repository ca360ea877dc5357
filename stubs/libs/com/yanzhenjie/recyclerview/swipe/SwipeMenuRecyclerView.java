// Stand-in for recyclerview-swipe (the served 1.1.4 is built on the old support library): no swipe gesture; an opened right menu shows its items as buttons at the end of the row.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {
    private SwipeMenuCreator creator;
    private SwipeMenuItemClickListener itemClickListener;
    private ViewGroup openRow;
    private final List<View> menuViews = new ArrayList<>();

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Opens at once with no animation, where the library scrolls the menu into view.
     */
    public void smoothOpenRightMenu(int position) {
        closeMenu();
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (creator == null || holder == null || !(holder.itemView instanceof ViewGroup)) {
            return;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        creator.onCreateMenu(left, right, holder.getItemViewType());
        openRow = (ViewGroup) holder.itemView;
        List<SwipeMenuItem> items = right.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            if (item.text != 0) button.setText(item.text);
            button.setTextColor(item.textColor);
            if (item.background != 0) button.setBackgroundResource(item.background);
            button.setGravity(Gravity.CENTER);
            final int index = i;
            button.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(new SwipeMenuBridge(this, position, index));
                }
            });
            openRow.addView(button, new ViewGroup.LayoutParams(item.width, item.height));
            menuViews.add(button);
        }
    }

    public void closeMenu() {
        if (openRow != null) {
            for (View view : menuViews) {
                openRow.removeView(view);
            }
        }
        menuViews.clear();
        openRow = null;
    }
}
