/*
 * Splits its height evenly among 27 entries. onMeasure fixes its width from the text size, and
 * onDraw highlights the chosen entry. onTouchEvent turns the touch Y into an entry index and
 * reports it only when the index changes. On release or cancel it clears the choice and hides the
 * TextView.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A-Z letter strip: touching a letter shows it in the given TextView and hands it to the
 * listener, so a list can scroll to the entries with that initial.
 */
public class NavView extends View {

    public interface OnLetterListener {
        void onLetter(String letter);
    }

    /**
     * 26 letters plus "#", so 27 equal cells.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView textView;
    private OnLetterListener listener;
    /**
     * -1 means nothing is chosen and no entry is highlighted.
     */
    private int chosen = -1;

    public NavView(Context context) {
        this(context, null);
    }

    public NavView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setListener(OnLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 36 px text gives 64 px (64.8 truncated) plus left and right padding.
        int w = (int) (paint.getTextSize() * 1.8f) + getPaddingLeft() + getPaddingRight();
        // The width is forced EXACTLY to the resolved value; the height follows the parent's spec.
        super.onMeasure(MeasureSpec.makeMeasureSpec(resolveSize(w, widthMeasureSpec), MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: an 810 px high view gives 30 px per cell.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#3A7BFF") : Color.DKGRAY);
            // Adding a third of the text size to the cell centre puts the baseline so the glyph
            // looks vertically centred.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: y 100 on an 810 px view gives 100 / 810 × 27 = 3.33, which truncates to 3, "D".
        // A Y slightly above the top also truncates to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (textView != null) {
                    textView.setVisibility(GONE);
                }
                break;
            default:
                // Out-of-range indexes, from a finger dragged past the ends, are ignored. Repeated
                // moves within the same cell call nothing.
                if (index >= 0 && index < LETTERS.length && index != chosen) {
                    chosen = index;
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(VISIBLE);
                    }
                    if (listener != null) {
                        listener.onLetter(LETTERS[index]);
                    }
                }
                break;
        }
        // Redraws so the highlight follows the choice.
        invalidate();
        // Consuming every event keeps the move events coming after the first touch.
        return true;
    }
}
