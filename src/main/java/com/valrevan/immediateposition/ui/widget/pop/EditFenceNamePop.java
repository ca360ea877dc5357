/*
 * Popup for entering or editing a fence name, returned through EditFenceNamePopPopListener. The
 * constructor stores the starting name and the listener. initView inflates the layout and binds
 * the views with ButterKnife, then initData fills the field. Confirm passes a non-empty name to
 * the listener and closes. An empty name shows a toast and keeps the popup open.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrevan.gljdw.R;

public class EditFenceNamePop extends PopupWindow {
    private Context mContext;
    private View mPopView;
    private EditFenceNamePopPopListener listener;
    private String name;
    @BindView(R.id.nameEt)
    EditText nameEt;

    public EditFenceNamePop(Context context, String name, EditFenceNamePopPopListener listener) {
        super(context);
        this.mContext = context;
        this.name = name;
        this.listener = listener;
        // initView must run before initData, because nameEt is only set by ButterKnife.bind.
        initView();
        initData();
    }

    private void initView() {
        this.mPopView = LayoutInflater.from(mContext).inflate(R.layout.fence_name_pop, null);
        this.setContentView(mPopView);
        ButterKnife.bind(this, mPopView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(null);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        this.getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
    }

    private void initData() {
        if (!TextUtils.isEmpty(name)) {
            nameEt.setText(name);
            // Puts the cursor after the preset name so typing continues at its end.
            nameEt.setSelection(name.length());
        }
    }

    @OnClick({R.id.cancelTv, R.id.confirmTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.confirmTv:
                // isEmpty only rejects zero length, so a name made of spaces is accepted.
                if (!TextUtils.isEmpty(nameEt.getText().toString())) {
                    // listener is called without a null check, so the constructor needs a non-null
                    // listener.
                    listener.onClick(nameEt.getText().toString());
                    dismiss();
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.input_fence_name), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public interface EditFenceNamePopPopListener {
        void onClick(String name);
    }
}
