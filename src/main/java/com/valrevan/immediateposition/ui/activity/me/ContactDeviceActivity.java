/*
 * Lets the user pick devices of a customer account from a list split into four status tabs (all,
 * online, offline, expired), each shown by a list fragment that reads from the shared DataEngine2
 * singleton. handleIntentExtras reads the launch extras and picks a mode: dealer batch selection,
 * track or playback switching, statistics pages, or binding devices to an existing or new fence.
 * It sets the customer id and the visible confirm bar to match. onResume registers this activity
 * as DataEngine2's tab-count, group and device callback, then refreshes or re-runs the search.
 * onPause clears the keyword and removes the callbacks. Confirming either sends fence bind and
 * unbind batches through ApiClient or posts a SelectionEvent with the picked IMEIs. EventBus
 * events drive account changes, the account-picker result and the sort button's slide on list
 * scroll.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.cyriro.utils.StatusBarUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.EnvHelper;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.core.util.permission.MissingPermissionFinder;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.DataEngine;
import com.valrevan.immediateposition.data.engine.DataEngine2;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.EventBusMessage;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.map.FenceManager;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.event.CarCountEvent;
import com.valrevan.immediateposition.data.event.SelectionEvent;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.data.event.DeviceListScrollChangedEvent;
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent;
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.list.SearchCarActivity;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.fragment.fence.base.BaseListFragment;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 选择设备
 */
