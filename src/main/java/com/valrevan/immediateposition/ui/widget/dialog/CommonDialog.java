/*
 * Shows a confirm dialog whose title, message, button labels and click handlers are set through
 * chained setters. The setters only store values in fields; initView copies them into the views.
 * Values set after the views are built therefore do not show, except hideButtons, which also
 * updates the views if they already exist. A click on either button first dismisses the dialog and
 * then calls the matching listener, if any.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyriro.ui.dialog.BaseDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

public class CommonDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView cancelButton;
    private TextView okButton;
    private View     dividerLine;

    private String title;
    private String content;
    private String cancelText;
    private String okText;

    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    /**
     * Read by initView, so hiding set before the views exist still takes effect.
     */
    private boolean buttonsHidden = false;

    /**
     * Hides only the cancel button and the divider; the OK button stays visible, so a
     * single-button dialog remains.
     */
    public CommonDialog hideButtons() {
        buttonsHidden = true;
        if (cancelButton != null) cancelButton.setVisibility(View.GONE);
        if (dividerLine != null) dividerLine.setVisibility(View.GONE);
        return this;
    }

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void setWindowManager() {
        super.setWindowManager();
        Window window = getWindow();
        if (window != null) {
            // Sets the width to match parent and the height to wrap content; the width is then
            // replaced by the screen width minus 84 dp. For example, on a 1080 px screen at
            // density 3 that gives 1080 - 252 = 828 px.
            window.setLayout(-1, -2);
            int width = (ScreenUtils.getScreenWidth()) - SizeUtils.dp2px(84.0F);
            window.getAttributes().width = width;
        }
    }


    public CommonDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }


    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }


    public CommonDialog setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }


    public CommonDialog setOkText(String okText) {
        this.okText = okText;
        return this;
    }


    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.dialog_common_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both buttons share this class's onClick, which tells them apart by view id.
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        titleView = (TextView) findView(R.id.tv_title);
        contentView = (TextView) findView(R.id.tv_content);
        cancelButton = (TextView) findView(R.id.cancelBtn);
        okButton = (TextView) findView(R.id.okBtn);

        dividerLine = findView(com.youth.banner.R.id.line1);
        // Null or empty values leave the layout's own text in place.
        if (StringTextUtils.isNotEmpty(title)) {
            titleView.setText(title);
        }

        if (StringTextUtils.isNotEmpty(content)) {
            contentView.setText(content);
        }

        if (StringTextUtils.isNotEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        if (StringTextUtils.isNotEmpty(okText)) {
            okButton.setText(okText);
        }

        // 如果设置了隐藏按钮，确保它们是隐藏的
        cancelButton.setVisibility(buttonsHidden ? View.GONE : View.VISIBLE);
        dividerLine.setVisibility(buttonsHidden ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.cancelBtn == id) {
            // Dismisses before calling the listener, so a listener that shows another dialog does
            // not stack it on top of this one.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }

        } else if (R.id.okBtn == id) {
            dismiss();
            if (okListener != null) {
                okListener.onClick(v);
            }

        }
    }
}
