/*
 * Shows one app-wide reminder dialog, with only an OK button, on whichever activity is on top. If
 * a dialog under the shared tag is already showing, it stays and the new message is dropped. A
 * leftover fragment under that tag that is not showing is removed first.
 */
package com.valrevan.immediateposition.ui.dialogfragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;

/**
 * 提醒窗口管理器
 */
public class GlobalDialogHelper {

    /**
     * Shows content under the reminder title on the activity from ActivityUtils.getTopActivity(). Any exception,
     * including a non-FragmentActivity, is logged and swallowed.
     */
    public static void showMessage(String content) {
        try {
            HintDialogFragment dialog = new HintDialogFragment();
            dialog.hideCancelButton();
            dialog.setTitleAndContent(StringUtils.getString(R.string.reminder), content);
            FragmentActivity activity = (FragmentActivity) ActivityUtils.getTopActivity();
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                // The fixed tag lets repeated calls find the existing dialog instead of stacking a
                // new one.
                Fragment prev = fm.findFragmentByTag("GLOBAL_DIALOG_FRAGMENT");
                if (prev != null) {
                    if (prev instanceof HintDialogFragment && ((HintDialogFragment) prev).getDialog() != null
                            && ((HintDialogFragment) prev).getDialog().isShowing()) {
                        return;
                    }
                    // commitNow removes the old fragment synchronously, so showNow can add the new
                    // one under the same tag straight away.
                    fm.beginTransaction().remove(prev).commitNow();
                }
                dialog.showNow(activity.getSupportFragmentManager(), "GLOBAL_DIALOG_FRAGMENT");
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }
}
