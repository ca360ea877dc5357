package com.valrevan.immediateposition.ui.activity.monitor;

import android.os.Bundle;
import android.view.View;

import com.valrevan.immediateposition.core.base.BaseActivity;

import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * BaseActivity subclass. A screen that calls setSwipeBackEnable gets the swipe-back layout; the
 * others stay plain.
 */
public class MySwipBaseBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /** Created only for a screen that turns swipe-back on. */
    private SwipeBackActivityHelper swipeBackHelper;

    /** Turns the swipe-back gesture on or off; the layout is attached in onPostCreate. */
    public void setSwipeBackEnable(boolean enable) {
        if (swipeBackHelper == null) {
            swipeBackHelper = new SwipeBackActivityHelper(this);
            swipeBackHelper.onActivityCreate();
        }
        swipeBackHelper.getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (swipeBackHelper != null) {
            swipeBackHelper.onPostCreate();
        }
    }

    /** Hook run before a subclass binds its content view; none by default. */
    protected void beforeSetContentView() {
    }

}
