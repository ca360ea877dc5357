/*
 * Gives swipe-back activities a typed data binding: onCreate binds the subclass layout, then calls
 * initView and init in that order.
 */
package com.valrevan.immediateposition.ui.activity.monitor.video;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

/**
 * 所有  SwipeBackActivity 都需要实现的基类Activity
 */
public abstract class SwipeBaseBackActivity<T extends ViewDataBinding> extends MySwipBaseBackActivity {
    /**
     * Null until onCreate binds the layout, so beforeSetContentView must not use it.
     */
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hook of the parent class, run before the content view is bound
        beforeSetContentView();
        binding = DataBindingUtil.setContentView(SwipeBaseBackActivity.this, getLayoutId());
        // Called after binding is set, so both hooks can reach views through it.
        initView();
        init();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void init();
}
