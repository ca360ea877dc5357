/*
 * Hosts the message screen: a tab strip over a ViewPager2 of message pages, a search box, a QR
 * scanner, a right-side filter drawer and a delete/edit mode. onCreateView binds views, creates
 * the page fragments, attaches the adapter and tab mediator, builds the tab list, then wires
 * listeners. Selecting a page updates currentFragment and currentType, and these two fields decide
 * where search text, scan results, drawer panels and edit-mode calls go. Edit mode is tracked as a
 * Boolean tag on deleteDialogFrame. EventBus events rebuild the tabs or reset the filter panels
 * while the view exists.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jzxiang.pickerview.TimePickerDialog;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.log.AppLog;
import com.valrevan.immediateposition.core.util.ui.PermissionChecker;
import com.valrevan.immediateposition.data.entity.command.CarOrderQueryBody;
import com.valrevan.immediateposition.data.entity.message.MessageTypeBean;
import com.valrevan.immediateposition.data.event.RefreshEvent;
import com.valrevan.immediateposition.data.event.ReservedEventE;
import com.valrevan.immediateposition.data.event.ResetEvent;
import com.valrevan.immediateposition.data.event.TabVisibilityEvent;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.message.MessageSettingActivity;
import com.valrevan.immediateposition.ui.adapter.message.FragmentPageAdapter;
import com.valrevan.immediateposition.ui.fragment.notice.AnnouncementFragment;
import com.valrevan.immediateposition.ui.fragment.notice.AnnouncementListFragment;
import com.valrevan.immediateposition.ui.fragment.notice.InstructionNoticeFragment;
import com.valrevan.immediateposition.ui.fragment.notice.PlatformInformFragment;
import com.valrevan.immediateposition.ui.fragment.notice.VoiceMessageFragment;
import com.valrevan.immediateposition.ui.fragment.notice.WarningNoticeFragment;
import com.valrevan.immediateposition.ui.widget.dialog.MessageOperateDialog;
import com.valrevan.immediateposition.ui.widget.monitor.AlarmPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.CommandPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.InnerMsgPanelView;
import com.valrevan.immediateposition.ui.widget.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives callbacks from the three drawer filter panels and forwards each one to the page it
 * filters: the alarm panel to the warning page, the command panel to the command page, and the
 * inner-message panel to the inbox page.
 */
