/*
 * Lets the user look up an account by name, page through the matches and pick one, then passes
 * that pick to whichever screen opened this one. Intent extras set the mode: an entry from the
 * list screen shows up to five recently used accounts from RecentUserCache, while an Activity
 * extra names the caller. Typing restarts a paged queryByName search whose pages accumulate in
 * loadedUsers; pull-to-refresh reloads page 1 and load-more asks for the next page. Tapping a row
 * stores its userId in SwitchCar and fetches device counts with getDeviceCount, and
 * requestCarNumber then posts an EventBus event or starts another activity according to the caller
 * key.
 */
package com.valrevan.immediateposition.ui.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.cache.RecentUserCache;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.entity.user.UserInformation;
import com.valrevan.immediateposition.data.event.AddCustomerAndBatchEvent;
import com.valrevan.immediateposition.data.event.AddCustomerEvent;
import com.valrevan.immediateposition.data.event.BatchTransferEvent;
import com.valrevan.immediateposition.data.event.ImportSuperiorEvent;
import com.valrevan.immediateposition.data.event.OverviewEvent;
import com.valrevan.immediateposition.data.event.OverviewType;
import com.valrevan.immediateposition.data.event.SuperiorCustomerEvent;
import com.valrevan.immediateposition.data.event.VoltageStatisticsEvent;
import com.valrevan.immediateposition.data.list.ListStateHolder;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.adapter.ListSelectParentUserAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListSearchActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView backIv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.searchIv)
    ImageView searchIv;
    @BindView(R.id.search_lv)
    LinearLayout searchLv;
    /**
     * Serves two roles: with recent accounts shown it is the clickable clear button, and during a
     * search it is the non-clickable status line whose text says whether more rows may follow.
     */
    @BindView(R.id.onLoadingMore)
    TextView onLoadmore;
    @BindView(R.id.car_tree)
    RecyclerView car_tree;
    /**
     * Pull-to-refresh and load-more stay disabled until restartSearch enables them, so the
     * recent-accounts list cannot trigger a page request.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.titleTv)
    TextView titleTv;
    private FenceManager fenceManager;
    private ListSelectParentUserAdapter adapter;
    /**
     * One-based page number sent as pageIndex; reset to 1 by refresh and restartSearch, raised
     * only by load-more when hasMore is set, and stepped back after a failed load-more.
     */
    private int pageIndex = 1;
    /**
     * Size of loadedUsers after the previous response; a load-more that leaves the size unchanged
     * shows refresh_footer_nothing. Example: page 1 gives 10 users, so totalCount is 10; if page 2
     * returns only those same 10 ids, the size stays 10 and the status switches.
     */
    private int totalCount;
    /**
     * isRefresh and isLoadMore record which gesture issued the pending request; hasMore becomes
     * true on any response carrying data and false on one without, and it decides whether
     * load-more advances the page.
     */
    private Boolean isLoadMore = false, isRefresh = false, hasMore = false;
    /**
     * Rows shown during a search, merged across pages and kept unique by userId.
     */
    private List<UserInformation> loadedUsers = new ArrayList<>();   //响应的用户
    /**
     * Holds the latest page only; when loadedUsers is empty it is assigned this same list object,
     * so both fields then refer to one list.
     */
    private List<UserInformation> searchResults = new ArrayList<>();   //返回的搜索数据
    /**
     * Used for reading in showRecentUsers and for saving in onClearClick and saveRecentUser; the
     * delete handler and the read in saveRecentUser call RecentUserCache.getInstance() instead.
     */
    private RecentUserCache userCache;
    /**
     * One object reused by every saveRecentUser call, which overwrites its name and userId before
     * adding it to the cached list.
     */
    private UserInformation currentUser;
    /**
     * activityName is the caller key read from the Activity extra and chooses the branch in
     * requestCarNumber; fenceType is read only alongside a geo_id extra, and both fence values are
     * forwarded only in the fence_link branch.
     */
    private String fenceType,activityName;
    /**
     * Set when the ActivityType extra equals listFragment; it turns on the recent-accounts list,
     * the recording of picks as recent, and the return to the main screen after a pick.
     */
    private boolean fromListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        currentUser = new UserInformation();
        userCache = new RecentUserCache();
        // Intent data must be read first, because showRecentUsers and the click handler depend on
        // fromListFragment and activityName.
        initIntentData();

        initBackButton();
        initSearchWatcher();
        // initRefreshLayout creates the adapter, so it must run before initAdapterListeners
        // registers callbacks on it and before showRecentUsers fills it.
        initRefreshLayout();
        initAdapterListeners();

        // Shows the recent list only in list-screen mode; in other modes the RecyclerView gets its
        // adapter when the first search starts.
        showRecentUsers();
    }
    /**
     * Reads the mode from the launching intent. The listFragment check wins, so a listFragment
     * entry ignores any Activity, geo_id and fenceType extras; with neither extra present both
     * fields keep their defaults.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if(intent!=null){

            //由listFragment进入时显示最近使用账户
            if(intent.getStringExtra("ActivityType")!=null&&intent.getStringExtra("ActivityType").equals("listFragment")){
                fromListFragment = true;
            }else if(intent.getStringExtra("Activity")!=null){
                activityName = intent.getStringExtra("Activity");
                // fenceManager and fenceType are taken only when a parcelable geo_id is present,
                // so without it fenceType stays null as well.
                if(intent.getParcelableExtra("geo_id") != null){
                    fenceManager = intent.getParcelableExtra("geo_id");
                    fenceType = intent.getStringExtra("fenceType");
                }

            }
        }

    }
    /**
     * Wires row taps, row deletions and the clear button; the adapter field must already be set
     * when this runs.
     */
    private void initAdapterListeners() {
        //adapter点击事件
        adapter.setUserSelectListener(new ListSelectParentUserAdapter.UserSelectListener() {
            @Override
            public void onDeleteClick(UserInformation user){
                // The cache stores oldest first because saveRecentUser appends; reversing gives
                // newest first, the order the list displays.
                ArrayList<UserInformation> cachedUsers = RecentUserCache.getInstance().getUsers();
                Collections.reverse(cachedUsers);

                if (cachedUsers != null && cachedUsers.size() > 0) {
                    for (int i = 0; i < cachedUsers.size(); i++) {
                        // Stops at the first entry with the same userId, so one tap removes one
                        // entry.
                        if (user.userId.equals(cachedUsers.get(i).userId)) {
                            cachedUsers.remove(i);
                            break;
                        }
                    }
                }
                // With the last entry gone the clear button is hidden, since nothing is left to
                // clear.
                if (cachedUsers!=null&&cachedUsers.size() <= 0) {
                    onLoadmore.setVisibility(View.GONE);
                }
                // A copy is reversed back to oldest first before saving, so the stored order
                // matches what saveRecentUser appends to, while cachedUsers stays newest first for
                // display.
                ArrayList<UserInformation> storedUsers = new ArrayList<>(cachedUsers);
                Collections.reverse(storedUsers);
                RecentUserCache.getInstance().saveUsers(storedUsers);
                // As in showRecentUsers, at most the five newest entries are shown; with 7 left,
                // indices 0 to 4 are copied into a new list.
                adapter.setData(cachedUsers.size() > 5 ? new ArrayList<>(cachedUsers.subList(0, 5)) : cachedUsers);
            }

            @Override
            public void onItemClick(View view, int position) {
                // Setting the text fires the TextWatcher, so a non-empty name also restarts the
                // search in the background; it must come before saveRecentUser, which reads the
                // name back from this field.
                searchEt.setText(adapter.getData().get(position).name);
                // requestCarNumber reads this userId to ask the server for the account's device
                // counts.
                SwitchCar.instance().userId = adapter.getData().get(position).userId;
                if(fromListFragment){
                    SwitchCar.instance().currentName = adapter.getData().get(position).name;
                    saveRecentUser(adapter.getData().get(position).userId);
                }
                // The next step depends on fromListFragment or activityName and happens in the
                // getDeviceCount callback.
                requestCarNumber();
            }
        });
        //点击清空
        onLoadmore.setOnClickListener(v -> onClearClick(v));
    }

    /**
     * Sets up the list and the pull layout, and creates the adapter that every other step uses.
     */
    private void initRefreshLayout() {
        car_tree.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListSelectParentUserAdapter(this);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // These ClassicsHeader and ClassicsFooter texts are static fields shared by the whole
        // process; they are set here before the header and footer below are built.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.refresh_header_pulling);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.refresh_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.refresh_header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.refresh_header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.refresh_header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.refresh_header_failed);
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.refresh_footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.refresh_footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.refresh_footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.refresh_footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.refresh_footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.refresh_footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.refresh_footer_nothing);
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Both listeners delegate to methods that end in requestUsers with the current search
        // text.
        refreshLayout.setOnRefreshListener(refreshLayout2 -> onRefresh(refreshLayout2));
        refreshLayout.setOnLoadMoreListener(refreshLayout3 -> onLoadMore(refreshLayout3));
    }

    private void initBackButton() {
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(v -> onBackClick(v));
    }

    // 监听清空按钮
    private void onClearClick(View v) {
        // Repeated taps flagged by ClickGuard are ignored, so the cache is not rewritten twice.
        if (ClickGuard.isRapidClick()) return;
        // Empties the stored recent list and the visible rows together and hides the button,
        // leaving only the search box.
        userCache.saveUsers(new ArrayList<>());
        adapter.clearData();
        onLoadmore.setVisibility(View.GONE);
    }

    //刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        // These flags tell the response handler to discard earlier rows before taking page 1.
        isRefresh = true;
        isLoadMore = false;
        pageIndex = 1;
        // Ends the pull animation after 800 ms whatever the request does; the rows update only
        // when the response arrives.
        refreshLayout.finishRefresh(800);
        requestUsers(pageIndex);
    }

    //加载更多
    private void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh = false;
        isLoadMore = true;
        // Without hasMore the page number is kept and no request is sent; only the load-more
        // animation is closed.
        if (hasMore) {
            pageIndex++;
            requestUsers(pageIndex);
            refreshLayout.finishLoadMore(800);
        } else { //没有更多了
            refreshLayout.finishLoadMore(800);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    // 根据用户名搜索
    private void requestUsers(int pageIndex) {
        Map<String, Object> params = new HashMap<>();
        // The text is captured now so onResponse can tell whether the box changed while the call
        // was in flight.
        String condition = searchEt.getText().toString();
        params.put("condition", condition);
        params.put("pageIndex", pageIndex);
        ApiClient.getApiService().queryByName(params).enqueue(new Callback<UResponse<List<UserInformation>>>() {
            @Override
            public void onResponse(Call<UResponse<List<UserInformation>>> call, Response<UResponse<List<UserInformation>>> response) {
                // A response for an outdated query is dropped; a request for ab that returns after
                // the user typed abc leaves the list untouched, and the abc request fills it.
                if (!condition.equals(searchEt.getText().toString())) {
                    return;
                }
                if (response.body() != null && response.body().getData() != null) {
                    // On refresh the old rows go first, so page 1 rebuilds the list instead of
                    // being appended to it.
                    if (isRefresh) {
                        loadedUsers.clear();
                        adapter.clearData();
                    }
                    // Any response with data, even an empty page, allows another load-more.
                    hasMore = true;
                    searchResults = response.body().getData();

                    // A row from this page is appended only when loadedUsers already has rows and
                    // none with the same userId; on an empty list nothing is added here and the
                    // next step takes the page whole.
                    for (int i = 0; i < searchResults.size(); i++) {                //不加判断，会出现数据重复现象
                        boolean exists = false;
                        for (int j = 0; j < loadedUsers.size(); j++) {
                            if (loadedUsers.get(j).userId.equals(searchResults.get(i).userId)) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists && loadedUsers.size() > 0) {
                            loadedUsers.add(searchResults.get(i));
                        }
                    }
                    // First page of a search: the page list itself becomes loadedUsers and sets
                    // the baseline count.
                    if (loadedUsers.size() == 0) {
                        loadedUsers = searchResults;
                        totalCount = loadedUsers.size();
                    }
                    // An unchanged size on a load-more means the page added no new ids, so the
                    // status shows refresh_footer_nothing; otherwise the new size becomes the
                    // baseline. Example: baseline 10, page 2 adds 4 new ids, size 14 differs, so
                    // totalCount becomes 14 and the status shows refresh_footer_pulling.
                    if (loadedUsers.size() == totalCount && isLoadMore) {
                        onLoadmore.setText(getResources().getString(R.string.refresh_footer_nothing));
                    } else {
                        totalCount = loadedUsers.size();
                        onLoadmore.setText(getResources().getString(R.string.refresh_footer_pulling));
                    }
                    // The whole accumulated list is passed, not just the new page.
                    adapter.setData(loadedUsers);
                } else {
                    // No body or no data: the status shows refresh_footer_nothing and hasMore
                    // turns false, so load-more stops asking for pages until a later response
                    // carries data.
                    onLoadmore.setText(getResources().getString(R.string.refresh_footer_nothing));
                    hasMore = false;
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<UserInformation>>> call, Throwable t) {
                // On failure a message is shown and a load-more page is stepped back, so the next
                // load-more asks for it again. The loaded list and flags stay as they are.
                if (ListSearchActivity.this.pageIndex > 1) ListSearchActivity.this.pageIndex--;
                Toast.makeText(ListSearchActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Looks up the selected account's device counts and hands the account to the destination
     * chosen by fromListFragment or activityName.
     */
    private void requestCarNumber() {
        // Each callback calls hideProgress, so the indicator closes on both success and failure.
        showProgress();
        ApiClient.getApiService().getDeviceCount(String.valueOf(SwitchCar.instance().userId)).enqueue(new Callback<UResponse<ChildStruc>>() {
            @Override
            public void onResponse(Call<UResponse<ChildStruc>> call, Response<UResponse<ChildStruc>> response) {
                hideProgress();
                // Without body data only the progress indicator closes; the screen stays open for
                // another pick.
                if (response.body() != null && response.body().getData() != null) {
                    // Both counts are stored in SwitchCar before any branch runs, so every
                    // destination can read them.
                    SwitchCar.instance().allCount = response.body().getData().allDeviceCount;
                    SwitchCar.instance().underCount = response.body().getData().deviceCount;
                    // List-screen mode takes priority over activityName: the returned id, which
                    // must be a decimal integer string for Integer.parseInt, becomes the current
                    // account in SwitchCar and UserCache, the main screen opens with a listTree
                    // extra and a listSearch message is posted. This branch does not call finish.
                    if (fromListFragment) {
                        SwitchCar.instance().currentAccountId = Integer.parseInt(response.body().getData().id);
                        UserCache.getInstance().setCurrentAccountId(Integer.parseInt(response.body().getData().id));
                        Intent intent = DeviceAppUtils.getMainIntent(ListSearchActivity.this);
                        intent.putExtra("listTree", "listTree");
                        startActivity(intent);
                        EventBus.getDefault().post(new EventBusMessage("listSearch"));
                    }else if(activityName.equals("AddCustomer")){
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        EventBus.getDefault().post(new AddCustomerEvent(result,response.body().getData().id));
                        finish();
                    } else if(activityName.equals("import_Superior_customerLy")){ //导入的上级经销商
                        //发送事件
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        EventBus.getDefault().post(new ImportSuperiorEvent(result,response.body().getData().id));
                        finish();
                    }else if(activityName.equals("Superior_customer")){
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        EventBus.getDefault().post(new SuperiorCustomerEvent(result,response.body().getData().id));
                        finish();
                    }else if(activityName.equals("BatchTransfer")){
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        EventBus.getDefault().post(new BatchTransferEvent(result,response.body().getData().id));
                        finish();
                    } else if (activityName.equals("track")) {
                        SwitchCar.instance().userId = response.body().getData().id;
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        DealerUser.instance().trackSwitch = result;
                        SwitchCar.instance().isContactDevice = true;
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("currentName", result);
                        intent.putExtra("switch","track");
                        intent.putExtra("trackSwitchUserId",response.body().getData().id);
                        startActivity(intent);
                        finish();
                    } else if (activityName.equals("playback")) {
                        SwitchCar.instance().userId = response.body().getData().id;
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        DealerUser.instance().playSwitch = result;
                        SwitchCar.instance().isContactDevice = true;
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("currentName", result);
                        intent.putExtra("switch","playback");
                        intent.putExtra("playSwitchUserId",response.body().getData().id);
                        startActivity(intent);
                        finish();
                    }else if (activityName.equals("OperationMileage")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("OperationMileageUserId", response.body().getData().id);
                        intent.putExtra("ActivityName",activityName);
                        startActivity(intent);
                        finish();
                    }else if (activityName.equals("OperationSpeedingStatics")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("OperationSpeedingStaticsUserId", response.body().getData().id);
                        intent.putExtra("ActivityName",activityName);
                        startActivity(intent);
                        finish();
                    }else if (activityName.equals("OperationStayingStatics")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("OperationStayingStaticsUserId", response.body().getData().id);
                        intent.putExtra("ActivityName", activityName);
                        startActivity(intent);
                        finish();
                    }else if (activityName.equals("OperationAccStatics")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("OperationAccStaticsUserId", response.body().getData().id);
                        intent.putExtra("ActivityName", activityName);
                        startActivity(intent);
                        finish();
                    }else if (activityName.equals("AlarmStatistics")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("AlarmStatisticsUserId", response.body().getData().id);
                        intent.putExtra("ActivityName", activityName);
                        startActivity(intent);
                        finish();
                    }else if (activityName.equals("ProfessionalOilStatistics")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("ProfessionalOilStatisticsUserId", response.body().getData().id);
                        intent.putExtra("ActivityName", activityName);
                        startActivity(intent);
                        finish();
                    }else if (activityName.equals("ProfessionalTemperStatistics")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("ProfessionalTemperStatisticsUserId", response.body().getData().id);
                        intent.putExtra("ActivityName", activityName);
                        startActivity(intent);
                        finish();
                    }else if(activityName.equals("fence_link")){

                        // Fence linking forwards the fence extras read in initIntentData together
                        // with the label and the account id.
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";

                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        intent.putExtra("currentUser",result);
                        intent.putExtra("from_fence_link","fence_link");
                        intent.putExtra("geo_id", fenceManager);
                        intent.putExtra("fenceType", fenceType);
                        intent.putExtra("customerId", response.body().getData().id);
                        startActivity(intent);
                        finish();
                    } else if (activityName.equals("MineFragment")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("userId", response.body().getData().id);
                        intent.putExtra("ActivityName", activityName);
                        startActivity(intent);
                        finish();
                    } else if (activityName.equals(getString(R.string.go_sales)) ||
                            activityName.equals(getString(R.string.batch_renewal)) ||
                            activityName.equals(getString(R.string.batch_transfer))) {

                        // These three keys are compared with string resources, so activityName
                        // must equal the resource text for the current locale; userId is sent as
                        // an int here, so the id must parse as a decimal integer.
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.putExtra("ActivityName", activityName);
                        intent.putExtra("dealer", "123");
                        intent.putExtra("userId", Integer.parseInt(response.body().getData().id));
                        intent.putExtra("name", result);
                        startActivity(intent);
                        finish();
                    }else if(activityName.equals("AddCustomerAndBatch")){
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        EventBus.getDefault().post(new AddCustomerAndBatchEvent(result , Integer.parseInt(response.body().getData().id)));
                        finish();
                    } else if (activityName.equals("run_overview")) {
                        ChildStruc data = response.body().getData();
                        OverviewEvent event = new OverviewEvent(data.id, data.name, data.allDeviceCount,data.deviceCount, OverviewType.TYPE_RUN_OVERVIEW);
                        EventBus.getDefault().post(event);
                        finish();
                    } else if (activityName.equals("alarm_overview")) {
                        ChildStruc data = response.body().getData();
                        OverviewEvent event = new OverviewEvent(data.id, data.name, data.allDeviceCount,data.deviceCount, OverviewType.TYPE_ALARM_OVERVIEW);
                        EventBus.getDefault().post(event);
                        finish();
                    } else if (activityName.equals("voltage_statistics")) {
                        ChildStruc data = response.body().getData();
                        VoltageStatisticsEvent event = new VoltageStatisticsEvent(data.id, data.name, data.allDeviceCount,data.deviceCount);
                        EventBus.getDefault().post(event);
                        finish();
                    }else if (activityName.equals("OperationBarCodeStatistics")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("OperationBarCodeStatisticsUserId", response.body().getData().id);
                        intent.putExtra("ActivityName", activityName);
                        startActivity(intent);
                        finish();
                    } else if (activityName.equals("alarm_overview_detail")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("userId", response.body().getData().id);
                        intent.putExtra("ActivityName", activityName);
                        startActivity(intent);
                        finish();
                    } else if (activityName.equals("tag_oil_statistics")) {
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                        intent.putExtra("operation_currentName", result);      //传值查看
                        intent.putExtra("userId", response.body().getData().id);
                        intent.putExtra("ActivityName", activityName);
                        startActivity(intent);
                        finish();
                    }else {
                        SwitchCar.instance().userId = response.body().getData().id;
                        String result = response.body().getData().name + "[" + response.body().getData().allDeviceCount + "/" + response.body().getData().deviceCount + "]";
                        SwitchCar.instance().isContactDevice = true;
                        // The id must be a decimal integer string; Integer.parseInt throws
                        // NumberFormatException otherwise.
                        saveDealerSelection(Integer.parseInt(SwitchCar.instance().userId), result);
                        Intent intent = new Intent(ListSearchActivity.this, ContactDeviceActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.putExtra("currentName", result);
                        intent.putExtra("Activity", activityName);
                        startActivity(intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<ChildStruc>> call, Throwable t) {
                // Failure closes the indicator and shows a toast; SwitchCar.userId keeps the value
                // set on the tap.
                hideProgress();
                Toast.makeText(ListSearchActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Stores the chosen account id in the DealerUser field matching activityName, always records
     * the label as superiorCustomer, then posts a DealerUser event built from activityName. A key
     * outside the three resource strings only updates superiorCustomer.
     */
    private void saveDealerSelection(int userId, String result) {
        if (activityName.equals(getString(R.string.batch_renewal))) {
            DealerUser.instance().batchRenewalUserId = userId;
        } else if (activityName.equals(getString(R.string.go_sales))) {
            DealerUser.instance().batchSalesUserId = userId;
        } else if (activityName.equals(getString(R.string.batch_transfer))) {
            DealerUser.instance().batchTransferUserId = userId;
            DealerUser.instance().batchTransferCurrentName = result;
        }
        DealerUser.instance().superiorCustomer= result;
        EventBus.getDefault().post(new DealerUser(activityName));
    }

    //保存最近使用的账户
    private void saveRecentUser (String userId){
        // Moves the picked account to the end of the recent list. Example: stored A, B, C with B
        // picked gives A, C, B, shown newest first as B, C, A. The name comes from the search box,
        // which the row tap has just set to the row's name.
        currentUser.name = searchEt.getText().toString();
        currentUser.userId = userId;
        ArrayList<UserInformation> cachedUsers = RecentUserCache.getInstance().getUsers();
        // An absent cache starts a new list, so the first pick is still stored.
        if (cachedUsers == null) {
            cachedUsers = new ArrayList<>();
        }
        for (int i = 0; i < cachedUsers.size(); i++) {
            if (cachedUsers.get(i).userId.equals(currentUser.userId)) {     //相同则删除
                cachedUsers.remove(i);
                break;
            }
        }
        cachedUsers.add(currentUser);
        userCache.saveUsers(cachedUsers);
    }

    //监听搜索输入
    private void initSearchWatcher() {
        // Empty text clears the rows, the status text and both lists; any other edit starts a new
        // search from page 1, one request per edit.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    adapter.clearData();
                    onLoadmore.setText("");
                    loadedUsers.clear();
                    searchResults.clear();
                } else {
                    restartSearch();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //listFragment显示最近使用账户
    private void showRecentUsers() {
        // Shows up to five recent accounts, newest first, only in list-screen mode with a stored
        // list.
        if(fromListFragment && userCache.getUsers() != null ){
            ArrayList<UserInformation> cachedUsers = userCache.getUsers();
            ArrayList<UserInformation> users = new ArrayList<>();
            // Reversed because saveRecentUser appends the newest pick last.
            Collections.reverse(cachedUsers);

            // The status view becomes a clickable clear button only when there is something to
            // clear.
            if (cachedUsers.size() > 0) {
                onLoadmore.setClickable(true);
                onLoadmore.setVisibility(View.VISIBLE);
                onLoadmore.setText(R.string.clear_user_information);
                ListStateHolder.getInstance().enabled = true;
            } else {
                onLoadmore.setVisibility(View.GONE);
            }
            // Example: 8 stored entries become the 5 newest after the reversal; 3 entries are
            // shown as they are.
            if (cachedUsers.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    users.add(cachedUsers.get(i));
                }
                adapter.setData(users);
            } else {
                adapter.setData(cachedUsers);
            }
            // Attaching the adapter here covers list-screen mode; other modes attach it in
            // restartSearch.
            car_tree.setAdapter(adapter);
        }
    }

    //重启搜索
    private void restartSearch() {
        // Turns the screen from the recent-accounts view into the search view and requests page 1.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Rows from the previous query are dropped so the first response becomes the new list.
        loadedUsers.clear();
        ListStateHolder.getInstance().enabled = false;
        // The status view stops acting as the clear button while it shows search status.
        onLoadmore.setClickable(false);
        onLoadmore.setVisibility(View.VISIBLE);
        pageIndex = 1;
        requestUsers(pageIndex);
        // The adapter is attached on every restart, which also covers modes where showRecentUsers
        // did not attach it.
        car_tree.setAdapter(adapter);
    }
}
