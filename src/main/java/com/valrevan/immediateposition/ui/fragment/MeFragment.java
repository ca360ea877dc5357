/*
 * Shows the account page: login state, nickname, account name and avatar, plus entries whose
 * visibility depends on whether the user is the test account, on userType, and on named
 * permissions from PermissionUtils. ButterKnife binds the views and the click handler in
 * onCreateView, and EventBus delivers RefreshEvent so the operator entries are recomputed when
 * permissions change. onResume refreshes the views and reloads user data whenever the page comes
 * back. The logout entry clears local and server-side login state in a fixed order and then starts
 * a sign-in with the demo account.
 */
package com.valrevan.immediateposition.ui.fragment;


import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.chenenyu.router.Router;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.PermissionUtils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.manager.DeviceStatusManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.EventBusLogin;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.data.event.RefreshEvent;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.image.CircleTransform;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.me.helpfeedback.HelpFeedbackActivity;
import okhttp3.ResponseBody;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.net.dplus.cache.DplueCache;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的
 */
public class MeFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.click_loginTv)
    TextView click_loginTv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.infoIv)
    ImageView infoIv;
    @BindView(R.id.ll_quit)
    LinearLayout llQuit;

    @BindView(R.id.recordLy)
    LinearLayout recordLy;
    @BindView(R.id.reportLv)
    LinearLayout reportLv;
    @BindView(R.id.poiLv)
    LinearLayout poiLv;
    @BindView(R.id.ll_for_operator)
    LinearLayout ll_for_operator;

    @BindView(R.id.accountTv)
    TextView accountTv;
    @BindView(R.id.account_backIv)
    ImageView account_backIv;
    @BindView(R.id.account_informationTv)
    TextView account_informationTv;
    @BindView(R.id.rl_provider)
    LinearLayout rl_provider;

    /**
     * EventBus registration is tied to the view's lifetime: it is registered here and unregistered
     * in onDestroyView. This keeps register from being called twice for the same subscriber when
     * the view is recreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frargment_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind keeps onReceiver from running against views that unbind is
        // about to set to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs each time the page returns to the foreground, so changes made while another screen was
     * in front are picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLoginViews();
        loadUserInfo();
    }

    /**
     * 权限变化后刷新模块显示
     *
     * @param event 刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(RefreshEvent event) {
        // ThreadMode.MAIN keeps view updates on the UI thread. When the post itself comes from the
        // main thread, as in the logout branch, this handler runs synchronously inside post.
        refreshOperatorVisibility();
    }

    /**
     * Each of the three entries follows its own permission key, and the container is hidden only
     * when all three are hidden. Example: with only "fence:list" granted, recordLy is visible
     * while reportLv and poiLv are gone, so ll_for_operator stays visible.
     */
    private void refreshOperatorVisibility() {
        updateModuleVisibility("device:report", reportLv);
        updateModuleVisibility("fence:list", recordLy);
        updateModuleVisibility("place:group:list", poiLv);
        if (reportLv.getVisibility() == View.GONE && recordLy.getVisibility() == View.GONE && poiLv.getVisibility() == View.GONE) {
            ll_for_operator.setVisibility(View.GONE);
        } else {
            ll_for_operator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden entry also gives up its layout space.
     */
    private void updateModuleVisibility(String sn, LinearLayout ll) {
        if (!PermissionUtils.hasPermission(sn)) {
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清除地图瓦片缓存
     */
    private void clearCache() {
        // Only this fixed tile path is touched. When nothing exists there, nothing is deleted, but
        // the completion toast still appears.
        String path = "/storage/emulated/0/osmdroid/tiles";
        File file = new File(path);
        // Entries go first because File.delete removes a directory only when it is empty.
        // listFiles can return null, which the loop condition treats as no entries.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                DplueCache.deleteFile(files[i]);
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
        showToast(getString(R.string.cache_clear_completed));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 123 is handled, and only a first result of PERMISSION_GRANTED starts
        // the clear. An empty result array, which a cancelled request produces, does nothing.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //表示用户授权
                clearCache();
            }
        }
    }

    @OnClick({R.id.rl_me, R.id.rl_about, R.id.rl_setting,
            R.id.rl_help_feedback, R.id.rl_fence, R.id.poiLv,
            R.id.reportLv, R.id.privacyIvRt, R.id.cacheLv,
            R.id.ll_quit, R.id.service_agreementRt, R.id.click_loginTv, R.id.rl_provider
    })
    public void onViewClicked(View view) {
        // ClickGuard adds an app-level rapid-click filter on top of the binding's debounced
        // listeners; a rejected click does nothing at all.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            // Logout order matters. The push unbind must run while ApiClient still has a token,
            // before ApiClient.logout. Permissions are cleared before RefreshEvent so listeners
            // recompute from an empty set.
            case R.id.ll_quit:
                //==========================================//退出
                //切换当前车辆名称标志重置
                SwitchCar.instance().isUpdateCurrentName = true;
                //首页数据全局管理
                PosApp.getInstance().needRefreshHome = true;
                PosApp.getInstance().needResetHome = true;

                //通知登录状态变化
                EventBus.getDefault().postSticky(new EventBusLogin());
                //【解绑】绑定推送的设备
                unbindPushDevice();
                //强制重置tokens动作
                ArrayList<User> users_Quit = UserCache.getInstance().loadUserExtra();
                // A missing cache is treated as an empty list, so saveUserExtra below always writes a
                // list.
                if (null == users_Quit) {
                    users_Quit = new ArrayList<>();
                }
                // Finds the cached entry whose userId equals the current user's, sends its token
                // to the server, blanks it and stops at the first match. With no current user or
                // no match, the list is saved unchanged.
                for (int i = 0; i < users_Quit.size(); i++) {
                    if (ApiClient.getUser() != null && users_Quit.get(i).userId == ApiClient.getUser().userId) {
                        //解绑token 重置本地
                        unbindToken(users_Quit.get(i).token);

                        //账号对应的token字段置空
                        users_Quit.get(i).token = "";
                        break;
                    }
                }
                UserCache.getInstance().saveUserExtra(users_Quit);

                ApiClient.logout();

                // Device status and the stored "user_permission" entry are reset after logout, so
                // nothing from the previous account feeds the next session.
                DeviceStatusManager.getInstance().reset();
                //清除当前登录用户对应的缓存数据记录
                SpUtils.remove("user_permission");
                PermissionUtils.clearPermissions();
                // This fragment is registered and the post comes from the main thread, so its own
                // onReceiver runs here with an empty permission set. That hides reportLv, recordLy
                // and poiLv, and therefore ll_for_operator.
                EventBus.getDefault().post(new RefreshEvent());

                // This runs before the login callback, so the demo-account check sees ApiClient's
                // state right after logout.
                refreshLoginViews();

                //账号自动登录
                ApiClient.signIn("demo01", "PASSWORD_PLACEHOLDER", new ApiClient.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        // Both outcomes clear loggingIn and hide loading first, so a failed demo
                        // sign-in does not leave either one set.
                        PosApp.getInstance().loggingIn = false;
                        hideLoading();
                        showSuccessTip6(getString(R.string.quit));
                        // The callback can arrive after the user has left, so navigation happens
                        // only while the host activity exists and is not finishing. The host must
                        // be a MainActivity, or the cast throws ClassCastException.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            Router.build("main").go(getActivity());
                            ((MainActivity) getActivity()).resetToMonitorTab();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                        PosApp.getInstance().loggingIn = false;
                        hideLoading();
                        showErrorTip6(msg);
                    }
                });

                break;
            // Limited accounts need fencePermission to open the fence manager, while other
            // accounts go straight through. A refusal shows the err_102 tip instead of navigating.
            case R.id.rl_fence:
                //解析鉴权是否非设备管理员
                if (PosApp.getInstance().isLimitedAccount) {
                    //判断是否可见权限标志
                    if (PosApp.getInstance().fencePermission) {
                        Router.build("fenceManager").go(this);
                    } else {
                        showInfoTip2(getString(R.string.err_102));
                    }
                } else {
                    //设备管理员不受权限制
                    Router.build("fenceManager").go(this);
                }
                break;
            case R.id.rl_setting:
                Router.build("setting").go(this);
                break;
            case R.id.rl_about:
                Router.build("about").go(this);
                break;
            case R.id.rl_help_feedback:
                Intent intent_help_feedback = new Intent(getActivity(), HelpFeedbackActivity.class);
                startActivity(intent_help_feedback);
                break;
            case R.id.rl_me://个人
                Router.build("personal").go(this);
                break;
            // Unlike the fence and provider entries, this route is refused to every limited
            // account, and no permission flag is consulted.
            case R.id.poiLv:
                //解析鉴权是否非设备管理员
                if (PosApp.getInstance().isLimitedAccount) {
                    showInfoTip2(getString(R.string.err_102));
                } else {
                    //设备管理员不受权限制
                    Router.build("PointInterestActivity").go(this);
                }
                break;
            // No account check here; whether reportLv can be clicked at all is decided by its
            // "device:report" visibility, since a GONE view receives no clicks.
            case R.id.reportLv:
                Router.build("ReportStatisticsActivity").go(this);
                break;
            case R.id.privacyIvRt:
                Router.build("PrivacyPolicyActivity").go(this);
                break;
            case R.id.service_agreementRt:
                Router.build("ServiceAgreementActivity").go(this);
                break;
            // Clears the tiles directly, without a permission request. The permission result
            // handler above calls the same method.
            case R.id.cacheLv:
                clearCache();
                break;
            case R.id.click_loginTv:
                Router.build("login").go(this);
                break;
            // Limited accounts pass with either dealerPermission or dealerSubPermission.
            case R.id.rl_provider:
                //解析鉴权是否非设备管理员
                if (PosApp.getInstance().isLimitedAccount) {
                    //判断是否可见权限标志
                    if (PosApp.getInstance().dealerPermission || PosApp.getInstance().dealerSubPermission) {
                        Router.build("dealerActivity").go(this);
                    } else {
                        showInfoTip2(getString(R.string.err_102));
                    }
                } else {
                    //设备管理员不受权限制
                    Router.build("dealerActivity").go(this);
                }
                break;
        }
    }

    /**
     * 解绑推送的设备
     */
    private void unbindPushDevice() {
        // Skipped when there is no token or user name, or when the user name equals the demo
        // account name ignoring case, so leaving the demo session sends no unbind request. The
        // request carries the JPush registration ID, and both its response and its failure are
        // ignored.
        if (!TextUtils.isEmpty(ApiClient.getUserToken())
                && !TextUtils.isEmpty(ApiClient.getUserName())
                && !ApiClient.getUserName().toLowerCase().equals("demo01")) {
            ApiClient.getApiService().unBound(JPushInterface.getRegistrationID(getActivity())).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }
    }

    /**
     * In the test-user branch, reportLv, poiLv and ll_for_operator keep whatever visibility they
     * had. In the other branch recordLy is first made visible, and refreshOperatorVisibility may
     * then hide it, so its permission has the last word. rl_provider is shown only for userType 0,
     * 1 or 6.
     */
    public void refreshLoginViews() {
        if (ApiClient.isTestUser()) {
            llQuit.setVisibility(View.GONE);
            recordLy.setVisibility(View.GONE);
            rl_provider.setVisibility(View.GONE);
            nameTv.setVisibility(View.GONE);
            account_backIv.setVisibility(View.GONE);
            accountTv.setVisibility(View.GONE);
            account_informationTv.setVisibility(View.VISIBLE);
            click_loginTv.setVisibility(View.VISIBLE);
        } else {

            nameTv.setVisibility(View.VISIBLE);
            accountTv.setVisibility(View.VISIBLE);
            account_backIv.setVisibility(View.VISIBLE);
            click_loginTv.setVisibility(View.GONE);
            recordLy.setVisibility(View.VISIBLE);
            llQuit.setVisibility(View.VISIBLE);
            account_informationTv.setVisibility(View.GONE);
            //操作权限模块控制
            if ((PosApp.getInstance().userType == 0 || PosApp.getInstance().userType == 1 || PosApp.getInstance().userType == 6)) {
                rl_provider.setVisibility(View.VISIBLE);
            } else {
                rl_provider.setVisibility(View.GONE);
            }
            refreshOperatorVisibility();
        }
    }

    /**
     * 加载用户名、账号和头像并显示
     */
    private void loadUserInfo() {
        // The nickname is left as it was when there is no user, while the account line is
        // rewritten on every call.
        if (ApiClient.getUser() != null) {
            nameTv.setText(ApiClient.getUser().nickName);
        }
        accountTv.setText(getString(R.string.account) + "：" + ApiClient.getUserName());
        //从服务器上同步头像信息，直接显示
        ApiClient.getApiService().getEnterPriseInfo(ApiClient.getObjectId()).enqueue(new Callback<UResponse<EnterpriseInfoBean>>() {
            @Override
            public void onResponse(Call<UResponse<EnterpriseInfoBean>> call, Response<UResponse<EnterpriseInfoBean>> response) {
                // The response can arrive after the fragment leaves its activity or its view. The
                // avatar is loaded only while the activity is alive and the view is bound.
                if (getActivity() != null && !getActivity().isFinishing() && infoIv != null) {
                    if (response != null && response.body() != null && response.body().data != null) {
                        Picasso.get()
                                .load(response.body().data.getImageUrl())
                                .placeholder(R.mipmap.ic_launcher_round)
                                .transform(new CircleTransform(0))
                                .error(R.mipmap.ic_launcher_round)
                                .into(infoIv);
                    } else {
                        if (getActivity() != null && infoIv != null)
                            infoIv.setImageResource(R.mipmap.ic_launcher_round);
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<EnterpriseInfoBean>> call, Throwable t) {
                // On failure the code checks only that an activity exists and the view is still
                // bound, not whether the activity is finishing.
                if (getActivity() != null && infoIv != null)
                    infoIv.setImageResource(R.mipmap.ic_launcher_round);
            }
        });
    }

    /**
     * 【解绑】绑定推送账户、设备
     *
     * @param token token
     */
    private void unbindToken(String token) {
        // Sends the token to clearUserToken and ignores the result. The caller blanks the local
        // token whether or not this request succeeds.
        ApiClient.getApiService().clearUserToken(token).enqueue(new Callback<UResponse>() {
            @Override
            public void onResponse(Call<UResponse> call, Response<UResponse> response) {

            }

            @Override
            public void onFailure(Call<UResponse> call, Throwable t) {
            }
        });
    }
}
