/*
 * Lets the user pick cars for a group being added or edited, then hands the picks back to the edit
 * screen. Car and group data come from the shared DataEngine instance. onDevicesLoaded,
 * onGroupsLoaded and onTabCountsChanged fill an expandable list and the tab labels, and the status
 * tabs, the search box, QR scans and group taps change what is loaded. The sort choice is saved
 * under "sort_order_type" in SpUtils. Picks collect in chosenList, which can be the same list
 * object as GroupManagementAddList's chooseList. onCreate registers the callbacks and turns
 * DataEngine listening off; onDestroy restores DataEngine's filter, keyword and listening flag and
 * unregisters.
 */
package com.valrevan.immediateposition.ui.activity.monitor.group;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.blankj.utilcode.util.KeyboardUtils;

import com.cyriro.utils.StatusBarUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.permission.MissingPermissionFinder;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.DataEngine;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementAddList;
import com.valrevan.immediateposition.data.entity.monitor.group.GroupManagementEditList;
import com.valrevan.immediateposition.data.event.DeviceListScrollChangedEvent;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.monitor.GroupManagementAddAdapter;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组管理选择车辆Activity
 */
@Route(value = {"GroupManagementChooseActivity"})
public class GroupManagementChooseActivity extends MySwipBaseBackActivity implements
        DataEngine.CarListCallback,
        DataEngine.DataEngineGroupListener,
        DataEngine.GroupListCallback {

    @BindView(R.id.iv_customer_chose)
    ImageView iv_customer_chose;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    //搜索控件
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.choose_car_expandable)
    ExpandableListView choose_car_expandable;
    @BindView(R.id.view_status)
    View view_status;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    //搜索叉
    @BindView(R.id.iv_close_search)
    ImageView iv_close_search;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.llSort)
    LinearLayout llSort;
    @BindView(R.id.text_tab_all)
    TextView text_tab_all;
    @BindView(R.id.text_tab_online)
    TextView text_tab_online;
    @BindView(R.id.text_tab_offline)
    TextView text_tab_offline;
    @BindView(R.id.text_tab_unuse)
    TextView text_tab_unuse;
    // 排序方式
    @BindView(R.id.tvTextSort)
    TextView tvTextSort;
    // Created in initData before any DataEngine callback is registered, so the load callbacks can
    // always use it.
    private GroupManagementAddAdapter adapter;

    // Replaced in readIntentExtras by the shared GroupManagementAddList list when that list is
    // non-empty, so picks then change the shared list itself.
    private List<GroupManagementEditList> chosenList = new ArrayList<>();

    private String groupType = "";//组类型
    private String groupId = "";//组id;

    //展开的组下标位置
    private int expandedGroupPosition = 0;
    //点击的组下标位置
    private int clickedGroupPosition = 0;
    //是否是搜索后取消的搜索
    private boolean isNoSearchKey = true;
    //车辆状态筛选:0=全部,1=在线,2=离线
    private int carStatus = 0;

    //选中的组id
    private int selectedGroupId;
    // True while the sort bar sits at translation 0. The scroll listener and listScrollChanged
    // flip it whenever they move the bar, which keeps a move from repeating.
    private boolean sortBar = true;

    //标题
    @BindView(R.id.titleTv)
    TextView titleTv;

    //返回
    @BindView(R.id.backIv)
    ImageView backIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_management_add);
        // Must run before any code below touches a bound view.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBar(this, null);
        showStatusBar();
        // Checked by language here, while updateSortView checks region and sets this label's
        // visibility again when restoreSortOrder runs at the end.
        if (!LanguageUtils.isChineseSelected()) {
            tvTextSort.setVisibility(View.GONE);
        }
        // Extras are read before the title bar and adapter are set up, so groupType and a carried
        // selection are in place first.
        readIntentExtras();
        initTitleBar();
        initData();
        setScrollListener();
        // Switched back on in onDestroy.
        DataEngine.getInstance().setListening(false);
        //添加数据引擎监听
        DataEngine.getInstance().addCarListCallback(this);
        DataEngine.getInstance().addGroupListener(this);
        DataEngine.getInstance().addGroupListCallback(this);
        //隐藏软件盘
        hideKeyboard();
        // The result arrives in onDevicesLoaded, which hides the progress shown next.
        DataEngine.getInstance().refreshCars();
        showProgress();
        // Applies the saved sort, which also calls refreshCars once more.
        restoreSortOrder();
    }

    private void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * 状态栏颜色显示
     */
    private void showStatusBar() {
        (findViewById(R.id.title_ll)).setVisibility(View.VISIBLE);
        view_status.setBackgroundColor(getResources().getColor(R.color.white_text));
    }

    @Override
    protected void onDestroy() {
        // Puts the shared DataEngine instance back to no group filter, an empty keyword and
        // listening on, then detaches this activity.
        DataEngine.getInstance().setListening(true);
        DataEngine.getInstance().setGroupFilter(0L);
        DataEngine.getInstance().setSearchKeyword("");
        //恢复
        DataEngine.getInstance().clearListeners();
        DataEngine.getInstance().setCleared(true);
        DataEngine.getInstance().removeCarListCallback(this);
        DataEngine.getInstance().removeGroupListener(this);
        DataEngine.getInstance().removeGroupListCallback(this);
        super.onDestroy();
    }

    // Flips the saved sort between "1" (name descending) and the empty value (name ascending).
    private void toggleSortOrder() {
        if ("1".equals(SpUtils.getString("sort_order_type"))) {
            resetSortOrder();
        } else {
            applySortOrder();
        }
    }

    private void resetSortOrder() {
        // After the empty value is stored, the check two lines down is false, so the ascending
        // label is shown.
        SpUtils.putString("sort_order_type", "");
        ivSort.setImageDrawable(getDrawable(R.drawable.ic_sort_age_normal));
        updateSortView("1".equals(SpUtils.getString("sort_order_type")));
        DataEngine.getInstance().refreshCars();
    }

    // Called once from onCreate. Either branch writes the same value again, sets the icon and
    // label, and reloads the cars.
    private void restoreSortOrder() {
        String savedOrderType = SpUtils.getString("sort_order_type");
        if ("1".equals(savedOrderType)) {
            applySortOrder();
        } else {
            resetSortOrder();
        }
    }

    private void readIntentExtras() {
        //获取上个页面携带来的组类型和组id
        Intent chooseCarIntent = getIntent();
        if (chooseCarIntent != null) {
            // groupId is read only when groupType is present. Otherwise both keep their empty
            // defaults, and onConfirmClicked matches neither group type.
            if (null != chooseCarIntent.getStringExtra("groupType")) {
                groupType = chooseCarIntent.getStringExtra("groupType");
                groupId = chooseCarIntent.getStringExtra("groupId");
            }
        }
        // An empty shared list leaves the fresh list in place; onConfirmClicked later stores that
        // one back.
        if (GroupManagementAddList.instance().chooseList.size() > 0) {
            chosenList = GroupManagementAddList.instance().chooseList;
        }
    }

    // With no missing permissions, the scanner starts under request code 1 and its result comes
    // back in onActivityResult. Otherwise a prompt is shown whose callback requests the missing
    // permissions.
    private void checkPermissionAndScan() {
        String[] deniedPermissions = MissingPermissionFinder.getMissingPermissions(this);
        if (deniedPermissions.length == 0) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        } else {
            DeviceAppUtils.showPermissionRequestPop(this, getString(R.string.scan_permission_tip), flag -> requestCameraPermission(deniedPermissions, flag));
        }
    }

    private void initTitleBar() {
        titleTv.setText(R.string.group);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        iv_customer_chose.setVisibility(View.GONE);
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setText(R.string.finish);
        tv_confirm.setOnClickListener(this::onConfirmClicked);
        // Highlights the All tab, since carStatus starts at 0.
        updateTabs(carStatus);
    }

    /**
     * 组点击
     */
    private boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        // Flips the arrow flag on the tapped group before either branch runs.
        adapter.getGroups().get(i).isArrow = !adapter.getGroups().get(i).isArrow;
        //点击的组下标位置
        clickedGroupPosition = i;
        //如果点击的是当前展开的组下标，并且已经展开，则收起父级列表
        if (expandedGroupPosition == i && choose_car_expandable.isGroupExpanded(i)) {
            adapter.setGroups(adapter.getGroups());
            choose_car_expandable.collapseGroup(i);
            //收起时记录组id
            selectedGroupId = (int) adapter.getGroups().get(i).carGroupId;
            //父级收起点击移除选中的组id
            DataEngine.getInstance().getExpandedGroupIds().remove("" + selectedGroupId);
            return false;
        }

        if (isNoSearchKey) {//是搜索后取消的搜索
            //隐藏软件盘
            hideKeyboard();
            //获取当前选中的组id
            selectedGroupId = (int) adapter.getGroups().get(i).carGroupId;
            //设置组id筛选
            DataEngine.getInstance().setGroupFilter(selectedGroupId);
            //切换组id在展开的组列表中的状态
            if (DataEngine.getInstance().getExpandedGroupIds().contains("" + selectedGroupId)) {
                // The set holds ids as decimal strings, for example group 42 as "42". Adds,
                // removes and the contains checks in onGroupsLoaded must all build the key the
                // same way.
                DataEngine.getInstance().getExpandedGroupIds().remove("" + selectedGroupId);
            } else {
                DataEngine.getInstance().getExpandedGroupIds().add("" + selectedGroupId);
            }
            //刷新车辆列表
            DataEngine.getInstance().refreshCars();
        }
        //展开的组下标位置
        expandedGroupPosition = i;
        // Recorded even during a search, so the next tap on this index collapses it when the list
        // shows it expanded.
        return false;
    }

    /**
     * 添加或删除车辆
     */
    private void addOrRemoveCar(long carGroupId, String carName, String imei, String carId) {
        // An empty list skips the search and always adds.
        if (chosenList.size() > 0) {
            boolean isAdd = true;
            int position = 0;
            // A linear scan where the first entry with an equal carId wins.
            for (int i = 0; i < chosenList.size(); i++) {
                if (chosenList.get(i).carId.equals(carId)) {
                    position = i;
                    isAdd = false;
                    break;
                }
            }

            if (isAdd) {
                GroupManagementEditList groupManagementEditList = new GroupManagementEditList();
                groupManagementEditList.carGroupId = carGroupId;
                groupManagementEditList.carName = carName;
                groupManagementEditList.imei = imei;
                groupManagementEditList.carId = carId;
                chosenList.add(groupManagementEditList);
            } else {
                chosenList.remove(position);
            }
            adapter.setChosenList(chosenList);
        } else {
            GroupManagementEditList groupManagementEditList = new GroupManagementEditList();
            groupManagementEditList.carGroupId = carGroupId;
            groupManagementEditList.carName = carName;
            groupManagementEditList.imei = imei;
            groupManagementEditList.carId = carId;
            chosenList.add(groupManagementEditList);
            adapter.setChosenList(chosenList);
        }
    }

    // Leaves search mode. The text and group filter are cleared and the list reloads;
    // isNoSearchKey true makes the tabs call refreshCars and lets group taps filter again.
    private void clearSearch(View view) {
        iv_close_search.setVisibility(View.GONE);
        et_search.setText("");
        DataEngine.getInstance().setGroupFilter(0L);
        DataEngine.getInstance().refreshCars();
        isNoSearchKey = true;
    }

    private void onScanClicked(View view) {
        this.checkPermissionAndScan();
    }

    // The grant result comes back through the activity's permission callback under request code
    // 100.
    private void requestCameraPermission(String[] deniedPermissions, String flag) {
        ActivityCompat.requestPermissions(this, deniedPermissions, 100);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    // Shares the picks through the GroupManagementAddList singleton, then returns to
    // GroupManagementEditActivity with CLEAR_TOP. Only the edit case passes groupId and the
    // chooseCar marker. Any other groupType stores the list and stays on this screen.
    private void onConfirmClicked(View view) {
        GroupManagementAddList.instance().chooseList = chosenList;
        //增加或者编辑的组
        if (groupType.equals("editGroup")) {
            Router.build("GroupManagementEditActivity")
                    .with("groupId", groupId)
                    .with("chooseCar", "chooseCar")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .go(GroupManagementChooseActivity.this);
        } else if (groupType.equals("addGroup")) {
            Router.build("GroupManagementEditActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .go(GroupManagementChooseActivity.this);
        }
    }

    // Stores "1", swaps the icon, shows the descending label and reloads the cars so the new order
    // takes effect.
    private void applySortOrder() {
        SpUtils.putString("sort_order_type", "1");
        ivSort.setImageDrawable(getDrawable(R.drawable.ic_sort_age_age));
        updateSortView("1".equals(SpUtils.getString("sort_order_type")));
        DataEngine.getInstance().refreshCars();
    }

    // The Chinese regions show the text label. Elsewhere it is hidden and shrink the sort button to a d_35 square
    // with a 40 px right margin. The casts require ivSort inside a LinearLayout and llSort inside
    // a RelativeLayout.
    private void updateSortView(boolean isReverse) {
        if (LanguageUtils.isChineseRegionSelected()) {
            if (isReverse) {
                tvTextSort.setText(getString(R.string.name_descending));
                tvTextSort.setVisibility(View.VISIBLE);
            } else {
                tvTextSort.setText(getString(R.string.name_ascending));
                tvTextSort.setVisibility(View.VISIBLE);
            }
        } else {
            tvTextSort.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivSort.getLayoutParams();
            layoutParams.leftMargin = 0;
            ivSort.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llSort.getLayoutParams();
            params.width = getResources().getDimensionPixelSize(R.dimen.d_35);
            params.height = getResources().getDimensionPixelSize(R.dimen.d_35);
            // Raw pixels, not a dimension resource, so this margin does not scale with screen
            // density.
            params.rightMargin = 40;
            llSort.setLayoutParams(params);
        }
    }

    // Resets three tabs to the plain style, then highlights the one for statusFilter: 0 all, 1
    // online, 2 offline. Any other value leaves all three plain, and the unuse tab is not styled
    // here.
    private void updateTabs(int statusFilter) {
        text_tab_all.setTextColor(getResources().getColor(R.color.textColor));
        text_tab_online.setTextColor(getResources().getColor(R.color.textColor));
        text_tab_offline.setTextColor(getResources().getColor(R.color.textColor));

        text_tab_all.setBackground(getResources().getDrawable(R.drawable.shape_item_tav_bg));
        text_tab_online.setBackground(getResources().getDrawable(R.drawable.shape_item_tav_bg));
        text_tab_offline.setBackground(getResources().getDrawable(R.drawable.shape_item_tav_bg));

        switch (statusFilter) {
            case 0:
                text_tab_all.setTextColor(getResources().getColor(R.color.white_text));
                text_tab_all.setBackground(getResources().getDrawable(R.drawable.shape_item_tav_bg_blue));
                break;
            case 1:
                text_tab_online.setTextColor(getResources().getColor(R.color.white_text));
                text_tab_online.setBackground(getResources().getDrawable(R.drawable.shape_item_tav_bg_blue));
                break;
            case 2:
                text_tab_offline.setTextColor(getResources().getColor(R.color.white_text));
                text_tab_offline.setBackground(getResources().getDrawable(R.drawable.shape_item_tav_bg_blue));
                break;
        }
    }

    private void initData() {
        //绑定车辆列表适配器
        adapter = new GroupManagementAddAdapter(this);
        choose_car_expandable.setAdapter(adapter);
        //去掉指示箭头
        choose_car_expandable.setGroupIndicator(null);

        //组点击事件
        choose_car_expandable.setOnGroupClickListener(this::onGroupClick);
        //选择车辆
        adapter.setOnCarChooseListener(this::addOrRemoveCar);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only shows or hides the clear icon; typing starts no search, which waits for
                // onSearch.
                if (!TextUtils.isEmpty(charSequence)) {
                    iv_close_search.setVisibility(View.VISIBLE);
                } else {
                    iv_close_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        iv_close_search.setOnClickListener(this::clearSearch);

        iv_scan.setOnClickListener(this::onScanClicked);
    }

    // Pushes the sort bar partly off to the right when a touch scroll starts and puts it back when
    // scrolling stops. A fling changes neither.
    private void setScrollListener() {
        choose_car_expandable.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // The user is not scrolling
                    if (!sortBar) {
                        llSort.setTranslationX(0);
                        sortBar = true;
                    }
                } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // The user is scrolling
                    if (sortBar) {
                        if (LanguageUtils.isChineseRegionSelected()) {
                            // Shifts the bar right by its width minus 60 px, or minus 20 px
                            // elsewhere, leaving that many pixels of it in place.
                            llSort.setTranslationX(llSort.getWidth() - 60);
                        } else {
                            // With a 200 px bar this is 180 px, against 140 px in the Chinese
                            // regions.
                            llSort.setTranslationX(llSort.getWidth() - 20);
                        }
                        sortBar = false;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void onDevicesLoaded(List<Device> devices) {
        hideProgress();
        if (isFinishing()) return;
        //展开的下标位置
        expandedGroupPosition = 0;
        Group group = new Group();
        group.isArrow = true;
        group.name = getResources().getString(R.string.monitor_all_car);
        // An empty list gives a group with zero cars and skips filterCars.
        if (devices.size() <= 0) {
            group.allCount = 0;
            group.cars = new Device[0];
        } else {
            // allCount is the filtered count, so it matches the active tab rather than the whole
            // list.
            Device[] devices1 = DataEngine.getInstance().filterCars(devices.toArray(new Device[devices.size()]), carStatus);
            group.allCount = devices1.length;
            group.cars = devices1;
        }
        List<Group> groups = new ArrayList<>();
        groups.add(group);
        adapter.setGroups(groups);
        choose_car_expandable.expandGroup(expandedGroupPosition);
    }

    @Override
    public void onTabCountsChanged(int allCount, int onlineCount, int offlineCount, int unuseCount) {
        if (isFinishing()) return;
        if (allCount > 999) {
            allCount = 999;
        }
        if (onlineCount > 999) {
            onlineCount = 999;
        }
        if (offlineCount + unuseCount > 999) {
            offlineCount = 999;
        } else {
            offlineCount = offlineCount + unuseCount;
        }

        String tabAll = getString(R.string.dashboard_car_count);
        String tabOnline = getString(R.string.string_online);
        String tabOffline = getString(org.osmdroid.library.R.string.offline);

        text_tab_all.setText(tabAll + "(" + allCount + ")");
        text_tab_online.setText(tabOnline + "(" + onlineCount + ")");
        text_tab_offline.setText(tabOffline + "(" + offlineCount + ")");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫二维码返回的结果
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String barcode = bundle.getString("result_string");
                if (barcode != null && !TextUtils.isEmpty(barcode)) {
                    et_search.setText(barcode);
                    // Moves the cursor to the end of the scanned text.
                    et_search.setSelection(barcode.length());
                    DataEngine.getInstance().setSearchKeyword(barcode);
                    DataEngine.getInstance().searchCars();
                    // Search mode: tab taps now call searchCars, and group taps no longer filter.
                    isNoSearchKey = false;
                } else {
                    Toast.makeText(this, getString(R.string.qr_no_find), Toast.LENGTH_LONG).show();
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, getString(R.string.photo_barcode_failed), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listScrollChanged(DeviceListScrollChangedEvent event) {

        ObjectAnimator animator;
        // Any other event, including a scrolling event while the bar is already pushed aside,
        // slides it back to 0. With a width of 200 px, the shift is 100 px in the Chinese regions
        // and 150 px elsewhere.
        if (event.isChanged() && sortBar) {
            if (LanguageUtils.isChineseRegionSelected()) {
                animator = ObjectAnimator.ofFloat(llSort, "TranslationX", llSort.getWidth() - llSort.getWidth() / 2).setDuration(500);
            } else {
                animator = ObjectAnimator.ofFloat(llSort, "TranslationX", llSort.getWidth() - llSort.getWidth() / 4).setDuration(500);
            }
            // Runs for 500 ms; sortBar is flipped when the animation starts, not when it ends.
            animator.start();
            sortBar = false;
        } else {
            animator = ObjectAnimator.ofFloat(llSort, "TranslationX", 0).setDuration(500);
            animator.start();
            sortBar = true;
        }
    }

    @Override
    public void onGroupsLoaded(List<Group> groups) {
        hideProgress();
        if (isFinishing()) return;
        // An empty result only shows a toast and leaves the adapter's earlier groups on screen.
        if (groups.size() <= 0) {
            Toast.makeText(this, getString(R.string.group_no), Toast.LENGTH_SHORT).show();
        } else {
            //标记已展开的组
            for (int i = 0; i < groups.size(); i++) {
                if (DataEngine.getInstance().getExpandedGroupIds().contains("" + groups.get(i).carGroupId)) {
                    groups.get(i).isArrow = true;
                }
            }
            // 为每个组设置车辆数量和列表
            for (Group group : groups) {
                // countCars receives the group while its cars are still unfiltered; the next line
                // then overwrites them.
                group.allCount = DataEngine.getInstance().countCars(group, carStatus);
                group.cars = DataEngine.getInstance().filterCars(group.cars, carStatus);
            }
            adapter.setGroups(groups);
            for (int i = 0; i < groups.size(); i++) {
                if (DataEngine.getInstance().getExpandedGroupIds().contains("" + groups.get(i).carGroupId)) {
                    choose_car_expandable.expandGroup(i);
                }
            }
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        String searchCar = v.getText().toString();
        // Search and send actions are taken. A hardware Enter is
        // accepted only on key down, so one press does not search twice.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            //隐藏键盘
            hideKeyboard();
            // An empty query leaves search mode the same way clearSearch does.
            if (!TextUtils.isEmpty(searchCar)) {
                DataEngine.getInstance().setSearchKeyword(searchCar);
                DataEngine.getInstance().searchCars();
                isNoSearchKey = false;
            } else {
                DataEngine.getInstance().setGroupFilter(0L);
                DataEngine.getInstance().refreshCars();
                isNoSearchKey = true;
            }
            return true;
        }
        return false;
    }

    @OnClick({R.id.text_tab_all,
            R.id.text_tab_online, R.id.text_tab_offline,
            R.id.llSort})
    public void onViewClicked(View view) {
        hideKeyboard();
        switch (view.getId()) {
            case R.id.text_tab_all:
                carStatus = 0;
                if (!isNoSearchKey) {
                    DataEngine.getInstance().searchCars();
                } else {
                    DataEngine.getInstance().refreshCars();
                }
                updateTabs(carStatus);
                break;
            case R.id.text_tab_online:
                carStatus = 1;
                if (!isNoSearchKey) {
                    DataEngine.getInstance().searchCars();
                } else {
                    DataEngine.getInstance().refreshCars();
                }
                updateTabs(carStatus);
                break;
            case R.id.text_tab_offline:
                carStatus = 2;
                if (!isNoSearchKey) {
                    DataEngine.getInstance().searchCars();
                } else {
                    DataEngine.getInstance().refreshCars();
                }
                updateTabs(carStatus);
                break;
            case R.id.llSort:
                // Also reloads the cars, through applySortOrder or resetSortOrder.
                toggleSortOrder();
                break;
        }
    }

}
