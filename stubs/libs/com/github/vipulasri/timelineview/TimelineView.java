// Stand-in for TimelineView (vipulasri): a vertical line with a marker drawable in the middle.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint linePaint = new Paint();
    private Drawable marker;
    private boolean drawStartLine = true;
    private boolean drawEndLine = true;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xff999999);
        // The attributes reach only View; the library also reads its own marker and line
        // attributes from them.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) return ONLYONE;
        if (position == 0) return START;
        if (position == totalSize - 1) return END;
        return NORMAL;
    }

    public void initLine(int viewType) {
        drawStartLine = viewType != START && viewType != ONLYONE;
        drawEndLine = viewType != END && viewType != ONLYONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The marker's size here comes from its intrinsic width, capped at half the view's smaller
        // side; the library sizes it by its marker size attribute.
        int half = marker == null ? 0 : Math.min(Math.min(getWidth(), getHeight()) / 2,
                Math.max(marker.getIntrinsicWidth(), 1) / 2);
        if (drawStartLine) canvas.drawLine(cx, 0, cx, cy - half, linePaint);
        if (drawEndLine) canvas.drawLine(cx, cy + half, cx, getHeight(), linePaint);
        if (marker != null) {
            marker.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            marker.draw(canvas);
        }
    }
}
