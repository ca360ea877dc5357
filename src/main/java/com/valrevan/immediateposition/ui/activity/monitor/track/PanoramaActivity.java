/*
 * Shows a panorama at a LatLng passed in the intent, in a layout chosen by the configured map
 * type. onCreate reads the extras first and finishes when there is no position, then builds the
 * top bar and asks MapFactory for a panorama helper bound to R.id.panorama with this activity as
 * its callback. The helper, when created, receives the resume, pause and destroy lifecycle calls.
 * It reports back through success, which hides progress, or error, which shows a toast.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.map.core.MapFactory;
import com.valrevan.immediateposition.map.core.PanoramaCallback;
import com.valrevan.immediateposition.map.core.Positionable;

import org.jetbrains.annotations.Nullable;

public class PanoramaActivity extends BaseActivity implements PanoramaCallback {

    private Positionable panoramaWrapper;
    private Device device;
    private LatLng position;
    private QMUITopBar topbar;

    /**
     * Map type 1 selects activity_panorama; every other value selects activity_panorama_google.
     */
    private int getResId() {
        return MapTypeResolver.getConfiguredMapType() == 1 ? R.layout.activity_panorama : R.layout.activity_panorama_google;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() inside initIntent does not return from onCreate, so the layout and helper are
        // still set up even when there is no position.
        initIntent();
        // requestWindowFeature has to run before setContentView, which Android enforces by
        // throwing if the order is reversed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getResId());
        initTopBar();
        initPanorama(savedInstanceState);
    }

    private void initPanorama(@Nullable Bundle savedInstanceState) {
        // The factory may return null; every later call on panoramaWrapper is guarded, and
        // progress is only shown when a helper exists.
        panoramaWrapper = MapFactory.Companion.createPositionHelper(getSupportFragmentManager(), getWindow().getDecorView(), R.id.panorama, this);
        if (panoramaWrapper != null) {
            panoramaWrapper.setPosition(position);
            panoramaWrapper.onSaveState(savedInstanceState);
            showProgress();
        }
    }

    private void initTopBar() {
        topbar = (QMUITopBar) findViewById(R.id.topbar);
        topbar.addLeftBackImageButton().setVisibility(View.GONE);
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        if (device != null) {
            topbar.setTitle("" + device.machineName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (panoramaWrapper != null) {
            panoramaWrapper.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (panoramaWrapper != null) {
            panoramaWrapper.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (panoramaWrapper != null) {
            panoramaWrapper.destroy();
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            position = intent.getParcelableExtra("LATLNG");
            device = intent.getParcelableExtra("device");
        }
        if (position == null) {
            finish();
        }
    }

    @Override
    public void error(int type) {
        // The UI changes are posted with runOnUiThread so they run on the main thread whatever
        // thread calls error. Type 1 shows the baidu_no_panorama text and any other value the
        // google one.
        runOnUiThread(() -> {
            if (type == 1) {
                showToast(getString(R.string.baidu_no_panorama));
            } else {
                showToast(getString(R.string.google_no_panorama));
            }
            hideProgress();
        });
    }

    @Override
    public void success() {
        // Unlike error, success hides progress directly without posting to the UI thread.
        hideProgress();
    }

}
