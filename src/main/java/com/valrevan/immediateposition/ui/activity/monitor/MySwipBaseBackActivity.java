package com.valrevan.immediateposition.ui.activity.monitor;

import android.os.Bundle;
import android.view.View;

import com.valrevan.immediateposition.core.base.BaseActivity;

/**
 * Plain BaseActivity subclass with no swipe-back helper. Both overrides only forward to super.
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

    /** Hook run before a subclass binds its content view; none by default. */
    protected void beforeSetContentView() {
    }

}
