/*
 * Shows a wheel-of-strings picker pinned to the bottom of the screen, built from the
 * fragment_single_choose_import layout. Its result goes to the callback stored in a PickerConfig.
 * The nested builder collects the strings, title, styling and callback into one PickerConfig, and
 * newInstance stores it. onCreateDialog inflates and fills the view, and onResume sizes the window
 * once it exists. Confirm sends the current index and its string to the callback before
 * dismissing; cancel, back or an outside touch just close.
 */
package com.valrevan.immediateposition.ui.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.adapters.AbstractWheelTextAdapter;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.listener.onSelectListener;
import com.jzxiang.pickerview.wheel.WheelView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;

import java.util.Arrays;

public class SingleChooseImportDialogFragment extends DialogFragment
        implements View.OnClickListener {

    private WheelView wheelView;
    /**
     * Shared by initView, which styles and fills the wheel, and sureClicked, which looks up the
     * picked string; neither keeps its own copy.
     */
    private PickerConfig pickerConfig;
    /**
     * Only initView consults it, so callers set it between building and showing the dialog.
     */
    private String selectedValue;

    public static SingleChooseImportDialogFragment newInstance(PickerConfig pickerConfig) {
        SingleChooseImportDialogFragment singleChooseDialog = new SingleChooseImportDialogFragment();
        singleChooseDialog.initialize(pickerConfig);
        return singleChooseDialog;
    }

    /**
     * The title text is replaced only by a non-empty config title. Without a source array the
     * wheel has no adapter and no preselection.
     */
    private View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_single_choose_import, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_title = view.findViewById(R.id.tv_title);

        tv_cancel.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

        if (StringTextUtils.isNotEmpty(pickerConfig.mTitleString)) {
            tv_title.setText(pickerConfig.mTitleString);
        }

        wheelView = view.findViewById(R.id.wheel_view);

        if (pickerConfig.sourArray != null) {
            AbstractWheelTextAdapter adapter = new ArrayWheelAdapter<>(getContext(), pickerConfig.sourArray);
            adapter.setConfig(pickerConfig); //不要忘记设置滚轮的样式
            wheelView.setViewAdapter(adapter);

            if (StringTextUtils.isNotEmpty(selectedValue)) {
                // The starting row is the first equal entry, so {"X","Y","Y"} with "Y" starts at
                // row 1.
                int index = Arrays.asList(pickerConfig.sourArray).indexOf(selectedValue);
                wheelView.setCurrentItem(index);
            }
        }

        return view;
    }

    private void initialize(PickerConfig pickerConfig) {
        this.pickerConfig = pickerConfig;
    }

    public void setSelectedValue(String value) {
        selectedValue = value;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Only the cancel and confirm ids have branches.
        if (R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.tv_sure == id) {
            sureClicked();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity's soft keyboard hidden while the picker is in use; nothing
        // happens when the fragment has no activity.
        Activity mActivity = getActivity();
        if (mActivity != null)
            mActivity.getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    );
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Cancelable both by back and by touching outside; neither path reaches sureClicked.
        Dialog mDialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);

        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(initView());

        return mDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog mDialog = getDialog();
        if (mDialog != null) {
            Window dialogWindow = mDialog.getWindow();
            // getWindow can return null, so sizing is skipped in that case instead of throwing.
            if (dialogWindow != null) {
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * The index read from the wheel selects the matching string, so index 0 of {"X","Y"} sends
     * onSelect(0, "X"). Dismiss follows in every case.
     */
    void sureClicked() {
        int index = wheelView.getCurrentItem();

        onSelectListener callback = pickerConfig.mSelectCallBack;
        if (callback != null) {
            callback.onSelect(index, pickerConfig.sourArray[index]);
        }

        dismiss();
    }

    /**
     * Every setter writes into the one PickerConfig and returns this for chaining. build passes
     * that object itself, not a copy, to newInstance.
     */
    public static class SingleChooseImportDialogBuilder {
        PickerConfig config = new PickerConfig();

        public SingleChooseImportDialogBuilder setThemeColor(int color) {
            config.mThemeColor = color;
            return this;
        }

        public SingleChooseImportDialogBuilder setSourArray(String[] sourArray) {
            config.sourArray = sourArray;
            return this;
        }

        public SingleChooseImportDialogBuilder setTitle(String title) {
            config.mTitleString = title;
            return this;
        }

        public SingleChooseImportDialogBuilder setSelectCallBack(onSelectListener selectCallBack) {
            config.mSelectCallBack = selectCallBack;
            return this;
        }

        public SingleChooseImportDialogBuilder setWheelTVSize(int wheelTvSize) {
            config.mWheelTVSize = wheelTvSize;
            return this;
        }

        public SingleChooseImportDialogBuilder setWheelTVNormalColor(int color) {
            config.mWheelTVNormalColor = color;
            return this;
        }

        public SingleChooseImportDialogBuilder setWheelTVSelectorColor(int color) {
            config.mWheelTVSelectorColor = color;
            return this;
        }

        public SingleChooseImportDialogFragment build() {
            return newInstance(config);
        }
    }
}
