/*
 * Runs the sign-in screen. It prefills the account and password from the locally cached user list,
 * lets the user pick or delete cached accounts from a dropdown, and signs in through ApiClient,
 * moving to the main screen on success. Typing in the account field is debounced through a Handler
 * that swaps the avatar to the matching cached user's icon. A scanned 15-character code fills both
 * fields and presses the login button. The forgot-password link first looks the account up on the
 * server, then routes to the reset screen with the name and the email the server returns.
 */
package com.valrevan.immediateposition.ui.activity.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyriro.utils.IdGenerator;
import com.cyriro.utils.StatusBarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.ui.PermissionChecker;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.DeviceTree;
import com.valrevan.immediateposition.data.entity.me.ParentUser;
import com.valrevan.immediateposition.data.entity.monitor.SwitchCar;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.data.event.ItemIndexEvent;
import com.valrevan.immediateposition.data.event.LoginSuccessEvent;
import com.valrevan.immediateposition.data.event.PasswordChangeEvent;
import com.valrevan.immediateposition.databinding.LoginBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.LoginUserAdapter;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 登录
 */
@Route("login")
public class LoginActivity extends BaseVMActivity<LoginBinding> implements View.OnClickListener {

  //region Fields
  private boolean cacheListShown = false;

  /**
   * Adapter for the cached-account dropdown; it is given the user list when the dropdown expands
   * and null when it collapses.
   */
  private LoginUserAdapter cachedUserAdapter;

  /**
   * Snapshot of cached accounts taken when the activity is constructed. Deletions edit this list
   * and write it back, and the avatar lookup reads it, while the dropdown reloads from UserCache
   * each time it opens.
   */
  private ArrayList<User> cachedUsers = UserCache.getInstance().loadUserExtra();

  /**
   * Read from the launching intent's "type" extra and 0 when absent; 1 makes the title bar
   * visible, and after login it is posted in an ItemIndexEvent on one platform type.
   */
  private int type = 0;
  //endregion

  //region Lifecycle
  @Override
  protected void initView() {
    StatusBarUtils.setStatusBar(this, null);
    EventBusUtils.register(this);
    if (getIntent().getExtras() != null) {
      type = getIntent().getExtras().getInt("type");
    }
    initCacheUserList();
    initData();
    initUserNameWatcher();
  }

  @Override
  protected void init() {
    // Chinese layouts use the userIv/pwdIv icons and other languages use the ivUser/ivPsd ones, so
    // exactly one pair is visible.
    if (LanguageUtils.isChineseSelected()) {
      mBinding.userIv.setVisibility(View.VISIBLE);
      mBinding.pwdIv.setVisibility(View.VISIBLE);

      mBinding.ivUser.setVisibility(View.GONE);
      mBinding.ivPsd.setVisibility(View.GONE);
    } else {
      mBinding.userIv.setVisibility(View.GONE);
      mBinding.pwdIv.setVisibility(View.GONE);

      mBinding.ivUser.setVisibility(View.VISIBLE);
      mBinding.ivPsd.setVisibility(View.VISIBLE);
    }

    // The demo-account entry is hidden whenever the app's routerReady flag is set.
    if (PosApp.getInstance().routerReady) {
      mBinding.experienceTv.setVisibility(View.GONE);
    }

    // The title bar is shown only for type 1; INVISIBLE rather than GONE keeps its space in the
    // layout.
    if (type == 1) {
      mBinding.title.setVisibility(View.VISIBLE);
    } else {
      mBinding.title.setVisibility(View.INVISIBLE);
    }

    initListener();
  }

  @Override
  protected void initObserver() {
  }

  @Override
  public void onResume() {
    super.onResume();
    // Hides the test server URL entry every time the screen returns to the foreground.
    hideTestUrlSettings();
  }

  @Override
  public void onPause() {
    super.onPause();
  }
  //endregion

