/*
 * Builds a row for a work mode option by inflating item_work_model into itself, and exposes its
 * content text and two icons. Callers set the text with setContent and change the icons through
 * the getters. The child references are valid as soon as any constructor returns.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrevan.gljdw.R;

/**
 * 工作模式的基本view。约束布局
 */
public class WorkModelConstraintLayout extends ConstraintLayout {
    //内容
    private TextView contentTextView;
    //内容右边的图标
    private ImageView contentRightImage;
    //右边图标
    private ImageView rightImage;
    //分割线
    private View middleSeparator;


    /**
     * Every constructor calls initView, so the child fields are set once construction ends.
     */
    public WorkModelConstraintLayout(Context context) {
        super(context);
        initView(context);
    }

    public WorkModelConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WorkModelConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context) {
        // attachToRoot true puts the layout's children directly under this ConstraintLayout, so
        // the lookups below search this view's own tree.
        LayoutInflater.from(context).inflate(R.layout.item_work_model, this, true);
        contentTextView = (TextView) findViewById(R.id.tv_content);
        contentRightImage = (ImageView) findViewById(R.id.iv_content_right);
        rightImage = (ImageView) findViewById(R.id.iv_right);
        middleSeparator = findViewById(R.id.v_middle_separator);
    }

    /**
     * Returns the live child view, so callers change its image or visibility in place.
     */
    public ImageView getContentRightImageView() {
        return contentRightImage;
    }

    public ImageView getRightImageView() {
        return rightImage;
    }

    /**
     * Fills the content text view found during initView.
     */
    public void setContent(CharSequence content) {
        contentTextView.setText(content);
    }
}
