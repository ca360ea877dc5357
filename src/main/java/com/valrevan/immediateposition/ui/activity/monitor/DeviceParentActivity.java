/*
 * Shows the chain of parent enterprises for one device, one name per row. onCreate binds the
 * layout and initView looks up the container. init reads the "carId" extra, shows progress and
 * requests the tree. On a successful response, each list entry is appended in order, indented by
 * its index, so row order follows the server list. Progress is hidden whether the request succeeds
 * or fails.
 */
package com.valrevan.immediateposition.ui.activity.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.monitor.DeviceRelation;
import com.valrevan.immediateposition.databinding.ViewDeviceTreeBinding;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The carId is read once in init, and rows are only ever appended, never cleared.
 */
public class DeviceParentActivity extends MySwipBaseBackActivity {

    private LinearLayout mParentView;
    private String mCarId;

    private void addItemView(DeviceRelation item, int position) {
        // Each row gets a new binding inflated without a parent; the container receives its root
        // view.
        ViewDeviceTreeBinding mBinding = ViewDeviceTreeBinding.inflate(getLayoutInflater());
        mBinding.tvName.setText(item.entName);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin grows with position: row 0 starts flush, and row n is shifted by n times
        // SizeUtils.dp2px(15.0F).
        layoutParams.setMargins(position * SizeUtils.dp2px(15.0F), 0, 0, 0);
        mBinding.llParent.setLayoutParams(layoutParams);
        mParentView.addView(mBinding.getRoot());
    }

    private void getParentUserTree() {
        ApiClient.getApiService().getParentUserTree(mCarId).enqueue(new Callback<UResponse<List<DeviceRelation>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<DeviceRelation>>> call, @NonNull Response<UResponse<List<DeviceRelation>>> response) {
                // Progress is hidden before any checks, so it disappears even when nothing is
                // added.
                hideProgress();
                try {
                    // Skips view changes when the activity is already finishing by the time the
                    // response arrives.
                    if (!isFinishing()) {
                        UResponse<List<DeviceRelation>> value = response.body();
                        // A missing body, a non-ok result or an empty list adds no rows and shows
                        // no message.
                        if (value != null && value.isOk()) {
                            List<DeviceRelation> list = value.data;
                            if (!CollectionUtils.isEmpty(list)) {
                                for (int i = 0; i < list.size(); i++) {
                                    addItemView(list.get(i), i);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while building rows is only logged, and the rows added before
                    // it stay on screen.
                    LogUtils.e(e.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<List<DeviceRelation>>> call, @NonNull Throwable t) {
                hideProgress();
            }
        });
    }

    private void init() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mCarId = intent.getStringExtra("carId");
        // Without a carId, no request is made and no progress is shown, so the screen stays empty.
        if (StringTextUtils.isEmpty(mCarId)) {
            return;
        }
        showProgress();
        getParentUserTree();
    }

    private void initView() {
        mParentView = findViewById(R.id.ll_parent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(R.layout.activity_device_parent);
        initView();
        init();
    }
}