public class MessageFragment extends BaseFragment implements
        AlarmPanelView.AlarmPanelClickListener,
        CommandPanelView.OnPanelClickListener,
        InnerMsgPanelView.InnerMsgPanelListener {

    /**
     * Set in onAttach. It is the context for permission checks, intents and the keyboard service,
     * and it is checked for isFinishing before starting activities.
     */
    private Activity activity;
    /**
     * At most one of these two host fields is set in initView, chosen by the company-user flag.
     * handleMenuAction uses whichever one is set to flip the bottom bar.
     */
    private MainActivity mainActivity;
    private CarMainActivity carMainActivity;

    /**
     * Set only in handlePageSelected: 0 for the warning page, 1 for the command page, 2 for the
     * inbox. Other pages leave it unchanged. It picks the search and scan target and the drawer
     * panel to show.
     */
    private int currentType = 0;

    private WarningNoticeFragment alertFragment;
    private PlatformInformFragment inboxFragment;
    private AnnouncementListFragment systemAnnouncementFragment;
    private AnnouncementFragment activityAnnouncementFragment;
    /**
     * Stays null until the platform permission is held, either in initData or later in
     * refreshMessageTypes.
     */
    private VoiceMessageFragment theftFragment;
    private InstructionNoticeFragment commandFragment;

    /**
     * Kept in step with messageTypes: tab i gets its label from messageTypes[i] and shows page
     * fragments[i], so both lists must be built under the same conditions and in the same order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<MessageTypeBean> messageTypes = new ArrayList<>();
    private Fragment currentFragment = null;
    private FragmentPageAdapter pagerAdapter;
    /**
     * The four pickers are created on first use and reused afterwards. Alarm pickers feed
     * alarmPanel and command pickers feed commandPanel.
     */
    private TimePickerDialog alarmStartPicker;
    private TimePickerDialog alarmEndPicker;
    private TimePickerDialog commandStartPicker;
    private TimePickerDialog commandEndPicker;

    /**
     * Rebuilds tab labels and pages from the current user and permission flags. The pages run
     * warning, command (non-company users only), inbox, the two announcement pages (when either
     * announcement flag is set), then voice (with platform permission). Example: a company user
     * with no announcement flags and no platform permission gets two tabs, warning and platform
     * notify. A non-company user with every flag gets six.
     */
    private void refreshMessageTypes() {
        messageTypes.clear();
        messageTypes.add(new MessageTypeBean(getString(R.string.message_warning_notice), 0));
        if (!DeviceAppUtils.isCompanyUser())
            messageTypes.add(new MessageTypeBean(getString(R.string.instruction_notice), 2));
        messageTypes.add(new MessageTypeBean(getString(R.string.pop_string_alarm_collection_platform_notify), 1));
        if (DeviceAppUtils.isFunctionBlocked() || DeviceAppUtils.isFeatureEnabled()) {
            messageTypes.add(new MessageTypeBean(getString(R.string.system_announcement), 2));
            messageTypes.add(new MessageTypeBean(getString(R.string.activity_announcement), 3));
        }
        if (PermissionCache.hasPlatformPermission()) {
            messageTypes.add(new MessageTypeBean(getString(R.string.voice), 3));
        }

        // Uses the same conditions in the same order as the label list above, so tab positions
        // still line up with page positions.
        fragments.clear();
        fragments.add(alertFragment);
        if (!DeviceAppUtils.isCompanyUser())
            fragments.add(commandFragment);
        fragments.add(inboxFragment);
        if (DeviceAppUtils.isFunctionBlocked() || DeviceAppUtils.isFeatureEnabled()) {
            fragments.add(systemAnnouncementFragment);
            fragments.add(activityAnnouncementFragment);
        }
        if (PermissionCache.hasPlatformPermission()) {
            if (theftFragment == null)
                theftFragment = new VoiceMessageFragment();
            fragments.add(theftFragment);
        }

        // Tabs are added by hand because the mediator is attached with auto refresh off, so it
        // does not rebuild tabs when the adapter's list changes. Its tab-selected listener still
        // moves the pager to the chosen tab.
        tabLayout.removeAllTabs();
        for (MessageTypeBean messageType : messageTypes) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(messageType.getName());
            tabLayout.addTab(tab);
        }
        searchContainer.setVisibility(View.VISIBLE);
        // A limit equal to the page count keeps every page alive, so switching tabs keeps each
        // page's list, filters and selection.
        viewPager.setOffscreenPageLimit(fragments.size());
        pagerAdapter.replaceFragments(fragments);
        updateSettingVisibility();
    }

    /**
     * The setting entry is visible only when the menu permission checked here is present. Leaving
     * edit mode calls this again so the entry returns only for users who have that permission.
     */
    private void updateSettingVisibility() {
        if (PermissionCache.hasMenuItem("2089")) {
            settingText.setVisibility(View.VISIBLE);
        } else {
            settingText.setVisibility(View.GONE);
        }
    }


    /**
     * Filled by bindViews from fragment_message. They must be bound before initView and
     * initListener run.
     */
    EditText searchEdit;
    TabLayout tabLayout;
    LinearLayout searchContainer;
    DrawerLayout drawerLayout;
    ImageView scanIcon, commandFilterIcon;
    TextView cancelText;
    TextView settingText;
    FrameLayout deleteDialogFrame;
    CommandPanelView commandPanel;
    AlarmPanelView alarmPanel;
    InnerMsgPanelView innerMsgPanel;
    ViewPager2 viewPager;

    private void bindViews(View view) {
        searchEdit = view.findViewById(R.id.et_search);
        tabLayout = view.findViewById(R.id.tab_layout);
        searchContainer = view.findViewById(R.id.ll_real_search_container);
        drawerLayout = view.findViewById(R.id.drawer_layout);
        scanIcon = view.findViewById(R.id.iv_scan);
        cancelText = view.findViewById(R.id.tv_right_cancel);
        settingText = view.findViewById(R.id.tv_right_setting);
        deleteDialogFrame = view.findViewById(R.id.fl_del_dialog);
        commandPanel = view.findViewById(R.id.include_instruction_filter);
        alarmPanel = view.findViewById(R.id.include_alarm_overview_filter);
        innerMsgPanel = view.findViewById(R.id.include_inner_msg_filter);
        viewPager = view.findViewById(R.id.view_page);
        commandFilterIcon = view.findViewById(R.id.iv_command_filter);
    }

    /**
     * Edit mode is stored as a Boolean tag on deleteDialogFrame, written by setCurrentEditState
     * and exitEditMode. A missing tag is stored as false and reported as false, which is why the
     * cast below cannot see null.
     */
    private boolean isDeleteDialogShown() {
        if (deleteDialogFrame.getTag() == null) {
            deleteDialogFrame.setTag(false);
        }
        return (Boolean) deleteDialogFrame.getTag();
    }

    /**
     * Asks the current page whether it has entries. onDelete enters delete mode only when this is
     * true. The command page and any unknown page return false.
     */
    private boolean isCurrentFragmentInEditMode() {
        if (currentFragment instanceof WarningNoticeFragment) {
            return ((WarningNoticeFragment) currentFragment).hasAlarms();
        } else if (currentFragment instanceof PlatformInformFragment) {
            return ((PlatformInformFragment) currentFragment).hasItems();
        } else if (currentFragment instanceof AnnouncementListFragment) {
            return ((AnnouncementListFragment) currentFragment).hasItems();
        } else if (currentFragment instanceof AnnouncementFragment) {
            return ((AnnouncementFragment) currentFragment).hasItems();
        } else if (currentFragment instanceof VoiceMessageFragment) {
            return ((VoiceMessageFragment) currentFragment).hasItems();
        }
        return false;
    }

    /**
     * With every camera permission granted, it tracks the click for the warning or command tab and
     * opens the scanner with request code 1. Otherwise it shows a prompt whose callback requests
     * the missing permissions with code 100, and onRequestPermissionsResult opens the scanner once
     * access is granted.
     */
    private void openScanner() {
        if (activity == null || activity.isFinishing()) return;
        String[] permissions = PermissionChecker.getMissingCameraPermissions(activity);
        if (permissions.length == 0) {
            if (currentType == 0) {
                EventTracker.INSTANCE.trackClick("message_alertnotification_scanqr_tap");
            } else if (currentType == 1) {
                EventTracker.INSTANCE.trackClick("message_commandnotification_scanqr_tap");
            }
            Intent intent = new Intent(activity, CaptureActivity.class);
            startActivityForResult(intent, 1);
            return;
        }

        // The prompt's callback receives a tip string, which requestCameraPermission takes but
        // does not use.
        DeviceAppUtils.showGeneralQuery(activity, getString(R.string.camera_permission_hint1),
                tip -> requestCameraPermission(permissions, tip));
    }

    /**
     * Hides the soft keyboard when the search box loses focus, unless the host activity is gone or
     * finishing.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus && getActivity() != null && !getActivity().isFinishing()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Edit mode is left before opening settings so that the page is not still in selection mode on
     * return. The click is tracked even when the activity is unavailable.
     */
    private void onSettingClick(View v) {
        if (activity != null && !activity.isFinishing()) {
            exitEditMode();
            Intent intent = new Intent(getActivity(), MessageSettingActivity.class);
            startActivity(intent);
        }
        EventTracker.INSTANCE.trackClick("message_messagesettings_tap");
    }

    /**
     * The delete frame toggles: in edit mode it leaves edit mode, otherwise it opens the
     * read/delete dialog.
     */
    private void onDeleteClick(View v) {
        if (isDeleteDialogShown()) {
            exitEditMode();
        } else {
            showOperateDialog();
        }
        EventTracker.INSTANCE.trackClick("message_alertnotification_clearIcon_click");
    }

    private void onCancelClick(View v) {
        exitEditMode();
    }

    /**
     * Handles the keyboard's send action or a hardware Enter key-down. A key-up or any other
     * action returns false so the framework's default handling goes on. Example: a hardware Enter
     * sends a down and an up event. Only the down runs the search, and only it returns true to
     * consume the event.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (getActivity() == null) return false;
        String keyword = v.getText().toString();
        boolean isEnter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_SEND || isEnter) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // The keyword goes to the page chosen by currentType. On the inbox (type 2) nothing is
            // searched, but the keyboard is still hidden and the event is consumed.
            if (currentType == 0) {
                alertFragment.searchKeyword(keyword);
                EventTracker.INSTANCE.trackClick("message_alertnotification_search_confirm");
            } else if (currentType == 1) {
                if (commandFragment != null) commandFragment.searchOrders(keyword);
                EventTracker.INSTANCE.trackClick("message_commandnotification_search_confirm");
            }
            return true;
        }
        return false;
    }

    /**
     * Request code 100 is the value onRequestPermissionsResult checks before opening the scanner.
     */
    private void requestCameraPermission(String[] permissions, String tip) {
        requestPermissions(permissions, 100);
    }

    /**
     * The second argument tells the panel which end of the range was picked: 1 for start, 2 for
     * end, matching the type values passed to onPickDate and onTimeChoose.
     */
    private void onAlarmEndTimeSet(TimePickerDialog dialog, long millis) {
        alarmPanel.applyPickedDate(new Date(millis), 2);
    }

    private void onAlarmStartTimeSet(TimePickerDialog dialog, long millis) {
        alarmPanel.applyPickedDate(new Date(millis), 1);
    }

    private void onCommandEndTimeSet(TimePickerDialog dialog, long millis) {
        commandPanel.updateTimeRange(new Date(millis), 2);
    }

    private void onCommandStartTimeSet(TimePickerDialog dialog, long millis) {
        commandPanel.updateTimeRange(new Date(millis), 1);
    }

    /**
     * Creates the pages once per view. The voice page is created here only when the platform
     * permission holds at this point; refreshMessageTypes creates it once the permission comes.
     */
    private void initData() {
        // A fresh set of pages is created each time the view is created, so page references from
        // an earlier view are dropped.
        alertFragment = new WarningNoticeFragment();
        inboxFragment = new PlatformInformFragment();
        systemAnnouncementFragment = new AnnouncementListFragment();
        activityAnnouncementFragment = new AnnouncementFragment();
        if (PermissionCache.hasPlatformPermission())
            theftFragment = new VoiceMessageFragment();
        commandFragment = new InstructionNoticeFragment();
        // The warning page is treated as current before any page-selected callback arrives, so
        // edit-mode and delete calls have a target right after creation.
        currentFragment = alertFragment;
        // Passes this fragment to the inbox page as its filter callback.
        inboxFragment.setFilterCallback(this);
    }

    private void initListener() {

        // Keyboard hiding on focus loss. Submitting and clearing the search are wired further
        // down.
        searchEdit.setOnFocusChangeListener(this::onSearchFocusChanged);

        // Both open and close call handleMenuAction, which flips the bottom bar instead of setting
        // it. It depends on open and close events alternating, so the bar is hidden while the
        // drawer is open and shown again when it closes.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                MessageFragment.this.handleMenuAction();
                // Only the panel for the current tab is shown. If currentType is none of 0, 1 or
                // 2, the panels keep their earlier visibility.
                if (currentType == 0) {
                    alarmPanel.setVisibility(View.VISIBLE);
                    commandPanel.setVisibility(View.GONE);
                    innerMsgPanel.setVisibility(View.GONE);
                } else if (currentType == 1) {
                    commandPanel.setVisibility(View.VISIBLE);
                    alarmPanel.setVisibility(View.GONE);
                    innerMsgPanel.setVisibility(View.GONE);
                } else if (currentType == 2) {
                    innerMsgPanel.setVisibility(View.VISIBLE);
                    alarmPanel.setVisibility(View.GONE);
                    commandPanel.setVisibility(View.GONE);
                }
                ((FrameLayout.LayoutParams) drawerLayout.getLayoutParams()).bottomMargin = 0;
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Hides all three panels and sets the drawer's bottom margin back to 53dp, the
                // reverse of the zero margin set when it opened.
                MessageFragment.this.handleMenuAction();
                commandPanel.setVisibility(View.GONE);
                alarmPanel.setVisibility(View.GONE);
                innerMsgPanel.setVisibility(View.GONE);
                ((FrameLayout.LayoutParams) drawerLayout.getLayoutParams()).bottomMargin = SizeUtils.dp2px(53.0f);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        alarmPanel.setOnPanelClickListener(this);
        commandPanel.setOnPanelClickListener(this);
        innerMsgPanel.setOnPanelClickListener(this);
        // The drawer is locked closed in initView, so users cannot swipe it open. This icon is the
        // only way in, since the lock does not block openDrawer.
        commandFilterIcon.setOnClickListener(v -> MessageFragment.this.toggleDrawer());

        scanIcon.setOnClickListener(v -> openScanner());
        settingText.setOnClickListener(this::onSettingClick);
        deleteDialogFrame.setOnClickListener(this::onDeleteClick);
        cancelText.setOnClickListener(this::onCancelClick);

        searchEdit.setOnEditorActionListener(this::onSearchAction);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // StringUtils.isSpace is true for empty or whitespace-only text. Clearing the box
                // to "" or "  " resets the warning or command page search without pressing send.
                // Other text does nothing until it is submitted.
                if (StringUtils.isSpace(s.toString())) {
                    if (currentType == 0) {
                        alertFragment.searchKeyword("");
                    } else if (currentType == 1) {
                        if (commandFragment != null)
                            commandFragment.searchOrders("");
                    }
                }
            }


        });
    }

    /**
     * The adapter wraps the same fragments list that refreshMessageTypes fills later, and that
     * list is empty at this point. Swiping is disabled, so pages change only through tab
     * selection.
     */
    private void initView() {
        AppLog.logDebug("Logger", "initView....");
        pagerAdapter = new FragmentPageAdapter(getActivity(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setUserInputEnabled(false);

        // Auto refresh and smooth scroll are off. The configure callback calls handlePageSelected
        // for each position the mediator sets up, and at attach time there are no pages for it to
        // set up.
        new TabLayoutMediator(tabLayout, viewPager, false, false, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                MessageFragment.this.handlePageSelected(position);
            }
        }).attach();

        // This callback is the main path that updates currentFragment, currentType and the toolbar
        // after a tab change.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                MessageFragment.this.handlePageSelected(position);
            }
        });
        // Builds the tabs and pages now that the adapter exists. The host-activity fields are set
        // after this, so bottom-bar toggling works only from here on.
        refreshMessageTypes();
        if (DeviceAppUtils.isCompanyUser()) {
            if (activity instanceof CarMainActivity) {
                carMainActivity = (CarMainActivity) activity;
            }
        } else {
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            }
        }
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Leaves edit mode first, so a selection made on the old page is cleared before the switch.
     * The position indexes fragments, which matches the tab order. Example: for a non-company
     * user, position 1 is the command page. That hides the delete frame, shows search, sets
     * currentType to 1 and tracks the command tab.
     */
    private void handlePageSelected(int position) {
        AppLog.logDebug("Logger", "onPageSelected:" + position + " size:" + fragments.size());
        if (isDeleteDialogShown()) {
            exitEditMode();
        }
        currentFragment = fragments.get(position);
        deleteDialogFrame.setVisibility(currentFragment instanceof InstructionNoticeFragment ? View.GONE : View.VISIBLE);
        if (currentFragment instanceof WarningNoticeFragment) {
            searchContainer.setVisibility(View.VISIBLE);
            currentType = 0;
            EventTracker.INSTANCE.trackClick("message_alertnotification_tap");
        } else if (currentFragment instanceof PlatformInformFragment) {
            searchContainer.setVisibility(View.GONE);
            currentType = 2;
            EventTracker.INSTANCE.trackClick("message_inbox_tap");
        } else if (currentFragment instanceof AnnouncementListFragment) {
            searchContainer.setVisibility(View.GONE);
            EventTracker.INSTANCE.trackClick("message_systemannouncement_tap");
        } else if (currentFragment instanceof AnnouncementFragment) {
            searchContainer.setVisibility(View.GONE);
            EventTracker.INSTANCE.trackClick("message_activityannouncement_tap");
        } else if (currentFragment instanceof InstructionNoticeFragment) {
            searchContainer.setVisibility(View.VISIBLE);
            currentType = 1;
            EventTracker.INSTANCE.trackClick("message_commandnotification_tap");
        } else if (currentFragment instanceof VoiceMessageFragment) {
            searchContainer.setVisibility(View.GONE);
            EventTracker.INSTANCE.trackClick("message_theftdetection_tap");
        }
    }

    /**
     * Runs on ReservedEventE and clears the filters of the command and alarm panels. The
     * inner-message panel is not reset here.
     */
    private void refreshFilterPanels() {
        commandPanel.resetFilters();
        alarmPanel.resetFilters();
    }

    /**
     * Flips the host's bottom bar. If the matching host field was never set because the activity
     * type did not match, nothing happens.
     */
    private void handleMenuAction() {
        if (DeviceAppUtils.isCompanyUser()) {
            if (carMainActivity != null) {
                if (carMainActivity.isBottomBarVisible()) {
                    carMainActivity.hideBottomBar();
                } else {
                    carMainActivity.showBottomBar();
                }
            }
        } else {
            if (mainActivity != null) {
                if (mainActivity.isBottomBarVisible()) {
                    mainActivity.hideBottomBar();
                } else {
                    mainActivity.showBottomBar();
                }
            }
        }
    }

    /**
     * The dialog is bound to the page that is current when it opens. "Read" calls each page type's
     * own bulk method. "Delete" enters delete mode only when that page reports entries, and
     * otherwise shows a toast.
     */
    private void showOperateDialog() {
        new MessageOperateDialog(getActivity()).setOperateListener(new MessageOperateDialog.OperateListener() {
            @Override
            public void onRead() {
                if (currentFragment instanceof WarningNoticeFragment) {
                    ((WarningNoticeFragment) currentFragment).requestDelete();
                } else if (currentFragment instanceof PlatformInformFragment) {
                    ((PlatformInformFragment) currentFragment).clearRead();
                } else if (currentFragment instanceof AnnouncementListFragment) {
                    ((AnnouncementListFragment) currentFragment).requestReadAll();
                } else if (currentFragment instanceof AnnouncementFragment) {
                    ((AnnouncementFragment) currentFragment).reloadList();
                } else if (currentFragment instanceof VoiceMessageFragment) {
                    ((VoiceMessageFragment) currentFragment).deleteSelected();
                }
                EventTracker.INSTANCE.trackClick("message_alertNotification_markAllAsRead_click");
            }

            @Override
            public void onDelete() {
                if (isCurrentFragmentInEditMode()) {
                    // Posts TabVisibilityEvent with true when delete mode starts. exitEditMode
                    // posts the matching false.
                    EventBus.getDefault().post(new TabVisibilityEvent("test", true));
                    cancelText.setVisibility(View.VISIBLE);
                    settingText.setVisibility(View.GONE);
                } else {
                    MessageFragment.this.showToast(MessageFragment.this.getResources().getString(R.string.no_messages_delete));
                }
                EventTracker.INSTANCE.trackClick("message_alertNotification_deleteNotification_click");
            }
        }).setFragment(currentFragment).show();
    }

    /**
     * Alarm-panel date request: type 2 opens the end picker and any other value opens the start
     * picker. The isAdded check stops a second tap from showing a dialog that is already added,
     * which a DialogFragment does not allow.
     */
    @Override
    public void onPickDate(int type) {
        if (type == 2) {
            if (alarmEndPicker == null) {
                alarmEndPicker = TimePickerHelper.INSTANCE.createDefaultDialog(getResources(),
                        R.string.select_end_time, this::onAlarmEndTimeSet);
            }
            if (!alarmEndPicker.isAdded()) {
                alarmEndPicker.show(getChildFragmentManager(), "end");
            }
        } else {
            if (alarmStartPicker == null) {
                alarmStartPicker = TimePickerHelper.INSTANCE.createDefaultDialog(getResources(),
                        R.string.select_start_time, this::onAlarmStartTimeSet);
            }
            if (!alarmStartPicker.isAdded()) {
                alarmStartPicker.show(getChildFragmentManager(), "start");
            }
        }
    }

    /**
     * Applies the alarm filter to the warning page. Closing the drawer fires onDrawerClosed, which
     * hides the panels and brings the bottom bar back.
     */
    @Override
    public void onConfirm(@NonNull ArrayList<Integer> alarmTypes, @NonNull String startTime, @NonNull String endTime) {
        alertFragment.applyFilter(alarmTypes, startTime, endTime);
        drawerLayout.closeDrawers();
    }

    /**
     * The null checks allow this callback to run safely before the drawer or inbox page exists.
     */
    @Override
    public void onAlarmTypeConfirmed(int type) {
        if (drawerLayout != null) drawerLayout.closeDrawers();
        if (inboxFragment != null) inboxFragment.filterByType(type);
    }

    @Override
    public void onReset() {
        if (drawerLayout != null) drawerLayout.closeDrawers();
        if (inboxFragment != null) inboxFragment.resetFilter();
    }

    /**
     * Same flow as onPickDate, but for the command panel, using the command pickers and their own
     * time-set handlers.
     */
    @Override
    public void onTimeChoose(int type) {
        if (type == 2) {
            if (commandEndPicker == null) {
                commandEndPicker = TimePickerHelper.INSTANCE.createDefaultDialog(getResources(),
                        R.string.select_end_time, this::onCommandEndTimeSet);
            }
            if (!commandEndPicker.isAdded()) {
                commandEndPicker.show(getChildFragmentManager(), "end");
            }
        } else {
            if (commandStartPicker == null) {
                commandStartPicker = TimePickerHelper.INSTANCE.createDefaultDialog(getResources(),
                        R.string.select_start_time, this::onCommandStartTimeSet);
            }
            if (!commandStartPicker.isAdded()) {
                commandStartPicker.show(getChildFragmentManager(), "start");
            }
        }
    }

    /**
     * Applies the command filter query to the command page and closes the drawer.
     */
    @Override
    public void onSearch(@NonNull CarOrderQueryBody body) {
        commandFragment.filterOrders(body); //指令记录
        drawerLayout.closeDrawers();
    }

    /**
     * Sends the current page to its own deletion or id-collection method. The command page has no
     * branch, so nothing happens there.
     */
    public void refreshCurrentList() {
        if (currentFragment instanceof WarningNoticeFragment) {
            ((WarningNoticeFragment) currentFragment).collectChosenIds();
        } else if (currentFragment instanceof PlatformInformFragment) {
            ((PlatformInformFragment) currentFragment).deleteSelected();
        } else if (currentFragment instanceof AnnouncementListFragment) {
            ((AnnouncementListFragment) currentFragment).deleteSelected();
        } else if (currentFragment instanceof AnnouncementFragment) {
            ((AnnouncementFragment) currentFragment).deleteChosen();
        } else if (currentFragment instanceof VoiceMessageFragment) {
            ((VoiceMessageFragment) currentFragment).deleteImeis();
        }
    }

    /**
     * Selects or clears every entry on the current page. exitEditMode calls this with false to
     * clear any selection.
     */
    public void setCurrentSelectMode(boolean isSelectAll) {
        if (currentFragment instanceof WarningNoticeFragment) {
            ((WarningNoticeFragment) currentFragment).selectAll(isSelectAll);
        } else if (currentFragment instanceof PlatformInformFragment) {
            ((PlatformInformFragment) currentFragment).selectAll(isSelectAll);
        } else if (currentFragment instanceof AnnouncementListFragment) {
            ((AnnouncementListFragment) currentFragment).setAllChosen(isSelectAll);
        } else if (currentFragment instanceof AnnouncementFragment) {
            ((AnnouncementFragment) currentFragment).selectAll(isSelectAll);
        } else if (currentFragment instanceof VoiceMessageFragment) {
            ((VoiceMessageFragment) currentFragment).selectAll(isSelectAll);
        }
    }

    /**
     * Enters or leaves edit mode for the current page. It writes the tag read by
     * isDeleteDialogShown, swaps the cancel and setting entries, and switches the page's choose or
     * selection mode.
     */
    public void setCurrentEditState(boolean isEditing) {
        cancelText.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        if (isEditing) {
            settingText.setVisibility(View.GONE);
        } else {
            updateSettingVisibility();
        }
        deleteDialogFrame.setTag(isEditing);
        if (currentFragment instanceof WarningNoticeFragment) {
            ((WarningNoticeFragment) currentFragment).setChooseMode(isEditing);
        } else if (currentFragment instanceof PlatformInformFragment) {
            ((PlatformInformFragment) currentFragment).setSelectable(isEditing);
        } else if (currentFragment instanceof AnnouncementListFragment) {
            ((AnnouncementListFragment) currentFragment).setChooseMode(isEditing);
        } else if (currentFragment instanceof AnnouncementFragment) {
            ((AnnouncementFragment) currentFragment).setChooseMode(isEditing);
        } else if (currentFragment instanceof VoiceMessageFragment) {
            ((VoiceMessageFragment) currentFragment).setSelectionMode(isEditing);
        }
    }

    /**
     * Only the end-side drawer is checked and opened.
     */
    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    /**
     * Resets the edit tag first so that later isDeleteDialogShown checks return false. It then
     * hides cancel, restores the setting entry by permission, posts the false visibility event and
     * clears the page selection.
     */
    public void exitEditMode() {
        deleteDialogFrame.setTag(false);
        cancelText.setVisibility(View.GONE);
        updateSettingVisibility();
        EventBus.getDefault().post(new TabVisibilityEvent("test", false));
        setCurrentSelectMode(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Bundle.getInt returns 0 when result_type is missing, so such results are ignored. Type 1
        // carries the scanned text in result_string, and type 2 reports a barcode that could not
        // be parsed.
        if (data != null) {
            BaseBundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    if (result != null && !TextUtils.isEmpty(result)) {
                        // Example: a scanned "ABC123" fills the box and puts the cursor at 6. The
                        // text is not blank, so afterTextChanged does not clear the search. The
                        // search then goes to the warning or command page according to
                        // currentType.
                        searchEdit.setText(result);
                        searchEdit.setSelection(result.length());
                        if (currentType == 0) {
                            alertFragment.searchKeyword(result);
                        } else if (currentType == 1) {
                            commandFragment.searchOrders(result);
                            EventTracker.INSTANCE.trackClick("message_commandnotification_scanqr_tap");
                        }
                    } else {
                        ToastUtils.showShort(R.string.err_2009);
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils.showShort(R.string.parsing_barcode_failed);
                }
            }
        }
    }

    /**
     * The cast assumes the host context is an Activity. Any other context would throw a
     * ClassCastException here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: views must be bound before initData and initView, and the pages must
        // exist before refreshMessageTypes puts them in the list. Otherwise null entries would
        // reach the adapter.
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        bindViews(view);
        initData();
        initView();
        initListener();
        // Registers for the subscriber methods below. onDestroyView unregisters, so events arrive
        // only while this view exists.
        EventBusUtils.register(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters together with the view, because the subscribers touch views that are gone
        // after this point.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because rebuilding tabs and pages touches views. RefreshEvent and
     * ResetEvent both rebuild them from the current flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(RefreshEvent refreshEvent) {
        AppLog.logDebug("Logger", "onReceiver UserOperatorEvent....");
        refreshMessageTypes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver2(ResetEvent resetEvent) {
        AppLog.logDebug("Logger", "onReceiver UserOperatorEvent....");
        refreshMessageTypes();
    }

    /**
     * Resets the command and alarm filters without rebuilding the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(ReservedEventE eventE) {
        refreshFilterPanels();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. Once it is granted, the scanner opens with the
        // same request code 1 that openScanner uses.
        if (requestCode == 100 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED && activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, CaptureActivity.class);
            startActivityForResult(intent, 1);
        }
    }

}
