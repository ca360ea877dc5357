/*
 * Wraps a NotifierView inside a FrameLayout and forwards its settings to it. The view is created
 * in the constructor, so the setters can be called before it is attached. setAdapter is the one
 * call that attaches it, as a full-width, wrap-height child, or moves it to the front if it is
 * already a child.
 */
package com.solrenix.notifierlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotifierLayout extends FrameLayout {

    private NotifierView notifierView;

    public NotifierLayout(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
        notifierView = new NotifierView(context);
    }

    public void setAdapter(NotifierAdapter adapter) {
        ensureNotifierAttached();
        notifierView.setAdapter(adapter);
    }

    public void setDraggable(boolean draggable) {
        notifierView.setDraggable(draggable);
    }

    public void setDuration(int duration) {
        notifierView.setDuration(duration);
    }

    public void setNotifierHideListener(NotifierView.OnHideListener listener) {
        notifierView.setHideListener(listener);
    }

    private void ensureNotifierAttached() {
        // indexOfChild returns -1 while the notifier is not yet a child of this layout.
        int index = indexOfChild(notifierView);

        if (index == -1) {
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            addView(notifierView, layoutParams);
        } else {
            if (index != getChildCount()) {
                // Moving the notifier to the last child index makes it draw above the other
                // children and get touches first.
                bringChildToFront(notifierView);
            }
        }
    }
}
