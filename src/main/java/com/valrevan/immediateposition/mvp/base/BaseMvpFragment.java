package com.valrevan.immediateposition.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment with a presenter and ButterKnife-bound views. The presenter lives from onCreate to
 * onDestroy; views are bound in onCreateView, then initView, initListener and initData run.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    protected P presenter;
    protected Activity activity;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (presenter != null) {
            presenter.attachView((BaseView) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Subscribes this fragment until its view is destroyed.
     */
    protected void registerEventBus() {
        EventBusUtils.register(this);
    }

    protected void showSuccessToast(String msg) {
        showSuccessTip6(msg);
    }

    protected void showErrorToast(String msg) {
        showErrorTip6(msg);
    }

    protected void showFailToast(String msg) {
        showErrorTip6(msg);
    }

    protected abstract int getLayoutId();

    /**
     * Sets presenter.
     */
    protected abstract void initPresenter();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();
}
