/*
 * Base for MVP activities: onCreate sets the subclass layout, gets the presenter from
 * initPresenter and attaches the activity as its view, then calls initView and initData; onDestroy
 * detaches the presenter and drops it.
 */
package com.valrevan.immediateposition.mvp.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseMVPActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        //初始化presenter
        initPresenter();

        // The presenter is attached before initView and initData, so both can use it; if a
        // subclass sets none in initPresenter, nothing is attached.
        if (presenter != null) {
            presenter.attachView(this);
        }
        //初始化view
        initView();

        //初始化数据
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放presenter和view的关联
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * 创建子类的presenter对象，并赋值给当前的presenter
     */
    protected abstract void initPresenter();

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();
}
