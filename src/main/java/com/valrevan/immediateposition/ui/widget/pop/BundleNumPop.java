/*
 * Popup with five phone-number fields that joins the entered numbers into one string and hands it
 * to an OnPopListener. The constructor stores the device type, inflates the layout and wires the
 * buttons in init, then finds the title view in initView. showPop sets that title, dims the host
 * window and centres the popup. On OK, the format of the result depends on mDeviceType. The
 * dismiss listener restores the host window's full opacity.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrevan.gljdw.R;

/**
 * 多个手机号码设置
 */
public class BundleNumPop extends PopupWindow {

    private Context mContext;
    private View mPopView;
    /**
     * Receives the joined string on OK. While it is null, OK does nothing and the popup stays
     * open.
     */
    public OnPopListener mListener;
    private TextView titleTv;
    private EditText num1Et,num2Et,num3Et,num4Et,num5Et;
    /**
     * Chooses the output format when OK is pressed. Only 1, 23 and 46 produce a result.
     */
    private int mDeviceType;

    public void setListener(OnPopListener listener) {
        this.mListener = listener;
    }

    public BundleNumPop(Context context,int deviceType) {
        super(context);
        this.mDeviceType = deviceType;
        init(context);
        initView();
    }

    private void initView() {
        titleTv = mPopView.findViewById(R.id.titleTv);
    }

    private void init(final Context context) {
        this.mContext = context;
        this.mPopView = LayoutInflater.from(mContext).inflate(R.layout.bundle_num, null);
        num1Et = mPopView.findViewById(R.id.etNum1);
        num2Et = mPopView.findViewById(R.id.etNum2);
        num3Et = mPopView.findViewById(R.id.etNum3);
        num4Et = mPopView.findViewById(R.id.etNum4);
        num5Et = mPopView.findViewById(R.id.etNum5);
        mPopView.findViewById(R.id.cancelTv).setOnClickListener(v -> {
            dismiss();
        });
        // The five fields are read only when a listener is set, at the moment OK is pressed.
        mPopView.findViewById(R.id.okTv).setOnClickListener(v -> {
            if(mListener!=null){
                String number1 = num1Et.getText().toString();
                String number2 = num2Et.getText().toString();
                String number3 = num3Et.getText().toString();
                String number4 = num4Et.getText().toString();
                String number5 = num5Et.getText().toString();
                // For any device type other than 1, 23 or 46 no case matches, so nothing is sent
                // and the popup is not dismissed.
                switch (mDeviceType){
                    case 23:
                    case 46:
                        // Each field becomes one angle-bracketed slot, and an empty field becomes
                        // an empty pair, so positions are kept in field order. For example, 138,
                        // empty, 139, empty, empty gives <138><><139><><>.
                        String content = "";
                        if (TextUtils.isEmpty(number1)) {
                            content = content + "<>";
                        }else {
                            content = content + "<" + number1 + ">";
                        }

                        if (TextUtils.isEmpty(number2)) {
                            content = content + "<>";
                        }else {
                            content = content + "<" + number2 + ">";
                        }
                        if (TextUtils.isEmpty(number3)) {
                            content = content + "<>";
                        }else {
                            content = content + "<" + number3 + ">";
                        }
                        if (TextUtils.isEmpty(number4)) {
                            content = content + "<>";
                        }else {
                            content = content + "<" + number4 + ">";
                        }

                        if (TextUtils.isEmpty(number5)) {
                            content = content + "<>";
                        }else {
                            content = content + "<" + number5 + ">";
                        }
                        // content holds at least the ten characters of five empty pairs, so this
                        // check always passes and onResult is always called.
                        if (!TextUtils.isEmpty(content)) {
                            mListener.onResult(content);
                        }
                        dismiss();
                        break;
                    case 1:
                        // Fields are joined with commas, with no comma after the fifth, so empty
                        // fields keep their positions. For example, 138, empty, 139, empty, empty
                        // gives 138,,139,, and all five empty gives ,,,,.
                        String content1 = "";
                        if (TextUtils.isEmpty(number1)) {
                            content1 = content1 + ",";
                        }else {
                            content1 = content1 + number1 + ",";
                        }

                        if (TextUtils.isEmpty(number2)) {
                            content1 = content1 + ",";
                        }else {
                            content1 = content1 + number2 + ",";
                        }
                        if (TextUtils.isEmpty(number3)) {
                            content1 = content1 + ",";
                        }else {
                            content1 = content1 + number3 + ",";
                        }
                        if (TextUtils.isEmpty(number4)) {
                            content1 = content1 + ",";
                        }else {
                            content1 = content1 + number4 + ",";
                        }

                        if (TextUtils.isEmpty(number5)) {
                            content1 = content1 + "";
                        }else {
                            content1 = content1 + number5;
                        }
                        // content1 always contains at least four commas, so this check always
                        // passes.
                        if (!TextUtils.isEmpty(content1)) {
                            mListener.onResult(content1);
                        }
                        dismiss();
                        break;
                }
            }
        });
        // 设置弹出窗体的View
        this.setContentView(mPopView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a transparent background and WRAP_CONTENT size, the popup does not cover the host
        // window. The dimming set in showPop is what sets it apart from the screen behind.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        this.getContentView().setFocusable(true);
        // Undoes the 0.5 alpha set in showPop whenever the popup closes, whether through a button
        // or an outside touch.
        this.setOnDismissListener(() -> {
            setBackgroundAlpha(1.0f);
        });
    }

    public void showPop(String titleStr) {
        titleTv.setText(titleStr);
        // The host window is dimmed when the popup is shown. The dismiss listener restores it.
        // mContext must be an Activity.
        setBackgroundAlpha(0.5f);
        this.showAtLocation(this.getContentView(), Gravity.CENTER, 0, 0);
    }

    public interface OnPopListener {
        void onResult(String name);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host Activity window, not of the popup. 1.0 is fully
        // opaque and 0.5 is half transparent.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
