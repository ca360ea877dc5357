package com.valrevan.immediateposition.ui.activity.me.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the order screens show in their dialogs and popups; test helper of this package. */
final class ServiceOrders {

    private ServiceOrders() {
    }

    /** The showing dialog's texts (XPopup popups and CommonDialog show as dialogs), or "". */
    static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : Screens.shown("dialog", d.getWindow().getDecorView());
    }

    static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Answers the showing question popup (GeneralQueryInfoPop) with its OK or cancel button. */
    static void answer(boolean ok) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View button = p.getContentView().findViewById(ok ? R.id.okBtn : R.id.cancelBtn);
        button.performClick();
    }
}
