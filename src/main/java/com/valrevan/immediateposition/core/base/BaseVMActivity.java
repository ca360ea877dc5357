/*
 * Base activity that inflates a ViewBinding picked from its generic argument, sets it as the
 * content view and then drives subclass setup. onCreate applies the status bar style and gets a
 * BaseViewModel scoped to the activity. It then calls initSmartRefreshLayoutParameter,
 * initObserver, initView and init in that fixed order.
 */
package com.valrevan.immediateposition.core.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;

/**
 * Activity基类 VM状态Activity
 */
public abstract class BaseVMActivity<T extends ViewBinding> extends MySwipBaseBackActivity {
    public T mBinding;
    protected BaseViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setImmersionAndStatusBarFont();

        // 绑定ViewModel
        mViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        // 创建bind对象

        mBinding = ViewBindingInflater.inflate(this.getClass(), this.getLayoutInflater());
        // If the binding cannot be inflated, the activity finishes at once and none of the setup
        // hooks run.
        if (mBinding==null){
            this.finish();
            return;
        }
        // 设置布局为View
        setContentView(mBinding.getRoot());
        // 初始化smartRefreshLayout
        initSmartRefreshLayoutParameter();
        // 初始化观察者模式
        initObserver();
        // 把findViewById放在这里
        initView();
        // 初始化函数
        init();
    }

    /**
     * 设置RESULT_OK，并finish
     */
    protected void okAndFinish() {
        setResult(RESULT_OK);
        finish();
    }

    protected abstract void init();

    /**
     * 初始化观察者模式的地方
     */
    protected abstract void initObserver();


    /**
     * 把findViewById放在这里
     */
    protected abstract void initView();

}
