/*
 * Arranges icon-and-text cells in a grid that is wider than the screen and sits inside a
 * horizontal scroll view. `setItems` derives the number of columns from the row count, makes the
 * grid as wide as all its columns, and sets the seek bar's maximum to the distance the content can
 * scroll. A scroll listener then copies the scroll x into the seek bar's progress. The indicator
 * stays hidden until `setItems` finds more columns than fit. `setOnItemClickListener` adapts the
 * GridView's click callback to this view's own interface.
 */
package com.valrevan.immediateposition.ui.widget.view.horizontalGV;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.valrevan.immediateposition.databinding.HgvLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Icon-and-text cells laid out in a fixed number of rows that scroll sideways; the seek bar
 * below follows the scroll position.
 */
public class HorizontalGridView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(GridView parent, View view, int position);
    }

    private final HgvLayoutBinding binding;

    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = HgvLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.hgvIndicator.setVisibility(GONE);
    }

    /**
     * Shows icons[i] over texts[i] in rows rows, filled row by row; columns cells fit the width,
     * the rest are reached by scrolling.
     */
    public void setItems(int[] icons, String[] texts, int rows, int columns) {
        List<IconTextItem> items = new ArrayList<>();
        // icons needs at least texts.length entries, or indexing it throws.
        for (int i = 0; i < texts.length; i++) {
            items.add(new IconTextItem(null, icons[i], texts[i]));
        }
        // Ceiling division: 10 items in 2 rows gives (10+1)/2 = 5 columns; the max keeps an empty
        // list at one column.
        int numColumns = Math.max(1, (items.size() + rows - 1) / rows);
        // Divides the display width, not the view width: 1080 px with 4 columns gives 270-px
        // cells.
        int cellWidth = getResources().getDisplayMetrics().widthPixels / columns;
        GridView grid = binding.hgvGrid;
        grid.setNumColumns(numColumns);
        grid.setColumnWidth(cellWidth);
        grid.setStretchMode(GridView.NO_STRETCH);
        // The grid is made as wide as all its columns so the scroll view has something to scroll;
        // NO_STRETCH keeps each column at cellWidth.
        grid.setLayoutParams(new FrameLayout.LayoutParams(cellWidth * numColumns,
                LayoutParams.WRAP_CONTENT));
        grid.setAdapter(new IconTextAdapter(items));

        // 5 columns with 4 visible at 270 px gives 270 px of scroll; the seek bar's max equals
        // this, so progress maps one-to-one to scroll x.
        int range = cellWidth * (numColumns - columns);
        binding.hgvIndicator.setVisibility(range > 0 ? VISIBLE : GONE);
        binding.hgvIndicator.setMax(Math.max(range, 0));
        binding.hgvIndicator.setProgress(0);
        // Each call to setItems replaces the previous scroll listener.
        binding.hgvScroll.setOnScrollStateListener(new ExHorizontalScrollView.ScrollStateListener() {
            @Override
            public void onScrolled(int l, int t, int oldl, int oldt) {
                binding.hgvIndicator.setProgress(l);
            }

            @Override
            public void onScrollStopped(int d) {
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The position is the cell index counted row by row, matching the order of the items
        // passed to setItems.
        binding.hgvGrid.setOnItemClickListener((parent, view, position, id) ->
                listener.onItemClick((GridView) parent, view, position));
    }
}
