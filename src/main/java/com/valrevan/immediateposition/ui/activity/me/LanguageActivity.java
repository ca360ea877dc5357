/*
 * Lets the user pick an app language from a list that a search box can filter, then saves it to
 * the server and restarts the main screen in the new locale. Typing schedules a debounced request
 * through the view model. The languageListResult observer normalizes the returned list and
 * refreshes the adapter, and unfiltered loads also refresh the cached full list. Tapping a row
 * only changes selectedLanguage, and the title bar's save action is enabled only while that
 * differs from the language active when the screen opened. Saving calls setI18n on the server and,
 * once that call answers or fails, persists the language index and relaunches the main activity
 * with a cleared task.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtil;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.cache.UserCache;
import com.valrevan.immediateposition.data.db.SpUtils;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.engine.MonitorDataManager;
import com.valrevan.immediateposition.data.entity.me.I18nLanguageBean;
import com.valrevan.immediateposition.data.entity.user.User;
import com.valrevan.immediateposition.data.event.IntegerValueEvent;
import com.valrevan.immediateposition.databinding.ActivityLanguageBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.me.setting.LanguageListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 语言设置：展示语言列表，支持搜索与切换。
 */
@Route("language")
public class LanguageActivity extends BaseVMActivity<ActivityLanguageBinding> {
    // 全量语言列表（未搜索时的结果）
    private final List<I18nLanguageBean> allLanguages = new ArrayList<>();
    // 当前展示列表
    private final List<I18nLanguageBean> filteredLanguages = new ArrayList<>();
    // 防抖搜索
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LanguageListAdapter languageAdapter;
    private Runnable searchRunnable;
    /**
     * searchText is the trimmed box contents, updated on every keystroke, while currentQuery is
     * the query of the most recent request; the observer reads currentQuery to decide whether a
     * result is a full list or a search result.
     */
    private String searchText = "";
    private String currentQuery = "";
    /**
     * originalLanguage is fixed in init as the baseline for hasLanguageChanged, and
     * selectedLanguage follows the tapped row; both hold the form returned by
     * LanguageUtils.toCanonicalCode.
     */
    private String originalLanguage = "";
    private String selectedLanguage = "";

    private void hideClearSearchIcon() {
        mBinding.ivCloseSearch.setVisibility(View.INVISIBLE);
        mBinding.ivCloseSearch.setOnClickListener(null);
    }

    private void showClearSearchIcon() {
        mBinding.ivCloseSearch.setVisibility(View.VISIBLE);
        // Visibility and the clear listener are toggled together, so the icon has a click action
        // only while it is shown.
        mBinding.ivCloseSearch.setOnClickListener(this::clearSearch);
    }

    // 按语言码在列表里查找 bean。
    private I18nLanguageBean findLanguageBean(List<I18nLanguageBean> list, String lang) {
        for (I18nLanguageBean bean : list) {
            if (LanguageUtils.isSameLanguage(bean.getLang(), lang)) {
                return bean;
            }
        }
        return null;
    }

    // 在已加载列表中查找当前选中语种对应的 bean（保存时使用）。
    private I18nLanguageBean findLanguageInLists(String lang) {
        // The cached full list is searched first; the filtered list is the fallback for a language
        // tapped in search results that the full list does not hold.
        I18nLanguageBean bean = findLanguageBean(allLanguages, lang);
        return bean != null ? bean : findLanguageBean(filteredLanguages, lang);
    }

    @Override
    protected void initView() {
        languageAdapter = new LanguageListAdapter();
        mBinding.rvLanguage.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvLanguage.setAdapter(languageAdapter);
        mBinding.noDataView.tvNoData.setText(R.string.no_matching_language);
        mBinding.titleView.setRightText(R.string.save);
        mBinding.titleView.showRightText();
        mBinding.titleView.setRightTextColor(getResources().getColor(R.color.grey_text_color));
        // Save starts disabled and grey; updateSaveButtonState enables it once the selection
        // differs from the original.
        mBinding.titleView.setRightEnabled(false);
        hideClearSearchIcon();
        initListener();
    }

