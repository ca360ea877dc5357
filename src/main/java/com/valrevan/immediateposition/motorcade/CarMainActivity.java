package com.valrevan.immediateposition.motorcade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.StringUtils;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.HasNewInfoBean;
import com.valrevan.immediateposition.data.entity.motorcade.LockFunction;
import com.valrevan.immediateposition.data.event.ChooseStateEvent;
import com.valrevan.immediateposition.data.event.CloseEvent;
import com.valrevan.immediateposition.data.event.TabVisibilityEvent;
import com.valrevan.immediateposition.databinding.ActivityCarMainBinding;
import com.valrevan.immediateposition.motorcade.home.HomeCarFragment;
import com.valrevan.immediateposition.motorcade.mine.CarMineFragment;
import com.valrevan.immediateposition.motorcade.monitor.MonitorFragment;
import com.valrevan.immediateposition.motorcade.msg.MessageCarFragment;
import com.valrevan.immediateposition.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车队，主页面
 */

@Route("carMain")
public class CarMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each tab's fragment is created once and reused. Switching tabs hides and shows them rather
     * than replacing them, so each tab keeps its state.
     */
    private HomeCarFragment homeFragment;
    private MonitorFragment monitorFragment;
    private MessageCarFragment messageFragment;
    private CarMineFragment mineFragment;
    private ActivityCarMainBinding binding;
    /**
     * The order here is the tab index 0..3 used by updateTabColors, the fragment tags,
     * sp_car_home_index and clickIndex.
     */
    private final List<ViewGroup> tabLayouts = new ArrayList<>();
    private long lastBackPressTime = 0;
    private Fragment currentFragment = null;

    /**
     * Re-checks the new-message dot whenever a CloseEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageChangeEvent(CloseEvent closeEvent) {
        checkNewMessage();
    }

    private void updateTabSelection(int selectedItemId) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setSelected(tabLayouts.get(i).getId() == selectedItemId);
        }
    }

    /**
     * Enables delete from the select-all flag. messageSelectedEvent instead enables it from the
     * fragment's own choose state.
     */
    private void updateDeleteButton() {
        if (currentFragment != null) {
            updateSelectAllView();
            boolean isEnable = isAllSelected();
            binding.bottom.btnMessageDel.setEnabled(isEnable);
            if (currentFragment instanceof MessageCarFragment) {
                ((MessageCarFragment) currentFragment).setAllChosen(isEnable);
            }
        }
    }

    private void updateSelectAllView() {
        boolean isChecked = isAllSelected();
        binding.bottom.ivMessageSelectedCircle.setSelected(isChecked);
        binding.bottom.tvMessageSelectedText.setText(isChecked ? R.string.voice_select_no : R.string.voice_select_all);
    }

    private void checkNewMessage() {
        ApiClient.getApiService().carHasNewInfo().enqueue(new Callback<HasNewInfoBean>() {
            @Override
            public void onFailure(Call<HasNewInfoBean> call, Throwable t) {
                binding.tab.ivHasMessage.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<HasNewInfoBean> call, Response<HasNewInfoBean> response) {
                if (response.body() != null) {
                    HasNewInfoBean hasNewInfoBean = response.body();
                    // Only ret 1 changes the dot. Any other ret leaves it as it was.
                    if (1 == hasNewInfoBean.getRet()) {
                        // The dot shows if either alarm or voice messages are new.
                        if (hasNewInfoBean.getData().isAlarmMsg() || hasNewInfoBean.getData().isVoiceMsg()) {
                            binding.tab.ivHasMessage.setVisibility(View.VISIBLE);
                        } else {
                            binding.tab.ivHasMessage.setVisibility(View.GONE);
                        }
                    }
                } else {
                    binding.tab.ivHasMessage.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateTabColors(int index) {
        switch (index) {
            case 0:
                //主页
                binding.tab.tvHome.setTextColor(getResources().getColor(R.color.color_3370FF));
                binding.tab.tvMonitor.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.tab.tvMessage.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.tab.tvMe.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                break;
            case 1:
                //监控
                binding.tab.tvHome.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.tab.tvMonitor.setTextColor(getResources().getColor(R.color.color_3370FF));
                binding.tab.tvMessage.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.tab.tvMe.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                break;
            case 2:
                //消息
                binding.tab.tvHome.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.tab.tvMonitor.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.tab.tvMessage.setTextColor(getResources().getColor(R.color.color_3370FF));
                binding.tab.tvMe.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                break;
            case 3:
                //我的
                binding.tab.tvHome.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.tab.tvMonitor.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.tab.tvMessage.setTextColor(getResources().getColor(R.color.color_A1A5B5));
                binding.tab.tvMe.setTextColor(getResources().getColor(R.color.color_3370FF));
                break;
        }
    }

    /**
     * Hides the current fragment first, so only the target is visible after commit.
     */
    private void switchFragment(Fragment targetFragment, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null && currentFragment.isAdded()) {
            transaction.hide(currentFragment);
        }
        // A fragment is added only when it is neither added nor found by its tag. It is shown only
        // when it is both.
        if (!targetFragment.isAdded() || getSupportFragmentManager().findFragmentByTag("" + index) == null) {
            try {
                if (!targetFragment.isAdded() && getSupportFragmentManager().findFragmentByTag("" + index) == null) {
                    transaction.add(R.id.layout_container, targetFragment, "" + index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            transaction.show(targetFragment);
        }
        transaction.commit();
        // Runs the commit now, so isAdded and findFragmentByTag are already up to date on a quick
        // second tab click.
        getSupportFragmentManager().executePendingTransactions();

        // This is updated even when the target was neither added nor shown.
        currentFragment = targetFragment;
    }

    private void initView() {
        // 初始化tab
        initTabs();
        binding.bottom.llMessageSelectedAll.setOnClickListener(this);
        binding.bottom.btnMessageDel.setOnClickListener(this);
    }

    /**
     * The select-all state lives in this view's tag as a Boolean. A null tag becomes false, so the
     * cast below never unboxes null.
     */
    private boolean isAllSelected() {
        if (binding.bottom.llMessageSelectedAll.getTag() == null) {
            binding.bottom.llMessageSelectedAll.setTag(false);
        }
        return (boolean) binding.bottom.llMessageSelectedAll.getTag();
    }

    private void initFragments() {
        homeFragment = new HomeCarFragment();
        monitorFragment = new MonitorFragment();
        messageFragment = new MessageCarFragment();
        mineFragment = new CarMineFragment();
    }

    private void initI18n() {
        if (!TextUtils.isEmpty(ApiClient.getUserToken())) {
            ApiClient.getApiService().setI18n(DateUtils.getTimeZoneOffsetSeconds(), LanguageUtils.getCurrentLanguageCode()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }
            });
        }
    }

    private void initTabs() {
        tabLayouts.add(findViewById(R.id.layout_home));
        tabLayouts.add(findViewById(R.id.layout_monitor));
        tabLayouts.add(findViewById(R.id.layout_msg));
        tabLayouts.add(findViewById(R.id.layout_me));
        // This uses findViewById, so it must run after setContentView.
        tabLayouts.get(0).setOnClickListener(this);
        tabLayouts.get(1).setOnClickListener(this);
        tabLayouts.get(2).setOnClickListener(this);
        tabLayouts.get(3).setOnClickListener(this);
        // The stored index must be 0..3, or get throws. performClick goes through onClick, so
        // selection, colours and fragment are all set together.
        int index = SpUtils.getIntOr("sp_car_home_index", 0);
        tabLayouts.get(index).performClick();
    }


    public void showBottomBar() {
        binding.flBottom.setVisibility(View.VISIBLE);
    }

    public void hideBottomBar() {
        binding.flBottom.setVisibility(View.GONE);
    }

    public boolean isBottomBarVisible() {
        return binding.flBottom.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void handleSystemBack() {
        // While the edit bar is visible, back leaves edit mode via messageDelEvent instead of
        // exiting.
        if (binding.bottom.getRoot().getVisibility() == View.VISIBLE) {
            EventBus.getDefault().post(new TabVisibilityEvent("test", false));
            return;
        }
        // A second press within 2000 ms of the first closes the activity. Otherwise the tip shows
        // and the window restarts.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
            Toast.makeText(getApplicationContext(), getString(R.string.quit_confirm_tip), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageDelEvent(TabVisibilityEvent event) {
        if (event != null) {
            // Turns the edit bar and the message fragment's edit mode on or off together. Leaving
            // edit mode resets select-all to false.
            binding.bottom.getRoot().setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);
            if (currentFragment != null && currentFragment instanceof MessageCarFragment) {
                ((MessageCarFragment) currentFragment).setEditMode(event.isVisible());
            }
            if (!event.isVisible()) {
                binding.bottom.llMessageSelectedAll.setTag(false);
                updateDeleteButton();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageSelectedEvent(ChooseStateEvent event) {
        if (event != null) {
            // The selection state comes from the fragment. The tag, icon and text are updated from
            // it, without pushing the state back.
            binding.bottom.llMessageSelectedAll.setTag(event.isChooseAll());
            updateSelectAllView();
            binding.bottom.btnMessageDel.setEnabled(event.isChoose());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_home:
                updateTabSelection(v.getId());
                updateTabColors(0);
                switchFragment(homeFragment, 0);
                break;
            case R.id.layout_monitor:
                updateTabSelection(v.getId());
                updateTabColors(1);
                switchFragment(monitorFragment, 1);
                break;
            case R.id.layout_msg:
                updateTabSelection(v.getId());
                updateTabColors(2);
                switchFragment(messageFragment, 2);
                break;
            case R.id.layout_me:
                updateTabSelection(v.getId());
                updateTabColors(3);
                switchFragment(mineFragment, 3);
                break;

            case R.id.ll_message_selected_all:
                // A null tag counts as false, matching isAllSelected, so the first click selects
                // all.
                if (v.getTag() == null) {
                    v.setTag(true);
                } else {
                    boolean selected = (boolean) v.getTag();
                    v.setTag(!selected);
                }
                updateDeleteButton();
                break;

            case R.id.btn_message_del:
                if (currentFragment != null && currentFragment instanceof MessageCarFragment) {
                    ((MessageCarFragment) currentFragment).deleteChosen();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = ActivityCarMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setImmersionAndStatusBarFont();
        // Paired with unregister in onDestroy.
        EventBusUtils.register(this);
        // Must precede initView: the restored tab click there calls switchFragment with these
        // fields, which would still be null.
        initFragments();
        initView();
        // Time zone and language are sent only when a user token exists. The result is ignored.
        initI18n();
        loadLockFunction();
    }

    /** Loads which models can wait for or lock the car; the fleet menus read it. */
    private void loadLockFunction() {
        ApiClient.getApiService().checkMachineTypeFunction().enqueue(new Callback<UResponse<LockFunction>>() {
            @Override
            public void onResponse(Call<UResponse<LockFunction>> call, Response<UResponse<LockFunction>> response) {
                if (DeviceAppUtils.isResponseOk(response)) PermissionCache.setLockFunction(response.body().data);
            }

            @Override
            public void onFailure(Call<UResponse<LockFunction>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String type = bundle.getString("pushType");
            // Depending on pushType, the message tab (index 2) is opened.
            if (!StringUtils.isSpace(type)) {
                tabLayouts.get(2).performClick();
            }
            int clickIndex = bundle.getInt("clickIndex", 0);
            // 0 is the default, so the home tab can't be chosen this way. The value must be within
            // 0..3.
            if (clickIndex != 0) {
                tabLayouts.get(clickIndex).performClick();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the new-message dot on every return to the foreground.
        checkNewMessage();
    }
}
