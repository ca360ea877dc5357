/*
 * A device list screen that opens in a full-screen, bottom-anchored window with three tabs (all,
 * online, offline). Each tab swaps its own GroupListFragment into the fragment container and posts
 * an ItemTypeEvent with the tab index. The title shows the current account group as
 * name[allDeviceCount/deviceCount], loaded with getDeviceCount. Tapping the title opens a user
 * picker, whose reply comes back as a SelectedUserTypeEvent matched by listTag. Choosing an
 * account writes it into the shared singletons PosApp, UserCache, SwitchCar, DealerUser and
 * DeviceTree, then reloads the monitor summary. Tab counts arrive through the CarStatusEngine
 * counts callback, and the sort mode is stored in SpUtils under "sort_order_type".
 */
package com.valrevan.immediateposition.ui.activity.list;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.event.DeviceListScrollChangedEvent;
import com.valrevan.immediateposition.data.event.ItemTypeEvent;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.databinding.ActivityDeviceListBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.fragment.list.base.GroupListFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceListActivity extends BaseActivity implements View.OnClickListener, CarStatusEngine.CountsListener {
    private ActivityDeviceListBinding binding;
    /**
     * True while the sort button sits at translation 0; false after a scroll event has slid it
     * partly off to the right.
     */
    private boolean sortHidden = true;
    /**
     * Read in finish() to choose the exit animation; the search action clears it so this screen
     * closes without an animation.
     */
    private boolean animateExit = true;
    /**
     * Tab index, with 0 for all, 1 for online and 2 for offline; the intent value 3 is also
     * accepted and shown as the offline tab.
     */
    private int currentTab = 0;
    /**
     * List position must equal the tab index, because selectCurrentTab picks the view to click by
     * currentTab.
     */
    private final List<LinearLayout> tabViews = new ArrayList<>();
    /**
     * Account group from the server or from the user picker; its id string is parsed as a long
     * wherever it is applied.
     */
    private ChildStruc currentGroup;
    private long currentAccountId;
    /**
     * Only SelectedUserTypeEvents whose type equals this tag are handled; the same tag is passed
     * to the user picker.
     */
    private String listTag;
    /**
     * Started by beginFragmentTransaction and committed by showFragment; each tab switch uses a
     * new one.
     */
    private FragmentTransaction transaction;
    /**
     * The three tab fragments are created on first use and reused on later switches.
     */
    private GroupListFragment allFragment;
    private GroupListFragment onlineFragment;
    private GroupListFragment offlineFragment;
    private QMUITipDialog loadingDialog;

    /**
     * Starts from the logged-in user id and switches to PosApp.userAccount when that is non-empty;
     * Long.parseLong throws NumberFormatException for non-numeric text.
     */
    private void initIntent() {
        currentAccountId = Long.parseLong(ApiClient.getUserIdString());
        if (getIntent() != null) {
            currentTab = getIntent().getIntExtra("type", 0);
            if (!TextUtils.isEmpty(PosApp.getInstance().userAccount)) {
                currentAccountId = Long.parseLong(PosApp.getInstance().userAccount);
            }
        }
    }

    /**
     * Also applies the stored sort mode, so the sort icon and label are correct before the first
     * list is shown.
     */
    private void boundListener() {
        binding.viewTop.setOnClickListener(this::onBackClick);
        binding.allLv.setOnClickListener(this);
        binding.onlineLv.setOnClickListener(this);
        binding.offlineLv.setOnClickListener(this);

        tabViews.add(binding.allLv);
        tabViews.add(binding.onlineLv);
        tabViews.add(binding.offlineLv);
        binding.tvSearchDevice.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.titleTv.setOnClickListener(this);
        binding.llSort.setOnClickListener(this);
        initSortOrder();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Reached only through runOnUiThread in onCountsChanged, so the tab labels are changed on the
     * UI thread.
     */
    private void onCountsChanged2(int all, int online, int offline, int notActive) {
        updateTabCounts(all, online, offline, notActive);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        DeviceAppUtils.fixOrientationOreo(this);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.home_pop_in, R.anim.home_pop_out);
        binding = ActivityDeviceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Bottom gravity, a transparent background and match-parent size make the activity fill
        // the screen over what lies below it.
        Window window = getWindow();
        if (window != null) {
            //调整底部显示
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        if (!LanguageUtils.isChineseSelected()) {
            binding.tvTextSort.setVisibility(View.GONE);
        }
        // initIntent must run first so the account id and start tab are set; initListTag runs
        // before EventBus registration, so listTag is set before any event can be matched against
        // it.
        initIntent();
        boundListener();
        loadGroupInfo();
        initListTag();

        EventBusUtils.register(this);

        // Cancelable loading dialog; it is dismissed when counts arrive and in onDestroy.
        loadingDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.loading)).create();
        loadingDialog.setCancelable(true);

        // Clears the monitor data and requests the group summary for the current account.
        MonitorDataManager.getInstance().reset();
        MonitorDataManager.getInstance().loadGroupSummaryForSub();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCurrentGroup();
        UserCache.getInstance().setCurrentAccountId(SwitchCar.instance().currentAccountId);
        selectCurrentTab();
        if (SwitchCar.instance().isUpdateCurrentName) {
            binding.titleTv.setText(DeviceTree.instance().getDeviceNumber());
            loadGroupInfo();
            SwitchCar.instance().isUpdateCurrentName = false;
            refreshWhenReady();
        }
    }

    /**
     * performClick sends the tap through onClick, so highlight, fragment and event follow the same
     * path as a user tap. Tab 3 clicks the offline view, which sets currentTab to 2. Other values
     * click nothing.
     */
    private void selectCurrentTab() {
        switch (currentTab) {
            case 0:
                tabViews.get(0).performClick();
                break;
            case 1:
                tabViews.get(1).performClick();
                break;
            case 2:
                tabViews.get(2).performClick();
                break;
            case 3:
                tabViews.get(2).performClick();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(SelectedUserTypeEvent event) {
        if (event != null && event.getType().equals(listTag)) {
            //切换用户
            if (event.getSelectedUser() != null && !TextUtils.isEmpty((currentGroup = event.getSelectedUser()).name) && !TextUtils.isEmpty(String.valueOf(currentGroup.allDeviceCount)) && !TextUtils.isEmpty(String.valueOf(currentGroup.deviceCount))) {
                currentAccountId = Long.parseLong(currentGroup.id);
                UserCache.getInstance().setCurrentAccountId(Long.parseLong(currentGroup.id));
                SwitchCar.instance().currentAccountId = Long.parseLong(currentGroup.id);
                PosApp.getInstance().userAccount = currentGroup.id;
                PosApp.getInstance().deviceToken = currentGroup.name;
                DealerUser.instance().superiorCustomer = currentGroup.name + "[" + currentGroup.allDeviceCount + "/" + currentGroup.deviceCount + "]";
                DealerUser.instance().userId = Long.parseLong(currentGroup.id);
                String number = currentGroup.name + "[" + currentGroup.allDeviceCount + "/" + currentGroup.deviceCount + "]";
                binding.titleTv.setText(number);
                binding.titleTv.setVisibility(View.VISIBLE);
                DeviceTree.instance().setDeviceNumber(number);
                MonitorDataManager.getInstance().reset();
                MonitorDataManager.getInstance().loadGroupSummaryForSub();
            }
        }
    }

    private void refreshList() {
    }

    @Override
    public void onCountsChanged(int all, int online, int offline, int notActive) {
        dismissLoading();
        runOnUiThread(() -> onCountsChanged2(all, online, offline, notActive));
    }

    @Override
    public void finish() {
        super.finish();
        if (animateExit) {
            overridePendingTransition(R.anim.home_pop_in, R.anim.home_pop_out);
        } else {
            overridePendingTransition(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void listScrollChanged(DeviceListScrollChangedEvent event) {
        if (!event.isChanged() || !sortHidden) {
            ObjectAnimator.ofFloat(binding.llSort, "TranslationX", 0).setDuration(500).start();
            sortHidden = true;
            return;
        }
        if (!LanguageUtils.isChineseRegionSelected()) {
            ObjectAnimator.ofFloat(binding.llSort, "TranslationX", binding.llSort.getWidth() - binding.llSort.getWidth() / 4).setDuration(500).start();
        } else {
            ObjectAnimator.ofFloat(binding.llSort, "TranslationX", binding.llSort.getWidth() - binding.llSort.getWidth() / 2).setDuration(500).start();
        }
        sortHidden = false;
    }

    @Override
    public void onClick(View v) {
        if (R.id.allLv == v.getId()) {
            beginFragmentTransaction();
            highlightTab(0);
            if (allFragment == null) {
                allFragment = new GroupListFragment();
            }
            showFragment(allFragment);
            currentTab = 0;
            EventBus.getDefault().post(new ItemTypeEvent(0));
        } else if (R.id.onlineLv == v.getId()) {
            beginFragmentTransaction();
            highlightTab(1);
            if (onlineFragment == null) {
                onlineFragment = new GroupListFragment();
            }
            showFragment(onlineFragment);
            currentTab = 1;
            EventBus.getDefault().post(new ItemTypeEvent(1));
        } else if (R.id.offlineLv == v.getId()) {
            beginFragmentTransaction();
            highlightTab(2);
            if (offlineFragment == null) {
                offlineFragment = new GroupListFragment();
            }
            showFragment(offlineFragment);
            currentTab = 2;
            EventBus.getDefault().post(new ItemTypeEvent(2));
        } else if (R.id.titleTv == v.getId()) {
            //用户选择列表
            UserSelectListActivity.Companion.start(this, new ArrayList<>(), String.valueOf(currentAccountId), listTag);
        } else if (R.id.tv_search_device == v.getId()) {
            SearchCarActivity.Companion.startActivity(this, true);
            // Must be cleared before finish() reads it, so this screen closes without animation as
            // the search screen opens.
            animateExit = false;
            finish();
        } else if (R.id.tv_cancel == v.getId()) {
            finish();
        } else if (R.id.ll_sort == v.getId()) {
            toggleSort();
        }
    }


    /**
     * The type "BatchTransfer" skips updating the UserCache account, while the title and
     * DealerUser are still updated. The type is then posted as a DealerUser event. loadGroupInfo
     * passes "".
     */
    private void applyGroup(String type) {
        if (currentGroup != null) {
            if (!type.equals("BatchTransfer")) {
                UserCache.getInstance().setCurrentAccountId(Long.parseLong(currentGroup.id));
            }
            if (currentGroup != null && !TextUtils.isEmpty(currentGroup.name)) {
                PosApp.getInstance().deviceToken = currentGroup.name;
                DealerUser.instance().superiorCustomer = currentGroup.name + "[" + currentGroup.allDeviceCount + "/" + currentGroup.deviceCount + "]";
                DealerUser.instance().userId = Long.parseLong(currentGroup.id);
                String number = currentGroup.name + "[" + currentGroup.allDeviceCount + "/" + currentGroup.deviceCount + "]";
                binding.titleTv.setText(number);
                DeviceTree.instance().setDeviceNumber(number);
                EventBus.getDefault().post(new DealerUser(type));
            }
        }
    }

    /**
     * Values above 999 show as "999+". The offline tab shows offline plus notActive, so offline 5
     * and notActive 3 give "(8)". Any exception while setting the text is logged and the labels
     * are left as they were.
     */
    private void updateTabCounts(int all, int online, int offline, int notActive) {
        try {
            if (all > 999) {
                binding.allTv.setText(getString(R.string.all) + "(999+)");
            } else {
                binding.allTv.setText(getString(R.string.all) + "(" + all + ")");
            }

            if (online > 999) {
                binding.onlineTv.setText(getString(R.string.online) + "(999+)");
            } else {
                binding.onlineTv.setText(getString(R.string.online) + "(" + online + ")");
            }

            int offlineTotal = offline + notActive;
            if (offlineTotal > 999) {
                binding.offlineTv.setText(getString(R.string.offline) + "(999+)");
            } else {
                binding.offlineTv.setText(getString(R.string.offline) + "(" + offlineTotal + ")");
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Runs only when the viewed account differs from the logged-in user. It fetches that account's
     * group and pushes its id, name and counts into the shared singletons and the title. Failures
     * are ignored.
     */
    private void refreshCurrentGroup() {
        if (currentAccountId != Long.parseLong(ApiClient.getUserIdString())) {
            ApiClient.getApiService().getDeviceCount(String.valueOf(currentAccountId)).enqueue(new Callback<UResponse<ChildStruc>>() {
                @Override
                public void onFailure(Call<UResponse<ChildStruc>> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<UResponse<ChildStruc>> call, Response<UResponse<ChildStruc>> response) {
                    if (response != null && response.body() != null) {
                        if (response.body().data != null) {
                            ChildStruc group = response.body().data;
                            UserCache.getInstance().setCurrentAccountId(currentAccountId);
                            SwitchCar.instance().currentAccountId = currentAccountId;
                            PosApp.getInstance().userAccount = String.valueOf(currentAccountId);
                            PosApp.getInstance().deviceToken = group.name;
                            DealerUser.instance().superiorCustomer = group.name + "[" + group.allDeviceCount + "/" + group.deviceCount + "]";
                            DealerUser.instance().userId = Long.valueOf(String.valueOf(currentAccountId));
                            String number = group.name + "[" + group.allDeviceCount + "/" + group.deviceCount + "]";
                            binding.titleTv.setText(number);
                            DeviceTree.instance().setDeviceNumber(number);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载账号数据
     */
    private void loadGroupInfo() {
        // Requests with PosApp.userAccount, which can differ from currentAccountId.
        ApiClient.getApiService().getDeviceCount(PosApp.getInstance().userAccount).enqueue(new Callback<UResponse<ChildStruc>>() {
            @Override
            public void onFailure(Call<UResponse<ChildStruc>> call, Throwable t) {
                LogUtils.e(t.getMessage());
            }

            @Override
            public void onResponse(Call<UResponse<ChildStruc>> call, Response<UResponse<ChildStruc>> response) {
                // Skips view updates once the activity is finishing, because the response can
                // arrive after the user has left.
                if (isFinishing()) {
                    return;
                }
                if (response != null && response.body() != null) {
                    if (response.body().data != null) {
                        currentGroup = response.body().data;
                        // applyGroup("") also writes the group id to UserCache, since only
                        // "BatchTransfer" skips that step.
                        applyGroup("");
                        binding.titleTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void beginFragmentTransaction() {
        // A FragmentTransaction can be committed only once, so each tab switch starts a new one.
        transaction = getSupportFragmentManager().beginTransaction();
    }

    private void showFragment(BaseFragment fragment) {
        if (transaction != null && fragment != null) {
            // replace removes whatever fragment is in the container; the tab fragments stay in
            // fields, so they can be shown again.
            transaction.replace(R.id.fragment, fragment);
            transaction.commit();
        }
    }

    /**
     * Resets all three tabs to the unselected background and grey text, then marks only the given
     * index; any other value leaves all three unselected.
     */
    private void highlightTab(int type) {
        binding.allLv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_ffffff_8_dp_left_radius_3370ff_border));
        binding.onlineLv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_ffffff_solid_3370ff_border));
        binding.offlineLv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_ffffff_8_dp_right_radius_3370ff_border));
        binding.allTv.setTextColor(getResources().getColor(R.color.color_333333));
        binding.onlineTv.setTextColor(getResources().getColor(R.color.color_333333));
        binding.offlineTv.setTextColor(getResources().getColor(R.color.color_333333));
        switch (type) {
            case 0:
                binding.allLv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_e9f0ff_8_dp_left_radius_3370ff_border));
                binding.allTv.setTextColor(getResources().getColor(R.color.color_3370FF));
                break;
            case 1:
                binding.onlineLv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_e9f0ff_solid_3370ff_border));
                binding.onlineTv.setTextColor(getResources().getColor(R.color.color_3370FF));
                break;
            case 2:
                binding.offlineLv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_e9f0ff_8_dp_right_radius_3370ff_border));
                binding.offlineTv.setTextColor(getResources().getColor(R.color.color_3370FF));
                break;
        }
    }

    private void initListTag() {
        listTag = "ListFragment";
        // Calls refreshList only when DeviceAppUtils.isPlatformType2() is true.
        refreshWhenReady();
    }

    private void refreshWhenReady() {
        if (DeviceAppUtils.isPlatformType2()) {
            refreshList();
        }
    }

    /**
     * 初始化排序
     */
    private void initSortOrder() {
        // The stored value "1" means letter sort; any other value, including a missing one, falls
        // back to the default sort, which rewrites the key as "".
        String orderType = SpUtils.getString("sort_order_type");
        if ("1".equals(orderType)) {
            setSortByLetter();
        } else {
            resetSortOrder();
        }
    }

    /**
     * 设置默认排序
     */
    private void resetSortOrder() {
        // The value is read back after writing, so the label always matches the stored mode: false
        // here and true in setSortByLetter. resetSearch is called after each mode change.
        SpUtils.putString("sort_order_type", "");
        binding.ivSort.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_default_sort));
        updateSortLabel("1".equals(SpUtils.getString("sort_order_type")));
        CarStatusEngine.getInstance().resetSearch();
    }

    /**
     * 按字母排序
     */
    private void setSortByLetter() {
        SpUtils.putString("sort_order_type", "1");
        binding.ivSort.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_letter_sort));
        updateSortLabel("1".equals(SpUtils.getString("sort_order_type")));
        CarStatusEngine.getInstance().resetSearch();
    }

    /**
     * 切换排序方式
     */
    private void toggleSort() {
        // Flips between the two modes using the stored value, not any field, so the choice
        // survives across launches.
        String orderType = SpUtils.getString("sort_order_type");
        if ("1".equals(orderType)) {
            resetSortOrder();
        } else {
            setSortByLetter();
        }
    }

    /**
     * 更新排序标签显示
     */
    private void updateSortLabel(boolean isSortByLetter) {
        // Outside the Chinese region the label is hidden, the icon loses its left margin, and the
        // button becomes a dp_65 square with a 40-pixel right margin. The return skips the label
        // text. The casts need the icon's parent to be a LinearLayout and the button's parent to
        // be a RelativeLayout.
        if (!LanguageUtils.isChineseRegionSelected()) {
            binding.tvTextSort.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivSort.getLayoutParams();
            layoutParams.leftMargin = 0;
            binding.ivSort.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.llSort.getLayoutParams();
            layoutParams1.width = getResources().getDimensionPixelSize(R.dimen.dp_65);
            layoutParams1.height = getResources().getDimensionPixelSize(R.dimen.dp_65);
            layoutParams1.rightMargin = 40;
            binding.llSort.setLayoutParams(layoutParams1);
            return;
        }
        if (isSortByLetter) {
            binding.tvTextSort.setText(getString(R.string.name_sort));
            binding.tvTextSort.setVisibility(View.VISIBLE);
        } else {
            binding.tvTextSort.setText(getString(R.string.default_sort));
            binding.tvTextSort.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取当前选中的标签索引
     */
    public int getCurrentTabIndex() {
        // Returns 0 to 2 after any tab click; before the first onResume it may still hold 3 from
        // the intent.
        return currentTab;
    }

}
