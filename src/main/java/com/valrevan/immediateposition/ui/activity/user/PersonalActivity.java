/*
 * Shows the signed-in user's profile screen and lets the user open password change or replace the
 * avatar. onCreate binds the views and fills the name and account rows from ApiClient.getUser().
 * It then loads the enterprise avatar asynchronously and, on API 23 and up, asks for storage and
 * camera permissions. onViewClicked gates each action on the test-user flag and on limited-account
 * flags read from PosApp. A permitted avatar tap builds a PhotoChoice, which receives activity
 * results through onActivityResult; its callback uploads the chosen file as a single multipart
 * part and reports the result in a toast.
 */
package com.valrevan.immediateposition.ui.activity.user;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.file.FileUtils;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.me.EnterpriseInfoBean;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.net.image.CircleTransform;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.widget.pop.PhotoChoice;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
@Route(value = "personal")
public class PersonalActivity extends MySwipBaseBackActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.layout_avatar)
    RelativeLayout layoutAvatar;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    @BindView(R.id.layout_account)
    RelativeLayout layoutAccount;
    @BindView(R.id.layout_modify_password)
    RelativeLayout layoutModifyPassword;
    /**
     * Stays "" unless the user, nickName and userName are all non-null; it is sent as the
     * "accountName" extra to the password screen.
     */
    private String accountName = "";
    /**
     * Holds the most recent PhotoChoice so onActivityResult can forward results to it. It is null
     * until a permitted avatar tap, and each such tap replaces it.
     */
    PhotoChoice photoChoice;
    @BindView(R.id.avatarIv)
    ImageView avatarIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        Router.injectParams(PersonalActivity.class);
        // If any of the three values is null, both rows keep their layout text and accountName
        // stays empty.
        if (ApiClient.getUser() != null && ApiClient.getUser().nickName != null && ApiClient.getUser().userName != null) {
            accountName = ApiClient.getUser().userName;
            setItemContent(layoutName, ApiClient.getUser().nickName);
            setItemContent(layoutAccount, ApiClient.getUser().userName);
        }
        initTopBar();
        // The request runs in the background, so avatarIv keeps its layout image until one of the
        // callbacks below sets it.
        ApiClient.getApiService().getEnterPriseInfo(ApiClient.getObjectId()).enqueue(new Callback<UResponse<EnterpriseInfoBean>>() {
            @Override
            public void onResponse(Call<UResponse<EnterpriseInfoBean>> call, Response<UResponse<EnterpriseInfoBean>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    // Picasso shows the launcher icon while loading and on error, and crops the
                    // image with CircleTransform(1).
                    Picasso.get().load(response.body().data.getImageUrl()).placeholder(R.mipmap.ic_launcher_round).transform(new CircleTransform(1)).error(R.mipmap.ic_launcher_round).into(avatarIv);
                } else {
                    // A missing body or null data falls back to the round launcher icon.
                    avatarIv.setImageResource(R.mipmap.ic_launcher_round);
                }
            }

            @Override
            public void onFailure(Call<UResponse<EnterpriseInfoBean>> call, Throwable t) {
                // A network or parse failure shows the same launcher icon, so the avatar view
                // never stays blank after the call ends.
                avatarIv.setImageResource(R.mipmap.ic_launcher_round);

            }
        });

        // Runtime permission requests exist only from Android M (API 23); on older versions,
        // permissions declared in the manifest are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 请求存储与相机权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 123);
        }


    }

    /**
     * Two back buttons are added: the first is hidden at once, and only the second, visible one
     * closes the screen through onBackClicked.
     */
    private void initTopBar() {
        topbar.addLeftBackImageButton().setVisibility(View.GONE);
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        topbar.setTitle(R.string.my_info);
    }

    private void onBackClicked(View view) {
        // 返回
        onBackPressed();
    }

    /**
     * ClickGuard drops rapid repeat taps on top of the per-view debouncing. The name and account
     * rows are bound here but have no case, so a tap on them does nothing. For example, a limited
     * account with canModifyPassword false gets err_102, while a non-limited, non-test account
     * always opens "user/modifyPassword".
     */
    @OnClick({R.id.layout_avatar, R.id.layout_name, R.id.layout_account, R.id.layout_modify_password})
    public void onViewClicked(View v) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_modify_password:
                // Test users are rejected first, before any account flag is checked.
                if (!ApiClient.isTestUser()) {
                    if (PosApp.getInstance().isLimitedAccount) {
                        if (PosApp.getInstance().canModifyPassword) {
                            Router.build("user/modifyPassword").with("accountName", String.valueOf(accountName)).go(this);
                        } else {
                            showToast(getString(R.string.err_102));
                        }
                    } else {
                        Router.build("user/modifyPassword").with("accountName", String.valueOf(accountName)).go(this);
                    }
                } else {
                    showToast(getString(R.string.err_102));

                }
                break;
            // Test users get a toast and return. Limited accounts get a picker only while
            // avatarEditDisabled is false, and their picks go to uploadAvatar; other accounts use
            // uploadAvatarDirect.
            case R.id.layout_avatar:
                if (!ApiClient.isTestUser()) {
                    if (PosApp.getInstance().isLimitedAccount) {
                        if (!PosApp.getInstance().avatarEditDisabled) {

                            photoChoice = new PhotoChoice(this, new PhotoChoice.UploadCB() {
                                @Override
                                public void upload(String path) {
                                    uploadAvatar(path);
                                }
                            });
                        } else {
                            showToast(getString(R.string.err_102));
                        }
                    } else {
                        photoChoice = new PhotoChoice(this, new PhotoChoice.UploadCB() {
                            @Override
                            public void upload(String path) {
                                uploadAvatarDirect(path);
                            }
                        });
                    }
                } else {
                    // This shows the same err_102 message as the other rejections, but through
                    // Toast directly instead of showToast.
                    Toast.makeText(this, getString(R.string.err_102), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }

    /**
     * The picked file is previewed in avatarIv at once, before the server answers, so the new
     * image stays on screen even if the upload fails. The file is then sent as one form part named
     * "file", using the last segment of the resolved path as the file name. For example, a
     * resolved path of "/x/y/a.jpg" is sent as "a.jpg".
     */
    private void uploadAvatar(String path) {
        String newPath = "file://" + path;
        File newFile = new File(FileUtils.resolvePath(path));
        Picasso.get().load(newPath).transform(new CircleTransform(1)).error(R.drawable.icon_avatar).into(avatarIv);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String filename = newFile.getName();
        builder.addFormDataPart("file", filename, requestBody);
        // The builder holds exactly one part, so parts.get(0) is the file part.
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiClient.getApiService()
                .updateHeadPortrait(parts.get(0)).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                // Only resultCode 1 counts as success; a null response, a null body or any other
                // code shows the fail toast.
                if (response == null || response.body() == null) {
                    Toast.makeText(PersonalActivity.this, PersonalActivity.this.getText(R.string.fail), Toast.LENGTH_SHORT).show();
                } else if (response.body().getResultCode() == 1) {
                    Toast.makeText(PersonalActivity.this, PersonalActivity.this.getText(R.string.success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PersonalActivity.this, PersonalActivity.this.getText(R.string.fail), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                Toast.makeText(PersonalActivity.this, PersonalActivity.this.getText(R.string.fail), Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Follows the same steps as uploadAvatar: preview, a single "file" part, the same
     * updateHeadPortrait call and the same toasts. It is the path taken by non-limited accounts.
     */
    private void uploadAvatarDirect(String path) {
        String newPath = "file://" + path;
        File newFile = new File(FileUtils.resolvePath(path));
        Picasso.get().load(newPath).transform(new CircleTransform(1)).error(R.drawable.icon_avatar).into(avatarIv);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        String filename = newFile.getName();
        builder.addFormDataPart("file", filename, requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        ApiClient.getApiService()
                .updateHeadPortrait(parts.get(0)).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (response == null || response.body() == null) {
                    Toast.makeText(PersonalActivity.this, PersonalActivity.this.getText(R.string.fail), Toast.LENGTH_SHORT).show();
                } else if (response.body().getResultCode() == 1) {
                    Toast.makeText(PersonalActivity.this, PersonalActivity.this.getText(R.string.success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PersonalActivity.this, PersonalActivity.this.getText(R.string.fail), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                Toast.makeText(PersonalActivity.this, PersonalActivity.this.getText(R.string.fail), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Searches only direct children and writes content into each one tagged "content". Each tagged
     * child is cast to TextView, so it must be one. If no child carries the tag, nothing changes.
     */
    private void setItemContent(ViewGroup viewGroup, String content) {
        int childNum = viewGroup.getChildCount();
        for (int i = 0; i < childNum; i++) {
            View view = viewGroup.getChildAt(i);
            if (view.getTag() != null && TextUtils.equals("content", view.getTag().toString())) {
                TextView textView = (TextView) view;
                textView.setText(content);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Umeng's page-session tracking pairs this call with MobclickAgent.onResume below.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from every request code go to the picker once it exists; before the first
        // permitted avatar tap there is none to receive them.
        if (photoChoice != null) {
            photoChoice.onActivityResult(requestCode, resultCode, data);
        }
        if (data == null) {
            return;
        }
    }
}
