/*
 * Fragment base that inflates its layout once and keeps the view across view recreation.
 * onCreateView inflates getLayoutRes on the first pass, runs initView, initListener and initData,
 * then builds the loading dialog; later passes detach the kept view from its old parent and return
 * it. The context comes from onAttach and is used to build the dialog, and onDestroy releases the
 * loading helper.
 */
package com.cyriro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyriro.R;
import com.cyriro.ui.interf.BaseUi;
import com.cyriro.utils.ui.LoadingHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements BaseUi {

    protected View contentView;

    protected Context context;

    private QMUITipDialog loadingDialog;
    private LoadingHelper loadingHelper;

    public <T extends View> T findView(int id) {
        // Requires onCreateView to have inflated contentView; before that, contentView is null and
        // the call throws a NullPointerException.
        return contentView.findViewById(id);
    }

    public void hideProgress() {
        // Unlike the activity version there is no finishing check; a null or hidden dialog is
        // ignored.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    protected void initProgress() {
        loadingDialog = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.str_loading)).create();
        loadingDialog.setCancelable(true);

        loadingHelper = new LoadingHelper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 or less skips inflation, so the method returns null and the fragment
        // has no view.
        if (contentView == null && getLayoutRes() > 0) {
            contentView = inflater.inflate(getLayoutRes(), container, false);

            initView();
            initListener();
            initData();

            // The dialog is built after the init methods, so a hideProgress call from initView,
            // initListener or initData finds no dialog and does nothing.
            initProgress();
        } else if (contentView != null) {
            ViewGroup parent = ((ViewGroup) contentView.getParent());
            // A view can have only one parent, so the kept view is removed from its previous
            // container before it is returned to be added again.
            if (parent != null) parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingHelper != null) loadingHelper.release();
    }
}
