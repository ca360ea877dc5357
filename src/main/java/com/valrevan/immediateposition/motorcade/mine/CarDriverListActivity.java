/*
 * Shows a searchable list of drivers, fetched from the API 20 at a time, with a menu on each row
 * to edit or delete that driver. A pull-to-refresh, the search key, each text edit, a return from
 * the edit screen and a successful delete all reset pageIndex to 1 and call loadDriverList, which
 * replaces the adapter's rows. Load-more increments pageIndex instead, and its rows are appended.
 * listGeneration ties each reply to the load sequence that sent it, so a late reply from an older
 * search cannot overwrite newer results. A row's more button records selectedDriver, and the
 * popup's edit and delete actions then read it.
 */
package com.valrevan.immediateposition.motorcade.mine;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.motorcade.DriverData;
import com.valrevan.immediateposition.databinding.ActivityDriverListCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.widget.pop.CustomPopWindow;
import com.valrevan.immediateposition.ui.widget.pop.NormalTipInfoDialog;

import java.util.List;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarDriverListActivity extends MySwipBaseBackActivity implements View.OnClickListener, OnItemChildClickListener {
    private ActivityDriverListCarBinding binding;
    private CarDriverAdapter adapter;
    private CustomPopWindow popWindow;
    /**
     * The 1-based page that loadDriverList requests next; load-more raises it, and onFailure may
     * roll it back.
     */
    private int pageIndex = 1;

    /**
     * Bumped whenever a load starts from page 1; a response whose load began under an older value
     * is ignored.
     */
    private int listGeneration;

    /**
     * Set when a row's more button is clicked; edit serializes it and delete sends it, so both
     * actions act on the last row whose menu was opened.
     */
    private DriverData selectedDriver;

    /**
     * Sends the selected driver to the delete endpoint. An ok reply reloads from page 1 so the
     * removed row disappears, while a failed call only hides the progress indicator.
     */
    private void deleteDriver2() {
        if (selectedDriver == null) {
            return;
        }
        showProgress();
        ApiClient.getApiService().deleteDriver(selectedDriver).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                CarDriverListActivity.this.hideProgress();
                dismissPopup();
                UResponse<String> uResponse = response.body();
                if (uResponse != null && uResponse.isOk()) {
                    pageIndex = 1;
                    loadDriverList();
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideProgress();
            }
        });
    }


    /**
     * requestPage and requestGeneration are copied before enqueueing because pageIndex and
     * listGeneration can change while the request is in flight.
     */
    private void loadDriverList() {
        // Only loads that start from page 1 bump the generation, so load-more pages of the current
        // search still count as current.
        if (pageIndex == 1) {
            listGeneration++;
        }
        final int requestPage = pageIndex;
        final int requestGeneration = listGeneration;
        CommonParams commonParams = new CommonParams();
        commonParams.setPageIndex(requestPage);
        commonParams.setPageSize(20);
        String searchText = binding.etSearch.getText().toString();
        // driverName is set only when StringUtils.isSpace returns false for the text; otherwise the
        // request carries no name filter.
        if (!StringUtils.isSpace(searchText)) {
            commonParams.driverName = searchText;
        }
        ApiClient.getApiService().getDriverList(commonParams).enqueue(new Callback<UResponse<List<DriverData>>>() {
            @Override
            public void onResponse(Call<UResponse<List<DriverData>>> call, Response<UResponse<List<DriverData>>> response) {
                // Example: typing "a" starts generation 5 and typing "ab" starts 6; if the reply
                // for 5 arrives after that, it is dropped here and cannot replace the "ab"
                // results.
                if (requestGeneration != listGeneration) {
                    return;
                }
                UResponse<List<DriverData>> body = response.body();
                if (body != null && body.isOk()) {
                    List<DriverData> driverDataList = body.data;
                    // Page 1 replaces the whole list, which shows the empty view when no rows come
                    // back; later pages append.
                    if (requestPage == 1) {
                        adapter.setNewInstance(driverDataList);
                    } else {
                        adapter.addData(driverDataList);
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<DriverData>>> call, Throwable t) {
                // Rolls back only a failed later page of the current generation when no other load
                // has moved pageIndex since. For example, a load-more to page 3 fails and
                // pageIndex returns to 2, so the next load-more asks for page 3 again.
                if (requestGeneration == listGeneration && requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
            }
        });
    }

    private void dismissPopup() {
        if (popWindow != null && popWindow.getPopupWindow().isShowing()) {
            popWindow.dissmiss();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadDriverList();
        // finishRefresh(800) ends the header animation after 800 ms whether or not the request has
        // returned; load-more does the same below.
        binding.refreshLayout.finishRefresh(800);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        loadDriverList();
        binding.refreshLayout.finishLoadMore(800);
    }

    /**
     * Reacts only to the unspecified or search action when a key-down event is present. A search
     * action with a null event returns false, leaving the editor's default handling in place.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                pageIndex = 1;
                loadDriverList();
                return true;
            }
        }
        return false;
    }

    /**
     * Called by the confirm dialog; it returns null to satisfy the Kotlin Unit return type of the
     * callback.
     */
    private Unit onDeleteConfirmed() {
        showProgress();
        deleteDriver2();
        return null;
    }

    /**
     * Opens the row menu below the button, or above it when it would not fit. The content view is
     * inflated and its click listeners are wired only on the first call, then reused.
     */
    private void showPopWindow(View view) {
        if (popWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_mileage_more, null);
            contentView.findViewById(R.id.ll_edit).setOnClickListener(this);
            contentView.findViewById(R.id.ll_delete).setOnClickListener(this);
            popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).create();
        }
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural height before
        // it has ever been laid out.
        popWindow.getPopupWindow().getContentView().measure(0, 0);
        int popHeight = popWindow.getPopupWindow().getContentView().getMeasuredHeight();
        // Example: on a 2000 px screen, a button whose top is at 1800 with height 100 leaves 100
        // px below it. A 300 px popup is then shown above at y = 1500 with the up arrow visible,
        // shifted 109 dp left of the button.
        if (screenHeight - location[1] - view.getHeight() < popHeight) {
            popWindow.getPopupWindow().getContentView().findViewById(R.id.iv_arrow_up).setVisibility(View.VISIBLE);
            popWindow.getPopupWindow().getContentView().findViewById(R.id.iv_arrow_down).setVisibility(View.GONE);
            popWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] - SizeUtils.dp2px(109.0F), location[1] - popHeight);
        } else {
            popWindow.getPopupWindow().getContentView().findViewById(R.id.iv_arrow_up).setVisibility(View.GONE);
            popWindow.getPopupWindow().getContentView().findViewById(R.id.iv_arrow_down).setVisibility(View.VISIBLE);
            // When it fits, the popup drops down 109 dp to the left and 5 dp up, with the down
            // arrow shown.
            popWindow.showAsDropDown(view, -SizeUtils.dp2px(109.0F), -SizeUtils.dp2px(5.0F));
        }
    }

    private void initView() {
        binding.ivTitleAdd.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        adapter = new CarDriverAdapter();
        adapter.setOnItemChildClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_no_data);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, 12, 0, 0);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.etSearch.setOnEditorActionListener(this::onSearchAction);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke restarts from page 1 and bumps the generation, so during fast
                // typing only the reply for the last text is applied.
                pageIndex = 1;
                loadDriverList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // First load, of page 1, using whatever text the search field already holds.
        loadDriverList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add and the edit launches use request code 1001, and the list reloads whatever
        // resultCode came back.
        if (1001 == requestCode) {
            pageIndex = 1;
            loadDriverList();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.iv_back == id) {
            finish();
        } else if (R.id.iv_title_add == id) {
            startActivityForResult(new Intent(this, CarDriverEditActivity.class), 1001);
        } else if (R.id.ll_edit == id) {
            dismissPopup();
            Intent intent = new Intent(this, CarDriverEditActivity.class);
            // The edit screen receives the driver as Gson JSON under "json"; the add button
            // launches the same screen without this extra.
            intent.putExtra("json", GsonUtils.toJson(selectedDriver));
            startActivityForResult(intent, 1001);
        } else if (R.id.ll_delete == id) {
            NormalTipInfoDialog dialog = new NormalTipInfoDialog();
            dialog.showNow(getSupportFragmentManager(), null);
            dialog.setTitleAndContent(getString(R.string.reminder), getString(R.string.ask_deleter));
            dialog.setCallBack(this::onDeleteConfirmed);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityDriverListCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.bt_more) {
            showPopWindow(view);
            // The row is looked up by adapter position after the popup opens, and the edit and
            // delete handlers read it later.
            selectedDriver = this.adapter.getItem(position);
        }
    }

    /**
     * Binds DriverData rows; registering bt_more as a child click view is what routes its taps to
     * onItemChildClick.
     */
    static class CarDriverAdapter extends BaseQuickAdapter<DriverData, BaseViewHolder> {
        public CarDriverAdapter() {
            super(R.layout.item_car_driver_list);
            addChildClickViewIds(R.id.bt_more);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, DriverData itemData) {
            // Age is included only when it is non-null, non-empty and not "0"; an age of "0" uses
            // the name-only string.
            if (itemData.getAge() != null && !itemData.getAge().isEmpty() && !"0".equals(itemData.getAge())) {
                baseViewHolder.setText(R.id.tv_name, StringUtils.getString(R.string.driver_name_with_age, itemData.getFirstName(), itemData.getLastName(), itemData.getAge()));
            } else {
                baseViewHolder.setText(R.id.tv_name, StringUtils.getString(R.string.driver_name, itemData.getFirstName(), itemData.getLastName()));
            }
            // A missing or empty phone, Aadhar number or license number is shown as "-".
            if (itemData.getPhone() != null && !itemData.getPhone().isEmpty()) {
                baseViewHolder.setText(R.id.tv_phone, itemData.getPhone());
            } else baseViewHolder.setText(R.id.tv_phone, "-");

            // set driver card as license_driver
            baseViewHolder.setText(R.id.tv_license_driver, StringUtils.getString(R.string.driver_card));
            if (itemData.getAadharNo() != null && !itemData.getAadharNo().isEmpty()) {
                baseViewHolder.setText(R.id.tv_aadhar_no, itemData.getAadharNo());
            } else baseViewHolder.setText(R.id.tv_aadhar_no, "-");
            if (itemData.getLicenseNo() != null && !itemData.getLicenseNo().isEmpty()) {
                baseViewHolder.setText(R.id.tv_license_no, itemData.getLicenseNo());
            } else baseViewHolder.setText(R.id.tv_license_no, "-");
            // Each date is converted from UTC to local time only when present; for a null date
            // setText is not called.
            if (itemData.getLicenseExpiryDate() != null) {
                baseViewHolder.setText(R.id.tv_license_expiry_date, DateUtils.utcToLocalDate(itemData.getLicenseExpiryDate()));
            }
            if (itemData.getLicenseIssueDate() != null) {
                baseViewHolder.setText(R.id.tv_license_issue_date, DateUtils.utcToLocalDate(itemData.getLicenseIssueDate()));
            }
            if (itemData.getBirthDate() != null) {
                baseViewHolder.setText(R.id.tv_birth_date, DateUtils.utcToLocalDate(itemData.getBirthDate()));
            }
        }
    }
}
