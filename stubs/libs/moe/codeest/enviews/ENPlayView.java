// Stand-in for ENViews (codeest): a play/pause button, drawn as a triangle or two bars.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentState = STATE_PAUSE;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xffffffff);
    }

    /**
     * Unlike the library, which animates the change, this switches the drawing at once.
     */
    public void play() {
        currentState = STATE_PLAY;
        invalidate();
    }

    public void pause() {
        currentState = STATE_PAUSE;
        invalidate();
    }

    public int getCurrentState() {
        return currentState;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth(), getHeight()) / 3f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (currentState == STATE_PLAY) {
            canvas.drawRect(cx - s * 0.8f, cy - s, cx - s * 0.3f, cy + s, paint);
            canvas.drawRect(cx + s * 0.3f, cy - s, cx + s * 0.8f, cy + s, paint);
        } else {
            Path triangle = new Path();
            triangle.moveTo(cx - s * 0.7f, cy - s);
            triangle.lineTo(cx + s, cy);
            triangle.lineTo(cx - s * 0.7f, cy + s);
            triangle.close();
            canvas.drawPath(triangle, paint);
        }
    }
}
