/*
 * Shows recorded video spans on a time ruler that the user drags under a fixed centre line.
 * `current` holds the epoch millisecond under that line. A drag shifts it by the finger's pixel
 * distance converted through `hourWidth`, and `onDraw` places each span and hour tick at its
 * offset from `current`. On release, or when `setList` loads new spans, `refresh` collects the
 * spans that contain `current` and hands them to the listener. Span times are parsed from their
 * strings again on every draw and every refresh.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.map.VideoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Playback time ruler: recorded video spans are drawn along a scale that is dragged under a fixed
 * centre line. Dragging reports the time under the line; releasing starts the videos that cover
 * that time, or reports that there are none.
 */
public class PlayBackView extends View {
    /** A point on the ruler, in epoch milliseconds. */
    public static class PlaybackTime implements java.io.Serializable {
        private final long millis;

        public PlaybackTime(long millis) {
            this.millis = millis;
        }
    }


    public interface PlaybackListener {
        void onNoneVideo(String curTag, long position);

        void onValueChanged(String value, long timeStamp);

        void onVideoStart(String date, long timeInMillis, List<VideoResp.Video> list);
    }

    /**
     * One hour in milliseconds; together with hourWidth it converts between time and pixels
     * (pixels = millis * hourWidth / HOUR).
     */
    private static final long HOUR = 3600_000L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Owned copy of the spans; getListData returns this live list, so a caller's changes show up
     * in later draws and refreshes.
     */
    private final List<VideoResp.Video> list = new ArrayList<>();
    private PlaybackListener listener;
    private boolean aovEnabled;
    /**
     * Epoch milliseconds under the centre line; stays 0 until setList receives a non-empty list.
     */
    private long current;
    /**
     * X of the previous touch event, so each move applies only the distance since the last one.
     */
    private float lastX;
    // Pixels per hour of the ruler.
    private final float hourWidth;

    public PlayBackView(Context context) {
        this(context, null);
    }

    public PlayBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 80 dp per hour; at density 2 that is 160 px, so a 1080-px-wide view shows about 6.75
        // hours.
        hourWidth = 80 * density;
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnPlaybackViewListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setAovVideoEnabled(boolean enabled) {
        aovEnabled = enabled;
        invalidate();
    }

    public List<VideoResp.Video> getListData() {
        return list;
    }

    /**
     * Replaces the spans and moves the line to the first one, which starts it. Null or empty
     * clears the ruler.
     */
    public void setList(List<VideoResp.Video> videos) {
        list.clear();
        if (videos != null) {
            list.addAll(videos);
        }
        // An empty list leaves current unchanged and makes no listener call; only the invalidate
        // below removes the old spans from the screen.
        if (!list.isEmpty()) {
            current = DateUtils.parseMillis(list.get(0).getBeginTime());
            refresh();
        }
        invalidate();
    }

    /**
     * Starts again at the time under the line.
     */
    public void refresh() {
        if (listener == null) {
            return;
        }
        String date = DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", current);
        List<VideoResp.Video> covering = new ArrayList<>();
        for (VideoResp.Video video : list) {
            long begin = DateUtils.parseMillis(video.getBeginTime());
            long end = DateUtils.parseMillis(video.getEndTime());
            // Half-open interval: a time equal to one span's end and the next span's begin matches
            // only the next span. Overlapping spans are all passed on.
            if (current >= begin && current < end) {
                covering.add(video);
            }
        }
        if (covering.isEmpty()) {
            listener.onNoneVideo(date, current);
        } else {
            // The screens take this time in microseconds (they divide it by 1000 into millis)
            listener.onVideoStart(date, current * 1000, covering);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Content follows the finger, so dragging right moves time back: 40 px right at
                // 160 px per hour is 40/160*3600000 = 900000 ms, and current drops by 15 minutes.
                current -= (long) ((event.getX() - lastX) / hourWidth * HOUR);
                lastX = event.getX();
                if (listener != null) {
                    listener.onValueChanged(DateUtils.formatMillis("yyyy-MM-dd HH:mm:ss", current), current);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                refresh();
                break;
        }
        // True for every action, so the view keeps receiving the move and up events that follow a
        // down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float h = getHeight();
        for (VideoResp.Video video : list) {
            // A span starting 30 minutes after current, at 160 px per hour, begins 80 px right of
            // the centre.
            float left = center + (DateUtils.parseMillis(video.getBeginTime()) - current) * hourWidth / HOUR;
            float right = center + (DateUtils.parseMillis(video.getEndTime()) - current) * hourWidth / HOUR;
            // The second colour is used only when the switch is on and the video's flag is TRUE; a
            // null flag counts as off.
            boolean aov = aovEnabled && Boolean.TRUE.equals(video.getAov());
            paint.setColor(aov ? Color.parseColor("#FFB74D") : Color.parseColor("#64B5F6"));
            canvas.drawRect(left, h * 0.3f, right, h * 0.7f, paint);
        }
        // Hour ticks with their labels.
        paint.setColor(Color.GRAY);
        // Time at the left edge, rounded down by integer division to a whole multiple of an hour
        // since the epoch, so ticks start just off-screen.
        long firstHour = (current - (long) (center / hourWidth * HOUR)) / HOUR * HOUR;
        // Runs to one hour past the right edge, so a tick just beyond it, whose label may reach
        // into view, is drawn too.
        for (long t = firstHour; t <= current + (long) (center / hourWidth * HOUR) + HOUR; t += HOUR) {
            float x = center + (t - current) * hourWidth / HOUR;
            canvas.drawLine(x, 0, x, h * 0.25f, paint);
            canvas.drawText(DateUtils.formatMillis("HH:mm", t), x, h - paint.descent(), paint);
        }
        // The centre line is drawn last so it stays above the spans and the ticks.
        paint.setColor(Color.RED);
        canvas.drawLine(center, 0, center, h, paint);
    }
}