  //region UI Initialization
  private void initCacheUserList() {
    cachedUserAdapter = new LoginUserAdapter(this);
    cachedUserAdapter.setListener(new LoginUserAdapter.LoginUserListener() {

      @Override
      public void onUserSelected(User user) {
        // Picking a cached account fills both fields and closes the dropdown.
        setLoginFields(user.userName, user.password);
        collapseCacheList();
      }

      @Override
      public void onUserDelete(User user) {
        // Removes only the first cached entry with the same userId and saves the list. The fields
        // are then refilled from the new first entry, or cleared with the dropdown closed when no
        // entries remain.
        if (CollectionUtils.isNotEmpty(cachedUsers)) {
          for (int i = 0; i < cachedUsers.size(); i++) {
            if (user.userId == cachedUsers.get(i).userId) {
              cachedUsers.remove(i);
              break;
            }
          }
        }
        UserCache.getInstance().saveUserExtra(cachedUsers);
        if (CollectionUtils.isNotEmpty(cachedUsers)) {
          setLoginFields(cachedUsers.get(0).userName, cachedUsers.get(0).password);
          cachedUserAdapter.setUsers(cachedUsers);
        } else {
          setLoginFields("", "");
          collapseCacheList();
        }
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mBinding.cacheUserRv.setLayoutManager(layoutManager);
    mBinding.cacheUserRv.setAdapter(cachedUserAdapter);
  }

  private void initData() {
    // Prefills the fields from the first cached account, or clears them when the cache is empty or
    // its first entry is null.
    ArrayList<User> users = UserCache.getInstance().loadUserExtra();
    if (CollectionUtils.isNotEmpty(users)) {
      User user = users.get(0);
      if (user != null) {
        setLoginFields(user.userName, user.password);
      } else {
        setLoginFields("", "");
      }
    } else {
      setLoginFields("", "");
    }
  }

  private void initUserNameWatcher() {
    // Domestic region only: sets the starting avatar to the icon of each cached user whose name
    // equals the prefilled account, or to the launcher icon when the field or the cache is empty.
    if (PosApp.getInstance() != null && PosApp.getInstance().isDomesticRegion) {
      if (mBinding.etUserName.getText().length() > 0 && CollectionUtils.isNotEmpty(cachedUsers)) {
        for (User user : cachedUsers) {
          if (mBinding.etUserName.getText().toString().equals(user.userName)) {
            loadUserIcon(user.imageUrl);
          }
        }
      } else {
        mBinding.infoIv.setImageResource(R.mipmap.ic_launcher_round);
      }
    }
    userNameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke cancels the pending lookup and schedules a new one 800 ms later. For
        // example, typing three characters 300 ms apart triggers a single lookup 800 ms after the
        // last one.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 800);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
    mBinding.etUserName.addTextChangedListener(userNameWatcher);
  }
  //endregion

  //region Event Handlers
  @Override
  public void onClick(View v) {
    // Taps that come too soon after a previous one are dropped; this also applies to the
    // performClick issued after a scan.
    if (ClickGuard.isRapidClick()) {
      return;
    }
    int id = v.getId();
    if (R.id.image_cached_user == id) {
      toggleCacheList();
    } else if (R.id.btn_login == id) {
      String account = mBinding.etUserName.getText().toString();
      // Kept in the field for the success path; both fields must be non-empty before any request
      // is sent.
      password = mBinding.etUserPwd.getText().toString();
      if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
        showErrorTip(getString(R.string.pls_input_account_or_password));
        return;
      }
      login(account, password);
      EventTracker.INSTANCE.trackClick("loginpage_signin_tap");
    } else if (R.id.experienceTv == id) {
      // Signs in with a fixed demo account and skips the empty-field check.
      login("test01", "123456");
      EventTracker.INSTANCE.trackClick("loginpage_tryexperience_tap");
    } else if (R.id.login_scanIv == id) {
      initPermission();
      EventTracker.INSTANCE.trackClick("loginpage_otherloginmethod_scanqr");
    } else if (R.id.tv_forget_password == id) {
      checkAccountForReset(mBinding.etUserName.getText().toString());
    } else if (R.id.tv_test_url_settings == id) {
      startActivity(new Intent(this, UrlSettingActivity.class));
    }
  }

  /**
   * Sticky, so a PasswordChangeEvent posted before this screen subscribed is still delivered. Any
   * non-null event closes the screen unless it is already finishing.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void autoLoginEvent(PasswordChangeEvent pce) {
    if (!isFinishing()) {
      if (pce != null) {
        finish();
      }
    }
  }
  //endregion

  //region Business Logic
  public void toggleCacheList() {
    // Does nothing when the cache holds an empty list; a null cache still falls through to the
    // toggle.
    if (UserCache.getInstance().loadUserExtra() != null) {
      if (UserCache.getInstance().loadUserExtra().size() == 0) {
        return;
      }
    }
    if (!cacheListShown) {
      showCacheUserList();
    } else {
      collapseCacheList();
    }
  }

  private void showCacheUserList() {
    mBinding.cacheUserRv.setVisibility(View.VISIBLE);
    // Reloads from UserCache rather than using cachedUsers, and turns the arrow 180 degrees to
    // mark the list as open.
    cachedUserAdapter.setUsers(UserCache.getInstance().loadUserExtra());
    cacheListShown = true;
    mBinding.imageCachedUser.animate().rotation(180).start();
  }

  private void collapseCacheList() {
    // Empties the adapter and resets the arrow rotation before hiding the list.
    cachedUserAdapter.setUsers(null);
    mBinding.imageCachedUser.animate().rotation(0).start();
    cacheListShown = false;
    mBinding.cacheUserRv.setVisibility(View.GONE);
  }

  /**
   * Shows progress until the callback returns. On success it posts a sticky LoginSuccessEvent so
   * later subscribers still receive it, resets monitor and device state, sets app flags, saves
   * this password and leaves for the main screen.
   */
  private void login(String account, final String password) {
    showProgress();
    ApiClient.signIn2(account, password, new ApiClient.LoginCallback() {
      @Override
      public void onSuccess() {
        hideProgress();
        DeviceAppUtils.showToastWithIconRes(R.string.login_succeed);
        if (DeviceAppUtils.isPlatformType2()) {
          // Only on the second platform type does the home screen get told which tab index (type)
          // to select.
          EventBus.getDefault().post(new ItemIndexEvent(type));
        }
        EventBus.getDefault().postSticky(new LoginSuccessEvent());
        MonitorDataManager.getInstance().setCenterPending(true);
        DeviceTree.instance().setDeviceNumber("");
        SwitchCar.instance().isUpdateCurrentName = true;
        PosApp.getInstance().debugMode = true;
        PosApp.getInstance().umengEnabled = true;
        ApiClient.clusterEnabled = true;
        DeviceAppUtils.saveSinglePassword(password);
        finishWithPassword();
      }

      @Override
      public void onFailure2(String msg) {
        hideProgress();
        // An empty server message falls back to the generic network error text.
        if (TextUtils.isEmpty(msg)) {
          ToastUtils.showShort(R.string.network_error);
        } else {
          ToastUtils.showShort(msg);
        }
      }
    });
  }

  /**
   * Finishing after navigation removes the login screen from the back stack.
   */
  private void finishWithPassword() {
    Bundle bundle = new Bundle();
    bundle.putString("password", password);
    DeviceAppUtils.navigateToMain(this);
    finish();
  }

  private void initListener() {
    mBinding.btnLogin.setOnClickListener(this);
    mBinding.experienceTv.setOnClickListener(this);
    mBinding.loginScanIv.setOnClickListener(this);
    mBinding.tvForgetPassword.setOnClickListener(this);
    mBinding.tvTestUrlSettings.setOnClickListener(this);
    mBinding.imageCachedUser.setOnClickListener(this);
  }
  //endregion

  //region Dialogs / Navigation
  private void checkAccountForReset(String account) {
    // The lookup needs an account name, so an empty field only shows a tip and sends no request.
    if (TextUtils.isEmpty(account)) {
      showErrorTip(getString(R.string.account_can_not_empty));
      return;
    }
    // A fresh request id is generated for each lookup.
    String requestId = IdGenerator.generate();
    showProgress();
    ApiClient.getApiService()
        .findAccount(requestId, account)
        .enqueue(new Callback<UResponse<ParentUser>>() {
          @Override
          public void onResponse(Call<UResponse<ParentUser>> call, Response<UResponse<ParentUser>> response) {
            hideProgress();
            // A missing response or body is reported as a network error without inspecting codes.
            if (response == null || response.body() == null) {
              showToast(getResources().getString(R.string.network_error));
              return;
            }
            UResponse<ParentUser> res = response.body();
            try {
              // getDeclaredField throws NoSuchFieldException when the body's runtime class does
              // not itself declare resultCode; the catch below then shows a network error.
              res.getClass().getDeclaredField("resultCode");
              if (DeviceAppUtils.isResponseOk(response)) {
                String email = response.body().getData().entEmailSensitive;
                Bundle bundle = new Bundle();
                // These keys match the extras ForgetPasswordActivity reads to build its fragment.
                bundle.putString("userName", account);
                bundle.putString("email", email);
                Router.build("ForgetPassword").with(bundle).go(LoginActivity.this);
              } else {
                // -10006 is the only code given its own "account does not exist" tip; any other
                // failure shows the server's message.
                if (response.body().getResultCode() == -10006) {
                  showErrorTip(getString(R.string.account_does_not_exist));
                } else {
                  showToast(response.body().message);
                }
              }
            } catch (NoSuchFieldException e) {
              LogUtils.e(e.getMessage());
              showToast(getResources().getString(R.string.network_error));
            }
          }

          @Override
          public void onFailure(Call<UResponse<ParentUser>> call, Throwable t) {
            hideProgress();
            showToast(getResources().getString(R.string.network_error));
          }
        });
  }

  private void hideTestUrlSettings() {
    mBinding.tvTestUrlSettings.setVisibility(View.GONE);
  }

  // check permission and launch scanner
  private void initPermission() {
    // An empty array means every camera permission is already held, so the scanner opens at once
    // with request code 1.
    String[] permissions = PermissionChecker.getMissingCameraPermissions(this);
    if (permissions.length == 0) {
      startActivityForResult(new Intent(this, CaptureActivity.class), 1);
    } else {
      showPermissionDialog();
    }
  }

  private void showPermissionDialog() {
    new QMUIDialog.MessageDialogBuilder(this)
        .setTitle(R.string.permission_request)
        .setCanceledOnTouchOutside(false)
        .setMessage(getResources().getString(R.string.camera_permission)
            + "\n" + getResources().getString(R.string.camera_permission_illustrate))
        .addAction(R.string.cancel, (dialog, index) -> dialog.dismiss())
        .addAction(R.string.to_authorize, (dialog, index) -> requestCameraPermission(dialog, index))
        .show();
  }

  private void requestCameraPermission(QMUIDialog dialog, int which) {
    dialog.dismiss();
    // Request code 100 is the value onRequestPermissionsResult checks before opening the scanner.
    ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
  }
  //endregion

  //region Utilities
  private void setLoginFields(String userName, String userPwd) {
    // A null userName leaves both fields untouched, including the password.
    if (userName != null) {
      mBinding.etUserName.setText(userName);
      mBinding.etUserName.setSelection(userName.length());
      mBinding.etUserPwd.setText(userPwd);
    }
  }

  private String password;
  private boolean useDefaultIcon;
  private final Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(@NonNull Message msg) {
      // Message 1 is the debounced lookup. It loads the icon of every cached user whose name
      // equals the field, so the last match wins, and it falls back to the launcher icon when none
      // match.
      useDefaultIcon = true;
      if (1 == msg.what && cachedUsers != null) {
        for (User user : cachedUsers) {
          if (mBinding.etUserName.getText().toString().equals(user.userName)) {
            loadUserIcon(user.imageUrl);
            useDefaultIcon = false;
          }
        }

        if (useDefaultIcon) {
          mBinding.infoIv.setImageResource(R.mipmap.ic_launcher_round);
        }
      }
      return false;
    }
  });
  /**
   * A single Runnable instance, so the watcher can remove the pending one before reposting it.
   */
  private final Runnable refreshRunnable = this::sendIconMessage;
  private TextWatcher userNameWatcher;