@Route("ContactDeviceActivity")
public class ContactDeviceActivity extends MySwipBaseBackActivity implements View.OnClickListener,
        DataEngine2.TabCountListener, DataEngine2.GroupListCallback, DataEngine2.DeviceListCallback {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.edit_search)
    EditText searchEdit;
    @BindView(R.id.tv_search_device)
    TextView tv_search_device;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_close_search)
    ImageView iv_close_search;
    @BindView(R.id.ll_real_search_container)
    LinearLayout ll_real_search_container;
    @BindView(R.id.select_accountTv)
    TextView select_accountTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.iv_customer_chose)
    ImageView ivCustomerChose;
    @BindView(R.id.leftLy)
    LinearLayout leftLy;
    @BindView(R.id.rightLy)
    LinearLayout rightLy;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_message_selected_text)
    TextView tvSelectText;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_text_sort)
    TextView tvTextSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.image_clear)
    ImageView clearImage;
    @BindView(R.id.tv_confirm_2)
    TextView tv_confirm;
    @BindView(R.id.cl_confirm)
    ConstraintLayout mClConfirmView;
    @BindView(R.id.tv_confirm_3)
    TextView tv_setting;
    @BindView(R.id.view_status)
    View view_status;
    /**
     * Tab labels found inside leftLy by initTabs; they are null until then.
     */
    private TextView tabAllTv, tabOnlineTv, tabOfflineTv, tabExpiredTv;
    /**
     * The four tabs in fixed order: 0 all, 1 online, 2 offline, 3 expired. updateTabCounts, the
     * DealerUser handler and the search paths address tabs by these indices, so the order of the
     * adds in initTabs must stay as it is.
     */
    private List<TextView> tabViews = new ArrayList<>();
    private BaseListFragment fragmentAll, fragmentOnline, fragmentOffline, fragmentExpired;    //四个fragment
    /**
     * Both fields are replaced on every tab click by beginFragmentTransaction, so each click
     * builds and commits a fresh transaction.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Fence passed in the geo_id extra; it stays null outside the fence-binding mode. Its
     * carFenceId is the target of the bind and unbind batch requests.
     */
    private FenceManager fenceManager;
    /**
     * Fence type taken from the extras; it is copied into EventBusMessage after a successful bind
     * or unbind and passed to the fence popup.
     */
    private String fenceType;
    private String targetUserId;
    private String cardType;
    private String targetName;
    /**
     * Keyword handed to each list fragment when its tab is shown; it is applied only when
     * non-empty.
     */
    private String filterText;
    /**
     * Turned off by clearSearchText while it empties the field, so the watcher does not treat that
     * programmatic change as the user clearing the search.
     */
    private boolean searchListening = true;
    /**
     * Mode key taken from the launch extras; it decides what the location popup shows and which
     * SelectionEvent code the dealer confirm posts.
     */
    private String activityName;
    /**
     * Replaced wholesale by setSelectedImeis.
     */
    private List<String> selectedImeis = new ArrayList<>();
    private List<TreeNode2> treeNodes = new ArrayList<>();
    /**
     * Comma-joined IMEI lists for the fence requests (selected, unbind) and the IMEIs handed in
     * through the imeis extra, which are appended to the dealer confirm result.
     */
    private String selectedImeiText = "", unbindImeiText = "", extraImeiText = "";
    private CustomerSelectPopup treeComponent;

    /**
     * Set by the create_fence extra. In this mode confirming only edits DataEngine2.boundImeis
     * locally and sends no network request.
     */
    private boolean createFenceMode = false;
    /**
     * Starts as the logged-in user's id and is replaced by the id of the account chosen in the
     * user picker. It is passed back to the picker so the current choice is marked.
     */
    private String selectedUserId;
    private ChildStruc selectedStruc;
    /**
     * Account tree from getUserTree, kept so the user picker can be opened with it.
     */
    private ArrayList<ChildStruc> childStrucList = new ArrayList<>();
    /**
     * Tag sent to the user picker; only SelectedUserTypeEvents that carry this same type are
     * handled here.
     */
    private String activityTag;


    /**
     * Shows the status-bar placeholder and paints it in the theme colour to sit under the system
     * status bar.
     */
    private void initStatusBar() {
        findViewById(R.id.fl_view_status_bar).setVisibility(View.VISIBLE);
        view_status.setBackgroundColor(getResources().getColor(R.color.theme_color));
    }

    /**
     * 初始化标签页
     */
    private void initTabs() {
        // Only the left tab group is used on this screen; the right group is hidden.
        rightLy.setVisibility(View.GONE);
        leftLy.setVisibility(View.VISIBLE);

        tabAllTv = leftLy.findViewById(R.id.text_all);
        tabOnlineTv = leftLy.findViewById(R.id.text_online);
        tabOfflineTv = leftLy.findViewById(R.id.text_offline);
        tabExpiredTv = leftLy.findViewById(R.id.text_overdue);

        // The activity itself handles tab clicks in onClick, which swaps in the matching list
        // fragment.
        tabAllTv.setOnClickListener(this);
        tabOnlineTv.setOnClickListener(this);
        tabOfflineTv.setOnClickListener(this);
        tabExpiredTv.setOnClickListener(this);
        tabViews.add(tabAllTv);
        tabViews.add(tabOnlineTv);
        tabViews.add(tabOfflineTv);
        tabViews.add(tabExpiredTv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters: initView sets the shared checkbox flags to true, and
        // handleIntentExtras then turns them off for the modes that need it. handleIntentExtras
        // also fills fenceManager before it is handed to DataEngine2 on the next line.
        setContentView(R.layout.contact_device);
        ButterKnife.bind(this);
        // Registers with EventBus so the @Subscribe handlers below receive account, switch, dealer
        // and scroll events.
        EventBusUtils.register(this);
        StatusBarUtils.setStatusBar(this, null);
        initStatusBar();
        initUserInfo();
        initView();
        handleIntentExtras();
        initTabs();
        addSearchWatcher();

        // Gives the shared engine the fence from the extras, or null when this is not the
        // fence-binding mode.
        DataEngine2.getInstance().setFenceManager(fenceManager);
        loadChildStructs();
        showProgress();
        // The progress shown here is hidden again by the first tab-count, group or device
        // callback.
        updateCustomerChoose();
        setSwipeBackEnable(true);
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        // Defaults the picked account to the logged-in user until the user picker returns another
        // one.
        selectedUserId = String.valueOf(PosApp.getInstance().currentUserId);
        activityTag = "ContactDeviceActivity";
    }

    /**
     * 处理 Intent 传递的参数
     */
    private void handleIntentExtras() {
        // The branches below are tried in order and only the first match runs, so a launch that
        // carries several of these extras is handled by the earliest one.
        Intent intent = getIntent();
        if (intent == null || ApiClient.getUser() == null) {
            return;
        }
        // Every mode starts from the current account; most branches then override customerUserId
        // from their own extra.
        DataEngine2.getInstance().customerUserId = UserCache.getInstance().getCurrentAccountId();
        // Dealer batch mode: it swaps in the inline search box and the alternative confirm button,
        // and turns on dealer checkboxes.
        if ("123".equals(intent.getStringExtra("dealer"))) {
            tv_search_device.setVisibility(View.GONE);
            ll_real_search_container.setVisibility(View.VISIBLE);
            activityName = intent.getStringExtra("ActivityName");
            DealerUser.instance().ActivityType = intent.getStringExtra("ActivityName");

            // Only for import, batch renewal and batch transfer is the passed account name shown
            // at once.
            if (activityName.equals(getString(R.string.import_device)) ||
                    activityName.equals(getString(R.string.batch_renewal)) ||
                    activityName.equals(getString(R.string.batch_transfer))) {
                select_accountTv.setText(intent.getStringExtra("name"));
            }
            if (intent.getStringExtra("imeis") != null) {
                // IMEIs passed in are kept and later appended to the dealer confirm result.
                extraImeiText += intent.getStringExtra("imeis");
            }
            if (intent.getStringExtra("targetUserId") != null) {
                targetUserId = intent.getStringExtra("targetUserId");
            }
            if (intent.getStringExtra("cardType") != null) {
                cardType = intent.getStringExtra("cardType");
            }
            if (intent.getStringExtra("targetName") != null) {
                targetName = intent.getStringExtra("targetName");
            }
            mClConfirmView.setVisibility(View.GONE);
            tv_setting.setVisibility(View.VISIBLE);
            DealerUser.instance().isShowDealerCheck = true;

            //客户id重置
            DataEngine2.getInstance().customerUserId = intent.getIntExtra("userId", (int) ApiClient.getUser().userId);

            //track
        } else if (intent.getStringExtra("switch") != null && intent.getStringExtra("switch").equals("track")) {
            // Track and playback switching lists devices without checkboxes, and the customer
            // comes from the matching string extra.
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("switch");
            select_accountTv.setText(intent.getStringExtra("currentName"));
            if (intent.getStringExtra("trackSwitchUserId") != null) {
                // Integer.parseInt throws NumberFormatException when the extra is not a decimal
                // number.
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("trackSwitchUserId"));
            }

            //playback
        } else if (intent.getStringExtra("switch") != null && intent.getStringExtra("switch").equals("playback")) {
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("switch");
            select_accountTv.setText(intent.getStringExtra("currentName"));
            if (intent.getStringExtra("playSwitchUserId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("playSwitchUserId"));
            }

        } else if (intent.getStringExtra("currentName") != null) {
            activityName = intent.getStringExtra("Activity");
            mClConfirmView.setVisibility(View.VISIBLE);
            select_accountTv.setText(intent.getStringExtra("currentName"));
            DealerUser.instance().userNameRenewal = select_accountTv.getText().toString();
            // Integer.parseInt throws NumberFormatException if SwitchCar's userId is null or not a
            // number.
            UserCache.getInstance().setCurrentAccountId(Integer.parseInt(SwitchCar.instance().userId));
        } else if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("OperationMileage") && ApiClient.getUser() != null) {
            // The statistics modes share one pattern: no checkboxes, the name comes from
            // operation_currentName, and an optional per-mode user-id extra sets the customer.
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
            if (intent.getStringExtra("OperationMileageUserId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("OperationMileageUserId"));
            }
        } else if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("StatisticPagerActivity") && ApiClient.getUser() != null) {
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
        } else if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("OperationSpeedingStatics") && ApiClient.getUser() != null) {
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
            if (intent.getStringExtra("OperationSpeedingStaticsUserId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("OperationSpeedingStaticsUserId"));
            }
        } else if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("OperationStayingStatics") && ApiClient.getUser() != null) {
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
            if (intent.getStringExtra("OperationStayingStaticsUserId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("OperationStayingStaticsUserId"));
            }
        } else if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("OperationAccStatics")) {
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
            if (intent.getStringExtra("OperationAccStaticsUserId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("OperationAccStaticsUserId"));
            }
        } else if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("ProfessionalTemperStatistics")) {
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
            if (intent.getStringExtra("ProfessionalTemperStatisticsUserId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("ProfessionalTemperStatisticsUserId"));
            }
        } else if (intent.getParcelableExtra("geo_id") != null) {
            tv_search_device.setVisibility(View.GONE);
            ll_real_search_container.setVisibility(View.VISIBLE);
            fenceManager = intent.getParcelableExtra("geo_id");
            fenceType = intent.getStringExtra("fenceType");
            if (intent.getStringExtra("from_fence_link") != null) {
                activityName = intent.getStringExtra("from_fence_link");
            }
            if (intent.getStringExtra("currentUser") != null) {
                select_accountTv.setText(intent.getStringExtra("currentUser"));
            }
            if (intent.getStringExtra("customerId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("customerId"));
            }
            // The confirm bar appears only when the user holds at least one of the fence bind or
            // unbind permissions; with neither, checkboxes are also disabled.
            if (!PermissionUtils.hasPermission("fence:bind") && !PermissionUtils.hasPermission("fence:unbind")) {
                DealerUser.instance().isCheckBoxEnable = false;
                mClConfirmView.setVisibility(View.GONE);
            } else {
                mClConfirmView.setVisibility(View.VISIBLE);
            }
            DealerUser.instance().isShowDealerCheck = false;


        } else if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("MineFragment") && ApiClient.getUser() != null) {
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
            // This branch expects a numeric userId extra; Integer.parseInt throws on null or
            // non-numeric text.
            DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("userId"));
        } else if (intent.getBooleanExtra("create_fence", false)) {

            tv_search_device.setVisibility(View.GONE);
            ll_real_search_container.setVisibility(View.VISIBLE);
            createFenceMode = true;
            mClConfirmView.setVisibility(View.VISIBLE);
            fenceType = intent.getStringExtra("fenceType");
            if (intent.getStringExtra("from_fence_link") != null) {
                activityName = intent.getStringExtra("from_fence_link");
            }
        } else if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("OperationBarCodeStatics") && ApiClient.getUser() != null) {
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
            if (intent.getStringExtra("OperationBarCodeStatisticsUserId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("OperationBarCodeStatisticsUserId"));
            }
        } else if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("alarm_overview_detail")) {

            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
            mClConfirmView.setVisibility(View.GONE);
            if (intent.getStringExtra("userId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("userId"));
            }
        } else if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("tag_oil_statistics")) {
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
            mClConfirmView.setVisibility(View.GONE);
            if (intent.getStringExtra("userId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("userId"));
            }
        } else if (intent.getStringExtra("ActivityName") != null && (intent.getStringExtra("ActivityName").equals("tag_tile_track_google") || intent.getStringExtra("ActivityName").equals("tag_baidu_track") || intent.getStringExtra("ActivityName").equals("tag_tile_track") || intent.getStringExtra("ActivityName").equals("tag_baidu_replay"))) {
            DealerUser.instance().isShowCheckbox = false;
            activityName = intent.getStringExtra("ActivityName");
            select_accountTv.setText(intent.getStringExtra("operation_currentName"));
            mClConfirmView.setVisibility(View.GONE);
            if (intent.getStringExtra("userId") != null) {
                DataEngine2.getInstance().customerUserId = Integer.parseInt(intent.getStringExtra("userId"));
            }
        }
    }

    /**
     * Resets the shared checkbox flags to true before handleIntentExtras may turn them off, and
     * applies the stored sort order.
     */
    private void initView() {
        // 部分环境不显示排序文字
        if (!EnvHelper.isSortTextEnabled()) {
            tvTextSort.setVisibility(View.GONE);
        }
        backIv.setVisibility(View.VISIBLE);
        // The arrow returns through onBackPressed, the same path as the system back button.
        backIv.setOnClickListener(v -> onBackClicked(v));
        DealerUser.instance().isShowCheckbox = true;
        DealerUser.instance().isCheckBoxEnable = true;
        applyInitialSortOrder();
    }

    private void addSearchWatcher() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the user empties the box, the keyword is cleared and the full list reloads.
                // Typing text only shows the clear icon; the search itself runs from onSearch.
                if (searchListening) {
                    if (TextUtils.isEmpty(s)) {
                        iv_close_search.setVisibility(View.GONE);
                        updateSearchClearIcon();
                        // clearSearchText turns listening off while it calls setText(""), so this
                        // branch does not run itself again.
                        clearSearchText();
                        showProgress();
                        DataEngine2.getInstance().refresh();
                    } else {
                        iv_close_search.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectedEvent(SelectedUserTypeEvent event) {
        if (event == null) return;
        // Picker results for other screens carry another type and are ignored. A result with no
        // user or an empty name is also dropped.
        if (event.getType().equals(activityTag)) {
            if (event.getSelectedUser() == null || TextUtils.isEmpty(event.getSelectedUser().name)) {
                return;
            }
            selectedStruc = event.getSelectedUser();
            selectedUserId = selectedStruc.id;
            // Title format is name[allDeviceCount/deviceCount]; for example name A, 12 and 9 gives
            // "A[12/9]".
            String title = selectedStruc.name + "[" + selectedStruc.allDeviceCount + "/" + selectedStruc.deviceCount + "]";
            titleTv.setText(title);

            // Integer.parseInt throws NumberFormatException on a non-numeric id.
            DataEngine2.getInstance().customerUserId = Integer.parseInt(selectedStruc.id);
        }
    }

    /**
     * Any device or group load ends the progress shown by onCreate or a search.
     */
    @Override
    public void onDevicesLoaded(List<Device> devices) {
        hideProgress();
    }

    /**
     * Fetches the account tree once at start. It feeds both the title and the nodes shown in the
     * location popup.
     */
    private void loadChildStructs() {
        ApiClient.getApiService()
                .getUserTree()
                .enqueue(new Callback<UResponse<List<ChildStruc>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                        // Both lists are rebuilt from scratch on each reply. A null or empty body
                        // leaves them empty and keeps the old title.
                        childStrucList.clear();
                        treeNodes.clear();
                        if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                            childStrucList.addAll(response.body().data);
                            // The first entry of the tree gives the title, in the same
                            // name[all/count] format as the picker result.
                            ChildStruc childStruc = response.body().data.get(0);

                            String title = childStruc.name + "[" + childStruc.allDeviceCount + "/" + childStruc.deviceCount + "]";
                            titleTv.setText(title);

                            for (ChildStruc childStruc1 : response.body().getData()) {
                                // Each top-level account becomes one tree node for
                                // CustomerSelectPopup.
                                TreeNode2<ChildStrucItem> node = new TreeNode2<ChildStrucItem>(new ChildStrucItem(childStruc1));
                                treeNodes.add(node);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                        Toast.makeText(ContactDeviceActivity.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Empties the search box without firing the watcher's reload branch, then hides the clear icon
     * to match the empty text.
     */
    private void clearSearchText() {
        searchListening = false;
        et_search.setText("");
        searchListening = true;
        updateSearchClearIcon();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSwitchDeviceEvent(SwitchDeviceEvent event) {
        // Leaves this picker once a device has been switched on the statistics pager; other page
        // types are ignored.
        if (event.getType() == MonitorPageType.STATISTIC_PAGER) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser dealerUser) {
        switch (dealerUser.message) {
            case "dealer":
                select_accountTv.setText(DealerUser.instance().superiorCustomer);
                mClConfirmView.setVisibility(View.VISIBLE);
                break;
            case "track":
                select_accountTv.setText(DealerUser.instance().trackSwitch);
                mClConfirmView.setVisibility(View.VISIBLE);
                break;
            case "playback":
                select_accountTv.setText(DealerUser.instance().playSwitch);
                mClConfirmView.setVisibility(View.VISIBLE);
                break;
            case "OperationMileage":
            case "OperationSpeedingStatics":
            case "OperationStayingStatics":
            case "OperationAccStatics":
            case "OperationBarCodeStatistics":
            case "alarm_overview_detail":
            case "tag_tile_track_google":
            case "tag_oil_statistics":
            case "tag_tile_track":
            case "tag_baidu_track":
            case "tag_baidu_replay":
            case "MineFragment":
                select_accountTv.setText(OperationStatics.instance().currentName);
                break;
            case "ProfessionalTemperStatistics":
                select_accountTv.setText(ProfessionalAllStatics.instance().currentName);
                break;
            case "dismiss":
                mClConfirmView.setVisibility(View.GONE);
                break;
        }

        // Every message, including one that matches no case, ends by opening the online tab, which
        // rebuilds its fragment and clears pending fence selections.
        tabViews.get(1).performClick();
    }

    /**
     * Returns false when there are no tabs yet, so updateTabCounts may choose a default tab.
     */
    private boolean hasSelectedTab() {
        if (tabViews == null || tabViews.size() == 0) return false;
        for (int i = 0; i < tabViews.size(); i++) {
            if (tabViews.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    private void requestPermissions(String[] missingPermissions, String rationale) {
        // Request code 100 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, missingPermissions, 100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rather than reading grantResults, the check looks again for any permission still
        // missing; the scanner opens only when none is.
        if (requestCode == 100 && MissingPermissionFinder.getMissingPermissions(this).length == 0) {
            // Request code 1 starts the scanner whose reply onActivityResult reads.
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        }
    }

    private void startQrScan() {
        String[] missingPermissions = MissingPermissionFinder.getMissingPermissions(this);
        // With nothing missing the scanner opens at once; otherwise a hint popup is shown first
        // and the system request runs from its callback.
        if (missingPermissions.length == 0) {
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
            return;
        }

        DeviceAppUtils.showPermissionRequestPop(this, getString(R.string.camera_permission_hint1),
                rationale -> requestPermissions(missingPermissions, rationale));
    }

    private void openCarSearch() {
        // Opens the full search screen. For the single-car, alarm, oil, track and replay
        // statistics flows this picker is closed as well, so going back skips it.
        SearchCarActivity.Companion.startActivity(this, false);
        if (OperationStatics.instance().isSingleCar || OperationStatics.instance().isAlarmOverviewDetail || OperationStatics.instance().isOilStatistics || OperationStatics.instance().isTileTrack || OperationStatics.instance().isBaiduTrack || OperationStatics.instance().isTileReplay || OperationStatics.instance().isBaiduReplay) {
            finish();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * 更新标签页计数并自动切换到有数据的标签
     */
    private void updateTabCounts(int allCount, int runningCount, int offlineCount, int expiredCount) {
        // 自动切换到有数据的标签页
        if (!hasSelectedTab() && allCount > 0) {
            if (runningCount > 0) {
                tabViews.get(1).performClick();
                setCurrentTab(1);
            } else {
                tabViews.get(0).performClick();
                setCurrentTab(0);
            }
        }
        // Labels take the form name(count), for example all with 10 devices shows "all(10)" in the
        // localised word.
        tabViews.get(0).setText(getString(R.string.all) + "(" + allCount + ")");
        tabViews.get(1).setText(getString(R.string.online) + "(" + runningCount + ")");
        tabViews.get(2).setText(getString(org.osmdroid.library.R.string.offline) + "(" + offlineCount + ")");
        tabViews.get(3).setText(getString(R.string.status_expired) + "(" + expiredCount + ")");

        hideProgress();
    }

    private void setAccountName(String name) {
        select_accountTv.setText(name);
    }

    /**
     * In the three named environments the text label shows the current order. Elsewhere the label
     * is hidden and the button is shrunk to an icon-only square.
     */
    private void updateSortLabel(boolean sortOrderEnabled) {
        if (EnvHelper.isPrimaryEnv() || EnvHelper.isSecondaryEnv() || EnvHelper.isTertiaryEnv()) {
            if (sortOrderEnabled) {
                tvTextSort.setText(getString(R.string.letter_sort));
                tvTextSort.setVisibility(View.VISIBLE);
            } else {
                tvTextSort.setText(getString(R.string.default_sort));
                tvTextSort.setVisibility(View.VISIBLE);
            }
            return;
        }
        tvTextSort.setVisibility(View.GONE);
        LinearLayout.LayoutParams sortIconParams = (LinearLayout.LayoutParams) ivSort.getLayoutParams();
        sortIconParams.leftMargin = 0;
        ivSort.setLayoutParams(sortIconParams);
        RelativeLayout.LayoutParams sortLayoutParams = (RelativeLayout.LayoutParams) llSort.getLayoutParams();
        sortLayoutParams.width = getResources().getDimensionPixelSize(R.dimen.sort_button_size);
        sortLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.sort_button_size);
        // The right margin is in raw pixels, since layout margins are pixel values.
        sortLayoutParams.rightMargin = 40;
        llSort.setLayoutParams(sortLayoutParams);
    }

    /**
     * Used at start: it re-applies whatever order is stored, so letter sort survives restarts.
     */
    private void applyInitialSortOrder() {
        if ("1".equals(SpUtils.getString("sort_order_type"))) {
            setSortOrderEnabled();
        } else {
            resetSortOrder();
        }
    }

    /**
     * Used on the sort button: it flips the stored order. For example a stored "1" becomes "" and
     * the default icon.
     */
    private void applySavedSortOrder() {
        if ("1".equals(SpUtils.getString("sort_order_type"))) {
            resetSortOrder();
        } else {
            setSortOrderEnabled();
        }
    }

    /**
     * Each change writes the preference first, so the label reads the new value; the engine then
     * refreshes to re-sort the lists.
     */
    private void resetSortOrder() {
        SpUtils.putString("sort_order_type", "");
        ivSort.setImageDrawable(getDrawable(R.drawable.svg_default_sort));
        updateSortLabel("1".equals(SpUtils.getString("sort_order_type")));
        DataEngine2.getInstance().refresh();
    }

    private void setSortOrderEnabled() {
        SpUtils.putString("sort_order_type", "1");
        ivSort.setImageDrawable(getDrawable(R.drawable.svg_letter_sort));
        updateSortLabel("1".equals(SpUtils.getString("sort_order_type")));
        DataEngine2.getInstance().refresh();
    }

    private void updateCustomerChoose() {
        // Accounts with userType 5 and dealer accounts get no customer switcher.
        if (PosApp.getInstance().userType == 5 || ApiClient.isDealerAccount()) {
            ivCustomerChose.setVisibility(View.GONE);
        } else {
            ivCustomerChose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the fragment inside the transaction now open; onClick calls it just before replace
     * on the same fragment.
     */
    private void hideFragment(BaseFragment fragment) {
        if (fragment != null && fragmentTransaction != null) {
            fragmentTransaction.remove(fragment);
        }
    }

    /**
     * Switching tabs throws away pending add, remove and selection sets, so unsaved fence choices
     * do not carry into the next list.
     */
    private void showFragment(BaseFragment fragment) {
        if (fragmentTransaction == null || fragment == null) return;
        DataEngine2.getInstance().pendingAddImeis.clear();
        DataEngine2.getInstance().pendingSelection.clear();
        DataEngine2.getInstance().pendingRemoveImeis.clear();
        fragmentTransaction.replace(R.id.fragment, fragment);
        // commitAllowingStateLoss lets the swap happen even after the state has been saved, for
        // example when a tab click is fired from onResume or an event.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 开始 Fragment 事务
     */
    private void beginFragmentTransaction() {
        // Must run before hideFragment or showFragment, which do nothing while the transaction is
        // null.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    /**
     * 选中标签
     */
    private void selectTab(View tabView) {
        // Exactly one tab ends up selected, matched by view id.
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tv = tabViews.get(i);
            if (tabView.getId() == tv.getId()) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        }
    }

    /**
     * 标签点击，切换对应的列表
     */
    @Override
    public void onClick(View v) {
        // Each click marks the tab, opens a new transaction and swaps in that tab's fragment. The
        // all, online and offline fragments are created once and reused, while the expired one is
        // recreated on every click.
        selectTab(v);
        beginFragmentTransaction();
        switch (v.getId()) {
            case R.id.text_all:
                hideFragment(fragmentAll);
                if (fragmentAll == null) {
                    fragmentAll = new BaseListFragment();
                }
                if (!TextUtils.isEmpty(filterText)) {
                    fragmentAll.setFilterText(filterText);
                }
                showFragment(fragmentAll);
                setCurrentTab(0);
                break;
            case R.id.text_offline:
                hideFragment(fragmentOffline);
                if (fragmentOffline == null) {
                    fragmentOffline = new BaseListFragment();
                }
                if (!TextUtils.isEmpty(filterText)) {
                    fragmentOffline.setFilterText(filterText);
                }
                showFragment(fragmentOffline);
                setCurrentTab(2);
                break;
            case R.id.text_online:
                hideFragment(fragmentOnline);
                if (fragmentOnline == null) {
                    fragmentOnline = new BaseListFragment();
                }
                if (!TextUtils.isEmpty(filterText)) {
                    fragmentOnline.setFilterText(filterText);
                }
                showFragment(fragmentOnline);
                setCurrentTab(1);
                break;
            case R.id.text_overdue:
                hideFragment(fragmentExpired);
                fragmentExpired = new BaseListFragment();
                if (!TextUtils.isEmpty(filterText)) {
                    fragmentExpired.setFilterText(filterText);
                }
                showFragment(fragmentExpired);
                setCurrentTab(3);
                break;
            default:
                break;
        }
    }

    /**
     * Index in tabViews order, 0 to 3, as last set by onClick or updateTabCounts.
     */
    public int getCurrentTab() {
        return currentTab;
    }

    @OnEditorAction(R.id.et_search)
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {
        // The search runs on the keyboard's send action or on a hardware Enter key-down; any other
        // action is passed on by returning false.
        if (actionId != EditorInfo.IME_ACTION_SEND && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN)) {
            return false;
        }
        String word = v.getText().toString();
        if (TextUtils.isEmpty(word)) {
            showToast(getString(R.string.error_search_empty));
            return false;
        }
        // The keyboard is closed before the slow reload starts.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        searchDevices(word);
        return true;
    }

    /**
     * 更新搜索清除图标的显示状态
     */
    private void updateSearchClearIcon() {
        // The clear icon is shown only while the box holds text.
        String searchText = et_search.getEditableText().toString();
        if (!TextUtils.isEmpty(searchText)) {
            iv_close_search.setVisibility(View.VISIBLE);
        } else {
            iv_close_search.setVisibility(View.GONE);
        }
    }

    /**
     * 搜索设备
     */
    private void searchDevices(String word) {
        if (String.valueOf(PosApp.getInstance().currentUserId) == null) {
            return;
        }
        // Sets the keyword in the engine, reloads, then opens the all tab so the results are shown
        // in the unfiltered status list.
        showProgress();
        DataEngine2.getInstance().setKeyword(word);
        DataEngine2.getInstance().reload();
        tabViews.get(0).performClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listScrollChanged(DeviceListScrollChangedEvent scrollEvent) {
        //列表滑动时排序按钮收起和展开
        if (scrollEvent.isChanged() && sortPanelHidden) {
            if (EnvHelper.isPrimaryEnv() || EnvHelper.isSecondaryEnv() || EnvHelper.isTertiaryEnv()) {
                ObjectAnimator.ofFloat(llSort, "TranslationX", llSort.getWidth() - llSort.getWidth() / 2).setDuration(500).start();
            } else {
                float off = llSort.getWidth() - llSort.getWidth() / 4;
                ObjectAnimator.ofFloat(llSort, "TranslationX", off).setDuration(500).start();
            }
            sortPanelHidden = false;
        } else {
            ObjectAnimator.ofFloat(llSort, "TranslationX", 0).setDuration(500).start();
            sortPanelHidden = true;
        }
    }

    /**
     * True while the sort button is fully on screen; listScrollChanged flips it on each slide.
     */
    private boolean sortPanelHidden = true;
    private int currentTab = 0;
    /**
     * Last result of the current fragment's toggleSelectAll, mirrored onto the select-all icon.
     */
    private boolean allSelected = false;

    public void setCurrentTab(int tab) {
        this.currentTab = tab;
    }

    /**
     * 设置已选设备
     */
    public void setSelectedImeis(List<String> imeis) {
        // Replaces the whole list; the argument must not be null.
        selectedImeis.clear();
        selectedImeis.addAll(imeis);
    }

    /**
     * 设置全选按钮状态
     */
    public void setSelectAllChecked(boolean isAll) {
        try {
            ivSelectAll.setSelected(isAll);
            // The label offers the opposite action: with everything selected it shows the deselect
            // text.
            tvSelectText.setText(isAll ? R.string.voice_select_no : R.string.voice_select_all);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (null != data) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (result != null && !TextUtils.isEmpty(result)) {
                    // Only fills the box; onResume, which runs after this, then searches with the
                    // scanned text.
                    et_search.setText(result);
                    et_search.setSelection(result.length());
                } else {
                    Toast.makeText(this, getString(R.string.error_search_empty), Toast.LENGTH_LONG).show();
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, getString(R.string.parsing_barcode_failed), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 刷新全选按钮状态
     */
    private void refreshSelectAllState() {
        // Asks the visible fragment to toggle its select-all and mirrors the result. The expired
        // tab (3) is not handled, so the icon keeps its previous state there.
        if (currentTab == 0) {
            if (fragmentAll != null) {
                allSelected = fragmentAll.toggleSelectAll(0);
            }
        } else if (1 == currentTab) {
            if (fragmentOnline != null) {
                allSelected = fragmentOnline.toggleSelectAll(1);
            }
        } else if (2 == currentTab) {
            if (fragmentOffline != null) {
                allSelected = fragmentOffline.toggleSelectAll(2);
            }
        }
        ivSelectAll.setSelected(allSelected);
    }

    /**
     * 提交围栏绑定设备
     */
    private void submitFenceBind() {
        // Nothing is sent when no device was added. In create-fence mode the adds go to the shared
        // boundImeis set and the screen closes without a request.
        if (DataEngine2.getInstance().pendingAddImeis.size() > 0) {
            if (createFenceMode) {
                DataEngine2.boundImeis.addAll(DataEngine2.getInstance().pendingAddImeis);
                EventBus.getDefault().post(new CarCountEvent());
                finish();
                return;
            }
            for (int i = 0; i < DataEngine2.getInstance().pendingAddImeis.size(); i++) {
                // Joins the IMEIs with a trailing comma, for example a and b give "a,b,"; the
                // substring below removes the last comma.
                selectedImeiText += DataEngine2.getInstance().pendingAddImeis.get(i) + ",";
            }

            //去掉末尾的逗号
            selectedImeiText = selectedImeiText.substring(0, selectedImeiText.length() - 1);
            
            if (fenceManager==null){
                return;
            }
            String carFenceId = this.fenceManager.carFenceId;
            if (StringTextUtils.isEmpty(carFenceId)) return;
            
            // The reply is handled asynchronously, after the click handler has already returned.
            ApiClient.getApiService().boundBatch(carFenceId, selectedImeiText).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                    ContactDeviceActivity.this.showToast(getString(R.string.execution_failed));
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    // Reset first, so a reply without a body reports zero added devices.
                    EventBusMessage.instance().FencePlus = 0;
                    if (response.body() != null) {
                        // The count is read before the pending list is cleared a few lines down;
                        // reordering would always report 0.
                        EventBusMessage.instance().FencePlus = DataEngine2.getInstance().pendingAddImeis.size();
                        EventBusMessage.instance().FenceType = fenceType;
                        ContactDeviceActivity.this.showSuccessTip(getString(R.string.imei_bind_success));
                        EventBus.getDefault().post(new EventBusMessage("FencePlus"));
                        DataEngine2.getInstance().pendingAddImeis.clear();
                        DataEngine2.getInstance().pendingSelection.clear();
                        // When both adds and removes were pending, the unbind batch is chained
                        // here after the bind succeeds, so the two requests never overlap.
                        if (DataEngine2.getInstance().fenceBatch) { //批量绑定后解绑
                            submitFenceUnbind();
                        }
                    }
                }
            });
        }
    }

    /**
     * 提交围栏解绑设备
     */
    private void submitFenceUnbind() {
        // In create-fence mode the removes come off the shared boundImeis set and a count event is
        // posted, without closing the screen.
        if (DataEngine2.getInstance().pendingRemoveImeis.size() > 0) {
            if (createFenceMode) {
                DataEngine2.boundImeis.removeAll(DataEngine2.getInstance().pendingRemoveImeis);
                EventBus.getDefault().post(new CarCountEvent());
                return;
            }
            for (int i = 0; i < DataEngine2.getInstance().pendingRemoveImeis.size(); i++) {
                unbindImeiText += DataEngine2.getInstance().pendingRemoveImeis.get(i) + ",";
            }

            // Drops the trailing comma left by the join loop, as in submitFenceBind.
            unbindImeiText = unbindImeiText.substring(0, unbindImeiText.length() - 1);

            if (this.fenceManager==null) return;
            if (StringTextUtils.isEmpty(fenceManager.carFenceId)) {
                return;
            }
            ApiClient.getApiService().unBoundBatch(fenceManager.carFenceId, unbindImeiText).enqueue(new Callback<UResponse<String>>() {
                @Override
                public void onFailure(Call<UResponse<String>> call, Throwable t) {
                    hideProgress();
                    ContactDeviceActivity.this.showToast(getString(R.string.execution_failed));
                }

                @Override
                public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                    EventBusMessage.instance().FenceReduce = 0;
                    // Unlike the bind reply, this one also counts as failed when the result code
                    // is -1.
                    if (response.body() != null && response.body().getResultCode() != -1) {
                        EventBusMessage.instance().FenceReduce = DataEngine2.getInstance().pendingRemoveImeis.size();
                        EventBusMessage.instance().FenceType = fenceType;
                        ContactDeviceActivity.this.showSuccessTip(getString(R.string.imei_bind_success));
                        EventBus.getDefault().post(new EventBusMessage("FenceReduce"));
                        DataEngine2.getInstance().pendingRemoveImeis.clear();
                        DataEngine2.getInstance().pendingSelection.clear();
                    }
                }
            });
        }
    }

    @OnClick({R.id.iv_close_search, R.id.tv_confirm_2, R.id.tv_confirm_3, R.id.ll_location, R.id.iv_customer_chose, R.id.iv_scan, R.id.tv_search_device, R.id.titleTv,
            R.id.ll_sort, R.id.ll_selected_all})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        //双击拦截
        if (ClickGuard.isRapidClick()) {
            // ClickGuard drops taps that come too fast one after another, so double taps do not
            // run any case twice.
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close_search:
                clearSearchText();
                showProgress();
                // Re-registers the engine callbacks in the same way as onResume, unpauses
                // DataEngine, reloads and opens the all tab.
                DataEngine2.getInstance().addTabCountListener(this);
                DataEngine.getInstance().paused = false;
                DataEngine2.getInstance().refresh();
                DataEngine2.getInstance().addGroupCallback(this);
                DataEngine2.getInstance().addDeviceCallback(this);
                tabViews.get(0).performClick();
                break;
            case R.id.titleTv:
            case R.id.iv_customer_chose:
                // Opens the account picker; its choice comes back as a SelectedUserTypeEvent
                // tagged with activityTag.
                UserSelectListActivity.Companion.start(this, childStrucList, selectedUserId, activityTag);
                break;
            case R.id.ll_sort:
                applySavedSortOrder();
                // 继续执行下一个分支
            case R.id.ll_selected_all:
                refreshSelectAllState();
                break;
            case R.id.iv_scan:
                startQrScan();
                break;
            case R.id.tv_search_device:
                openCarSearch();
                break;
            case R.id.ll_location:
                if (activityName != null) {
                    // Import, batch renewal and batch transfer use the dealer confirm button
                    // instead, so the fence confirm bar is hidden for them.
                    if (!(activityName.equals(getString(R.string.import_device)) || activityName.equals(getString(R.string.batch_renewal)) || activityName.equals(getString(R.string.batch_transfer)))) {
                        mClConfirmView.setVisibility(View.VISIBLE);
                    } else {
                        mClConfirmView.setVisibility(View.GONE);
                    }
                    // The popup reports the chosen account name back through setAccountName.
                    treeComponent = new CustomerSelectPopup(ContactDeviceActivity.this, this::setAccountName);
                    // Without a fence the plain account tree is shown; in fence mode the popup
                    // also gets the fence and its type.
                    if (fenceManager == null) {
                        treeComponent.show(ContactDeviceActivity.this, treeNodes, activityName, ll_location);
                    } else {
                        treeComponent.showForFence(ContactDeviceActivity.this, treeNodes, activityName, ll_location, fenceManager, fenceType);
                    }
                }
                break;
            case R.id.tv_confirm_2:
                //围栏绑定
                if (DataEngine2.getInstance().pendingAddImeis.size() > 0 && DataEngine2.getInstance().pendingRemoveImeis.size() > 0) {
                    if (!PermissionUtils.hasPermission("fence:bind") || !PermissionUtils.hasPermission("fence:unbind")) {
                        showInfoTip(getString(R.string.err_102));
                        return;
                    }
                    showProgress();
                    DataEngine2.getInstance().fenceBatch = true;
                    submitFenceBind();
                } else if (DataEngine2.getInstance().pendingAddImeis.size() > 0) {
                    if (!PermissionUtils.hasPermission("fence:bind")) {
                        showInfoTip(getString(R.string.err_102));
                        return;
                    }
                    showProgress();
                    DataEngine2.getInstance().fenceBatch = false;
                    submitFenceBind();
                } else if (DataEngine2.getInstance().pendingRemoveImeis.size() > 0) {
                    if (!PermissionUtils.hasPermission("fence:unbind")) {
                        showInfoTip(getString(R.string.err_102));
                        return;
                    }
                    showProgress();
                    DataEngine2.getInstance().fenceBatch = false;
                    submitFenceUnbind();
                } else {
                    showProgress();
                    DataEngine2.getInstance().fenceBatch = false;
                    finish();
                }
                // When the user holds either fence permission, progress is hidden and the screen
                // is left right away, without waiting for the enqueued request's reply.
                if (PermissionUtils.hasPermission("fence:bind") || PermissionUtils.hasPermission("fence:unbind")) {
                    hideProgress();
                    onBackPressed();
                }
                break;
            case R.id.tv_confirm_3:
                // Dealer confirm: the picked IMEIs are joined with no separator and the IMEIs from
                // the extras are appended. The SelectionEvent code follows the mode: transfer 1,
                // renewal 4, import 3, device renewal 5.
                if (DealerUser.instance().list.size() > 0) {
                    String pickedImeiText = "";
                    for (int i = 0; i < DealerUser.instance().list.size(); i++) {
                        pickedImeiText += DealerUser.instance().list.get(i);
                    }
                    pickedImeiText = pickedImeiText + extraImeiText;
                    if (activityName.equals(getString(R.string.batch_transfer))) {
                        EventBus.getDefault().post(new SelectionEvent(1, pickedImeiText));
                    } else if (activityName.equals(getString(R.string.batch_renewal))) {
                        EventBus.getDefault().post(new SelectionEvent(4, pickedImeiText));
                    } else if (activityName.equals(getString(R.string.import_device))) {
                        EventBus.getDefault().post(new SelectionEvent(3, pickedImeiText));
                    } else if (activityName.equals(getString(R.string.device_renewal))) {
                        EventBus.getDefault().post(new SelectionEvent(5, pickedImeiText));
                    }
                    // The shared list is emptied so a later picker starts with nothing selected.
                    DealerUser.instance().list.clear();
                    finish();
                } else {
                    Toast.makeText(ContactDeviceActivity.this, getString(R.string.please_select), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabCountsChanged(int allCount, int runningCount, int offlineCount, int expiredCount) {
        // The engine may report counts off the main thread, so the update is posted to the UI
        // thread; a finishing screen ignores it.
        if (isFinishing()) return;
        runOnUiThread(() -> updateTabCounts(allCount, runningCount, offlineCount, expiredCount));
    }

    @Override
    public void onGroupsLoaded(List<Group> groups) {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 页面显示
     */
    @Override
    public void onResume() {
        super.onResume();
        // The callbacks are added before the refresh, so the counts and lists from this load reach
        // the screen.
        DataEngine2.getInstance().addTabCountListener(this);
        DataEngine.getInstance().paused = false;
        DataEngine2.getInstance().addGroupCallback(this);
        DataEngine2.getInstance().addDeviceCallback(this);

        String text = et_search.getText().toString();

        // A keyword still in the box, such as one set by the scanner, is searched again. Otherwise
        // the full list reloads and the all tab opens.
        if (!TextUtils.isEmpty(text)) {
            searchDevices(text);
        } else {
            DataEngine2.getInstance().refresh();
            tabViews.get(0).performClick();
        }
    }

    /**
     * 页面挂起
     */
    @Override
    public void onPause() {
        super.onPause();
        // Clearing the keyword and engine state, then removing every callback, leaves the shared
        // engine clean for the next screen that uses it.
        DataEngine2.getInstance().setKeyword("");
        DataEngine2.getInstance().resetState();
        DataEngine2.getInstance().removeTabCountListener(this);
        DataEngine2.getInstance().removeGroupCallback(this);
        DataEngine2.getInstance().removeDeviceCallback(this);
    }
}
