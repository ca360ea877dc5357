/*
 * Activity base that runs a fixed setup sequence and owns a loading dialog. onCreate sets the
 * layout from getLayoutRes, records the context and content view, builds the dialog and helper,
 * then calls initView, initListener and initData in that order. showProgress and hideProgress act
 * on the dialog only while the activity is not finishing, and onDestroy releases the helper and
 * dismisses a dialog that is still showing.
 */
package com.cyriro.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cyriro.R;
import com.cyriro.ui.interf.BaseUi;
import com.cyriro.utils.ui.LoadingHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity implements BaseUi {

    protected Context context;
    protected View contentView;
    private QMUITipDialog loadingDialog;
    private LoadingHelper loadingHelper;

    private long startTime = 0L;

    private void initProgress() {
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.str_loading)).create();
        loadingDialog.setCancelable(true);

        loadingHelper = new LoadingHelper();
    }

    public void hideProgress() {
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        context = this;
        // android.R.id.content is the frame that holds the inflated layout, so it is looked up
        // after setContentView.
        contentView = findViewById(android.R.id.content);
        // The dialog is created before the init methods, so showProgress can be called from them.
        initProgress();
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingHelper != null) loadingHelper.release();
        // The dialog is dismissed here because hideProgress stops acting once the activity is
        // finishing, which would otherwise leave it showing.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public void showProgress() {
        if (!isFinishing()) {
            // The isShowing check means repeated calls show the dialog only once.
            if (loadingDialog != null && !loadingDialog.isShowing()) loadingDialog.show();
        }
    }
}