    @Override
    protected void initObserver() {
        mViewModel.languageListResult.observe(this, result -> {
            // Progress is hidden for every result, although requestLanguages shows it only for
            // unfiltered loads.
            hideProgress();
            // The query is read when the result arrives, so every result is treated as belonging
            // to the most recently requested query.
            String query = currentQuery;
            if (result != null && result.isOk() && result.data != null) {
                showLanguages(result.data, query);
                return;
            }
            // 失败：提示错误信息，未搜索时用本地语言列表兜底
            if (result != null && !TextUtils.isEmpty(result.message)) {
                ToastUtils.showShort(result.message);
            }
            // With no query, a failure falls back to LanguageUtils.getLanguageList so the screen
            // still has choices; a failed search shows an empty list and therefore the no-match
            // view.
            if (TextUtils.isEmpty(query)) {
                showLanguages(LanguageUtils.getLanguageList(this), "");
            } else {
                showLanguages(new ArrayList<>(), query);
            }
        });
    }

    @Override
    protected void init() {
        // 以当前语言作为对比基线，选中语言与之不同时才可保存
        originalLanguage = LanguageUtils.toCanonicalCode(LanguageUtils.getCurrentLanguageCode());
        selectedLanguage = originalLanguage;
        languageAdapter.setCurrentLanguage(selectedLanguage);
        requestLanguages("");
    }

