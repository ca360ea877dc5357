/*
 * A wheel picker driven by a single pixel scroll, `offset`, where the row height is the view
 * height divided by `VISIBLE_ROWS`. Touch moves change `offset`, and release snaps it to a whole
 * multiple of the row height. `onDraw` renders the rows around `offset`, and `getSelectedPosition`
 * derives the row index from it, wrapping when circulation is on and clamping otherwise. A size
 * change rescales `offset` so the same row stays selected, and a position set before the first
 * layout is held in `pendingPosition`.
 */
package com.valrevan.immediateposition.ui.widget.view.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.valrevan.immediateposition.ui.widget.view.pickerview.adapter.PickerAdapter;

/** Wheel of rows: drag to move, the row in the middle is the selected one. */
public class PickerView extends View {
    /**
     * The row height is the view height divided by this, so exactly five rows fill the view.
     */
    private static final int VISIBLE_ROWS = 5;

    public interface Formatter {
        CharSequence format(PickerView pickerView, int position, CharSequence text);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PickerAdapter adapter;
    private Formatter formatter;
    private DefaultCenterDecoration centerDecoration;
    /**
     * When true the wheel wraps from the last row to the first; when false the offset is clamped
     * to 0 through (count-1)*rowHeight.
     */
    private boolean circulation = true;
    private boolean canTap = true;
    private float selectedTextSize;
    private float normalTextSize;
    private int selectedTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    /** Scroll in pixels; row i sits in the middle when offset == i * rowHeight. */
    private float offset;
    private float lastY;
    /**
     * Y of the down event; on up it decides whether the gesture was a tap or a drag.
     */
    private float downY;
    /** Row chosen before the first size is known; applied once it arrives. */
    private Integer pendingPosition;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setStyle(18, 14);
    }

    public void setAdapter(PickerAdapter adapter) {
        this.adapter = adapter;
        // A new adapter always starts at its first row.
        offset = 0;
        pendingPosition = null;
        invalidate();
    }

    /** Text sizes in sp of the selected row and of the others. */
    public void setStyle(int selectedSizeSp, int normalSizeSp) {
        selectedTextSize = sp(selectedSizeSp);
        normalTextSize = sp(normalSizeSp);
        invalidate();
    }

    public void setIsCirculation(boolean circulation) {
        this.circulation = circulation;
    }

    public void setTextColor(int selectedColor, int normalColor) {
        selectedTextColor = selectedColor;
        normalTextColor = normalColor;
        invalidate();
    }

    public void setCanTap(boolean canTap) {
        this.canTap = canTap;
    }

    public void setCenterDecoration(DefaultCenterDecoration decoration) {
        centerDecoration = decoration;
        invalidate();
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setSelectedPosition(int position, boolean smooth) {
        // Before layout the row height comes from the measured height or the 40 sp fallback, so
        // the position is also kept pending and recomputed once onSizeChanged supplies the real
        // height.
        offset = position * rowHeight();
        pendingPosition = getHeight() > 0 ? null : position;
        invalidate();
    }

    public int getSelectedPosition() {
        int count = count();
        if (count == 0) return 0;
        // Offset 230 with 100-px rows rounds to row 2; with circulation, offset -100 gives -1, and
        // floorMod(-1, 10) gives 9.
        int position = Math.round(offset / rowHeight());
        return circulation ? Math.floorMod(position, count) : Math.max(0, Math.min(count - 1, position));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float rowHeight() {
        int h = getHeight() > 0 ? getHeight() : getMeasuredHeight();
        // Falls back to 40 sp per row before the view has been measured.
        return h > 0 ? (float) h / VISIBLE_ROWS : sp(40);
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed size the wheel takes the full width and five rows of 40 sp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(sp(40) * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the selected row when the row height changes.
        if (oldh > 0) offset = offset / ((float) oldh / VISIBLE_ROWS) * rowHeight();
        else if (pendingPosition != null) offset = pendingPosition * rowHeight();
        // Cleared in both branches, so a pending position is applied only at the first size
        // change.
        pendingPosition = null;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float rowHeight = rowHeight();
        // Top of the middle row: height 500 with 100-px rows gives 200.
        float centerTop = (getHeight() - rowHeight) / 2;
        if (centerDecoration != null) {
            centerDecoration.draw(canvas, 0, Math.round(centerTop), getWidth(), Math.round(centerTop + rowHeight));
        }
        if (count == 0) return;
        // Starts three rows above the row at the centre and the loop draws eight rows, so rows
        // that are partly visible at both edges are painted during a drag.
        int first = (int) Math.floor(offset / rowHeight) - VISIBLE_ROWS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ROWS + 2; i++) {
            int position = circulation ? Math.floorMod(i, count) : i;
            // Without circulation, indices outside the adapter are skipped, leaving blank space
            // above the first row and below the last.
            if (position < 0 || position >= count) continue;
            float top = centerTop + i * rowHeight - offset;
            // The selected style goes to the row whose top lies within half a row of the centre
            // slot, which is the row nearest the middle.
            boolean selected = Math.abs(top - centerTop) < rowHeight / 2;
            textPaint.setTextSize(selected ? selectedTextSize : normalTextSize);
            textPaint.setColor(selected ? selectedTextColor : normalTextColor);
            CharSequence text = adapter.getItem(position);
            if (formatter != null) text = formatter.format(this, position, text);
            // ascent is negative, so subtracting half of (descent + ascent) centres the glyphs
            // vertically in the row.
            float baseline = top + rowHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text.toString(), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = count();
        // With no rows the view declines the gesture and receives no further events from it.
        if (count == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up (y decreasing) increases the offset, which brings later
                // rows into the middle.
                offset += lastY - event.getY();
                lastY = event.getY();
                if (!circulation) offset = Math.max(0, Math.min((count - 1) * rowHeight(), offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // A tap moves less than a quarter row between down and up, for example less than
                // 25 px with 100-px rows.
                if (canTap && Math.abs(event.getY() - downY) < rowHeight() / 4) {
                    // A tap moves the tapped row to the middle.
                    offset += Math.round((event.getY() - getHeight() / 2f) / rowHeight()) * rowHeight();
                    if (!circulation) offset = Math.max(0, Math.min((count - 1) * rowHeight(), offset));
                }
                // Snaps to the nearest whole row so the selection lines up with the decoration.
                offset = Math.round(offset / rowHeight()) * rowHeight();
                invalidate();
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture snaps the same way but makes no click.
                offset = Math.round(offset / rowHeight()) * rowHeight();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