  private void sendIconMessage() {
    handler.sendEmptyMessage(1);
  }
  //endregion

  //region Activity Results
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Opens the scanner only if the first result is granted; a denial leaves the screen unchanged.
    if (100 == requestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      startActivityForResult(new Intent(this, CaptureActivity.class), 1);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The request code is not checked. Any returned intent with result_type 1 is treated as a
    // scan, and any with result_type 2 as a decode failure.
    if (data != null) {
      Bundle bd = data.getExtras();
      if (bd != null) {
        if (bd.getInt("result_type") == 1) {
          handleScanResult(bd.getString("result_string"));
        } else if (bd.getInt("result_type") == 2) {
          Toast.makeText(this, getString(R.string.parsing_barcode_failed), Toast.LENGTH_LONG).show();
        }
      }
    }
  }

  private void handleScanResult(String mark) {
    // Only codes of exactly 15 characters are accepted; anything else, or null, is ignored
    // silently.
    if (mark == null || mark.length() != 15) {
      return;
    }
    mBinding.etUserName.setText(mark);
    mBinding.etUserName.setSelection(mark.length());
    // The default password is the last six characters; for "ABCDEFGHIJKLMNO" it is "JKLMNO".
    String password = mark.substring(9, 15);
    ArrayList<User> userList = UserCache.getInstance().loadUserExtra();
    if (userList == null || userList.size() == 0) {
      mBinding.etUserPwd.setText(password);
    } else {
      // A cached account with the same name and a non-empty stored password overrides the password
      // taken from the code.
      for (User user : userList) {
        if (user.userName.equals(mark)) {
          if (!TextUtils.isEmpty(user.password)) {
            password = user.password;
          }
        }
      }
      mBinding.etUserPwd.setText(password);
    }
    // Submits through onClick, so the empty-field check and the rapid-click guard still apply.
    mBinding.btnLogin.performClick();
  }
  //endregion

  //region Image Loading
  @SuppressLint("CheckResult")
  private void loadUserIcon(String iconUrl) {
    // Glide refuses to start a load for a destroyed activity, so late debounced lookups are
    // skipped.
    if (isDestroyed() || isFinishing()) {
      return;
    }
    Glide.with(this)
        .load(iconUrl)
        .placeholder(R.mipmap.ic_launcher_round)
        .error(R.mipmap.ic_launcher_round)
        .circleCrop()
        .into(mBinding.infoIv);
  }
  //endregion

  //region Cleanup
  @Override
  protected void onDestroy() {
    // Dismisses any progress indicator still shown and stops EventBus delivery before the activity
    // is torn down.
    hideProgress();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
  //endregion

}