    private void initListener() {
        mBinding.titleView.setRightClickListener(this::onSaveClick);
        mBinding.etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes a box holding only spaces count as empty, which hides the clear
                // icon and later requests the full list.
                searchText = s == null ? "" : s.toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    hideClearSearchIcon();
                } else {
                    showClearSearchIcon();
                }
                // Runs on every change, including deleting back to empty, which schedules a
                // full-list request.
                scheduleSearch();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        languageAdapter.setOnItemClickListener(this::onLanguageItemClick);
    }

    private void clearSearch(View view) {
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        mBinding.etSearch.setText("");
        mBinding.etSearch.clearFocus();
        searchText = "";
        // The full list is requested at once instead of after the 300 ms debounce delay.
        requestLanguages("");
    }

    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            // Losing focus hides the keyboard; the clear icon stays visible while text remains.
            hideKeyboard(view);
            if (TextUtils.isEmpty(searchText)) {
                hideClearSearchIcon();
            }
            return;
        }
        if (!TextUtils.isEmpty(searchText)) {
            showClearSearchIcon();
        }
    }

    private void onLanguageItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        I18nLanguageBean item = languageAdapter.getItem(position);
        if (item == null || TextUtils.isEmpty(item.getLang())) {
            return;
        }
        // Tapping the language that is already selected does nothing, so the adapter is not
        // refreshed.
        if (LanguageUtils.isSameLanguage(selectedLanguage, item.getLang())) {
            return;
        }
        // Stored in canonical form so later comparisons and lookups use the same form as
        // originalLanguage.
        selectedLanguage = LanguageUtils.toCanonicalCode(item.getLang());
        languageAdapter.setSelectedLanguage(selectedLanguage);
        languageAdapter.refresh();
        updateSaveButtonState();
    }

    private void onSaveClick() {
        if (!hasLanguageChanged()) {
            return;
        }
        // Null when neither list holds the code, in which case saving does nothing.
        I18nLanguageBean language = findLanguageInLists(selectedLanguage);
        if (language == null) {
            return;
        }
        saveLanguage(language);
    }

    private boolean hasLanguageChanged() {
        return !LanguageUtils.isSameLanguage(selectedLanguage, originalLanguage);
    }

    private void updateSaveButtonState() {
        boolean enabled = hasLanguageChanged();
        // Blue marks an enabled save action and grey a disabled one.
        mBinding.titleView.setRightTextColor(getResources().getColor(enabled ? R.color.color_3092FF : R.color.grey_text_color));
        mBinding.titleView.setRightEnabled(enabled);
    }

    /**
     * Each keystroke cancels the pending runnable and posts a new one. For example, typing "f",
     * "fr" and "fre" less than 300 ms apart issues a single request for "fre", 300 ms after the
     * last keystroke.
     */
    private void scheduleSearch() {
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        searchRunnable = this::performSearch;
        handler.postDelayed(searchRunnable, 300);
    }

    private void performSearch() {
        requestLanguages(searchText);
    }

    private void requestLanguages(String query) {
        // Null becomes empty, and the trimmed value is stored before the request so the observer
        // can classify the result; the current app language code is sent along with the query.
        currentQuery = query == null ? "" : query.trim();
        if (TextUtils.isEmpty(currentQuery)) {
            // Only full loads show the progress indicator; searches run without it.
            showProgress();
        }
        mViewModel.loadLanguageList(currentQuery, LanguageUtils.getCurrentLanguageCode());
    }

    private void showLanguages(List<I18nLanguageBean> languages, String query) {
        List<I18nLanguageBean> displayList = LanguageUtil.normalizeLanguages(languages, LanguageUtils.getSelectedLocale());
        if (TextUtils.isEmpty(query)) {
            // Only unfiltered loads replace allLanguages, so a search never shrinks the cached
            // full list that findLanguageInLists reads.
            allLanguages.clear();
            allLanguages.addAll(displayList);
        }
        filteredLanguages.clear();
        filteredLanguages.addAll(displayList);
        updateLanguageList();
        updateSaveButtonState();
    }

    private void updateLanguageList() {
        languageAdapter.setSelectedLanguage(selectedLanguage);
        // The adapter receives a new ArrayList rather than filteredLanguages itself.
        languageAdapter.setList(new ArrayList<>(filteredLanguages));
        boolean empty = filteredLanguages.isEmpty();
        mBinding.rvLanguage.setVisibility(empty ? View.GONE : View.VISIBLE);
        mBinding.noDataView.rlNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The no-match text is set again only during a search; the empty fallback case keeps
        // whatever text is already set.
        if (empty && !TextUtils.isEmpty(searchText)) {
            mBinding.noDataView.tvNoData.setText(R.string.no_matching_language);
        }
    }

    // 保存：先设置服务端语言，无论后端成败都切换本地语言。
    private void saveLanguage(I18nLanguageBean language) {
        // The server receives the resource code and the device's time-zone offset in seconds,
        // while the local switch uses the index from LanguageUtils.getIndex.
        String setCode = LanguageUtils.getResourceCode(language.getLang());
        long tzSeconds = DateUtils.getTimeZoneOffsetSeconds();
        Callback<ResponseBody> afterServer = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                switchLanguage(LanguageUtils.getIndex(language.getLang()));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                switchLanguage(LanguageUtils.getIndex(language.getLang()));
            }
        };
        ApiClient.getApiService().setI18n(tzSeconds, setCode).enqueue(afterServer);
        Map<String, String> params = new HashMap<>();
        params.put("language_type", language.getLang());
        params.put("locale", language.getLocale());
        // The tap event is sent right after enqueuing, before the server answers.
        EventTracker.INSTANCE.trackWithMap("profile_settings_changelanguage_tap", params);
    }

    // 持久化语言序号、应用语言并重启主界面。
    private void switchLanguage(int index) {
        // The index is stored under the key "language" before LanguageUtils.applyLocale runs.
        SpUtils.putInt("language", index);
        LanguageUtils.applyLocale(this);
        EventBus.getDefault().post(new IntegerValueEvent(3));
        Intent intent = DeviceAppUtils.getMainIntent(this);
        // For non-test users, listeners on the car status and monitor engines are cleared, the
        // current user's cached push token is unbound, and the main screen is opened with
        // loginType 1.
        if (!ApiClient.isTestUser()) {
            CarStatusEngine.getInstance().clearAllListeners();
            MonitorDataManager.getInstance().clearGroupListeners();
            ArrayList<User> userArrayList = UserCache.getInstance().loadUserExtra();
            if (userArrayList == null) {
                userArrayList = new ArrayList<>();
            }
            for (int i = 0; i < userArrayList.size(); i++) {
                // Entries are matched by userId against ApiClient.getUser(); every entry is
                // skipped when there is no current user, and the loop stops at the first match.
                if (ApiClient.getUser() == null || userArrayList.get(i).userId != ApiClient.getUser().userId) {
                    continue;
                }
                unbindPushToken(userArrayList.get(i).token);
                userArrayList.get(i).token = "";
                break;
            }
            intent.putExtra("loginType", 1);
        }
        PosApp.getInstance().logEnabled = false;
        ApiClient.bindPush();
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, including this
        // screen, so the main screen starts fresh under the new locale.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void unbindPushToken(String token) {
        // An empty token means nothing is sent; the unbind request uses the device's push
        // registration id, and its response is ignored.
        if (!TextUtils.isEmpty(token)) {
            ApiClient.getApiService().unBound(DeviceAppUtils.getPushRegistrationId())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending debounced search so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
