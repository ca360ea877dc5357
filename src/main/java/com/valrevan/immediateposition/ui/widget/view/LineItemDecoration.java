/*
 * hasLine decides for each item whether it gets a divider. getItemOffsets reserves the divider's
 * intrinsic height below the item, or its width to the right, and onDraw paints the drawable into
 * that reserved space.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider line between RecyclerView items, drawn with a drawable. The line after the last item is
 * drawn only when showLastLine is set.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared with RecyclerView.VERTICAL; any other value is treated as horizontal.
     */
    private final int orientation;
    private final boolean showLastLine;
    private Drawable divider;

    public LineItemDecoration(Context context, int orientation, boolean showLastLine) {
        this.orientation = orientation;
        this.showLastLine = showLastLine;
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    private boolean hasLine(View view, RecyclerView parent) {
        // Until setDrawable is called there is no line and no offset.
        if (divider == null) return false;
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Example with 5 items: position 4 fails 4 < 4, so the last item gets no line unless
        // showLastLine is set. Without an adapter every item gets one.
        return showLastLine || adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) continue;
            if (orientation == RecyclerView.VERTICAL) {
                // Adding the translation keeps the line attached to its item while the item is
                // animated.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                // The line spans the list's width inside its horizontal padding.
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // Horizontal case: the line sits right of the item and spans the height inside the
                // vertical padding.
                int left = child.getRight() + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
