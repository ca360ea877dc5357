/*
 * Full-screen popup for entering a group name that dims the host activity while shown; the
 * overridden dismiss restores the alpha before closing. Confirm passes the trimmed name to
 * OnClickSureListener and closes, while a blank name raises a toast and keeps the popup open.
 * setName can prefill the field before showPop.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.valrevan.gljdw.R;

public class GroupNamePop extends PopupWindow implements View.OnClickListener {
    private View mPopView;
    private Context mContext;
    private OnClickSureListener mOnClickSureListener;
    private EditText etName;

    public GroupNamePop(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_group_name, null);
        //设置弹出窗体的View
        setContentView(mPopView);
        initView(mPopView);

        //设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        //实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }

    private void initView(View view) {
        etName = view.findViewById(R.id.et_name);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // mContext must be an Activity, as it is cast without a check; the alpha change applies to
        // the whole activity window.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Alpha is restored before the popup is removed, so every dismissal routed through this
        // method undims the activity.
        setBackgroundAlpha(1f);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.tv_confirm == id) {
            // The name is trimmed before the check, so "   " counts as empty and shows the toast,
            // while "  A " is accepted and delivered as "A".
            if (etName.getText().toString().trim().length() <= 0) {
                Toast.makeText(mContext, mContext.getResources().
                        getString(R.string.please_enter_group_name), Toast.LENGTH_SHORT).show();
                return;
            }
            // With no listener set, confirming a valid name neither reports it nor closes the
            // popup.
            if (mOnClickSureListener != null) {
                mOnClickSureListener.onClick(etName.getText().toString().trim());
                dismiss();
            }
        }
    }

    public void setName(String name) {
        etName.setText(name);
        // Puts the cursor after the last character of the prefilled name.
        etName.setSelection(etName.getText().toString().length());
    }

    public void setOnClickSureListener(OnClickSureListener onClickSureListener) {
        mOnClickSureListener = onClickSureListener;
    }

    public void showPop() {
        // The activity is dimmed first, then the popup is centered over its own content view.
        setBackgroundAlpha(0.5f);//设置屏幕透明度
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
    }

    public interface OnClickSureListener {
        void onClick(String name);
    }
}
