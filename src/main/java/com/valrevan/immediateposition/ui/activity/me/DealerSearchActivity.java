/*
 * Lets a dealer search either customers or devices from one screen and page through the results in
 * a single RecyclerView. The customer and device tabs set isDeviceMode and swap which adapter the
 * list shows. Search actions, tab clicks and every onResume reset page to 1, clear the result
 * lists and adapters, then call search() or searchDevices(). Those send an asynchronous request
 * with the current page; the callback appends the rows to the shared result lists, sets the footer
 * text and hasMore, and hands the list to the adapter. Pull-to-refresh reloads page 1 and
 * load-more advances page only while hasMore is true, and tapping a row opens a detail screen when
 * the account's permissions allow it.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.permission.MissingPermissionFinder;
import com.blankj.utilcode.util.GsonUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchCustomer;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceData;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.dealersearch.customer.DealerCustomerActivity;
import com.valrevan.immediateposition.ui.activity.me.dealersearch.device.DealerDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.dealer.DealerSearchCustomerAdapter;
import com.valrevan.immediateposition.ui.adapter.me.dealer.DealerSearchDeviceAdapter;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 经销商搜索结果
 */
@Route("DealerSearchActivity")
public class DealerSearchActivity extends MySwipBaseBackActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.search_customerTv)
    TextView search_customerTv;
    @BindView(R.id.search_deviceTv)
    TextView search_deviceTv;
    @BindView(R.id.dealer_search_recycle)
    RecyclerView dealer_search_recycle;
    @BindView(R.id.search_conditionEt)
    EditText search_conditionEt;
    @BindView(R.id.onLoadmore)
    TextView onLoadmore;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.searchTv)
    TextView searchTv;
    private DealerSearchCustomerAdapter customerAdapter;
    private DealerSearchDeviceAdapter deviceAdapter;

    /**
     * Sent as pageIndex. Each new search and each pull refresh resets it to 1, and load-more
     * increments it only when hasMore is true.
     */
    private int page = 1;
    /**
     * Only the pull and load-more listeners set these, so they keep the last gesture's values
     * across later searches. isRefreshing makes the next response clear the shown list before
     * adding rows, and isLoadingMore lets an unchanged count switch the footer to the nothing-more
     * text.
     */
    private Boolean isRefreshing = false, isLoadingMore = false;
    /**
     * This is the list handed to the device adapter. On the first non-empty response while it is
     * empty, it is pointed at deviceResults itself, and after that rows appended to deviceResults
     * also appear here.
     */
    private List<DealerSearchDevice> deviceList = new ArrayList<>();
    /**
     * Accumulates converted rows across pages. refreshSearch and the tab and search button
     * handlers clear it.
     */
    private List<DealerSearchDevice> deviceResults = new ArrayList<>();
    /**
     * Holds the size of deviceList after the previous response, which the next response compares
     * against to choose the footer text.
     */
    private int deviceTotal;
    private List<DealerSearchCustomer> customerList = new ArrayList<>();
    private List<DealerSearchCustomer> customerResults = new ArrayList<>();
    private int customerTotal;
    /**
     * Null until the first response arrives; load-more tests it with Boolean.TRUE.equals, so null
     * counts as no more pages. A non-empty page sets it true, and an empty page or a failure sets
     * it false.
     */
    private Boolean hasMore;
    private int userType = PosApp.getInstance().userType;
    /**
     * Mirrors the search field through the TextWatcher, and search() trims it in place. Device
     * searches read the field directly instead.
     */
    private String keyword = "";
    /**
     * Defaults to false (customer mode), which matches the customer tab selected in initView.
     * onViewClicked keeps it in step with the tabs' selected states.
     */
    private boolean isDeviceMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_search);
        // Binding must follow setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        initView();
        initSearchListeners();
        initRefreshLayout();
        // This must run after initRefreshLayout, which creates the two adapters these listeners
        // attach to; in the other order the adapters would still be null.
        initAdapterListeners();
    }

    private void initView() {
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        // The customer tab starts selected, matching the default of isDeviceMode.
        search_customerTv.setSelected(true);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initSearchListeners() {
        search_conditionEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard search action is consumed: it hides the keyboard, runs
                // refreshSearch and returns true. Other actions return false so the field's
                // default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(textView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    refreshSearch();
                    return true;
                }
                return false;
            }
        });

        search_conditionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including text placed by a scan result, so keyword tracks
                // the field's latest content.
                keyword = s.toString();
            }
        });
    }

    private void initRefreshLayout() {
        // These are static fields on the header and footer classes, so the texts apply to every
        // instance in the process. They are assigned before the header and footer below are
        // created.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulldown);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";

        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing);
        header.setEnableLastTime(false);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull refresh reloads page 1 in the current mode without clearing the result
                // lists here; the response clears the shown list because isRefreshing is true.
                isRefreshing = true;
                isLoadingMore = false;

                page = 1;
                if (isDeviceMode) {
                    searchDevices();
                } else {
                    search();
                }
                // The header closes 800 ms from now rather than when the request returns, because
                // the search call above only enqueues the request.
                refreshLayout.finishRefresh(800);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            //加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                isLoadingMore = true;

                // If hasMore is still null (no response yet) or false, nothing is requested and
                // the footer just closes. For example, after a page with rows hasMore is true, so
                // page goes from 1 to 2 and the same search runs again.
                if (Boolean.TRUE.equals(hasMore)) {
                    page++;
                    if (isDeviceMode) {
                        searchDevices();
                    } else {
                        search();
                    }
                    refreshLayout.finishLoadMore(800);
                } else {
                    refreshLayout.finishLoadMore(800);
                }
            }
        });

        // Both adapters are created once and reused. Tab switches only change which one the
        // RecyclerView holds, starting with the customer adapter.
        deviceAdapter = new DealerSearchDeviceAdapter(this);
        customerAdapter = new DealerSearchCustomerAdapter(this);
        dealer_search_recycle.setLayoutManager(new LinearLayoutManager(this));
        dealer_search_recycle.setAdapter(customerAdapter);
    }

    private void initAdapterListeners() {
        customerAdapter.setOnItemClickListener(new DealerSearchCustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, List<DealerSearchCustomer> data) {
                // Limited accounts need customerPermission to open a customer, while other
                // accounts open it directly. Without permission a toast is shown and nothing is
                // started.
                if (PosApp.getInstance().isLimitedAccount) {
                    if (PosApp.getInstance().customerPermission) {
                        Intent intent = new Intent(DealerSearchActivity.this, DealerCustomerActivity.class);
                        intent.putExtra("dealer_customer", data.get(pos));
                        startActivity(intent);
                    } else {
                        showToast(getString(R.string.err_102));
                    }
                } else {
                    Intent intent = new Intent(DealerSearchActivity.this, DealerCustomerActivity.class);
                    intent.putExtra("dealer_customer", data.get(pos));
                    startActivity(intent);
                }
            }
        });

        deviceAdapter.setOnItemClickListener(new DealerSearchDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, List<DealerSearchDevice> data) {
                // Limited accounts need either devicePermission or deviceManagePermission;
                // otherwise the same toast is shown.
                if (PosApp.getInstance().isLimitedAccount) {
                    if (PosApp.getInstance().devicePermission || PosApp.getInstance().deviceManagePermission) {
                        DealerSearchDevice detail = new DealerSearchDevice();
                        detail = data.get(pos);
                        // The driver name, SIM number and car number are copied into the shared
                        // DealerDeviceData instance before the detail screen starts, in addition
                        // to passing the whole row as the dealer_device extra.
                        DealerDeviceData.instance().dealerDeviceName = detail.driverName;
                        DealerDeviceData.instance().dealerDetailsSimNo = detail.simNO;
                        DealerDeviceData.instance().dealerDetailsCarNO = detail.carNO;

                        Intent intent = new Intent(DealerSearchActivity.this, DealerDeviceActivity.class);
                        intent.putExtra("dealer_device", detail);
                        startActivity(intent);
                    } else {
                        showToast(getString(R.string.err_102));
                    }
                } else {
                    // Accounts without limits get the same hand-off as the permitted branch above.
                    DealerSearchDevice detail = new DealerSearchDevice();
                    detail = data.get(pos);
                    DealerDeviceData.instance().dealerDeviceName = detail.driverName;
                    DealerDeviceData.instance().dealerDetailsSimNo = detail.simNO;
                    DealerDeviceData.instance().dealerDetailsCarNO = detail.carNO;

                    Intent intent = new Intent(DealerSearchActivity.this, DealerDeviceActivity.class);
                    intent.putExtra("dealer_device", detail);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.search_customerTv, R.id.search_deviceTv, R.id.searchTv, R.id.scanTv})
    public void onViewClicked(View view) {
        // Returns with no effect when ClickGuard reports a rapid click.
        if (ClickGuard.isRapidClick()) return;

        switch (view.getId()) {
            case R.id.scanTv:
                startScan();
                break;
            case R.id.search_customerTv:
                // Switching to customers turns on the customer tab, swaps in its adapter, and
                // restarts from page 1 with both adapters emptied.
                search_customerTv.setSelected(true);
                search_deviceTv.setSelected(false);
                dealer_search_recycle.setAdapter(customerAdapter);

                isDeviceMode = false;

                customerResults.clear();
                page = 1;
                deviceAdapter.clear();
                customerAdapter.clear();
                search();
                break;
            case R.id.search_deviceTv:
                search_customerTv.setSelected(false);
                search_deviceTv.setSelected(true);
                dealer_search_recycle.setAdapter(deviceAdapter);

                isDeviceMode = true;

                deviceResults.clear();
                customerResults.clear();
                page = 1;
                deviceAdapter.clear();
                customerAdapter.clear();
                searchDevices();
                break;
            case R.id.searchTv:
                deviceResults.clear();
                customerResults.clear();
                page = 1;
                deviceAdapter.clear();
                customerAdapter.clear();
                // The mode is chosen from the device tab's selected state; the two tab cases keep
                // it equal to isDeviceMode.
                if (search_deviceTv.isSelected()) {
                    searchDevices();
                } else {
                    search();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 扫描
     */
    private void startScan() {
        // When no permissions are missing, the scanner opens with request code 1 and its result
        // arrives in onActivityResult. Otherwise the missing ones are requested with code 100, and
        // this call does not open the scanner.
        String[] permissions = MissingPermissionFinder.getMissingPermissions(this);
        if (permissions.length == 0) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        } else {
            ActivityCompat.requestPermissions(this, permissions, 100);
        }
    }

    private void searchDevices() {
        showProgress();
        Map<String, Object> query = new HashMap<>();
        // Uses the raw field text, untrimmed, rather than the keyword field that customer searches
        // use.
        query.put("name", search_conditionEt.getText().toString());
        query.put("pageIndex", page);
        ApiClient.getApiService().queryCarsWithStatus(query).enqueue(new Callback<UResponse<List<Car>>>() {
            @Override
            public void onResponse(Call<UResponse<List<Car>>> call, Response<UResponse<List<Car>>> response) {
                hideProgress();
                // A null body, null data or an empty page ends paging: the footer shows the
                // nothing-more text, hasMore becomes false, and the lists and adapter are left
                // untouched.
                if (response.body() == null || response.body().getData() == null || response.body().getData().size() <= 0) {
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                    hasMore = false;
                    return;
                }
                // On a pull refresh the shown list is emptied first. When deviceList is the same
                // object as deviceResults, this also empties deviceResults before the new rows are
                // added.
                if (isRefreshing) {
                    deviceList.clear();
                    deviceAdapter.clear();
                }

                hasMore = true;
                for (int i = 0; i < response.body().getData().size(); i++) {
                    // The dealer's view of the same car record, field for field.
                    deviceResults.add(GsonUtils.fromJson(GsonUtils.toJson(response.body().getData().get(i)), DealerSearchDevice.class));
                }
                // When deviceList is empty it is made to refer to deviceResults itself and
                // deviceTotal takes its size, so from then on both names grow together.
                if (deviceList.size() == 0 && deviceResults != null) {
                    deviceList = deviceResults;
                    deviceTotal = deviceList.size();
                }
                // The footer reports nothing more only when a load-more leaves the size equal to
                // deviceTotal; otherwise deviceTotal catches up. For example, right after the
                // branch above the size equals deviceTotal, so a load-more shows nothing-more
                // while a new search shows the pull text. With deviceTotal 20 and a size of 30,
                // deviceTotal becomes 30 and the pull text shows.
                if (deviceList.size() == deviceTotal && isLoadingMore) {
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                } else {
                    deviceTotal = deviceList.size();
                    onLoadmore.setText(getResources().getString(R.string.footer_pulling));
                }

                // The adapter is handed the whole accumulated list each time, not just the new
                // page.
                deviceAdapter.setDevices(deviceList);
            }

            @Override
            public void onFailure(Call<UResponse<List<Car>>> call, Throwable t) {
                // A network failure ends paging like an empty page and leaves the shown rows as
                // they are.
                hideProgress();
                onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                hasMore = false;
            }
        });
    }

    /**
     * Filtered customer query: it sends the trimmed keyword as condition along with the page
     * index, and handles the response the same way searchAllCustomers does.
     */
    private void searchCustomers(String keyword) {
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("condition", keyword);
        params.put("pageIndex", page);
        ApiClient.getApiService().getCustomers(params).enqueue(new Callback<UResponse<List<DealerSearchCustomer>>>() {
            @Override
            public void onResponse(Call<UResponse<List<DealerSearchCustomer>>> call, Response<UResponse<List<DealerSearchCustomer>>> response) {
                hideProgress();
                if (response.body() == null || response.body().getData() == null || response.body().getData().size() <= 0) {
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                    hasMore = false;
                    return;
                }
                if (isRefreshing) {
                    customerList.clear();
                    customerAdapter.clear();
                }

                hasMore = true;
                for (int i = 0; i < response.body().getData().size(); i++) {
                    customerResults.add(response.body().getData().get(i));
                }
                // Same sharing as the device path: the first time customerList is empty it becomes
                // customerResults itself, and customerTotal drives the footer text the same way.
                if (customerList.size() == 0 && customerResults != null) {
                    customerList = customerResults;
                    customerTotal = customerList.size();
                }
                if (customerList.size() == customerTotal && isLoadingMore) {
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                } else {
                    customerTotal = customerList.size();
                    onLoadmore.setText(getResources().getString(R.string.footer_pulling));
                }

                customerAdapter.setCustomers(customerList);
            }

            @Override
            public void onFailure(Call<UResponse<List<DealerSearchCustomer>>> call, Throwable t) {
                hideProgress();
                onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                hasMore = false;
            }
        });
    }

    /**
     * Both modes reset the same state (both result lists, page 1 and both adapters), then attach
     * the current mode's adapter and search. Because this runs on every onResume, each return to
     * the screen reloads the first page.
     */
    private void refreshSearch() {
        if (isDeviceMode) {
            deviceResults.clear();
            customerResults.clear();
            page = 1;
            deviceAdapter.clear();
            customerAdapter.clear();
            dealer_search_recycle.setAdapter(deviceAdapter);
            searchDevices();
        } else {
            deviceResults.clear();
            customerResults.clear();
            page = 1;
            deviceAdapter.clear();
            customerAdapter.clear();
            dealer_search_recycle.setAdapter(customerAdapter);
            search();
        }
    }

    /**
     * An empty or blank keyword lists all customers without a condition; otherwise the trimmed
     * keyword filters them. For example, a keyword of two spaces trims to empty and takes the
     * unfiltered path.
     */
    private void search() {
        keyword = keyword.trim();
        if (TextUtils.isEmpty(keyword)) {
            searchAllCustomers();
        } else {
            searchCustomers(keyword);
        }
    }

    /**
     * 设置搜索条件
     */
    private void setSearchCondition(String code) {
        // A null scan result leaves the field unchanged. Otherwise the text replaces the field's
        // content and the cursor moves to its end, and the TextWatcher copies it into keyword.
        if (code != null) {
            search_conditionEt.setText(code);
            search_conditionEt.setSelection(code.length());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked; only the extras decide. result_type 1
        // carries the scanned text in result_string, 2 reports a parse failure, and any other
        // value does nothing.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            if (bundle.getInt("result_type") == 1) {
                setSearchCondition(bundle.getString("result_string"));
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(DealerSearchActivity.this, getString(R.string.parsing_barcode_failed), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume, so a scanned code is already in the
        // field and in keyword when this search runs.
        refreshSearch();
    }

    //查询所有客户的
    private void searchAllCustomers() {
        // Unfiltered customer query that sends only the page index. Its response handling matches
        // searchCustomers step for step, including the shared customerResults list.
        showProgress();
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", page);
        ApiClient.getApiService().getCustomers(params).enqueue(new Callback<UResponse<List<DealerSearchCustomer>>>() {
            @Override
            public void onResponse(Call<UResponse<List<DealerSearchCustomer>>> call, Response<UResponse<List<DealerSearchCustomer>>> response) {
                hideProgress();
                if (response.body() == null || response.body().getData() == null || response.body().getData().size() <= 0) {
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                    hasMore = false;
                    return;
                }
                if (isRefreshing) {
                    customerList.clear();
                    customerAdapter.clear();
                }

                hasMore = true;
                for (int i = 0; i < response.body().getData().size(); i++) {
                    customerResults.add(response.body().getData().get(i));
                }
                if (customerList.size() == 0 && customerResults != null) {
                    customerList = customerResults;
                    customerTotal = customerList.size();
                }
                if (customerList.size() == customerTotal && isLoadingMore) {
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                } else {
                    customerTotal = customerList.size();
                    onLoadmore.setText(getResources().getString(R.string.footer_pulling));
                }

                customerAdapter.setCustomers(customerList);
            }

            @Override
            public void onFailure(Call<UResponse<List<DealerSearchCustomer>>> call, Throwable t) {
                hideProgress();
                onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                hasMore = false;
            }
        });
    }
}
