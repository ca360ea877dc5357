package com.solrenix.notifierlayout;

import android.view.View;

/** Supplies the notifier's content and says which touches it takes. */
public interface NotifierAdapter {

    /** The view to show; the same view again keeps the notifier's scroll position. */
    View getContentView();

    /** Whether a touchable child under the finger may keep a drag instead of the notifier. */
    boolean canIntercept();

    /** Whether a touch on view goes to that view. */
    boolean isTouchable(View view);
}
