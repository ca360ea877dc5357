/*
 * Shows a fleet's vehicles as eight tabbed list pages, each tab with a count. Around the pages are
 * a title with the current account name, a search bar and a sort toggle. onCreateView fills the
 * fragment list once, then wires the pager and listeners, loads the fleet name, adds custom tab
 * views and fetches counts. A single-thread scheduler refreshes the counts and the selected page
 * every 10 s, but only while the fragment is resumed. selectedTab routes search, sort and refresh
 * to one page. An EventBus event from the account picker switches the global account and reloads
 * title, counts and the current page.
 */
package com.valrevan.immediateposition.motorcade.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.tabs.TabLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.motorcade.CarHomeTab;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.databinding.FragmentHomeCarBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.list.CarUserSelectListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeCarFragment extends BaseFragment implements View.OnClickListener, TabLayout.OnTabSelectedListener, TextWatcher, TextView.OnEditorActionListener {

    private FragmentHomeCarBinding binding;
    /**
     * Tab definitions indexed by the same positions as fragments and the custom tabs.
     * loadCarTabCounts writes counts into these objects in place, and both the adapter titles and
     * createTabView read them by index.
     */
    private final List<CarHomeTab> homeTabs = CarHomeTab.getHomeTabList();
    private final List<CarListFragment> fragments = new ArrayList<>();
    /**
     * Passed to the account picker and compared with incoming events, so only selections made from
     * this screen are handled.
     */
    private String monitorPageTag = "monitor_page";
    /**
     * 当前的显示的标签页（选中的）
     */
    private int selectedTab;

    /**
     * Created only in initData, so at most one scheduler exists per fragment instance.
     */
    private ScheduledExecutorService scheduler;
    /**
     * Set by onResume and onPause and read on the scheduler thread, where false makes each
     * periodic refresh do nothing.
     */
    private boolean resumed = false;
    /**
     * 排序方式：0 默认排序，1 名称排序
     */
    private int sortMode = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeCarBinding.inflate(inflater, container, false);
        // initData must run before initView, because initView hands the filled fragments list to
        // the pager adapter. When the view is recreated, initData returns early and the same
        // fragments are reused.
        initData();
        initView();
        return binding.getRoot();
    }


    private CarListFragment getCurrentFragment() {
        // selectedTab starts at 0 and only changes in onTabSelected, so this is the first page
        // until a tab is picked.
        return fragments.get(selectedTab);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (scheduler != null) {
            // shutdown stops the fixed-delay task from being scheduled again after this fragment
            // is destroyed.
            scheduler.shutdown();
        }
        EventBusUtils.unregister(this);
    }

    /**
     * Position 0 uses its own layout and gets no icon. Every other position also sets the tab's
     * image from its resId. Name and count come from homeTabs at the same index.
     */
    private View createTabView(int position) {
        View tabView;
        if (position == 0) {
            tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_car_home_tab_view_0, null);
        } else {
            tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_car_home_tab_view, null);
        }
        TextView tvType = tabView.findViewById(R.id.tv_type);
        TextView tvNumber = tabView.findViewById(R.id.tv_number);
        tvType.setText(homeTabs.get(position).getName());
        if (position != 0) {
            ImageView ivImage = tabView.findViewById(R.id.iv_image);
            ivImage.setImageResource(homeTabs.get(position).getResId());
        }
        tvNumber.setText(homeTabs.get(position).getCarCount());
        return tabView;
    }

    /**
     * Requests counts for the current userAccount. Retrofit delivers the callback on the Android
     * main thread, so the tab views are updated there even when the request was enqueued from the
     * scheduler thread.
     */
    private void loadCarTabCounts() {
        CommonParams params = new CommonParams();
        params.entId = PosApp.getInstance().userAccount;
        ApiClient.getApiService().getCarTabList(params).enqueue(new Callback<UResponse<List<CarHomeTab>>>() {
            @Override
            public void onResponse(Call<UResponse<List<CarHomeTab>>> call, Response<UResponse<List<CarHomeTab>>> response) {
                try {
                    UResponse<List<CarHomeTab>> body = response.body();
                    // A null body or a non-ok status leaves every shown count as it was.
                    if (null == body || !body.isOk()) return;
                    List<CarHomeTab> list = body.data;
                    // An empty result is replaced by eight entries for types 0–7, each with count
                    // "0", so matching home tabs fall back to zero.
                    if (CollectionUtils.isEmpty(list)) {
                        // 默认状态
                        list = new ArrayList<>();
                        CarHomeTab tab0 = new CarHomeTab(0, "0");
                        CarHomeTab tab1 = new CarHomeTab(1, "0");
                        CarHomeTab tab2 = new CarHomeTab(2, "0");
                        CarHomeTab tab3 = new CarHomeTab(3, "0");
                        CarHomeTab tab4 = new CarHomeTab(4, "0");
                        CarHomeTab tab5 = new CarHomeTab(5, "0");
                        CarHomeTab tab6 = new CarHomeTab(6, "0");
                        CarHomeTab tab7 = new CarHomeTab(7, "0");
                        list.add(tab0);
                        list.add(tab1);
                        list.add(tab2);
                        list.add(tab3);
                        list.add(tab4);
                        list.add(tab5);
                        list.add(tab6);
                        list.add(tab7);
                    }

                    // Compares each home tab with every received entry using CarHomeTab.equals; if
                    // several match, the last one's count wins. Home tabs with no match keep their
                    // previous count.
                    for (CarHomeTab origin : homeTabs) {
                        for (CarHomeTab carHomeTab : list) {
                            if (origin.equals(carHomeTab)) {
                                origin.setCarCount(carHomeTab.getCarCount());
                            }
                        }
                    }
                    // 更新每个自定义 Tab 的内容
                    int tabCount = binding.tabLayout.getTabCount();
                    // Tab i maps to homeTabs.get(i) because initTabs added the tabs in that order.
                    for (int i = 0; i < tabCount; i++) {
                        TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                        if (tab != null) {
                            View view = tab.getCustomView();
                            if (view != null) {
                                TextView tvTitle = view.findViewById(R.id.tv_number);
                                tvTitle.setText(homeTabs.get(i).getCarCount());  // 更新数据
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Network failures are ignored, so the previous counts stay on screen.
            @Override
            public void onFailure(Call<UResponse<List<CarHomeTab>>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the fleet entry for the current userAccount and stores its name in the global
     * deviceToken, which onResume later puts back into the title. The response is dropped when
     * there is no user or the nickname is blank, when the activity is gone or finishing, or when
     * the body or its data is null.
     */
    private void loadFleetName() {
        ApiClient.getApiService().getFleetDeviceCount(PosApp.getInstance().userAccount).enqueue(new Callback<UResponse<ChildStruc>>() {
            @Override
            public void onResponse(Call<UResponse<ChildStruc>> call, Response<UResponse<ChildStruc>> response) {
                if (null == ApiClient.getUser() || StringUtils.isSpace(ApiClient.getUserNickName()))
                    return;
                if (null == getActivity() || getActivity().isFinishing()) return;
                if (null == response.body() || null == response.body().data) return;
                ChildStruc data = response.body().data;
                PosApp.getInstance().deviceToken = data.name;
                binding.tvTopTitle.setText(data.name);
                // 如果宽度不够，则需要另起一行显示
                postAdjustTitle();
            }

            @Override
            public void onFailure(Call<UResponse<ChildStruc>> call, Throwable t) {

            }
        });
    }

    /**
     * Runs on each onCreateView but acts only the first time. It creates one list fragment per tab type 0–7, matching the eight
     * tabs from initTabs. The scheduler starts at once and then runs refreshCurrentFragment on its
     * own thread every 10 s, counted from the end of the previous run. An exception escaping a run
     * stops all later runs. The scheduler is shut down in onDestroy.
     */
    private void initData() {
        if (!fragments.isEmpty()) return;
        fragments.add(CarListFragment.newInstance(0));
        fragments.add(CarListFragment.newInstance(1));
        fragments.add(CarListFragment.newInstance(2));
        fragments.add(CarListFragment.newInstance(3));
        fragments.add(CarListFragment.newInstance(4));
        fragments.add(CarListFragment.newInstance(5));
        fragments.add(CarListFragment.newInstance(6));
        fragments.add(CarListFragment.newInstance(7));
        // 初始化定时任务
        scheduler = Executors.newScheduledThreadPool(1);

        // 每十秒执行一次任务
        scheduler.scheduleWithFixedDelay(() -> refreshCurrentFragment(), 0, 10, TimeUnit.SECONDS);
        // Placed behind the early return, so each instance registers once, matching the single
        // unregister in onDestroy.
        EventBusUtils.register(this);
    }

    /**
     * Adds exactly eight custom tabs, which must equal the eight fragments and the homeTabs used
     * by index. The listener is attached after the tabs are added, so selectedTab keeps its
     * default 0 until the user picks a tab.
     */
    private void initTabs() {
        for (int index = 0; index < 8; index++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(createTabView(index));
            binding.tabLayout.addTab(tab);
        }
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * 重新设置标题的位置布局
     */
    private void adjustTitleLayout() {
        // If the title fits on one line, it is attached to the parent's start (0 is
        // ConstraintLayout's PARENT_ID) and the start-to-end link is cleared (-1 is UNSET).
        // Otherwise it is placed after the search icon.
        try {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.tvTopTitle.getLayoutParams();
            if (DeviceAppUtils.isSingleLineFits(binding.tvTopTitle)) {
                params.startToStart = 0;
                params.startToEnd = -1;
            } else {
                params.startToStart = -1;
                params.startToEnd = R.id.iv_title_search;
            }
            binding.tvTopTitle.setLayoutParams(params);
        } catch (Exception e) {
            // A failure, for example layout params that are not ConstraintLayout params, is only
            // logged and the title keeps its old constraints.
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * 刷新 Tab 数量和当前显示的 Fragment
     */
    private void refreshCurrentFragment() {
        // Runs on the scheduler thread. loadCarTabCounts only enqueues a request, so its view
        // updates happen later in the Retrofit callback.
        CarListFragment fragment = fragments.get(selectedTab);
        if (fragment != null && resumed) {
            if (null == getActivity() || getActivity().isFinishing()) return;
            // 刷新数据
            loadCarTabCounts();
            fragment.refreshKeepingSize();
        }
    }

    /**
     * 重置当前 Fragment 的搜索
     */
    private void resetSearch() {
        CarListFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.clearSearch();
        }
    }

    /**
     * 根据关键字过滤当前 Fragment 中的车辆
     *
     * @param query 搜索关键字
     */
    private void applySearch(String query) {
        CarListFragment currentFragment = getCurrentFragment();
        if(currentFragment!=null){
            currentFragment.search(query);
        }
    }

    /**
     * 在标题布局完成后调整其约束
     */
    private void postAdjustTitle() {
        // Posting delays the single-line check until the view has been laid out with its new text,
        // since the fit check depends on the view's current width.
        binding.tvTopTitle.post(this::adjustTitleLayout);
    }

    /**
     * Takes a drawable resource for the icon and a string resource for the label.
     */
    private void updateSortIcon(int resId, int nameId) {
        // 更新图标
        binding.ivSort.setImageDrawable(ResourcesCompat.getDrawable(getResources(), resId, null));
        binding.tvTextSort.setText(nameId);
    }

    private void initView() {
        binding.ivTitleSearch.setOnClickListener(this);
        binding.ivTitleSwitch.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.ivCloseSearch.setOnClickListener(this);
        binding.llSort.setOnClickListener(this);

        // 创建 PagerAdapter 并传入 Fragment 列表
        CarHomePagerAdapter viewPagerAdapter = new CarHomePagerAdapter(
                getChildFragmentManager(), fragments, homeTabs);
        // The adapter receives the same fragments list and homeTabs, so page titles are the tab
        // names.
        binding.viewPager.setAdapter(viewPagerAdapter);
        // 1. 绑定 ViewPager 更新 TabLayout（默认的 Tab）
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // 2. 移除默认的 Tab 项
        binding.tabLayout.removeAllTabs();
        // 设置预加载数量
        binding.viewPager.setOffscreenPageLimit(2);
        binding.etSearch.addTextChangedListener(this);
        // Enter or search on the keyboard goes to onEditorAction.
        binding.etSearch.setOnEditorActionListener(this);
        binding.etSearch.addTextChangedListener(this);
        // 加载车队名称
        loadFleetName();
        // 初始化 Tab
        initTabs();
        // 加载车辆tab的数量
        loadCarTabCounts();
    }

    @Override
    public void onClick(View v) {
        // The search icon swaps the title bar for the search bar, and cancel swaps back. The close
        // icon empties the field and clears the filter. The switch icon opens the account picker,
        // whose choice comes back as a SelectedUserTypeEvent. The sort row toggles between 0 and
        // 1.
        int id = v.getId();
        if (R.id.iv_title_search == id) {
            binding.rlTitle.setVisibility(View.GONE);
            binding.rlSearch.setVisibility(View.VISIBLE);
        } else if (R.id.tv_cancel == id) {
            binding.rlSearch.setVisibility(View.GONE);
            binding.rlTitle.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(binding.etSearch);
            // 重置搜索
            resetSearch();
        } else if (R.id.iv_close_search == id) {
            // Clearing the text also fires afterTextChanged, which hides the close icon and
            // applies an empty search before resetSearch runs.
            binding.etSearch.setText("");
            KeyboardUtils.hideSoftInput(binding.etSearch);
            // 重置搜索
            resetSearch();
        } else if (R.id.iv_title_switch == id) {
            // 跳转下级企业
            CarUserSelectListActivity.Companion.start(requireContext(), new ArrayList<>(),
                    PosApp.getInstance().userAccount, monitorPageTag);
        } else if (R.id.ll_sort == id) {
            // Toggles the shared sortMode and applies it only to the current page. Other pages
            // keep their own rule, which onTabSelected reads back.
            if (sortMode == 0) {
                updateSortIcon(R.drawable.svg_letter_sort, R.string.name_sort);
                sortMode = 1;
            } else {
                updateSortIcon(R.drawable.svg_default_sort, R.string.default_sort);
                sortMode = 0;
            }
            CarListFragment fragment = getCurrentFragment();
            if (fragment != null) {
                fragment.setOrderRule(sortMode);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // The search and switch icons are hidden when DeviceAppUtils reports platform type 2, and
        // shown otherwise.
        binding.ivTitleSearch.setVisibility(DeviceAppUtils.isPlatformType2() ? View.GONE : View.VISIBLE);
        binding.ivTitleSwitch.setVisibility(DeviceAppUtils.isPlatformType2() ? View.GONE : View.VISIBLE);
        // Restores the title from deviceToken, which loadFleetName and the account event keep up
        // to date.
        binding.tvTopTitle.setText(PosApp.getInstance().deviceToken);
        postAdjustTitle();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // selectedTab is updated first so getCurrentFragment returns the newly selected page. The
        // sort icon is then synced from that page's own rule. For example, if page 1 was set to 1
        // and page 2 is still 0, moving to page 2 sets sortMode to 0 and shows the default icon.
        selectedTab = tab.getPosition();
        View view = tab.getCustomView();
        if (null != view) {
            View ll = view.findViewById(R.id.ll_parent);
            ll.setBackgroundResource(R.drawable.bg_car_tab_selected);
        }
        // 同步更新 sortMode 和图标状态
        CarListFragment fragment = getCurrentFragment();
        if (fragment != null) {
            sortMode = fragment.getOrderRule();
            if (sortMode == 0) {
                updateSortIcon(R.drawable.svg_default_sort, R.string.default_sort);
            } else {
                updateSortIcon(R.drawable.svg_letter_sort, R.string.letter_sort);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (null != view) {
            View ll = view.findViewById(R.id.ll_parent);
            // Restores the normal background on the tab being left.
            ll.setBackgroundResource(R.drawable.bg_car_tab_normal);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field directly rather than s. Every edit, including clearing to empty, filters
        // the current page at once. INVISIBLE keeps the close icon's space in the layout.
        String inputText = binding.etSearch.getText().toString();
        if (StringTextUtils.isNotEmpty(inputText)) {
            binding.ivCloseSearch.setVisibility(View.VISIBLE);
        } else {
            binding.ivCloseSearch.setVisibility(View.INVISIBLE);
        }
        applySearch(inputText);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Acts on IME_NULL or IME_ACTION_SEARCH only when a key event with ACTION_DOWN is present.
        // An action with no key event returns false.
        if ((actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            String imei = binding.etSearch.getText().toString();
            // An empty field shows a hint toast and returns false, so no search runs.
            if (StringTextUtils.isEmpty(imei)) {
                ToastUtils.showShort(R.string.please_input_imei_device_name);
                return false;
            }
            // Repeats the filter already applied by afterTextChanged, then closes the keyboard.
            applySearch(imei);
            KeyboardUtils.hideSoftInput(binding.etSearch);
            return true;
        }
        return false;
    }

    //处理用户选中的数据切换事件//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(SelectedUserTypeEvent event) {
        // Events tagged for other pages are ignored. An account with an empty name is ignored too.
        if (null == event || !event.getType().equals(monitorPageTag)) return;
        // 处理事件
        ChildStruc account = event.getSelectedUser();
        if (TextUtils.isEmpty(account.name)) return;
        // 设置选中的账号
        // 更新缓存信息
        UserCache.getInstance().setUploadTime(Long.parseLong(account.id));
        // 更新选中数据
        SwitchCar.instance().currentAccountId = Long.parseLong(account.id);
        // Later calls to loadCarTabCounts and loadFleetName send this new userAccount.
        PosApp.getInstance().userAccount = account.id;
        PosApp.getInstance().deviceToken = account.name;
        // 更新全局属性
        DealerUser.instance().superiorCustomer = account.name + "[" + account.allDeviceCount + "/" +
                account.deviceCount + "]";
        DealerUser.instance().userId = Long.parseLong(account.id);
        // 更新设备树
        String treeLabel = account.name + "[" + account.allDeviceCount + "/" +
                account.deviceCount + "]";
        DeviceTree.instance().setDeviceNumber(treeLabel);
        // 后续的逻辑处理
        binding.tvTopTitle.setText(account.name);
        CarStatusEngine.getInstance().restartRefresh();
        // 刷新tab数量
        loadCarTabCounts();
        // 刷新当前选中的车辆列表
        CarListFragment fragment = getCurrentFragment();
        // Only the selected page is reloaded here. The other pages are refreshed by the scheduler
        // once they are selected.
        fragment.refreshKeepingSize();
        postAdjustTitle();
    }
}
