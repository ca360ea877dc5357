/*
 * Adds swipe-to-go-back to a TabActivity by delegating to a SwipeBackActivityHelper, which is
 * created in onCreate and attached in onPostCreate. getSwipeBackLayout, setSwipeBackEnable and
 * scrollToFinishActivity use the helper without a null check, so they need onCreate to have run.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

public class MySwipTabBackActivity extends TabActivity implements SwipeBackActivityBase {
    private SwipeBackActivityHelper swipeBackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after subclasses have set their content in onCreate, so the helper can attach to an
        // existing view tree.
        swipeBackHelper.onPostCreate();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        View v = super.findViewById(id);
        // The null check covers calls made before onCreate assigns the helper; otherwise a view
        // not found in the window is looked up in the helper's layout.
        if (v == null && swipeBackHelper != null) {
            return (T) swipeBackHelper.findViewById(id);
        }
        return (T) v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent before the slide, so what lies beneath can show while
        // this activity scrolls away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
