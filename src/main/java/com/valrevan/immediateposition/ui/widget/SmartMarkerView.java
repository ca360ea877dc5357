/*
 * Marker for an MPAndroidChart chart that inflates a given layout into itself, sizes it to its
 * content, and draws it at the highlighted point. getOffsetForDrawingAtPoint shifts the marker so
 * it stays inside the chart attached through setChartView; with no chart, only the left and top
 * edges are checked. The offset it returns is one shared point that is reused on every call.
 */
package com.valrevan.immediateposition.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * 图表智能标记，处理边缘受限时超出图表之外的部分。
 */
public class SmartMarkerView extends RelativeLayout implements IMarker {

    /**
     * Base shift added to the highlight position; setOffset replaces null with a zero point, so
     * this is never null.
     */
    private MPPointF offset;

    /**
     * Scratch point that getOffsetForDrawingAtPoint fills and returns, so each call overwrites the
     * previous result.
     */
    private MPPointF drawOffset;

    /**
     * 持有标记视图的弱引用图。
     */
    private WeakReference<Chart> chartRef;

    public SmartMarkerView(Context context, int layoutResource) {
        super(context);

        offset = new MPPointF();
        drawOffset = new MPPointF();

        // set up layout
        setupLayoutResource(layoutResource);
    }

    private void setupLayoutResource(int layoutResource) {
        // Given a root, inflate attaches the layout and returns that root, so the params, measure
        // and layout below act on the marker itself and give it its content size before the first
        // draw.
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF point = getOffsetForDrawingAtPoint(posX, posY);

        // Saving and restoring around the translate keeps the shift out of whatever the chart
        // draws afterwards.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX + point.x, posY + point.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Measuring at unspecified size makes getWidth and getHeight follow the current content,
        // which the edge checks rely on.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public MPPointF getOffset() {
        return offset;
    }

    public void setOffset(MPPointF offset) {
        this.offset = offset;
        if (this.offset == null) {
            this.offset = new MPPointF();
        }
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        Chart chart = getChartView();
        MPPointF offset = getOffset();

        int width = getWidth();
        int height = getHeight();

        drawOffset.x = offset.x;

        // If the right edge would pass the chart width, the offset from getOffsetRight is used
        // instead.
        if (chart != null && width + posX + drawOffset.x > chart.getWidth()) {
            offset = getOffsetRight();
            drawOffset.x = offset.x;
        }

        drawOffset.y = offset.y;

        //检查边界（绘制偏移小于0）
        if (drawOffset.x + posX < 0) {
            // Clamps the left edge so the marker starts no further left than x 0.
            drawOffset.x = -posX;
        }
        // Example with chart height 300, marker height 80 and offset.y 0: at posY 250 the bottom
        // would reach 330, so drawOffset.y becomes 300 - 250 - 80 = -30 and the top sits at 220.
        // At posY 10 with offset.y -40 the top would be -30, so drawOffset.y becomes -10 and the
        // top sits at 0.
        if (posY + drawOffset.y < 0) {
            drawOffset.y = -posY;
        } else if (chart != null && posY + height + drawOffset.y > chart.getHeight()) {
            drawOffset.y = chart.getHeight() - posY - height;
        }

        return drawOffset;
    }


    /**
     * 返回右偏移的备用偏移量。
     */
    public MPPointF getOffsetRight() {
        return offset;
    }


    public Chart getChartView() {
        return chartRef == null ? null : chartRef.get();
    }

    public void setChartView(Chart chart) {
        // Holding the chart weakly means the marker does not keep it alive; once the chart is
        // collected, getChartView returns null.
        this.chartRef = new WeakReference<>(chart);
        //将本标记设置到图表上
        chart.setMarker(this);
    }


}
