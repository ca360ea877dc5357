/*
 * Gives every item in a RecyclerView the same fixed spacing on all four sides, given in dp and
 * converted to pixels once.
 */
package com.valrevan.immediateposition.ui.adapter.me.statistics;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        // Each value goes through SizeUtils.dp2px once here, so getItemOffsets only copies the stored
        // results.
        this.left = SizeUtils.dp2px(left);
        this.top = SizeUtils.dp2px(top);
        this.right = SizeUtils.dp2px(right);
        this.bottom = SizeUtils.dp2px(bottom);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every side is overwritten after super clears the rect, so first and last items get the
        // same padding; gaps between neighbours add up, for example top 4 dp and bottom 4 dp leave
        // 8 dp between rows.
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = top;
    }
}
