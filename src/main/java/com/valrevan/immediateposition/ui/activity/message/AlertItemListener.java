package com.valrevan.immediateposition.ui.activity.message;

import android.app.Activity;

import com.valrevan.immediateposition.ui.adapter.message.AlertAdapter;

/**
 * Row action callback of AlertListActivity's adapter; it keeps the screen that owns the rows.
 */
class AlertItemListener implements AlertAdapter.OnAlertActionListener {
    private final Activity activity;

    AlertItemListener(Activity activity) {
        this.activity = activity;
    }
}
