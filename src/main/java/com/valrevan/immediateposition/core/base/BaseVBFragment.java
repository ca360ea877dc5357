/*
 * Base fragment that builds its view from a ViewBinding chosen by the subclass's generic argument.
 * onAttach keeps the context, and onCreate fetches a BaseViewModel scoped to this fragment.
 * onCreateView inflates the binding, and onViewCreated then calls initData2, initView and
 * initListener2 in that order, so all three can use mBinding.
 */
package com.valrevan.immediateposition.core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment基类
 * 采用ViewBinding
 */
public abstract class BaseVBFragment<T extends ViewBinding> extends BaseFragment {

    protected Context mContext;
    protected T mBinding;
    protected BaseViewModel mViewModel;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * 绑定viewmodel
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定ViewModel
        mViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
    }

    /**
     * 和bingding绑定，返回视图view
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This only succeeds when the concrete class's direct superclass carries the binding type
        // as its first type argument; any other shape yields null.
        mBinding = ViewBindingInflater.inflate(this.getClass(), inflater);
        // On failure the host activity is closed and no view is returned.
        if (mBinding==null){
            Activity act = getActivity();
            if (act != null)
                act.finish();
            return null;
        }
        return mBinding.getRoot();
    }

    /**
     * 依次初始化数据、视图和监听
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData2();
        initView();
        initListener2();
    }

    // 在根视图中查找控件
    public <T extends View> T findView(int viewId) {
        // Reads mBinding, so it can only be used after onCreateView has inflated successfully.
        return mBinding.getRoot().findViewById(viewId);
    }

    /**
     * 初始化逻辑的地方
     */
    protected abstract void initData2();

    /**
     * 初始化视图的地方
     */
    protected abstract void initView();

    /**
     * 初始化监听的地方
     */
    protected abstract void initListener2();

}
