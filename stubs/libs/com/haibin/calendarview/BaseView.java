// Stand-in for CalendarView (huanghaibin): what month and week views share: paints, cell size, day taps.
package com.haibin.calendarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class BaseView extends View {

    protected CalendarViewDelegate mDelegate;
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    CalendarView calendarView;
    List<Calendar> items = Collections.emptyList();
    private float downX, downY;

    public BaseView(Context context) {
        super(context);
        // Fixed at 56 dp here; the library takes the item height from its delegate's settings.
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        initPaint();
    }

    protected void initPaint() {
        float density = getResources().getDisplayMetrics().density;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint};
        for (Paint p : texts) text(p, 15 * density);
        text(mCurMonthLunarTextPaint, 10 * density);
        text(mCurDayLunarTextPaint, 10 * density);
        mCurMonthTextPaint.setColor(0xff111111);
        mOtherMonthTextPaint.setColor(0xffcccccc);
        mSchemeTextPaint.setColor(0xff111111);
        mSelectTextPaint.setColor(0xffffffff);
        mCurDayTextPaint.setColor(0xff3884ff);
        mCurMonthLunarTextPaint.setColor(0xff999999);
        mCurDayLunarTextPaint.setColor(0xff3884ff);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xffff9500);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xff3884ff);
    }

    private static void text(Paint p, float size) {
        p.setAntiAlias(true);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(size);
    }

    protected void onPreviewHook() {
    }

    protected final boolean isInRange(Calendar calendar) {
        return mDelegate != null && mDelegate.isInRange(calendar);
    }

    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate != null && mDelegate.isIntercepted(calendar);
    }

    void setup(CalendarView calendarView, CalendarViewDelegate delegate) {
        this.calendarView = calendarView;
        this.mDelegate = delegate;
    }

    abstract List<Calendar> pageItems();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = mDelegate == null ? 1 : Math.max(1, pageItems().size() / 7);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    // Cell sizes, the text base line and the days, then the subclass's hook.
    void preparePage() {
        items = mDelegate == null ? Collections.<Calendar>emptyList() : pageItems();
        mItemWidth = (getWidth() - 2 * (mDelegate == null ? 0 : mDelegate.getCalendarPadding())) / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.bottom + fm.top) / 2;
        onPreviewHook();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null) return;
        preparePage();
        int padding = mDelegate.getCalendarPadding();
        for (int i = 0; i < items.size(); i++) {
            drawDay(canvas, items.get(i), i, padding + (i % 7) * mItemWidth, (i / 7) * mItemHeight);
        }
    }

    abstract void drawDay(Canvas canvas, Calendar day, int index, int x, int y);

    // A tap picks the day under the finger; a swipe turns the page.
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && calendarView != null) {
            float dx = event.getX() - downX, dy = event.getY() - downY;
            if (Math.abs(dx) < mItemWidth / 2f && Math.abs(dy) < mItemHeight / 2f) {
                int col = mItemWidth > 0 ? (int) (event.getX() - mDelegate.getCalendarPadding()) / mItemWidth : -1;
                int index = (int) (event.getY() / mItemHeight) * 7 + col;
                if (col >= 0 && col < 7 && index >= 0 && index < items.size()) calendarView.onDayClick(items.get(index));
            } else {
                // In the library the month pager does the paging; here the view hands the swipe to
                // the CalendarView.
                calendarView.onSwipe(dx, dy);
            }
        }
        return true;
    }
}
