/*
 * Lays out children in a grid of fixed-size cells, row by row, with each child centred in its
 * cell. The cell size comes from setmCellWidth and setmCellHeight, and both setters request a new
 * layout. onMeasure limits each child to one cell and sizes the group to the rows needed. onLayout
 * fills columns across the given width before wrapping to the next row.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FixGridLayout extends ViewGroup {

    /**
     * Cell size in pixels, 0 until set through the setters.
     */
    private int cellHeight;
    private int cellWidth;

    public FixGridLayout(Context context) {
        super(context);
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = this.cellWidth;
        int cellHeight = this.cellHeight;

        // cellWidth must be non-zero before layout, since this integer division throws otherwise.
        int columns = (r - l) / cellWidth;
        if (columns < 0) {
            columns = 1;
        }
        int xPosition = 0;
        int yPosition = 0;
        int columnSpace = 0;
        int viewcount = getChildCount();
        for (int i = 0; i < viewcount; i++) {
            View child = getChildAt(i);
            int childw = child.getMeasuredWidth();
            int childh = child.getMeasuredHeight();
            // Centres the child in its cell: a 100px cell with a 60px child puts the child's left
            // edge 20px in.
            int cl = xPosition + (cellWidth - childw) / 2;
            int ct = yPosition + (cellHeight - childh) / 2;
            int cr = cl + childw;
            int cb = ct + childh;
            child.layout(cl, ct, cr, cb);

            // Wraps after the number of columns; for example, with 3 columns children 0 to 2 fill
            // the first row and child 3 starts the next row at x 0.
            if (columnSpace >= columns - 1) {
                // 下一行
                columnSpace = 0;
                xPosition = 0;
                yPosition += cellHeight;
            } else {
                columnSpace += 1;
                xPosition += cellWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets each child be smaller than a cell but never larger.
        final int widthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.AT_MOST);
        final int heightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.AT_MOST);
        int itemCount = getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View child = getChildAt(i);
            child.measure(widthSpec, heightSpec);
        }
        // The requested width is itemCount cells and the requested height is one cell per row of
        // children, each fitted to the parent's specs by resolveSize.
        int width = resolveSize(cellWidth * itemCount, widthMeasureSpec);
        int columns = cellWidth > 0 ? Math.max(1, width / cellWidth) : 1;
        // Ceiling division: 7 children over 3 columns gives 3 rows.
        int rows = (itemCount + columns - 1) / columns;
        setMeasuredDimension(width, resolveSize(cellHeight * rows, heightMeasureSpec));
    }

    /**
     * Both setters request layout so the new cell size is measured and applied.
     */
    public void setmCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
        requestLayout();
    }

    public void setmCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
        requestLayout();
    }

}
