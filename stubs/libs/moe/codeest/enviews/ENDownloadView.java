// Stand-in for ENViews (codeest): a loading indicator that only keeps its state.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private int currentState = STATE_PRE;

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        currentState = STATE_DOWNLOADING;
    }

    public void reset() {
        currentState = STATE_PRE;
    }

    // Frees the animation; this stand-in runs none, so there is nothing to free.
    public void release() {
    }

    public int getCurrentState() {
        return currentState;
    }
}
