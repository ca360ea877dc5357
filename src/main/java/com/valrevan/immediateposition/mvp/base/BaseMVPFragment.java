/*
 * Base for MVP fragments: it asks the subclass for a presenter, binds that presenter to the
 * fragment as its view, inflates the subclass layout, and then runs the subclass hooks for views,
 * listeners and data, in that order. It also keeps one loading dialog per fragment for showLoading
 * and hideLoading, and it forwards tips and toasts to the host activity. In onDestroyView the
 * presenter is detached and dropped, so a view that is rebuilt later gets a fresh presenter.
 */
package com.valrevan.immediateposition.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.EventBusUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter lives from onCreate (or a later onCreateView) to onDestroyView; views are built in
 * onCreateView, after the presenter is attached.
 */
public abstract class BaseMVPFragment<P extends BasePresenter> extends com.trello.rxlifecycle2.components.support.RxFragment implements BaseView {
    /**
     * The subclass sets this in initPresenter; it is null from onDestroyView until the next
     * onCreateView.
     */
    protected P presenter;
    protected Context context;
    /**
     * Built once in onCreate, so showLoading does nothing if it is called before onCreate.
     */
    private QMUITipDialog tipDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化presenter
        attachPresenter();
        // Uses the host activity, which is already attached here because onAttach runs before
        // onCreate.
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
    }

    /**
     * If the subclass sets no presenter in initPresenter, nothing is attached and presenter stays
     * null, so subclass calls on it need a null check.
     */
    private void attachPresenter() {
        initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers for each new view; onDestroyView unregisters from the default EventBus.
        EventBusUtils.register(this);
        // onDestroyView nulls the presenter, but a fragment whose view is rebuilt, for example on
        // return from the back stack, does not run onCreate again, so the presenter is recreated
        // here.
        if (presenter == null) {
            attachPresenter();
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        // The header and footer texts are static fields, so they are shared across the whole
        // process, and the last fragment to run this sets them for all.
        initRefreshLayoutText();
        //初始化view
        initView(view);

        //设置监听
        initListener();

        //初始化数据
        initData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a loading dialog that is still showing, so it does not outlast the fragment's
        // view.
        hideLoading();
        //释放presenter和view的关联
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        // Does nothing until onCreate has built the dialog.
        if (tipDialog!=null){
            tipDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only when the dialog is showing, so repeated hideLoading calls are harmless.
        if (tipDialog != null&&tipDialog.isShowing()){
            tipDialog.dismiss();
        }
    }

    /**
     * 创建子类的presenter对象，
     * 并赋值给当前的 presenter
     */
    protected abstract void initPresenter();

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化界面
     */
    protected abstract void initView(View view);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化监听事件
     */
    protected abstract void initListener();

    protected void initRefreshLayoutText() {
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulldown);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.header_update);
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing);
    }

    /**
     * Tips reach the user only when the host is a BaseActivity; under any other activity, or once
     * getActivity returns null after detach, these calls do nothing.
     */
    public void showErrorTip2(String tipString) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showErrorTip(tipString);
    }

    public void showSuccessTip2(String tipString) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showSuccessTip(tipString);
    }

    public void showTextOnlyTip2(String tipString) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showTextOnlyTip(tipString);
    }

    public void showToast(String msg) {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showToast(msg);
    }
}
