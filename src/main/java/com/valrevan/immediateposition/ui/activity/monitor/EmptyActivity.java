/*
 * Restarts the app's main flow from a blank screen. It removes all listeners from CarStatusEngine
 * and MonitorDataManager and refreshes or resets their data. After one second it launches the main
 * intent in a new, cleared task and finishes itself.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;

public class EmptyActivity extends MySwipBaseBackActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        CarStatusEngine.getInstance().clearAllListeners();
        CarStatusEngine.getInstance().refreshAll();
        MonitorDataManager.getInstance().clearGroupListeners();
        MonitorDataManager.getInstance().reset();
        Intent intent = DeviceAppUtils.getMainIntent(this);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task before the
        // main screen starts, so the back stack holds nothing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        showProgress();
        // A Handler created without arguments binds to the looper of onCreate's thread, so the
        // delayed block runs on the UI thread after 1000 ms.
        new Handler().postDelayed(() -> {
            hideProgress();
            startActivity(intent);
            finish();
        }, 1000L);
    }
}
