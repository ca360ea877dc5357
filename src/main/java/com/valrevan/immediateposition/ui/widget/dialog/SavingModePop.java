/*
 * Builds a power-saving mode command string from clock rows in a titleless dialog and hands it to
 * a listener. onAttach chooses the listener, preferring the parent fragment to the host context,
 * and onCreateView binds the rows into items. A row tap notifies the listener so it can pick a
 * time. Confirm checks row visibility, then sendModeCommand reads each row's tagged text, joins
 * the non-empty ones with commas between a prefix and a suffix chosen by mode, and passes the
 * result on; cancel just closes.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrevan.gljdw.R;

import java.util.List;

public class SavingModePop extends DialogFragment {
    Unbinder unbinder;
    /**
     * Filled in the order of the listed ids, so index 0 is layout_clock_1.
     */
    @BindViews({R.id.layout_clock_1, R.id.layout_clock_2})
    List<ViewGroup> items;
    /**
     * 标记是用传统省电模式，还是BSJ省电模式
     */
    private boolean legacyMode;

    private ViewGroup selectedClock;

    private SavingModeListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 去掉 dialog的标题，需要在setContentView()之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉dialog默认的padding
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.saving_mode_pop, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment wins over the activity; with neither, listener stays null and confirm
        // closes without sending.
        if (getParentFragment() instanceof SavingModeListener) {
            listener = (SavingModeListener) getParentFragment();
        } else if (context instanceof SavingModeListener) {
            listener = (SavingModeListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.text_cancel, R.id.text_confirm, R.id.layout_clock_1, R.id.layout_clock_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.text_confirm:
                // A row counts as on when it is VISIBLE; the size checks keep indexes 2 and 3 from
                // running past a shorter list, so absent rows count as off.
                boolean toggle1 = items.get(0).getVisibility() == View.VISIBLE;
                boolean toggle2 = items.get(1).getVisibility() == View.VISIBLE;
                boolean toggle3 = items.size() > 2 && items.get(2).getVisibility() == View.VISIBLE;
                boolean toggle4 = items.size() > 3 && items.get(3).getVisibility() == View.VISIBLE;

                sendModeCommand(toggle1, toggle2, toggle3, toggle4);

                break;
            case R.id.layout_clock_1:
            case R.id.layout_clock_2:
                selectedClock = (ViewGroup) view;
                if (listener != null)
                    listener.onClockSelected();

                break;
        }
    }

    private void sendModeCommand(boolean toggle1, boolean toggle2, boolean toggle3, boolean toggle4) {
        // With no listener there is nothing to receive the command, so the dialog just closes.
        if (listener == null) {
            dismissAllowingStateLoss();
            return;
        }

        StringBuilder builder = new StringBuilder();
        // The suffix below tests the same condition, so the bracket prefix always pairs with > and
        // the Mode,1, prefix with # or ,1#.
        if (toggle1 && toggle2 && toggle3 && toggle4 && !legacyMode)
            builder.append("<SPBSJ*P:BSJGPS*R:");
        else
            builder.append("Mode,1,");

        int count = items.size();

        for (int i = 0; i < count; i++) {
            String content = getClockText(items.get(i));
            if (!TextUtils.isEmpty(content)) {
                //传统省电需要处理成0900格式
                if (legacyMode)
                    content = content.replace(":", "");
                // Commas are stripped from each value because commas separate the values in the
                // command.
                content = content.replace(",", "");

                //前一项如果有内容，并且当前项也有内容，需要手动添加一个“,”号
                if (i != 0 && !TextUtils.isEmpty(getClockText(items.get(i - 1))))
                    builder.append(",");

                // A separator is added only when the immediately preceding row has text; each
                // row's text is used whether or not it is visible. Rows 09:00 and 18:00 give
                // Mode,1,09:00,18:00# in normal mode and Mode,1,0900,1800,1# in legacy mode.
                builder.append(content);
            }
        }

        if (toggle1 && toggle2 && toggle3 && toggle4 && !legacyMode)
            builder.append(">");
        else if (legacyMode)
            builder.append(",1#");
        else
            builder.append("#");

        listener.onModeConfirmed(builder.toString());
        dismissAllowingStateLoss();
    }

    /**
     * Returns the text of the first direct TextView child tagged content, skipping TextViews with
     * other tags; a row with no such child yields an empty string, which the caller treats as no
     * time.
     */
    private String getClockText(ViewGroup clock) {
        int count = clock.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = clock.getChildAt(i);
            if (child instanceof TextView) {
                Object tag = child.getTag();
                if (!"content".equals(tag)) continue;

                return ((TextView) child).getText().toString();
            }
        }
        return "";
    }

    /**
     * onModeConfirmed receives the complete command string, prefix and suffix included.
     */
    public interface SavingModeListener {
        void onClockSelected();

        void onModeConfirmed(String format);
    }
}
