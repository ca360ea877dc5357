/*
 * Draws a playback track: a stroked path, a head bitmap centred on a float position, and a start
 * marker bitmap centred on a screen point. Each onDraw paints the path first, then the head, then
 * the marker, so the marker lands on top. The marker's bounds are computed once and cached in
 * markerRect. The head is drawn only after that cache exists, so it first appears on the frame
 * after the marker was first drawn.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 轨迹回放view
 */
public class TrackView extends View {

    //轨迹画笔
    private Paint trackPaint;
    //头部图标画笔
    private Paint headPaint;

    //轨迹起点bitmap
    private Bitmap markerBitmap;
    //头部图标bitmap
    private Bitmap headBitmap;

    //起点marker画笔
    private Paint markerPaint;
    //轨迹path
    private Path trackPath;

    //起点marker的屏幕坐标。X与Y
    private Point markerPosition;

    //头部图标的中心坐标。X与Y
    private float[] headPosition = new float[2];
    //起点marker
    private Rect markerRect;

    public TrackView(Context context) {
        this(context, null);
    }

    public TrackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the paints and the empty path are built however the
     * view is created.
     */
    public TrackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint();
        // Eight hex digits put alpha first, so this green is fully opaque.
        trackPaint.setColor(Color.parseColor("#ff00ff42"));
        trackPaint.setStyle(Paint.Style.STROKE);
        // The width is in pixels, not dp, so the line looks thinner on denser screens.
        trackPaint.setStrokeWidth(10);
        //设置绘图时所使用的笔刷的转弯处的形状
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        // 抗锯齿
        trackPaint.setAntiAlias(true);
        headPaint = new Paint();
        headPaint.setAntiAlias(true);
        headPaint.setFilterBitmap(true);

        markerPaint = new Paint();
        markerPaint.setAntiAlias(true);
        markerPaint.setFilterBitmap(true);

        trackPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(trackPath, trackPaint);
        if (headBitmap != null && markerRect != null) {
            int bitmapWidth = headBitmap.getWidth();
            int bitmapHeight = headBitmap.getHeight();
            //移动到指定的位置，这是针对矩形Rect进行平移。所以就需要得出Rect的边界位置点
            RectF rect = new RectF();
            // The rect reaches the full bitmap width and height on each side of the centre, so the
            // head is drawn at twice its bitmap size: a 20x20 bitmap at (100,50) fills 80..120 by
            // 30..70.
            rect.left = headPosition[0] - (float) bitmapWidth;
            rect.right = headPosition[0] + bitmapWidth;
            rect.top = headPosition[1] - (float) bitmapHeight;
            rect.bottom = headPosition[1] + (float) bitmapHeight;
            canvas.drawBitmap(headBitmap, null, rect, headPaint);
        }

        if (markerBitmap != null && markerPosition != null) {
            // Built on the first draw only; later changes to markerPosition do not move the marker
            // unless markerRect is cleared.
            if (markerRect == null) {
                int bitmapWidth = markerBitmap.getWidth() / 2;
                int bitmapHeight = markerBitmap.getHeight() / 2;
                markerRect = new Rect();
                //移动到指定的位置，这是针对矩形Rect进行平移。所以就需要得出Rect的边界位置点
                markerRect.left = markerPosition.x - bitmapWidth;
                markerRect.right = markerPosition.x + bitmapWidth;
                markerRect.top = markerPosition.y - bitmapHeight;
                markerRect.bottom = markerPosition.y + bitmapHeight;
            }
            // A null source rect draws the whole bitmap scaled into markerRect.
            canvas.drawBitmap(markerBitmap, null, markerRect, markerPaint);
        }
    }
}
