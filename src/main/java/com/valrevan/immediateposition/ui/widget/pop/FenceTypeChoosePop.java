/*
 * A popup that offers three fence creation types, with labels taken from a string array. Tapping
 * one reports its label and its index 0, 1 or 2 to the listener, then closes the popup. The
 * constructor binds the views in initView before initData sets their text. The third option is
 * hidden when area fences are not supported.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.EnvHelper;

public class FenceTypeChoosePop extends PopupWindow {

    @BindView(R.id.circle_tv)
    TextView circleTv;
    @BindView(R.id.poly_tv)
    TextView polyTv;
    @BindView(R.id.area_tv)
    TextView areaTv;

    private View mPopView;

    private FenceTypeCreatePopListener listener;

    public FenceTypeChoosePop(Context context, FenceTypeCreatePopListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
        initData(context);
    }

    private void initData(Context context) {

        // The array needs at least three entries. Indices 0 to 2 go to the circle, poly and area
        // views in that order.
        String[] datas = context.getResources().getStringArray(R.array.enclosure_create_type);

        circleTv.setText(datas[0]);
        polyTv.setText(datas[1]);
        areaTv.setText(datas[2]);

    }

    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_enclosure_create_type_choose, null);
        setContentView(mPopView);
        // Fills circleTv, polyTv and areaTv from the inflated layout. initData depends on this
        // having run.
        ButterKnife.bind(this, mPopView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        // Together with the transparent background drawable, these settings let a tap outside the
        // content close the popup.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
        if (!EnvHelper.isAreaFenceSupported()) {
            areaTv.setVisibility(View.GONE);
        }
    }

    /**
     * The index passed matches the array position used for that view's label in initData.
     */
    @OnClick({R.id.circle_tv, R.id.poly_tv, R.id.area_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circle_tv:
                listener.onClick(circleTv.getText().toString(), 0);
                dismiss();
                break;
            case R.id.poly_tv:
                listener.onClick(polyTv.getText().toString(), 1);
                dismiss();
                break;
            case R.id.area_tv:
                listener.onClick(areaTv.getText().toString(), 2);
                dismiss();
                break;
        }
    }

    public interface FenceTypeCreatePopListener {
        void onClick(String typeTitle, int fenceType);
    }
}
