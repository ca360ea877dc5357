/*
 * Shows a dialog of share targets and a duration spinner, then reports each share tap with the
 * chosen number of hours. onCreateView sets up the window, inflates and binds the layout, then
 * calls initView. initView wires the click handling, hides some targets depending on
 * LanguageUtils.isChineseSelected(), and fills the spinner. Each spinner selection updates
 * selectedHours by position, and onClick passes that value with a type string to the listener set
 * through setShareClickListener. setShareTimeVisible only takes effect if it is called before the
 * view is created, because initView reads the flag once.
 */
package com.valrevan.immediateposition.ui.dialogfragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.ui.adapter.AbstractSpinerAdapter;
import com.valrevan.immediateposition.ui.adapter.monitor.NormalSpinerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareLocationDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Read only in initView, so changing it after the view exists neither shows nor hides the
     * duration row.
     */
    private boolean shareTimeVisible = true;

    /**
     * Hour values that line up with the spinner labels built in initView. A spinner position
     * indexes straight into this list, so both lists must keep the same order and length.
     */
    private List<Integer> hourOptions = new ArrayList<>();
    /**
     * This default of 12 hours matches spinner position 2, the initial selection. Listeners
     * receive it if the user never changes the spinner.
     */
    private int selectedHours = 12;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.wx_ly2)
    LinearLayout llWeixin;
    @BindView(R.id.memt_ly2)
    LinearLayout llMement;
    @BindView(R.id.whatsapp_ly2)
    LinearLayout llWhatsapp;
    @BindView(R.id.line_ly2)
    LinearLayout llLine;
    @BindView(R.id.copy_ly2)
    LinearLayout llCopy;
    @BindView(R.id.tv_dismiss)
    TextView tvDismiss;
    @BindView(R.id.ll_share_time)
    LinearLayout mShareTimeView;
    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is adjusted here, before the content view is attached, because
        // requestWindowFeature is rejected once content has been set.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background show through,
                // and bottom gravity anchors the content to the lower edge of the screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
            }
        }
        View view = inflater.inflate(R.layout.dialog_share_location, container, false);
        // Binding must come before initView, which dereferences the bound views. The Unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        llWeixin.setOnClickListener(this);
        llMement.setOnClickListener(this);
        llWhatsapp.setOnClickListener(this);
        llLine.setOnClickListener(this);
        llCopy.setOnClickListener(this);
        tvDismiss.setOnClickListener(this);
        // When isChineseSelected() returns true, the line_ly2 row is hidden; otherwise the wx_ly2
        // and memt_ly2 rows are hidden.
        if (LanguageUtils.isChineseSelected()) {
            llLine.setVisibility(View.GONE);
        } else {
            llMement.setVisibility(View.GONE);
            llWeixin.setVisibility(View.GONE);
        }
        if (mShareTimeView != null) {
            mShareTimeView.setVisibility(shareTimeVisible ? View.VISIBLE : View.GONE);
        }
        // Each value is the hour count for the label at the same index below. For example, 168 = 7
        // × 24 for one week and 720 = 30 × 24 for one month.
        hourOptions.add(3);
        hourOptions.add(6);
        hourOptions.add(12);
        hourOptions.add(24);
        hourOptions.add(72);
        hourOptions.add(168);
        hourOptions.add(720);

        List<String> option = new ArrayList<>();
        option.add("3" + getString(R.string.hour));
        option.add("6" + getString(R.string.hour));
        option.add("12" + getString(R.string.hour));
        option.add("1" + getString(R.string.day));
        option.add("3" + getString(R.string.day));
        option.add("1" + getString(R.string.week));
        option.add("1" + getString(R.string.month));

        AbstractSpinerAdapter<String> adapter = new NormalSpinerAdapter(getActivity());
        // Index 2 is the "12" hour label. setSelection below uses the same index, which keeps the
        // spinner consistent with the default selectedHours.
        adapter.setData(option, 2);
        spinner.setAdapter(adapter);
        spinner.setSelection(2);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the position to hours. For example, position 3 (the "1" day label) yields
                // 24, and position 6 yields 720.
                selectedHours = hourOptions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private OnShareClickListener listener = null;

    public void setShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Every share branch forwards selectedHours with a fixed type string. The wx_ly2 and
        // memt_ly2 branches also close the dialog, while the whatsapp_ly2, line_ly2 and copy_ly2
        // branches leave it open.
        switch (view.getId()) {
            case R.id.wx_ly2:
                // A null listener is allowed; in that case the tap only dismisses the dialog.
                if (listener != null) {
                    listener.onClick("weixin", selectedHours);
                }
                dismiss();
                break;
            case R.id.memt_ly2:
                if (listener != null) {
                    listener.onClick("qq", selectedHours);
                }
                dismiss();
                break;
            case R.id.whatsapp_ly2:
                if (listener != null) {
                    listener.onClick("whatsapp", selectedHours);
                }
                break;
            case R.id.line_ly2:
                if (listener != null) {
                    listener.onClick("lineLy2", selectedHours);
                }
                break;
            case R.id.copy_ly2:
                if (listener != null) {
                    listener.onClick("copyLy2", selectedHours);
                }
                break;
            case R.id.tv_dismiss:
                dismiss();
                break;
        }
    }

    /**
     * Receives share taps. type is one of the fixed strings passed in onClick, and selectedHours
     * is the hour count taken from the spinner.
     */
    public interface OnShareClickListener {
        void onClick(String type, int selectedHours);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view references that ButterKnife.bind assigned in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // This runs after super.onStart(), which shows the dialog, so the full-screen size
                // replaces the default dialog size. Together with bottom gravity, this leaves the
                // layout in control of where its content appears.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Call this before the dialog is shown; the flag is applied only when the view is built.
     */
    public void setShareTimeVisible(boolean shareTimeVisible) {
        this.shareTimeVisible = shareTimeVisible;
    }
}
