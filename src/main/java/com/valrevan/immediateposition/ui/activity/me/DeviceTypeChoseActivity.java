/*
 * Lets the user pick a device model from a list fetched from the server and hands the choice back
 * to the calling activity. The models are loaded once into allDevices, sorted, and shown in an
 * alphabetic list with a letter index. A drawer of filter tabs narrows that list, and a search box
 * switches to a second list matched by name or protocol. Both lists share filterType and
 * allDevices, and shownDevices records which list backs the normal view. Tapping an item in either
 * list sets result code 2 with the model's name and id and finishes.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.DeviceModel;
import com.valrevan.immediateposition.databinding.ActivityChoseDeviceTypeBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.me.DeviceSearchAdapter;
import com.valrevan.immediateposition.ui.adapter.me.DeviceTypeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceTypeChoseActivity extends BaseVMActivity<ActivityChoseDeviceTypeBinding> {

    /**
     * Every model from the server, sorted in place. The normal adapter is built over this list in
     * initData, and the filtered views copy from it.
     */
    private final List<DeviceModel> allDevices = new ArrayList<>();
    private final List<DeviceModel> searchResults = new ArrayList<>();
    /**
     * Must always name the list the normal adapter is showing, because onNormalItemClick indexes
     * into it by position. Each setDevices call on deviceListAdapter is paired with an assignment
     * here. With the wireless filter applied, position 0 must return the first wireless model, not
     * the first model overall.
     */
    private List<DeviceModel> shownDevices = allDevices;
    private DeviceTypeAdapter deviceListAdapter;
    private DeviceSearchAdapter searchAdapter;
    /**
     * 0 means no filter, 1 non-wireless, 2 wireless, 3 machineType 1. The tabs only change this
     * value; the lists are refiltered on Sure, Reset, resetSearch or a search keystroke.
     */
    private int filterType = 0;

    /**
     * A wireless device with machineType 1 passes for 0, 2 and 3 but fails for 1. Any value
     * outside 0 to 3 reaches the last test and fails.
     */
    private boolean matchesFilter(DeviceModel device) {
        if (filterType == 0) return true;
        if (filterType == 1 && !device.wireless) return true;
        if (filterType == 2 && device.wireless) return true;
        return filterType == 3 && device.machineType == 1;
    }

    /**
     * Callers must check for result code 2, not RESULT_OK. The copyMachineTypeId extra is left out
     * when StringUtils.isSpace holds for it, so callers must handle its absence.
     */
    private void returnSelectedDevice(DeviceModel device) {
        // A null device is ignored and the activity stays open.
        if (device == null) return;
        String deviceName = device.machineTypeName;
        String deviceType = device.machineTypeId;
        Intent intent = new Intent();
        intent.putExtra("device_type_name", deviceName);
        intent.putExtra("device_type_id", deviceType);
        String copyMachineId = device.copyMachineTypeId;
        if (!StringUtils.isSpace(copyMachineId)) {
            intent.putExtra("copyMachineTypeId", copyMachineId);
        }
        // The result is set before finish so it is delivered to the caller.
        setResult(2, intent);
        finish();
    }

    /**
     * Appends the fetched models to allDevices, which starts empty. The progress indicator shown
     * here is hidden on both the response and the failure path.
     */
    private void loadDeviceModels() {
        showProgress();
        ApiClient.getApiService().getAllDeviceModel().enqueue(new Callback<UResponse<List<DeviceModel>>>() {
            @Override
            public void onResponse(Call<UResponse<List<DeviceModel>>> call,
                                   Response<UResponse<List<DeviceModel>>> response) {
                hideProgress();
                // An empty list is handled like a failed response and goes to showErrorToast, so
                // no list update happens.
                if (DeviceAppUtils.isResponseOk(response) && CollectionUtils.isNotEmpty(response.body().getData())) {
                    allDevices.addAll(response.body().getData());
                    // Sorting uses DeviceModel's natural ordering and reorders allDevices itself,
                    // not a copy.
                    Collections.sort(allDevices);
                    // No setDevices call is made here; the adapter was handed allDevices in
                    // initData.
                    deviceListAdapter.notifyDataSetChanged();
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<DeviceModel>>> call, Throwable t) {
                // A failed call stops the progress indicator and shows the failure message. The
                // list stays empty.
                hideProgress();
                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    private void hideKeyboard(View view) {
        // Skips the input manager lookup while the activity is finishing.
        if (isFinishing()) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Each keystroke reruns applySearchFilter, and afterTextChanged then shows or hides the close
     * icon to match the text.
     */
    private void setupSearch() {
        searchAdapter = new DeviceSearchAdapter(this, searchResults);
        mBinding.searchList.setAdapter(searchAdapter);
        mBinding.searchList.setOnItemClickListener(this::onSearchItemClick);
        mBinding.etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applySearchFilter();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of only spaces still shows the close icon, though the search trims it to
                // nothing and lists no results.
                if (!TextUtils.isEmpty(mBinding.etSearch.getText().toString())) {
                    enableCloseSearch();
                } else {
                    disableCloseSearch();
                }
            }
        });
        mBinding.etSearch.setOnEditorActionListener(this::onSearchEditorAction);
    }

    /**
     * All three tabs are first drawn as normal, then at most one is highlighted. Value 0 leaves
     * none highlighted, and any value other than 0, 1 or 2 highlights the video tab.
     */
    private void updateFilterTabs() {
        mBinding.filter.tvWired.setTextColor(ColorUtils.getColor(R.color.grey_text_color));
        mBinding.filter.tvWireless.setTextColor(ColorUtils.getColor(R.color.grey_text_color));
        mBinding.filter.tvWired.setBackgroundResource(R.drawable.filter_text_view_normal);
        mBinding.filter.tvWireless.setBackgroundResource(R.drawable.filter_text_view_normal);
        mBinding.filter.tvTypeVideo.setTextColor(ColorUtils.getColor(R.color.grey_text_color));
        mBinding.filter.tvTypeVideo.setBackgroundResource(R.drawable.filter_text_view_normal);
        if (filterType == 0) return;
        if (filterType == 1) {
            mBinding.filter.tvWired.setTextColor(ColorUtils.getColor(R.color.white));
            mBinding.filter.tvWired.setBackgroundResource(R.drawable.filter_text_view_selected);
        } else if (filterType == 2) {
            mBinding.filter.tvWireless.setTextColor(ColorUtils.getColor(R.color.white));
            mBinding.filter.tvWireless.setBackgroundResource(R.drawable.filter_text_view_selected);
        } else {
            mBinding.filter.tvTypeVideo.setTextColor(ColorUtils.getColor(R.color.white));
            mBinding.filter.tvTypeVideo.setBackgroundResource(R.drawable.filter_text_view_selected);
        }
    }

    private void resetSearch(View v) {
        // Clearing the text fires the text watcher, which reruns the search with an empty keyword
        // and hides the close icon.
        mBinding.etSearch.setText("");
        mBinding.etSearch.clearFocus();
        mBinding.searchRl.setVisibility(View.GONE);
        mBinding.normalRl.setVisibility(View.VISIBLE);
        List<DeviceModel> devices = new ArrayList<>();
        // With no models loaded, or with no filter, the method returns before hideKeyboard runs.
        if (CollectionUtils.isEmpty(allDevices)) return;
        if (filterType == 0) {
            deviceListAdapter.setDevices(allDevices);
            shownDevices = allDevices;
            return;
        }
        for (DeviceModel item : allDevices) {
            if (matchesFilter(item)) {
                devices.add(item);
            }
        }
        deviceListAdapter.setDevices(devices);
        shownDevices = devices;
        hideKeyboard(v);
    }

    private void scrollToLetter(String letter) {
        // findPositionByInitial gives -1 when no item matches the letter, and the list is then
        // left where it is.
        int position = deviceListAdapter.findPositionByInitial(letter);
        if (position != -1) {
            mBinding.lvDeviceType.setSelection(position);
        }
    }

    private void onNormalItemClick(AdapterView<?> parent, View view, int position, long id) {
        returnSelectedDevice(shownDevices.get(position));
    }

    private void onSearchItemClick(AdapterView<?> parent, View view, int position, long id) {
        returnSelectedDevice(searchResults.get(position));
    }

    /**
     * Gaining focus always opens the search view. Losing focus goes back to the normal view only
     * when the box is empty, so typed results stay visible.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            mBinding.normalRl.setVisibility(View.GONE);
            mBinding.searchRl.setVisibility(View.VISIBLE);
        } else {
            if (mBinding.etSearch.getText().toString().isEmpty()) {
                mBinding.normalRl.setVisibility(View.VISIBLE);
                mBinding.searchRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returning false lets the editor's default handling of the action continue.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(v);
            if (mBinding.etSearch.getText().toString().isEmpty()) {
                mBinding.normalRl.setVisibility(View.VISIBLE);
                mBinding.searchRl.setVisibility(View.GONE);
            }
        }
        return false;
    }

    private void toggleFilterDrawer() {
        // The filter drawer opens from the end edge, and the title's filter icon toggles it.
        if (mBinding.dlLayout.isDrawerOpen(GravityCompat.END)) {
            mBinding.dlLayout.closeDrawers();
        } else {
            mBinding.dlLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Like the wired and wireless tabs, this only sets the state and tab colours; the lists change
     * when Sure is pressed.
     */
    private void selectVideoFilter(View v) {
        filterType = 3;
        updateFilterTabs();
    }

    /**
     * searchResults is cleared first, so a blank keyword leaves the search list empty. A model
     * matches when its name or protocol contains the keyword as typed or upper-cased. For example,
     * "ab" finds "AB12", but "Ab" finds neither "ab12" nor "AB12". Any exception is logged, and
     * the adapter is then not updated.
     */
    private void applySearchFilter() {
        try {
            searchResults.clear();
            String keyword = mBinding.etSearch.getText().toString().trim();
            if (!StringUtils.isSpace(keyword)) {
                if (CollectionUtils.isEmpty(allDevices)) return;
                for (DeviceModel device : allDevices) {
                    boolean matchesName = device.machineTypeName.contains(keyword)
                            || device.machineTypeName.contains(keyword.toUpperCase());
                    // The protocol is read only after StringUtils.isSpace has been checked against it. The name
                    // is used without such a check.
                    boolean matchesProtocol = !StringUtils.isSpace(device.protocol)
                            && (device.protocol.contains(keyword) || device.protocol.contains(keyword.toUpperCase()));
                    // The drawer filter also applies to search hits, so a wireless filter drops
                    // wired models that match the text.
                    if ((matchesName || matchesProtocol) && matchesFilter(device)) {
                        searchResults.add(device);
                    }
                }
            }
            searchAdapter.setDevices(searchResults);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private void disableCloseSearch() {
        mBinding.ivCloseSearch.setVisibility(View.INVISIBLE);
        // The listener becomes a no-op, so the hidden icon does nothing when tapped.
        mBinding.ivCloseSearch.setOnClickListener(view -> {
        });
    }

    private void enableCloseSearch() {
        mBinding.ivCloseSearch.setVisibility(View.VISIBLE);
        mBinding.ivCloseSearch.setOnClickListener(this::resetSearch);
    }

    @Override
    protected void initView() {
        // onCreate calls this before initData, so deviceListAdapter is still null here. The
        // listeners that use it only run later, on a click.
        setupSearch();
        mBinding.nv.setTextView(mBinding.tvPressingChar);
        mBinding.normalRl.setVisibility(View.VISIBLE);
        mBinding.searchRl.setVisibility(View.GONE);
        mBinding.title.showRightTick();
        mBinding.title.setRightImage(R.drawable.svg_filter_black);
        mBinding.title.setRightImageClickListener(this::toggleFilterDrawer);
        updateFilterTabs();
        mBinding.filter.tvWired.setOnClickListener(v -> {
            filterType = 1;
            updateFilterTabs();
        });
        mBinding.filter.tvWireless.setOnClickListener(v -> {
            filterType = 2;
            updateFilterTabs();
        });
        mBinding.filter.tvTypeVideo.setOnClickListener(this::selectVideoFilter);
        // Reset clears the filter at once. In the normal view it restores the full list; in the
        // search view it reruns the search without a filter. The drawer stays open.
        mBinding.filter.btnReset.setOnClickListener(v -> {
            filterType = 0;
            updateFilterTabs();
            if (mBinding.normalRl.getVisibility() == View.VISIBLE) {
                if (CollectionUtils.isNotEmpty(allDevices)) {
                    deviceListAdapter.setDevices(allDevices);
                    shownDevices = allDevices;
                }
            } else {
                applySearchFilter();
            }
        });
        // Sure rebuilds whichever view is showing from allDevices under the current filter and
        // closes the drawer. With filter 0 it only closes the drawer and leaves the list
        // unchanged.
        mBinding.filter.btnSure.setOnClickListener(v -> {
            List<DeviceModel> currentDevices = new ArrayList<>();
            if (mBinding.normalRl.getVisibility() == View.VISIBLE) {
                if (CollectionUtils.isEmpty(allDevices)) {
                    mBinding.dlLayout.closeDrawers();
                    return;
                }
                if (filterType == 0) {
                    mBinding.dlLayout.closeDrawers();
                    return;
                }
                for (DeviceModel item : allDevices) {
                    if (matchesFilter(item)) {
                        currentDevices.add(item);
                    }
                }
                mBinding.dlLayout.closeDrawers();
                deviceListAdapter.setDevices(currentDevices);
                shownDevices = currentDevices;
            } else {
                if (CollectionUtils.isEmpty(allDevices)) {
                    mBinding.dlLayout.closeDrawers();
                    return;
                }
                if (filterType == 0) {
                    mBinding.dlLayout.closeDrawers();
                    return;
                }
                for (DeviceModel item : allDevices) {
                    if (matchesFilter(item)) {
                        currentDevices.add(item);
                    }
                }
                mBinding.dlLayout.closeDrawers();
                String keyword = mBinding.etSearch.getText().toString().trim();
                // With a blank keyword, the search list shows every model that passes the filter
                // instead of none. For example, a wireless filter with an empty box lists every
                // wireless model.
                if (StringUtils.isSpace(keyword)) {
                    searchResults.clear();
                    searchResults.addAll(currentDevices);
                    searchAdapter.setDevices(searchResults);
                } else {
                    applySearchFilter();
                }
            }
        });
    }

    @Override
    protected void initObserver() {
    }

    private void initData() {
        // The adapter exists before the request starts, so the response callback always has an
        // adapter to notify.
        deviceListAdapter = new DeviceTypeAdapter(this, allDevices);
        mBinding.lvDeviceType.setAdapter(deviceListAdapter);
        mBinding.lvDeviceType.setOnItemClickListener(this::onNormalItemClick);
        loadDeviceModels();
        mBinding.nv.setListener(this::scrollToLetter);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and listeners are set up before initData attaches the adapter and starts
        // loading.
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
