/*
 * Shows one vehicle's voice-message conversation, sends recording commands to its device, and
 * plays, shares and deletes the recorded clips. Startup loads the car's machineType, and that
 * value then picks the command strings, dialog types and button states used by the send and stop
 * paths. autoVoiceOn, smartVoiceOn and recordSwitchOn together decide which command and dialog
 * come next. voiceDetails is shared with the adapter and is refilled by paged loads,
 * pull-to-refresh and a 5-second poll for new messages, while a 10-second timer rechecks whether
 * the device can record. Sharing downloads converted files one at a time through a main-looper
 * Handler before a single share intent is fired, and onDestroy stops the player, the timer and
 * pending polls.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DownloadManager;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.MediaPlayerManager;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.log.AppLog;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.text.ParamBuffer;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Car;
import com.valrevan.immediateposition.data.entity.command.Voice;
import com.valrevan.immediateposition.data.entity.command.VoiceBean;
import com.valrevan.immediateposition.data.entity.command.VoiceDelBody;
import com.valrevan.immediateposition.data.entity.command.VoiceMsgDetail;
import com.valrevan.immediateposition.data.entity.params.VoiceParamBean;
import com.valrevan.immediateposition.data.entity.voice.VoiceDownLoad;
import com.valrevan.immediateposition.data.entity.voice.VoiceStatusBean;
import com.valrevan.immediateposition.databinding.ActivityVoiceBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.message.VoiceMessageAdapter;
import com.valrevan.immediateposition.ui.widget.command.CommandLogLoader;
import com.valrevan.immediateposition.ui.widget.command.CommandTemplates;
import com.valrevan.immediateposition.ui.widget.dialog.RecordTimeDialog;
import com.valrevan.immediateposition.ui.widget.dialog.TermsNewDialog;
import com.valrevan.immediateposition.ui.widget.pop.CustomPopWindow;
import com.valrevan.immediateposition.ui.widget.pop.VoiceCalendarPop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.videolan.libvlc.MediaPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoiceMsgActivity extends BaseVMActivity<ActivityVoiceBinding> implements View.OnClickListener, AdapterView.OnItemClickListener, VoiceMessageAdapter.OnItemCheckListener, VoiceMessageAdapter.OnVoiceMessageActionListener {

    private TextView recordedTimeTv;
    private TextView chatTitleTv;
    private TextView chatContentTv;
    private TextView chatRemarkTv;
    private VoiceMessageAdapter adapter;
    /**
     * Recording length in seconds, inserted into the record command templates. It stays "030"
     * until setRecordDurationByIndex maps a dialog index to one of "30" through "300".
     */
    private String recordDuration = "030";
    /**
     * Requested state for the next auto-record command. sendAutoRecordCommand turns it into
     * command type 1 (on) or 2 (off) and copies it into autoVoiceOn only when the server accepts.
     */
    private boolean recordSwitchOn = false;
    /**
     * A 1-based level string: sent as-is inside the ALSND command and, minus one, used as an index
     * into CommandTemplates.SPEED_LEVEL.
     */
    private String soundLevel = "5";
    /**
     * Read from the "carId" extra; every server request in this class is keyed on it.
     */
    private String carId;
    private int selectedIndex = 0;
    /**
     * Machine types for which sendDeviceCommand asks CommandLogLoader for the last command; filled
     * once by initSmartCommands.
     */
    private final List<Integer> smartCommandTypes = new ArrayList<>();
    /**
     * Auto-recording state, set from the "on" field of the last logged command and after a
     * successful auto-record command. It steers the button text, the dialog type in
     * showRecordDialog and the stop handling.
     */
    private boolean autoVoiceOn = false;
    /**
     * Built once in initSendingDialog, shown before each record command and dismissed when its
     * response or failure arrives.
     */
    private QMUITipDialog sendingTipDialog;
    /**
     * True while the list is in multi-select mode. pollNewVoices leaves the list alone while it is
     * set, so selections are not wiped by new data.
     */
    private boolean deleteMode = false;
    /**
     * Reused request body for both the single and the batch delete. Its id lists are cleared
     * before each use so ids from an earlier deletion are not sent again.
     */
    private final VoiceDelBody delBody = new VoiceDelBody();
    /**
     * The same list instance is handed to the adapter, so every load clears or appends to it and
     * then calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    private final List<VoiceMsgDetail> voiceDetails = new ArrayList<>();
    /**
     * -1 until loadCarInfo succeeds. showRecordDialog skips sendDeviceCommand while it is still
     * -1, and every command switch falls to its default branch for it.
     */
    private int machineType = -1;
    private String carName = "--";
    private View headerView;
    private boolean headerAdded = false;
    /**
     * Upper time bound for the history preview request. It starts at the current server time and
     * loadFirstRecordTime may replace it with the first 19 characters of the server's value.
     */
    private String endTime = DateUtils.currentServerDateTime();
    /**
     * Smart-recording state, set from the "smartRecord" field of the last logged command and after
     * a successful switch in sendRecordSwitch.
     */
    private boolean smartVoiceOn = false;

    // 命令模板
    private final String sodalmOnFormat = "SODALM,ON,0,3,2,%s#";
    /**
     * Off command used by sendRecordSwitch for most smart-capable types; sendDeviceCommand also
     * adds it, through StringTextUtils.trimAfterPercent, to the names it looks up.
     */
    private final String sodalmOffCommand = "SODALM,OFF#";
    /**
     * The %s takes recordDuration through String.format, so "60" gives "CXLY,ON,60#" for machine
     * types 104 and 112.
     */
    private final String cxlyOnFormat = "CXLY,ON,%s#";
    private final String cxlyOffCommand = "CXLY,OFF#";
    /**
     * Takes a mode number and a duration: String.format(recordFormat, 2, "60") yields
     * "RECORD,2,60#". Mode 1 is used by the manual and stop paths, mode 2 by the smart switch and
     * mode 3 by the auto switch for machine type 219.
     */
    private final String recordFormat = "RECORD,%d,%s#";
    /**
     * Shown once after car info loads; hintDialog is a separate instance used as the confirmation
     * step before the record menu.
     */
    private TermsNewDialog termsDialog;
    private TermsNewDialog hintDialog;
    /**
     * Paging query used by loadVoiceList. reloadVoiceList replaces it with a fresh one of page
     * size 20, and loadOlderVoices and loadNewerVoices only change its direction and anchor id.
     */
    private VoiceParamBean queryParams = new VoiceParamBean();
    /**
     * Newest create or update time seen so far. It is empty until the first list load, which sets
     * it and starts polling; pollNewVoices compares each result against it and then moves it
     * forward.
     */
    private String latestCreateTime;
    /**
     * Set by a calendar pick so that pulling up keeps loading through loadOlderVoices;
     * reloadVoiceList turns it off again.
     */
    private boolean dateFilterOn = false;
    /**
     * Start value from the calendar, sent as voiceMessageId together with query direction "2".
     */
    private String dateFilterValue = "";
    /**
     * Makes loadOlderVoices clear the list and anchor on the chosen date, and makes loadVoiceList
     * select the first row instead of the last; a direction 2 load resets it.
     */
    private boolean scrollToTop = false;
    /**
     * Runs for Long.MAX_VALUE milliseconds with a tick every 10 seconds, so it never reaches
     * onFinish in practice and onDestroy has to cancel it.
     */
    private CountDownTimer pollTimer;

    /**
     * Main-looper handler that serializes share downloads (what 1 and 2), highlights auto-played
     * rows (what 99) and runs the delayed pollRunnable. onDestroy sets it to null, which ends the
     * poll loop because every repost checks for null.
     */
    private VoiceMsgHandler handler = new VoiceMsgHandler(this);
    /**
     * Built on the first long-press and reused; selectedDetail and selectedPosition tell its
     * actions which row they apply to.
     */
    private CustomPopWindow actionPopup;
    private VoiceMsgDetail selectedDetail;
    private int selectedPosition;
    /**
     * Index of the next shareList row to download; shareNext increments it right after starting
     * each download.
     */
    private int shareIndex = 0;

    /**
     * Rows queued for a batch share; filled by the share button and cleared before every share.
     */
    private final List<VoiceMsgDetail> shareList = new ArrayList<>();
    /**
     * Files collected by each successful download and handed to the share intent once the chain
     * ends.
     */
    private final List<File> shareFiles = new ArrayList<>();
    /**
     * Set in onDestroy so that a pollRunnable run that is already due does nothing.
     */
    private boolean destroyed;
    /**
     * Re-posted 5 seconds after each poll response or failure, forming the new-message loop;
     * loadVoiceList posts it the first time it fills latestCreateTime.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards against a run that was already queued when onDestroy removed the callbacks.
            if (!destroyed) {
                pollNewVoices();
            }
        }
    };

    /**
     * Shows the status-bar placeholder of the layout and paints it white.
     */
    private void initStatusBar() {
        mBinding.flViewStatusBar.getRoot().setVisibility(View.VISIBLE);
        mBinding.flViewStatusBar.viewStatus.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Reads the extras written by startActivity and launchWithStatus. A missing "car_name" extra
     * sets carName to null instead of keeping "--". This must run before loadCarInfo, which uses
     * carId.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            carId = intent.getStringExtra("carId");
            carName = intent.getStringExtra("car_name");
            setTitle(carName);
        }
    }

    /**
     * Fills smartCommandTypes; sendDeviceCommand contacts CommandLogLoader only when machineType
     * is one of these values.
     */
    private void initSmartCommands() {
        smartCommandTypes.add(7);
        smartCommandTypes.add(40);
        smartCommandTypes.add(43);
        smartCommandTypes.add(86);
        smartCommandTypes.add(96);
        smartCommandTypes.add(68);
        smartCommandTypes.add(120);
        smartCommandTypes.add(104);
        smartCommandTypes.add(112);
        smartCommandTypes.add(109);
        smartCommandTypes.add(131);
        smartCommandTypes.add(137);
        smartCommandTypes.add(195);
        smartCommandTypes.add(146);
        smartCommandTypes.add(143);
        smartCommandTypes.add(144);
        smartCommandTypes.add(145);
        smartCommandTypes.add(147);
        smartCommandTypes.add(148);
    }

    /**
     * Inflates the history header once without a parent. loadHistoryPreview fills its text views,
     * and showHeaderView and removeHeaderView attach or detach it.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.item_voice_recording_list_header_view, null);
        recordedTimeTv = headerView.findViewById(R.id.voice_recorded_time);
        chatTitleTv = headerView.findViewById(R.id.chat_device_auto_title_tv);
        chatContentTv = headerView.findViewById(R.id.chat_device_auto_content_tv);
        chatRemarkTv = headerView.findViewById(R.id.chat_device_auto_remark_tv);
    }

    /**
     * Pull-down goes to onRefresh for newer messages and pull-up to the load-more listener. Auto
     * load-more is off, so older data loads only on an explicit pull.
     */
    private void initSmartRefreshLayout() {
        mBinding.header.setEnableLastTime(false);
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        mBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A playing clip is paused and the adapter's play state cleared before the list
                // changes under it.
                if (MediaPlayerManager.isPlaying()) {
                    MediaPlayerManager.pause();
                    adapter.setPlayEnabled(false);
                }

                // After a calendar pick, pulling up continues from the date-filtered list;
                // otherwise the whole list reloads from page one, which also clears dateFilterOn.
                if (dateFilterOn) {
                    loadOlderVoices();
                } else {
                    reloadVoiceList();
                }

                // The history header is dropped on every load-more; loadNewerVoices can attach it
                // again when a refresh finds nothing new.
                removeHeaderView();
                // Closes the footer after 800 ms whether or not the request has returned.
                refreshLayout.finishLoadMore(800);
            }
        });
    }

    /**
     * Routes toolbar and delete-bar views to onClick. The listener set here on voiceTv is later
     * replaced by setVoiceTvTip, showSendVoiceButton and updateVoiceButton.
     */
    private void bindClickListeners() {
        mBinding.backIv.setOnClickListener(this);
        mBinding.ivDownLoad.setOnClickListener(this);
        mBinding.voiceTv.setOnClickListener(this);
        mBinding.cancelDeleteIv.setOnClickListener(this);
        mBinding.checkLy.setOnClickListener(this);
        mBinding.shareLy.setOnClickListener(this);
        mBinding.delLy.setOnClickListener(this);
        mBinding.tvMsgTips.setOnClickListener(this);
    }

    /**
     * Custom QMUI tip dialog; being cancelable lets the user close it while a command is still
     * pending.
     */
    private void initSendingDialog() {
        sendingTipDialog = new QMUITipDialog.CustomBuilder(this).setContent(R.layout.layout_voice_sending_tip).create();
        sendingTipDialog.setCancelable(true);
    }

    /**
     * Gray look for when recording cannot start. The click only toasts the text, and null or blank
     * text, as passed from initView, makes the click do nothing.
     */
    private void setVoiceTvTip(String text) {
        mBinding.voiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_c5c5c5_20_dp_radius));
        mBinding.voiceTv.setTextColor(getResources().getColor(R.color.white));
        mBinding.voiceTv.setOnClickListener(view -> {
            if (!StringUtils.isSpace(text)) {
                ToastUtils.showShort(text);
            }
        });
    }

    /**
     * Blue look for when the device can record; the click leads through the hint dialog to the
     * record menu.
     */
    private void showSendVoiceButton() {
        mBinding.voiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_3092ff_20_dp_radius));
        mBinding.voiceTv.setTextColor(getResources().getColor(R.color.white));
        mBinding.voiceTv.setText(getString(R.string.voice));
        mBinding.voiceTv.setOnClickListener(this::onSendVoiceClick);
    }

    /**
     * The dialog is created lazily and reused. It is not shown once the activity is finishing or
     * destroyed, since loadCarInfo calls this from a network callback.
     */
    private void showTermsDialog() {
        if (termsDialog == null) {
            termsDialog = new TermsNewDialog(this);
        }
        if (isFinishing() || isDestroyed()) return;
        if (!termsDialog.isShowing()) {
            termsDialog.show();
        }
    }

    /**
     * Bound to settingIv by bindSettingButton; it opens the date calendar.
     */
    private void onSettingClick(View view) {
        showCalendar();
    }

    /**
     * Receives the item chosen in the RecordTimeDialog from showRecordDialog. Types 300 and 301
     * are stop entries; other values are handled by machineType. Example: value 2 on machine type
     * 68 sets recordDuration to "120" and sends "MSREC,120#".
     */
    private void onMenuSelected(int type) {
        // 停止/结束录音分支
        if (type == 300 || type == 301) {
            // For machine type 219 with auto recording on, the auto command is resent with the
            // current recordSwitchOn instead of going through stopRecording.
            if (219 == machineType && autoVoiceOn) {
                resendIfAuto();
            } else {
                stopRecording();
            }
            return;
        }

        // These types toggle auto recording: recordSwitchOn becomes the opposite of autoVoiceOn,
        // so with auto off the next command is an on command (type 1).
        if (machineType == 43 || machineType == 86 || machineType == 7) {
            recordSwitchOn = !autoVoiceOn;
            if (autoVoiceOn != recordSwitchOn) {
                sendRecordCommandByMode();
            }
            return;
        }

        // These types turn smart recording on. sendRecordSwitch sends a switch-on when
        // smartVoiceOn is false and resends the on command when it is already true.
        if (machineType == 109 || machineType == 140 || machineType == 141) {
            sendRecordSwitch(true, smartVoiceOn);
            return;
        }
        // Every other type treats the value as a duration index (0 is 30 s, 5 is 300 s) and sends
        // a one-off manual recording command.
        setRecordDurationByIndex(type);
        sendManualCommand();
    }

    /**
     * Listener for dialogs from showDialogOfType, used by machine types that only offer manual
     * recording, so there are no stop or toggle branches.
     */
    private void applyMenuSelection(int type) {
        setRecordDurationByIndex(type);
        sendManualCommand();
    }

    /**
     * Pull-down handler: pauses playback, then asks for messages newer than the first row; the
     * header closes after 800 ms.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (MediaPlayerManager.isPlaying()) {
            MediaPlayerManager.pause();
            adapter.setPlayEnabled(false);
        }
        loadNewerVoices();
        refreshLayout.finishRefresh(800);
    }

    /**
     * onSendVoiceClick, onSmartVoiceClick and onAutoVoiceClick all open the same hint dialog. The
     * record menu behind it reads autoVoiceOn and smartVoiceOn to choose its dialog, so the
     * difference comes from state, not from which listener ran.
     */
    private void onSendVoiceClick(View view) {
        showHintDialog();
    }

    private void onSmartVoiceClick(View view) {
        showHintDialog();
    }

    private void onAutoVoiceClick(View view) {
        showHintDialog();
    }

    /**
     * Calendar callback: the start value becomes the anchor of a direction "2" query, and
     * scrollToTop makes the loaded list start at its first row. selectedDate is only logged.
     */
    private void onDateSelected(String start, String selectedDate) {
        AppLog.logInfo("加载固定日期", selectedDate);
        scrollToTop = true;
        dateFilterOn = true;
        dateFilterValue = start;
        loadOlderVoices();
    }

    /**
     * Adapter click callback. A voice-file row starts, restarts or pauses playback; a voiceType 1,
     * msgType 4 row opens the secondary page for its time span.
     */
    @Override
    public void onItemClick2(VoiceMsgDetail clicked, int index) {
        // The adapter index counts header views, so one attached header turns index 1 into row 0.
        int position = index - mBinding.listview.getHeaderViewsCount();
        List<VoiceMsgDetail> details = adapter.getVoiceDetails();
        if (CollectionUtils.isNotEmpty(details)) {
            boolean useVlc = false;
            // Clamped so an index that points at the header still maps to row 0.
            position = Math.max(position, 0);
            VoiceMsgDetail detail = details.get(position);
            // Tapping the row that is playing acts as a pause toggle. Otherwise any previous
            // player is released before a new one is opened for this row.
            if (detail.isVoiceFile()) {
                if (MediaPlayerManager.isPlaying()) {
                    MediaPlayerManager.pause();
                    if (position == adapter.getSelectedPosition()) {
                        adapter.setPlayEnabled(false);
                        adapter.setSelectedPosition(position);
                        return;
                    }
                }
                // Releasing first ensures only one player instance is active before open is
                // called.
                MediaPlayerManager.release();
                adapter.setPlayEnabled(true);
                adapter.setSelectedPosition(position);

                // 默认按语音ID拼接URL（添加token）
                String voiceUrl = ApiClient.BASE_URL + "multimedia-service/voice/getVoice?token=" +
                        ApiClient.getUserToken() + "&voiceId=" + details.get(position).getVoiceId();

                // A stored url is played directly with useVlc left false; without one the
                // token-based getVoice URL is used and useVlc is set, so only that URL goes
                // through the VLC path.
                if (detail.getUrl() != null && !TextUtils.isEmpty(detail.getUrl())) {
                    voiceUrl = detail.getUrl();
                } else {
                    useVlc = true;
                }
                playVoice(position, voiceUrl, useVlc);
            } else if (detail.getVoiceType() == 1 && detail.getMsgType() == 4) {
                Intent intent = new Intent(VoiceMsgActivity.this, VoiceMsgSecondaryActivity.class);
                String createTime = detail.getCreateTime();
                String currentTime = DateUtils.currentServerDateTime();
                // Shadows the endTime field; the field used by the history preview is not changed
                // here.
                String endTime = detail.getUpdateTime() != null ? detail.getUpdateTime() : currentTime;
                Bundle bundle = new Bundle();
                bundle.putString("start_time", createTime);
                bundle.putString("end_time", endTime);
                bundle.putString("car_name", carName);
                bundle.putString("carId", carId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Shared by both share paths and needs voiceConvertUrl, set earlier by shareVoices or
     * downloadSelectedVoice. A null row or an empty convert url starts no download and posts no
     * handler message.
     */
    private void downloadConvertedVoice(VoiceMsgDetail detail) {
        if (detail != null && !TextUtils.isEmpty(detail.getVoiceConvertUrl())) {
            showProgress();
            String recTime = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", detail.getRecTime());
            // Strips the separators from the local "yyyy-MM-dd HH:mm:ss" time, leaving 14 digits.
            recTime = recTime.replace("-", "").replace(":", "").replace(" ", "");
            // The file name is the machine name, or "-" when it is empty, then "&" and the digits
            // from the line above.
            String fileName = (TextUtils.isEmpty(detail.getMachineName()) ? "-" : detail.getMachineName()) + "&" + recTime;
            downloadVoice(detail.getVoiceConvertUrl(), fileName);
        }
    }

    /**
     * Saves into the "voices" folder under the app's files directory. Both listener outcomes are
     * reported through the handler, so shareNext runs on the main looper.
     */
    private void downloadVoice(String url, String fileName) {
        String path = this.getFilesDir().getAbsolutePath() + "/voices";
        DownloadManager.getInstance().downloadFile(url, path, fileName,
                new DownloadManager.DownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        // The file is added before the message is sent, so the shareNext call the
                        // message triggers already sees it.
                        shareFiles.add(file);
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onDownloadFailed() {
                        handler.sendEmptyMessage(2);
                    }

                    @Override
                    public void onDownloading(long totalLength, int progress) {

                    }
                });
    }

    /**
     * Opens the clip through MediaPlayerManager with listeners bound to this row's position, then
     * marks the row read. When a clip ends it looks for the next unread voice-file row and plays
     * it.
     */
    private void playVoice(final int position, final String url, boolean useVlc) {
        final List<VoiceMsgDetail> details = adapter.getVoiceDetails();

        MediaPlayerManager.open(this, url, useVlc, new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // On end the row keeps its selection but loses its play state before the search
                // for the next clip starts.
                if (Player.STATE_ENDED == playbackState) {
                    adapter.setPlayEnabled(false);
                    adapter.setSelectedPosition(position);
                    AppLog.logInfo("当前语音播放完毕", "" + position);

                    // Skips text rows and clips already heard. Example: after row 3 ends, with row
                    // 4 text, row 5 read and row 6 unread, playback moves to row 6.
                    for (int i = position + 1; i < details.size(); i++) {
                        VoiceMsgDetail next = details.get(i);
                        // Only readFlag 0 counts as unread; playVoice sets the flag to 1 on every
                        // clip it opens.
                        if (!next.isVoiceFile() || next.getReadFlag() != 0) {
                            continue;
                        }
                        // 默认按语音ID拼接URL（添加token）
                        String nextUrl = ApiClient.BASE_URL + "multimedia-service/voice/getVoice?token=" + ApiClient.getUserToken() + "&voiceId=" + next.getVoiceId();
                        if (next.getUrl() != null && !TextUtils.isEmpty(next.getUrl())) {
                            nextUrl = next.getUrl();
                        }
                        // The finished player is released before the next one opens; the what 99
                        // message lets the main looper highlight the new row, then playVoice
                        // recurses for it.
                        MediaPlayerManager.release();
                        Message msg = new Message();
                        msg.what = 99;
                        msg.arg1 = i;
                        // arg1 carries the row index that setPlayingIndex will select.
                        handler.sendMessage(msg);
                        playVoice(i, nextUrl, TextUtils.isEmpty(next.getUrl()));
                        AppLog.logInfo("自动播放下一条语音", "" + i);
                        break;
                    }
                }
            }

            @Override
            public void onPlayerError(@NonNull ExoPlaybackException error) {
                // A playback error pauses the player and shows the row as stopped but still
                // selected.
                MediaPlayerManager.pause();
                adapter.setPlayEnabled(false);
                adapter.setSelectedPosition(position);
            }
        }, event -> onPlayerEvent(position, event));

        // 标记已读
        if (details.get(position).getReadFlag() == 0) {
            // The adapter flag is flipped first so the row shows as read at once; the server
            // update runs in the background and its errors go to commonProcessException(false).
            adapter.updateReadFlag(details.get(position).getVoiceId(), 1);
            this.commonRequest(getPosUrl().updateVoice(details.get(position).getVoiceId(), 1).toObservable())
                    .subscribe(r -> {
                    }, commonProcessException(false));
        }
    }

    /**
     * Static nested class with a WeakReference, so pending messages do not keep a finished
     * activity alive; a message whose activity has been collected is dropped.
     */
    static class VoiceMsgHandler extends Handler {
        WeakReference<VoiceMsgActivity> activity;

        public VoiceMsgHandler(VoiceMsgActivity activity) {
            // Bound to the main looper, so every message and every posted runnable can touch
            // views.
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            VoiceMsgActivity act = activity.get();
            if (act != null) {
                switch (msg.what) {
                    // Success (1) and failure (2) both advance the share chain, so a failed
                    // download is skipped rather than stopping the rest.
                    case 1:
                    case 2:
                        act.shareNext();
                        break;
                    // Sent by playVoice when auto-play moves to another row.
                    case 99:
                        act.setPlayingIndex(msg.arg1);
                        break;
                }
            }
        }
    }

    // 检查设备是否录音
    private void checkDeviceRecordStatus(String carId) {
        // Asks the server whether the device can record right now. It is called after car info
        // loads, after each last-command lookup and on every 10-second timer tick; failures are
        // only logged and the button stays as it was.
        ApiClient.getApiService().canTheDeviceRecord(carId).enqueue(new Callback<UResponse<VoiceStatusBean>>() {
            @Override
            public void onResponse(Call<UResponse<VoiceStatusBean>> call, Response<UResponse<VoiceStatusBean>> response) {
                if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                    // voiceStatus 0 shows the blue send button and rebinds the settings button.
                    if (response.body().getData().voiceStatus == 0) { // 可录音
                        showSendVoiceButton();
                        refreshSettingButton();
                    } else if (machineType == 96 || machineType == 97 || machineType == 98 || machineType == 104 || machineType == 112 || machineType == 109) {
                        if (smartVoiceOn) {
                            updateVoiceButton(smartVoiceOn);
                        } else {
                            setVoiceTvTip(getString(R.string.normal_record_tip));
                        }
                    } else if (autoVoiceOn) {
                        updateVoiceButton(autoVoiceOn);
                    } else {
                        setVoiceTvTip(getString(R.string.normal_record_tip));
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<VoiceStatusBean>> call, Throwable t) {
                AppLog.logDebug("onFailure", t.getMessage());
            }
        });
    }

    /**
     * Does nothing when the dialog is null or already showing.
     */
    private void showSendingTip() {
        if (sendingTipDialog != null && !sendingTipDialog.isShowing()) {
            sendingTipDialog.show();
        }
    }

    /**
     * A dismiss that throws leaves the field null, after which showSendingTip shows nothing for
     * this activity.
     */
    private void dismissSendingTip() {
        try {
            if (sendingTipDialog != null && sendingTipDialog.isShowing()) {
                sendingTipDialog.dismiss();
            }
        } catch (Exception e) {
            sendingTipDialog = null;
        }
    }

    /**
     * Drives the serialized download chain: each call starts the download for shareIndex and
     * advances it, and the download's handler message calls back here. Example with 3 rows: calls
     * one to three start downloads and the fourth shares all files and hides progress.
     */
    private void shareNext() {
        if (shareIndex < shareList.size()) {
            downloadConvertedVoice(shareList.get(shareIndex));
            shareIndex++;
            return;
        }
        // 全部下载完成后分享
        shareFiles();
        // The popup's single share leaves shareList empty, so its first call lands here and shares
        // just the one downloaded file.
        hideProgress();
    }

    /**
     * Builds a JSON list of command names for the current machineType through ParamBuffer.addName
     * and takeNamesJson, then asks CommandLogLoader for the last such command sent to carId. The
     * answer updates smartVoiceOn or autoVoiceOn and triggers a status check.
     */
    private void sendDeviceCommand() {
        String command;
        switch (machineType) {
            case 7:
                ParamBuffer.addName("<SPBSJ*P:BSJGPS*6M:1>");
                ParamBuffer.addName("<SPBSJ*P:BSJGPS*6M:0>");
                command = ParamBuffer.takeNamesJson();
                break;
            case 40:
            case 68:
                ParamBuffer.addName("SNDREC,1#");
                ParamBuffer.addName("SNDREC,0#");
                command = ParamBuffer.takeNamesJson();
                break;
            case 43:
            case 86:
                ParamBuffer.addName("<SPBSJ*P:BSJGPS*7J:1>");
                ParamBuffer.addName("<SPBSJ*P:BSJGPS*7J:0>");
                command = ParamBuffer.takeNamesJson();
                break;
            case 104:
            case 112:
                ParamBuffer.addName(StringTextUtils.trimAfterPercent(cxlyOnFormat));
                ParamBuffer.addName(StringTextUtils.trimAfterPercent(cxlyOffCommand));
                command = ParamBuffer.takeNamesJson();
                break;
            case 131:
            case 137:
            case 146:
            case 195:
                ParamBuffer.addName("VOX,123456,");
                command = ParamBuffer.takeNamesJson();
                break;
            case 96:
            case 97:
            case 98:
            case 143:
            case 144:
            case 145:
            case 147:
            case 148:
                ParamBuffer.addName(StringTextUtils.trimAfterPercent(sodalmOnFormat));
                ParamBuffer.addName(StringTextUtils.trimAfterPercent(sodalmOffCommand));
                command = ParamBuffer.takeNamesJson();
                break;
            default:
                command = "";
        }
        // Types outside smartCommandTypes send no request, so the flags keep their current values.
        if (smartCommandTypes.contains(machineType)) {
            CommandLogLoader.fetchLastCommand(carId, command, machineType, new CommandLogLoader.CommandLogCallback() {
                @Override
                public void onSuccess(int status, JSONObject json) throws JSONException {
                    // Smart-capable types read the "smartRecord" field and the rest read "on"; "1"
                    // means on. JSONObject.getString throws JSONException when the field is
                    // missing, which onSuccess declares.
                    if (machineType == 96
                            || machineType == 97
                            || machineType == 98
                            || machineType == 104
                            || machineType == 112
                            || machineType == 109
                            || machineType == 143
                            || machineType == 144
                            || machineType == 145
                            || machineType == 147
                            || machineType == 148
                            || machineType == 141
                            || machineType == 140) {
                        // An empty value leaves smartVoiceOn unchanged and skips the status check.
                        String smartRecordStr = json.getString("smartRecord");
                        if (!TextUtils.isEmpty(smartRecordStr)) {
                            smartVoiceOn = smartRecordStr.equals("1");
                            checkDeviceRecordStatus(carId);
                        }
                    } else {
                        // An empty value leaves autoVoiceOn unchanged and skips the status check.
                        String onStr = json.getString("on");
                        if (!TextUtils.isEmpty(onStr)) {
                            autoVoiceOn = onStr.equals("1");
                            checkDeviceRecordStatus(carId);
                        }
                        // When the log shows auto recording on, stopRecord sends the matching off
                        // command; its response is ignored and autoVoiceOn is not changed here.
                        if (autoVoiceOn) {
                           stopRecord();
                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                }
            });
        }
    }

    /**
     * Fetches the car record. A response that isn't ok hides both buttons and shows either the
     * no-such-device toast for "C04001" or the generic error; a network failure changes nothing.
     */
    private void loadCarInfo(String carId) {
        ApiClient.getApiService().getCarInfo(carId).enqueue(new Callback<UResponse<Car>>() {
            @Override
            public void onResponse(Call<UResponse<Car>> call, Response<UResponse<Car>> response) {
                // Order matters: machineType is stored before bindSettingButton, sendDeviceCommand
                // and checkDeviceRecordStatus, all of which switch on it; reloadVoiceList does not
                // read it.
                if (DeviceAppUtils.isResponseOk(response)) {
                    showTermsDialog();
                    reloadVoiceList();
                    machineType = response.body().getData().machineType;
                    bindSettingButton();
                    sendDeviceCommand();
                    checkDeviceRecordStatus(carId);
                    mBinding.voiceTv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.voiceTv.setVisibility(View.GONE);
                    mBinding.settingIv.setVisibility(View.GONE);
                    // The errCode check needs a body, so a response without one falls through to
                    // the generic error toast.
                    if (response.body() != null && "C04001".equals(response.body().getErrCode())) {
                        DeviceAppUtils.showToastRes(R.string.account_no_this_device);
                        return;
                    }
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<Car>> call, Throwable t) {
            }
        });
    }

    /**
     * Blank ids are left out of the intent, so initIntent then reads null for carId.
     */
    public static void startActivity(Context context, String carId) {
        Intent intent = new Intent(context, VoiceMsgActivity.class);
        if (!StringUtils.isSpace(carId)) {
            intent.putExtra("carId", carId);
        }
        context.startActivity(intent);
    }

    /**
     * Also passes "car_name", used as the title, and the int "status" extra.
     */
    public static void launchWithStatus(Context context, String carId, int type, String carName) {
        Intent intent = new Intent(context, VoiceMsgActivity.class);
        if (!StringUtils.isSpace(carId)) {
            intent.putExtra("carId", carId);
        }
        // Written on every launch, even when carId or carName are left out.
        intent.putExtra("status", type);
        if (!StringUtils.isSpace(carName)) {
            intent.putExtra("car_name", carName);
        }
        context.startActivity(intent);
    }

    /**
     * Fetches the first record time to use as the history preview's end bound. Response, error and
     * failure all end in loadHistoryPreview, so the preview is always requested with whatever
     * endTime holds.
     */
    private void loadFirstRecordTime() {
        ApiClient.getApiService().getTheFirstRecoedTimeOfNewInterface(carId).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                    String data = response.body().getData();
                    char[] chars = data.toCharArray();
                    StringBuilder builder = new StringBuilder();
                    // A value longer than 19 characters keeps its first 19, the length of
                    // "yyyy-MM-dd HH:mm:ss"; exactly 19 is kept whole and a shorter value leaves
                    // endTime unchanged.
                    if (chars.length > 19) {
                        for (int i = 0; i < 19; i++) {
                            builder.append(chars[i]);
                        }
                        endTime = builder.toString();
                    } else if (chars.length == 19) {
                        endTime = data;
                    }
                }
                loadHistoryPreview();
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                loadHistoryPreview();
            }
        });
    }

    /**
     * Switches smart recording. When record differs from smartRecord it sends the on (type 1) or
     * off (type 2) command for machineType with a "smartRecord" param. When they match, only
     * record true resends the on command and off-while-off sends nothing. Example: type 219,
     * record true, duration "60" gives "RECORD,2,60#".
     */
    private void sendRecordSwitch(boolean record, boolean smartRecord) {
        // Callers pass smartVoiceOn as smartRecord, so this compares the wanted state with the
        // current one.
        if (smartRecord != record) {
            int commandType;
            String command;
            if (record) {
                switch (machineType) {
                    case 104:
                    case 112:
                        command = String.format(Locale.US, cxlyOnFormat, recordDuration);
                        break;
                    case 109:
                        command = String.format(Locale.US, "RecordAudio,smart%s", recordDuration);
                        break;
                    case 168:
                    case 169:
                    case 170:
                    case 171:
                    case 172:
                        command = "SODALM,ON#";
                        break;
                    case 140:
                    case 141:
                        command = "CXLY,ON#";
                        break;
                    case 219:
                        command = String.format(Locale.US, recordFormat, 2, recordDuration);
                        break;
                    default:
                        command = String.format(Locale.US, sodalmOnFormat, recordDuration);
                }
                // The key is staged in ParamBuffer and collected by the takeParamsJson call that
                // follows, so the two must stay paired.
                ParamBuffer.putParam("smartRecord", 1);
                commandType = 1;
            } else {
                switch (machineType) {
                    case 104:
                    case 112:
                    case 140:
                    case 141:
                        command = cxlyOffCommand;
                        break;
                    case 109:
                        command = "RecordAudio,close";
                        break;
                    case 219:
                        command = String.format(Locale.US, recordFormat, 1, "30");
                        break;
                    default:
                        command = sodalmOffCommand;
                }
                ParamBuffer.putParam("smartRecord", 0);
                commandType = 2;
            }
            // Collects the staged "smartRecord" value into the JSON sent with the command.
            String paramsJson = ParamBuffer.takeParamsJson();
            showSendingTip();
            ApiClient.getApiService().sendVoiceCommand(carId, commandType, 3, command, null, paramsJson)
                    .enqueue(new Callback<UResponse<String>>() {
                        @Override
                        public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                            dismissSendingTip();
                            if (DeviceAppUtils.isResponseOk(response)) {
                                // State changes only on success, so a rejected switch leaves
                                // smartVoiceOn and the button as they were.
                                smartVoiceOn = record;
                                updateVoiceButton(record);
                            } else {
                                // "30213" shows the offline tip and flips recordSwitchOn; "30214"
                                // shows the device-already-recording tip; anything else uses the
                                // generic error. The list reloads in every outcome.
                                if (response != null && response.body() != null && response.body().errCode.equals("30213")) {
                                    showCustomTip(R.layout.layout_voice_offline_tip);
                                    recordSwitchOn = !recordSwitchOn;
                                } else if (response != null && response.body() != null && response.body().errCode.equals("30214")) {
                                    showCustomTip(R.layout.layout_voice_device_recording_tip);
                                } else {
                                    DeviceAppUtils.showResponseError(response);
                                }
                            }

                            reloadVoiceList();
                        }

                        @Override
                        public void onFailure(Call<UResponse<String>> call, Throwable t) {
                            dismissSendingTip();
                            reloadVoiceList();
                        }
                    });
            return;
        }

        // Reached when the state already matches; only an on request resends, with type 1 and
        // without touching smartVoiceOn.
        if (record) {
            String command;
            switch (machineType) {
                case 104:
                case 112:
                    command = String.format(Locale.US, cxlyOnFormat, recordDuration);
                    break;
                case 109:
                    command = String.format(Locale.US, "RecordAudio,smart%s", recordDuration);
                    break;
                default:
                    command = String.format(Locale.US, sodalmOnFormat, recordDuration);
            }
            ParamBuffer.putParam("smartRecord", 1);
            String paramsJson = ParamBuffer.takeParamsJson();
            showSendingTip();
            ApiClient.getApiService().sendVoiceCommand(carId, 1, 3, command, null, paramsJson)
                    .enqueue(new Callback<UResponse<String>>() {
                        @Override
                        public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                            dismissSendingTip();
                            if (DeviceAppUtils.isResponseOk(response)) {
                                updateVoiceButton(record);
                            } else {
                                if (response != null && response.body() != null && response.body().errCode.equals("30213")) {
                                    showCustomTip(R.layout.layout_voice_offline_tip);
                                } else if (response != null && response.body() != null && response.body().errCode.equals("30214")) {
                                    showCustomTip(R.layout.layout_voice_device_recording_tip);
                                } else {
                                    DeviceAppUtils.showResponseError(response);
                                }
                            }

                            reloadVoiceList();
                        }

                        @Override
                        public void onFailure(Call<UResponse<String>> call, Throwable t) {
                            dismissSendingTip();
                            reloadVoiceList();
                        }
                    });
        }
    }

    @Override
    protected void initObserver() {
    }

    /**
     * Sets voiceTv for the recording state. On with smart gives yellow "smart"; on with auto gives
     * yellow "auto", except types 68, 40, 120 and 131 show the smart label; on with neither flag
     * gives the gray tip; off gives the blue send button. Callers must update the flags before
     * calling.
     */
    private void updateVoiceButton(boolean on) {
        if (on) {
            if (smartVoiceOn) {
                mBinding.voiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_yellow_20_radius));
                mBinding.voiceTv.setText(getString(R.string.in_smart_voice));
                mBinding.voiceTv.setOnClickListener(this::onSmartVoiceClick);
            } else if (autoVoiceOn) {
                mBinding.voiceTv.setBackground(ResourceUtils.getDrawable(R.drawable.shape_rectangle_yellow_20_radius));
                mBinding.voiceTv.setText(getString(R.string.in_auto_voice));
                // Without break, the single case group just overrides the label and falls out of
                // the switch.
                switch (machineType) {
                    case 68:
                    case 40:
                    case 120:
                    case 131:
                        mBinding.voiceTv.setText(getString(R.string.in_smart_voice));
                }
                mBinding.voiceTv.setOnClickListener(this::onAutoVoiceClick);
            } else {
                setVoiceTvTip(getString(R.string.auto_recording_voice_on));
            }
        } else {
            showSendVoiceButton();
        }
    }

    private void setTitle(String title) {
        mBinding.titleTv.setText(title);
    }

    /**
     * Full reload from page one: turns the date filter off, clears the list and sends a fresh
     * query (page size 20, this carId) as direction 1. Most command responses and non-filtered
     * load-more end here.
     */
    private void reloadVoiceList() {
        dateFilterOn = false;
        voiceDetails.clear();
        queryParams = new VoiceParamBean();
        queryParams.pageSize = "20";
        queryParams.carId = carId;
        loadVoiceList(1);
    }

    /**
     * Intent extras are read before loadCarInfo needs carId, the adapter is attached before any
     * request fills voiceDetails, and the header is inflated before loadFirstRecordTime leads to
     * loadHistoryPreview writing into its views.
     */
    @Override
    protected void initView() {
        initStatusBar();
        // Must come before the adapter and request setup, which use carId and carName.
        initIntent();
        initSmartCommands();
        setImmersionAndStatusBarFont();

        adapter = new VoiceMessageAdapter(this, voiceDetails);
        adapter.setCheckListener(this);
        adapter.setClickListener(this);
        mBinding.listview.setAdapter(adapter);
        // The avatar is set only when a user object exists.
        if (ApiClient.getUser() != null) {
            adapter.setAvatarUrl(ApiClient.getUser().imageUrl);
        }
        initHeaderView();
        initSmartRefreshLayout();
        // Its success path sets machineType and loads the first page of messages.
        loadCarInfo(carId);
        // Starts only the 10-second status checks; the message poll starts later from the first
        // list load.
        startPolling();
        loadFirstRecordTime();
        // The button starts gray with a no-op click until checkDeviceRecordStatus reports the
        // device state.
        setVoiceTvTip(null);
        initSendingDialog();
        // 播放初始化以及播放后台语音
        MediaPlayerManager.open(this, ApiClient.BASE_URL + "multimedia-service/voice/getVoice?token=" +
                ApiClient.getUserToken() + "&voiceId=" + "506efc52-568d-49f8-9797-a01ecd1ca9f2", true,
                new Player.EventListener() {
                    @Override
                    public void onPlayerError(@NonNull ExoPlaybackException error) {
                        MediaPlayerManager.pause();
                    }
                }, event -> {
                });
        // Outside Chinese, the share and delete labels of the delete bar are cleared;
        // bindPopupActions hides the popup labels the same way.
        if (!LanguageUtils.isChineseSelected()) {
            mBinding.shareLy.setText("");
            mBinding.delLy.setText("");
        }
        bindClickListeners();
    }

    /**
     * Event type 262 from the VLC player is treated like playback end: the row stays selected and
     * loses its play state. Other event types are ignored.
     */
    private void onPlayerEvent(int position, MediaPlayer.Event event) {
        if (event.type == 262) {
            adapter.setPlayEnabled(false);
            adapter.setSelectedPosition(position);
        }
    }

    /**
     * The count check keeps removeHeaderView from running when no header is attached.
     */
    private void removeHeaderView() {
        if (mBinding.listview.getHeaderViewsCount() != 0) {
            mBinding.listview.removeHeaderView(headerView);
        }
    }

    /**
     * Adds the header only when none is present, so repeated calls never stack it.
     */
    private void showHeaderView() {
        if (mBinding.listview.getHeaderViewsCount() == 0) {
            mBinding.listview.addHeaderView(headerView);
        }
    }

    /**
     * Requests page 1 of up to 20 history voices ending at endTime. Total 0 marks that no header
     * is available; otherwise the header views are filled, but the header is only attached later
     * by showHeaderView when a refresh finds nothing newer.
     */
    private void loadHistoryPreview() {
        ApiClient.getApiService().getHistoryVoiceWithEndTime(carId, 1, 20, null, endTime)
                .enqueue(new Callback<UResponse<List<Voice>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<Voice>>> call, Response<UResponse<List<Voice>>> response) {
                        if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                            List<Voice> voices = response.body().getData();
                            int total = response.body().getTotal();
                            // headerAdded means the header has content, not that it is attached.
                            if (total == 0) {
                                headerAdded = false;
                                return;
                            }

                            // Shows the first returned voice's time, converted to local time.
                            headerAdded = true;
                            recordedTimeTv.setText(DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", voices.get(0).recTime));
                            chatTitleTv.setText(getString(R.string.voice_history_record));
                            String totalStr = String.valueOf(total);
                            String remarkTemplate = getString(R.string.watch_more_voice_record);
                            // The template must contain "%s"; its index, taken before replacement,
                            // is where the total starts. Example: total 42 colors 2 characters
                            // from that index.
                            int start = remarkTemplate.indexOf("%s");
                            remarkTemplate = remarkTemplate.replace("%s", totalStr);
                            SpannableStringBuilder builder = new SpannableStringBuilder(remarkTemplate);
                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3092FF)),
                                    start, start + totalStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            chatRemarkTv.setText(builder);

                            String recordStatus = carName + "：" + getString(R.string.record_sucess);
                            StringBuilder contentBuilder = new StringBuilder();
                            contentBuilder.append("");
                            // At most three status lines: total 5 gives 3 lines and total 2 gives
                            // 2, joined without a trailing newline.
                            int displayCount = Math.min(total, 3);
                            for (int i = 0; i < displayCount; i++) {
                                contentBuilder.append(recordStatus);
                                if (i + 1 != displayCount) {
                                    contentBuilder.append("\n");
                                }
                            }
                            chatContentTv.setText(contentBuilder);
                            // Clicking the header opens the secondary page bounded by endTime.
                            headerView.setOnClickListener(view -> openSecondaryPage(view));
                        }

                    }

                    // Unlike the row click, only end_time is passed, with no start_time.
                    private void openSecondaryPage(View view) {
                        Intent intent = new Intent(VoiceMsgActivity.this, VoiceMsgSecondaryActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("car_name", carName);
                        bundle.putString("carId", carId);
                        bundle.putString("end_time", endTime);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<Voice>>> call, Throwable t) {
                    }
                });
    }

    /**
     * Ticks every 10 seconds to recheck the device's record status while the screen lives.
     */
    private void startPolling() {
        // Long.MAX_VALUE as duration keeps the timer going until cancel.
        pollTimer = new CountDownTimer(Long.MAX_VALUE, 10 * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                checkDeviceRecordStatus(carId);
            }

            @Override
            public void onFinish() {
            }
        };
        pollTimer.start();
    }

    /**
     * Fetches the newest page with fresh params, so paging state in queryParams is untouched. If
     * the newest row is later than latestCreateTime and the user is neither selecting nor
     * listening, it replaces the list and moves the baseline; after a completed pass or a failure
     * it posts itself again after 5 seconds.
     */
    private void pollNewVoices() {
        VoiceParamBean params = new VoiceParamBean();
        params.pageSize = "20";
        params.carId = carId;
        ApiClient.getApiService().getVoiceMessageList(params)
                .enqueue(new Callback<UResponse<List<VoiceMsgDetail>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<VoiceMsgDetail>>> call, Response<UResponse<List<VoiceMsgDetail>>> response) {
                        if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                            // Filtering and sorting match loadVoiceList, so the last row is the
                            // newest one.
                            List<VoiceMsgDetail> data = filterVoices(response.body().getData());
                            if (CollectionUtils.isNotEmpty(data)) {
                                Collections.sort(data);
                                // No comparison is made until the first load has set a baseline.
                                if (!TextUtils.isEmpty(latestCreateTime)) {
                                    String createTime = data.get(data.size() - 1).getCreateTime();
                                    String updateTime = data.get(data.size() - 1).getUpdateTime();
                                    String latestTime = !TextUtils.isEmpty(updateTime) ? updateTime : createTime;
                                    // The newest row's updateTime wins over its createTime when
                                    // present.
                                    if (DateUtils.isBeforeDateTime(latestCreateTime, latestTime)) {
                                        AppLog.logDebug("Logger", "新消息来了......" + "deleteMode:" + deleteMode + " playing:" + MediaPlayerManager.isPlaying());
                                        // Replacing the list now would break selection or playback
                                        // positions; latestCreateTime is left as it was, so the
                                        // same rows are found again on a later poll.
                                        if (deleteMode || MediaPlayerManager.isPlaying()) {
                                            return;
                                        }

                                        voiceDetails.clear();
                                        voiceDetails.addAll(data);
                                        adapter.notifyDataSetChanged();
                                        mBinding.llNoData.rlNoData.setVisibility(View.GONE);
                                        mBinding.listview.setVisibility(View.VISIBLE);

                                        int firstVisiblePosition = mBinding.listview.getFirstVisiblePosition();
                                        int lastVisiblePosition = mBinding.listview.getLastVisiblePosition();
                                        AppLog.logDebug("Logger", "firstVisiblePosition:" + firstVisiblePosition + " lastVisiblePosition:" + lastVisiblePosition);
                                        // Rows below the last visible one. More than 6 shows a
                                        // count tip instead of jumping: 20 rows with last visible
                                        // 10 gives 10 and a tip, while last visible 17 gives 3 and
                                        // a jump to the end.
                                        int scrollPage = voiceDetails.size() - lastVisiblePosition;
                                        AppLog.logDebug("Logger", "scrollPage:" + scrollPage);
                                        if (scrollPage > 6) {
                                            int count = 0;
                                            // Counts rows newer than the old baseline before it
                                            // moves.
                                            for (VoiceMsgDetail detail : data) {
                                                String createTime1 = detail.getCreateTime();
                                                String updateTime1 = detail.getUpdateTime();
                                                String latestTime1 = !TextUtils.isEmpty(updateTime1) ? updateTime1 : createTime1;
                                                if (DateUtils.isBeforeDateTime(latestCreateTime, latestTime1)) {
                                                    count++;
                                                }
                                            }
                                            mBinding.tvMsgTips.setText(String.format(Locale.US, getString(R.string.xx_new_messages), String.valueOf(count)));
                                            mBinding.tvMsgTips.setVisibility(View.VISIBLE);
                                        } else {
                                            mBinding.listview.setSelection(voiceDetails.size() - 1);
                                        }

                                        // The baseline becomes the newest row's updateTime, or its
                                        // createTime when that is empty, so the same rows are not
                                        // counted twice.
                                        latestCreateTime = voiceDetails.get(voiceDetails.size() - 1).getCreateTime();
                                        if (!TextUtils.isEmpty(voiceDetails.get(voiceDetails.size() - 1).getUpdateTime())) {
                                            latestCreateTime = voiceDetails.get(voiceDetails.size() - 1).getUpdateTime();
                                        }
                                    }
                                }
                            }
                        }

                        // The null check stops the loop once onDestroy has cleared the handler.
                        if (handler != null) {
                            handler.postDelayed(pollRunnable, 5000);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<VoiceMsgDetail>>> call, Throwable t) {
                        if (handler != null) {
                            handler.postDelayed(pollRunnable, 5000);
                        }
                    }
                });
    }

    /**
     * Loads messages relative to the first row's id with query direction "0"; an empty list
     * returns at once. Results are appended and sorted, and when nothing new arrives the history
     * header is attached if the preview had content.
     */
    private void loadNewerVoices() {
        if (CollectionUtils.isEmpty(voiceDetails)) {
            return;
        }
        // The id is read before the request, so it reflects the list at refresh time.
        String firstId = "" + voiceDetails.get(0).getId();
        queryParams.queryDirection = "0";
        queryParams.voiceMessageId = firstId;
        ApiClient.getApiService().getVoiceMessageList(queryParams)
                .enqueue(new Callback<UResponse<List<VoiceMsgDetail>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<VoiceMsgDetail>>> call, Response<UResponse<List<VoiceMsgDetail>>> response) {
                        if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                            List<VoiceMsgDetail> data = filterVoices(response.body().getData());
                            // New rows are appended and the whole list resorted, so their place
                            // follows the sort order, not arrival order.
                            voiceDetails.addAll(data);
                            Collections.sort(voiceDetails);
                            if (CollectionUtils.isNotEmpty(data)) {
                                adapter.notifyDataSetChanged();
                                // Selects position data.size() - 1; 3 new rows select position 2.
                                mBinding.listview.setSelection(data.size() - 1);
                            } else if (headerAdded) {
                                showHeaderView();
                            }
                        } else {
                            DeviceAppUtils.showErrorToast(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<VoiceMsgDetail>>> call, Throwable t) {
                    }
                });
    }

    /**
     * Flattens server rows for the list. A kept voiceType 0 parent with voices is followed by one
     * voice-file row per non-null voice, so a parent with 2 voices yields 3 rows.
     */
    private List<VoiceMsgDetail> filterVoices(List<VoiceMsgDetail> src) {
        List<VoiceMsgDetail> filtered = new ArrayList<>();
        for (int i = 0; i < src.size(); i++) {
            VoiceMsgDetail detail = src.get(i);
            detail.setSelected(false);
            // msgType 5 rows are always dropped. A voiceType 1, msgType 4 row with state 2 is
            // dropped when CollectionUtils.isEmpty holds for its voices.
            if (detail.getMsgType() == 5 || (detail.getVoiceType() == 1 && detail.getMsgType() == 4 && detail.getState() == 2 && CollectionUtils.isEmpty(detail.getVoices()))) {
                continue;
            }
            filtered.add(detail);

            // Rows of other voice types keep their voices nested and add nothing.
            if (detail.getVoiceType() == 0 && CollectionUtils.isNotEmpty(detail.getVoices())) {
                for (int j = 0; j < detail.getVoices().size(); j++) {
                    if (detail.getVoices().get(j) != null) {
                        VoiceBean bean = detail.getVoices().get(j);
                        // Copies share the parent's id but are marked as voice files, so deletion
                        // uses their voiceId instead of the message id.
                        VoiceMsgDetail copy = new VoiceMsgDetail();
                        copy.setId(detail.getId());
                        copy.setSender(detail.getSender());
                        copy.setCarId(detail.getCarId());
                        copy.setCreateTime(bean.getRecTime());
                        copy.setImei(detail.getImei());
                        copy.setMachineName(detail.getMachineName());
                        // The voice's state becomes readFlag, which drives playVoice's unread
                        // check and auto-play.
                        copy.setReadFlag(bean.getState());
                        copy.setSerNO(detail.getSerNO());
                        copy.setState(detail.getState());
                        copy.setVoiceId(bean.getVoiceId());
                        copy.setRecTime(bean.getRecTime());
                        copy.setVoiceFile(true);
                        if (bean.getUrl() != null) copy.setUrl(bean.getUrl());
                        if (bean.getDuration() != null) copy.setDuration(bean.getDuration());
                        filtered.add(copy);
                    }
                }
            }
        }
        return filtered;
    }

    /**
     * Common page loader for queryParams. It appends filtered rows and resorts the whole list, so
     * order does not depend on the query direction. direction only decides whether scrollToTop is
     * reset and whether a failure restarts polling.
     */
    private void loadVoiceList(int direction) {
        ApiClient.getApiService().getVoiceMessageList(queryParams)
                .enqueue(new Callback<UResponse<List<VoiceMsgDetail>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<VoiceMsgDetail>>> call, Response<UResponse<List<VoiceMsgDetail>>> response) {
                        if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                            List<VoiceMsgDetail> data = filterVoices(response.body().getData());
                            voiceDetails.addAll(data);
                            // Sorting relies on VoiceMsgDetail's own ordering, which the poll also
                            // uses.
                            Collections.sort(voiceDetails);
                            adapter.notifyDataSetChanged();

                            if (CollectionUtils.isEmpty(voiceDetails)) {
                                mBinding.llNoData.rlNoData.setVisibility(View.VISIBLE);
                                mBinding.listview.setVisibility(View.GONE);
                            } else {
                                mBinding.llNoData.rlNoData.setVisibility(View.GONE);
                                mBinding.listview.setVisibility(View.VISIBLE);
                                // A date jump lands on the first row; every other load lands on
                                // the last, newest row.
                                if (scrollToTop) {
                                    mBinding.listview.setSelection(0);
                                } else {
                                    mBinding.listview.setSelection(voiceDetails.size() - 1);
                                }
                            }
                            // Direction 2 loads consume the date-jump flag, so later loads scroll
                            // to the end again.
                            if (direction == 2) {
                                scrollToTop = false;
                            }

                            // Only a load that finds no baseline sets one and schedules the poll;
                            // an empty list leaves the baseline empty.
                            if (TextUtils.isEmpty(latestCreateTime)) {
                                if (CollectionUtils.isNotEmpty(voiceDetails)) {
                                    latestCreateTime = voiceDetails.get(voiceDetails.size() - 1).getCreateTime();
                                }
                                if (handler != null) {
                                    handler.postDelayed(pollRunnable, 5000);
                                }
                            }

                        } else if (response != null && response.body() != null && !StringUtils.isSpace(response.body().message)) {
                            ToastUtils.showShort(response.body().message);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<VoiceMsgDetail>>> call, Throwable t) {
                        // Only direction 1 failures schedule a poll here.
                        if (direction == 1 && handler != null) {
                            handler.postDelayed(pollRunnable, 5000);
                        }
                    }
                });
    }

    /**
     * After a calendar pick it clears the list and anchors on the date with direction "2";
     * otherwise it anchors on the last row's id with direction "1", returning early when the list
     * is empty.
     */
    private void loadOlderVoices() {
        // scrollToTop stays set until the resulting direction 2 load finishes.
        if (scrollToTop) {
            voiceDetails.clear();
            queryParams.queryDirection = "2";
            queryParams.voiceMessageId = dateFilterValue;
        } else {
            if (CollectionUtils.isEmpty(voiceDetails)) {
                return;
            }
            queryParams.queryDirection = "1";
            queryParams.voiceMessageId = "" + voiceDetails.get(voiceDetails.size() - 1).getId();
        }
        loadVoiceList(2);
    }

    /**
     * Sends an auto-record toggle with the given command and params. On success it shows the
     * success tip, stores the new state, reloads the list and, for some types, follows with a
     * volume command; offline and already-recording errors get their own tips.
     */
    private void sendAutoRecordCommand(String command, String paramsJson) {
        AppLog.logInfo("发送自动录音指令内容", command);
        showSendingTip();
        // recordSwitchOn picks the type: on sends 1, off sends 2.
        int commandType = recordSwitchOn ? 1 : 2;
        ApiClient.getApiService().sendVoiceCommand(carId, commandType, 3, command, null, paramsJson)
                .enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        dismissSendingTip();
                        if (DeviceAppUtils.isResponseOk(response)) {
                            showCustomTip(R.layout.layout_voice_success_tip);
                            // updateVoiceButton reads autoVoiceOn, so it is updated first.
                            autoVoiceOn = recordSwitchOn;
                            updateVoiceButton(recordSwitchOn);
                            reloadVoiceList();
                            if (recordSwitchOn) {
                                if (machineType == 40 || machineType == 68 || machineType == 120 || machineType == 219) {
                                    // Example: soundLevel "5" gives "ALSND,5#" with param "level"
                                    // 5, sent only when switching on for types 40, 68, 120 and
                                    // 219.
                                    String levelCommand = "ALSND," + soundLevel + "#";
                                    ParamBuffer.putParam("level", soundLevel);
                                    String levelParams = ParamBuffer.takeParamsJson();
                                    sendVoiceSetting(levelCommand, levelParams);
                                }
                            }
                        } else {
                            // Unlike the failure path, error responses do not reload the list.
                            if (response != null && response.body() != null && response.body().errCode.equals("30213")) {
                                showCustomTip(R.layout.layout_voice_offline_tip);
                            } else if (response != null && response.body() != null && response.body().errCode.equals("30214")) {
                                showCustomTip(R.layout.layout_voice_device_recording_tip);
                            } else {
                                DeviceAppUtils.showResponseError(response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        dismissSendingTip();
                        reloadVoiceList();
                    }
                });
    }

    /**
     * Sends a one-off recording command with type 0 and no params. Success also needs a non-null
     * data field and leaves the button gray with the normal tip; the offline error reloads the
     * list, the already-recording error does not.
     */
    private void sendManualRecordCommand(String command) {
        AppLog.logInfo("发送手动录音指令内容", command);
        showSendingTip();
        // The third argument is 3 on every command call in this class.
        ApiClient.getApiService().sendVoiceCommand(carId, 0, 3, command, null, null)
                .enqueue(new Callback<UResponse<String>>() {
                    @Override
                    public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                        dismissSendingTip();
                        if (DeviceAppUtils.isResponseOk(response) && response.body().data != null) {
                            showCustomTip(R.layout.layout_voice_success_tip);
                            setVoiceTvTip(getString(R.string.normal_record_tip));
                            reloadVoiceList();
                        } else if (response != null && response.body() != null && "30213".equals(response.body().getErrCode())) {
                            showCustomTip(R.layout.layout_voice_offline_tip);
                            reloadVoiceList();
                        } else if (response != null && response.body() != null && "30214".equals(response.body().getErrCode())) {
                            showCustomTip(R.layout.layout_voice_device_recording_tip);
                        } else {
                            DeviceAppUtils.showResponseError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<String>> call, Throwable t) {
                        dismissSendingTip();
                        reloadVoiceList();
                    }
                });
    }

    /**
     * Maps machineType to its auto-record on/off command pair, tagging the request with param "on"
     * set to "1" or "0". Types not listed send nothing.
     */
    private void sendRecordCommandByMode() {
        switch (machineType) {
            case 7: {
                if (recordSwitchOn) {
                    ParamBuffer.putParam("on", "1");
                    sendAutoRecordCommand("<SPBSJ*P:BSJGPS*6M:1>", ParamBuffer.takeParamsJson());
                } else {
                    ParamBuffer.putParam("on", "0");
                    sendAutoRecordCommand("<SPBSJ*P:BSJGPS*6M:0>", ParamBuffer.takeParamsJson());
                }
                break;
            }
            case 40:
            case 68:
            case 120: {
                if (recordSwitchOn) {
                    ParamBuffer.putParam("on", "1");
                    sendAutoRecordCommand("SNDREC,1#", ParamBuffer.takeParamsJson());
                } else {
                    ParamBuffer.putParam("on", "0");
                    sendAutoRecordCommand("SNDREC,0#", ParamBuffer.takeParamsJson());
                }
                break;
            }
            case 43:
            case 86: {
                if (recordSwitchOn) {
                    ParamBuffer.putParam("on", "1");
                    sendAutoRecordCommand("<SPBSJ*P:BSJGPS*7J:1>", ParamBuffer.takeParamsJson());
                } else {
                    ParamBuffer.putParam("on", "0");
                    sendAutoRecordCommand("<SPBSJ*P:BSJGPS*7J:0>", ParamBuffer.takeParamsJson());
                }
                break;
            }
            case 131:
            case 137:
            case 146:
            case 195: {
                if (recordSwitchOn) {
                    // soundLevel is a 1-based index into SPEED_LEVEL: "5" reads index 4. It must
                    // parse as an integer within the array's bounds.
                    String command = String.format(Locale.US, CommandTemplates.commandFormat,
                            CommandTemplates.SPEED_LEVEL[Integer.parseInt(soundLevel) - 1]);
                    ParamBuffer.putParam("on", "1");
                    sendAutoRecordCommand(command, ParamBuffer.takeParamsJson());
                } else {
                    ParamBuffer.putParam("on", "0");
                    sendAutoRecordCommand("VOX,123456,0,60", ParamBuffer.takeParamsJson());
                }
                break;
            }
            // Example for type 219: duration "60" switches on with "RECORD,3,60#"; switching off
            // always sends "RECORD,1,30#".
            case 219: {
                if (recordSwitchOn) {
                    String commandType = String.format(Locale.US, recordFormat, 3, recordDuration);
                    ParamBuffer.putParam("on", "1");
                    sendAutoRecordCommand(commandType, ParamBuffer.takeParamsJson());
                } else {
                    String commandType = String.format(Locale.US, recordFormat, 1, "30");
                    ParamBuffer.putParam("on", "0");
                    sendAutoRecordCommand(commandType, ParamBuffer.takeParamsJson());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Sends the volume setting with type 1; result and errors are both ignored.
     */
    private void sendVoiceSetting(String command, String paramsJson) {
        this.commonRequest(getPosUrl().sendVoiceSettingCommand(carId, 1, command, null, paramsJson).toObservable())
                .subscribe(r -> {
                }, e -> {
                });
    }

    /**
     * One file goes out with ACTION_SEND, several with ACTION_SEND_MULTIPLE, and an empty list
     * shares nothing. Read permission is granted so the receiving app can open the files.
     */
    private void shareFiles() {
        if (CollectionUtils.isEmpty(shareFiles)) return;
        if (shareFiles.size() > 1) {
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("audio/mp3");
            ArrayList<Uri> uris = new ArrayList<>();
            for (File file : shareFiles) {
                // From API 23 the files are exposed as content URIs through FileProvider with
                // authority package name plus ".fileProvider", which must match the provider the
                // app declares; older versions use file URIs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    uris.add(FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + ".fileProvider", new File(file.getAbsolutePath())));
                } else {
                    uris.add(Uri.fromFile(file));
                }
            }
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            Intent chooser = Intent.createChooser(intent, "Share");
            startActivity(chooser);
        } else {
            File file = shareFiles.get(0);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String type = "audio/mp3";
            intent.setType(type);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + ".fileProvider", new File(file.getAbsolutePath())));
            } else {
                Uri uri = Uri.fromFile(file);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            Intent chooser = Intent.createChooser(intent, "Share");
            startActivity(chooser);
        }
    }

    /**
     * Collects the non-empty urls of shareList, asks the server for converted download urls,
     * stores each on its row and starts the shareNext chain. Progress is hidden on every early
     * exit, otherwise at the end of the chain.
     */
    private void shareVoices() {
        if (CollectionUtils.isEmpty(shareList)) return;

        List<String> urls = new ArrayList<>();
        for (VoiceMsgDetail detail : shareList) {
            if (detail == null) continue;
            String url = detail.getUrl();
            // Rows without a url stay in shareList and are later matched with the server's answer
            // like the rest.
            if (StringTextUtils.isEmpty(url)) continue;
            urls.add(url);
        }
        VoiceDownLoad voiceDownLoad = new VoiceDownLoad();
        voiceDownLoad.setVoices(urls);
        showProgress();
        ApiClient.getApiService().loadShareUrl(voiceDownLoad)
                .enqueue(new Callback<UResponse<List<VoiceDownLoad>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<VoiceDownLoad>>> call, Response<UResponse<List<VoiceDownLoad>>> response) {
                        try {
                            // A body that is not ok hides progress and toasts its message; the
                            // surrounding catch logs any exception and hides progress.
                            if (response.body() != null && response.body().isOk()) {
                                List<VoiceDownLoad> voiceDownLoads = response.body().data;
                                if (CollectionUtils.isEmpty(voiceDownLoads)) {
                                    hideProgress();
                                    return;
                                }
                                if (CollectionUtils.isEmpty(shareList)) {
                                    hideProgress();
                                    return;
                                }
                                // Each row's url is matched against the returned list by
                                // DeviceAppUtils.getVoiceConvertUrl.
                                for (VoiceMsgDetail detail : shareList) {
                                    detail.setVoiceConvertUrl(DeviceAppUtils.getVoiceConvertUrl(detail.getUrl(), voiceDownLoads));
                                }
                                shareNext();
                            } else {
                                hideProgress();
                                ToastUtils.showShort(response.body().getMessage());
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                            hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<VoiceDownLoad>>> call, Throwable t) {
                        hideProgress();
                    }
                });
    }

    /**
     * The calendar is built for this carId and returns its pick to onDateSelected.
     */
    private void showCalendar() {
        VoiceCalendarPop pop = new VoiceCalendarPop(this, carId, 1, "", "");
        pop.setSelectTimeListener(this::onDateSelected);
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The row is stored before the popup opens, so its actions always act on the most recent
     * long-press.
     */
    private void showRecordPop(View anchor, VoiceMsgDetail detail, int position) {
        selectedDetail = detail;
        selectedPosition = position;
        // The popup view is inflated and bound only once.
        if (actionPopup == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_record_pop, null);
            bindPopupActions(view);
            actionPopup = new CustomPopWindow.PopupWindowBuilder(this).setView(view).create();
        }
        actionPopup.showWithArrow(anchor, false);
    }

    /**
     * Called once recording becomes possible; it only rebinds the settings button.
     */
    private void refreshSettingButton() {
        bindSettingButton();
    }

    /**
     * The dialog instance is reused, and the confirm action is set on each call before showing.
     */
    private void showHintDialog() {
        if (hintDialog == null) {
            hintDialog = new TermsNewDialog(this);
        }
        hintDialog.setConfirmListener(this::showRecordMenu);
        if (hintDialog != null && !hintDialog.isShowing()) {
            hintDialog.show();
        }
    }

    /**
     * Manual-only types get dialog type 0, types 26 and 119 get 200 and type 231 gets 231, all
     * answered by applyMenuSelection. Every other type goes to showRecordDialog.
     */
    private void showRecordMenu() {
        switch (machineType) {
            case 1:
            case 18:
            case 42:
            case 48:
            case 66:
            case 95:
            case 99:
            case 102:
            case 103:
            case 116:
            case 121:
            case 124:
            case 132:
            case 151:
            case 283:
                showDialogOfType(0);
                return;
            case 26:
            case 119:
                showDialogOfType(200);
                return;
            case 231:
                showDialogOfType(231);
                return;
            default:
                showRecordDialog();
        }
    }

    /**
     * Picks a RecordTimeDialog type whose choice goes to onMenuSelected: 100 by default, 101 for
     * smart-capable types, 102 for 140 and 141. Auto on overrides with 300, or 301 for listed
     * types; else smart on gives 301; else type 219 gives 302.
     */
    private void showRecordDialog() {
        // The last-command refresh is asynchronous, so the dialog below is chosen from the flags
        // as they were before it returns.
        if (machineType != -1) {
            sendDeviceCommand();
        }

        RecordTimeDialog dialog = new RecordTimeDialog(this, 100);
        switch (machineType) {
            case 96:
            case 97:
            case 98:
            case 104:
            case 112:
            case 109:
            case 68:
            case 40:
            case 120:
            case 131:
            case 137:
            case 195:
            case 146:
            case 143:
            case 144:
            case 145:
            case 147:
            case 148:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
                dialog = new RecordTimeDialog(this, 101);
                break;
            case 140:
            case 141:
                dialog = new RecordTimeDialog(this, 102);
                break;
        }

        if (autoVoiceOn) {
            dialog = new RecordTimeDialog(this, 300);
            switch (machineType) {
                case 40:
                case 131:
                case 137:
                case 195:
                case 146:
                case 140:
                case 141:
                    dialog = new RecordTimeDialog(this, 301);
            }
        } else if (smartVoiceOn) {
            dialog = new RecordTimeDialog(this, 301);
        } else if (219 == machineType) {
            dialog = new RecordTimeDialog(this, 302);
        }

        // Every dialog built here reports through onMenuSelected, including the stop entries 300
        // and 301.
        dialog.setOnTimeSelectListener(this::onMenuSelected);
        dialog.show();
    }

    /**
     * Dialog for manual-only types; its choice sets the duration and sends the manual command.
     */
    private void showDialogOfType(int type) {
        RecordTimeDialog dialog = new RecordTimeDialog(this, type);
        dialog.setOnTimeSelectListener(this::applyMenuSelection);
        dialog.show();
    }

    /**
     * Builds the manual recording command from recordDuration and sends it as type 0. With "60":
     * type 1 gives "SOUND,60,1#", type 109 "RecordAudio,hold,60", type 131 "soundrec,123456,60".
     * Types 26, 40 and 119 send a command without a duration.
     */
    private void sendManualCommand() {
        String command;
        switch (machineType) {
            case 1:
            case 95:
            case 102:
                command = "SOUND," + recordDuration + ",1#";
                break;
            case 103:
                command = "SOUND," + recordDuration + ",3#";
                break;
            case 24:
                command = "JT," + recordDuration + "#";
                break;
            case 7:
                command = "SOUND," + recordDuration + ",2# ";
                break;
            case 26:
            case 40:
            case 119:
                command = "SOUND,1#";
                break;
            case 43:
            case 86:
                command = "SOUND," + recordDuration + ",2#";
                break;
            case 18:
            case 42:
                command = "JT," + recordDuration + "#";
                break;
            case 68:
            case 120:
                command = "MSREC," + recordDuration + "#";
                break;
            case 99:
            case 121:
                command = "MSREC," + recordDuration + "#";
                break;
            case 48:
            case 116:
            case 124:
            case 132:
            case 283:
            case 151:
                command = "REC," + recordDuration + "#";
                break;
            case 66:
            case 96:
            case 97:
            case 98:
            case 104:
            case 112:
            case 143:
            case 144:
            case 145:
            case 147:
            case 148:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
                command = "LY," + recordDuration + "#";
                break;
            case 109:
                command = "RecordAudio,hold," + recordDuration;
                break;
            case 131:
            case 137:
            case 195:
            case 146:
                command = String.format(Locale.US, "soundrec,123456,%s", recordDuration);
                break;
            case 219:
                command = String.format(Locale.US, recordFormat, 1, recordDuration);
                break;
            case 231:
                command = "RECORD,1," + recordDuration + "#";
                break;
            default:
                command = "";
        }
        sendManualRecordCommand(command);
    }

    /**
     * Binds share, delete and choose actions in the long-press popup.
     */
    private void bindPopupActions(View view) {
        view.findViewById(R.id.ll_share).setOnClickListener(this::onShareClick);
        view.findViewById(R.id.ll_del).setOnClickListener(this::onDeleteClick);
        view.findViewById(R.id.ll_choose).setOnClickListener(this::onChooseClick);
        // Outside Chinese, the popup's text labels are hidden.
        if (!LanguageUtils.isChineseSelected()) {
            view.findViewById(R.id.tv_share).setVisibility(View.GONE);
            view.findViewById(R.id.tv_del).setVisibility(View.GONE);
            view.findViewById(R.id.tv_choose).setVisibility(View.GONE);
        }
    }

    /**
     * Single share: the batch state is reset so that the shareNext call after the download finds
     * shareList empty and shares only this file.
     */
    private void onShareClick(View view) {
        shareList.clear();
        shareFiles.clear();
        // Resetting shareIndex keeps the chain from skipping rows from an earlier share.
        shareIndex = 0;
        downloadSelectedVoice(selectedDetail);
        if (actionPopup != null) actionPopup.dissmiss();
    }

    /**
     * Deletes just the long-pressed row, then closes the popup.
     */
    private void onDeleteClick(View view) {
        deleteVoice(selectedDetail);
        if (actionPopup != null) actionPopup.dissmiss();
    }

    /**
     * Enters multi-select mode with the long-pressed row already selected.
     */
    private void onChooseClick(View view) {
        enterDeleteMode(selectedPosition);
        if (actionPopup != null) actionPopup.dissmiss();
    }

    /**
     * Flipping deleteMode also pauses poll updates. The voice and settings buttons hide while the
     * delete bar and its cancel button show.
     */
    private void enterDeleteMode(int position) {
        toggleDeleteMode();
        adapter.toggleEditAndSelect(position);
        mBinding.cancelDeleteIv.setVisibility(View.VISIBLE);
        mBinding.voiceTv.setVisibility(View.GONE);
        mBinding.removeLy.setVisibility(View.VISIBLE);
        mBinding.settingIv.setVisibility(View.GONE);
    }

    /**
     * Deletes one row. Voice-file rows are sent by voiceId and other rows by message id; the row
     * is removed locally only after the server accepts.
     */
    private void deleteVoice(VoiceMsgDetail detail) {
        if (detail == null) return;
        delBody.setCarId(carId);
        delBody.clearMessageIds();
        delBody.clearVoiceIds();
        List<VoiceMsgDetail> removed = new ArrayList<>();
        List<String> messageIds = new ArrayList<>();
        List<String> voiceIds = new ArrayList<>();

        // Voice-file copies share their parent's id, so they must be deleted by voiceId.
        if (detail.isVoiceFile()) {
            voiceIds.add(detail.getVoiceId());
        } else {
            messageIds.add(String.valueOf(detail.getId()));
        }
        removed.add(detail);
        // Only the non-empty id list is set on the body.
        if (CollectionUtils.isNotEmpty(messageIds)) delBody.setMessageIds(messageIds);
        if (CollectionUtils.isNotEmpty(voiceIds)) delBody.setVoiceIds(voiceIds);

        showProgress();
        ApiClient.getApiService().delVoiceMsg(delBody)
                .enqueue(new Callback<UResponse<Object>>() {
                    @Override
                    public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                        hideProgress();
                        // The list and its empty-state view are updated only on success.
                        if (DeviceAppUtils.isResponseOk(response)) {
                            showSuccessTip(getString(R.string.success));
                            voiceDetails.removeAll(removed);
                            adapter.notifyDataSetChanged();
                            AppLog.logDebug("Logger", "size:" + voiceDetails.size());
                            if (CollectionUtils.isEmpty(voiceDetails)) {
                                mBinding.llNoData.rlNoData.setVisibility(View.VISIBLE);
                                mBinding.listview.setVisibility(View.GONE);
                            } else {
                                mBinding.llNoData.rlNoData.setVisibility(View.GONE);
                                mBinding.listview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            DeviceAppUtils.showResponseError(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                        hideProgress();
                    }
                });
    }

    /**
     * Requests the converted url for the single selected row and downloads it; rows without a url
     * start nothing.
     */
    private void downloadSelectedVoice(VoiceMsgDetail detail) {
        if (detail == null) return;
        String url = detail.getUrl();
        if (StringTextUtils.isEmpty(url)) return;

        List<String> urls = new ArrayList<>();
        urls.add(url);
        VoiceDownLoad voiceDownLoad = new VoiceDownLoad();
        voiceDownLoad.setVoices(urls);
        showProgress();
        ApiClient.getApiService().loadShareUrl(voiceDownLoad)
                .enqueue(new Callback<UResponse<List<VoiceDownLoad>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<VoiceDownLoad>>> call, Response<UResponse<List<VoiceDownLoad>>> response) {
                        try {
                            if (DeviceAppUtils.isResponseOk(response)) {
                                List<VoiceDownLoad> voiceDownLoads = response.body().data;
                                if (CollectionUtils.isEmpty(voiceDownLoads)) {
                                    hideProgress();
                                    return;
                                }
                                // Reads selectedDetail rather than the parameter, so the result
                                // attaches to the row the popup most recently selected.
                                String convertedUrl = DeviceAppUtils.getVoiceConvertUrl(selectedDetail.getUrl(), voiceDownLoads);
                                if (StringTextUtils.isEmpty(convertedUrl)) {
                                    hideProgress();
                                    return;
                                }
                                selectedDetail.setVoiceConvertUrl(convertedUrl);
                                downloadConvertedVoice(selectedDetail);
                            } else {
                                hideProgress();
                                DeviceAppUtils.showErrorToast(response);
                            }
                        } catch (Exception e) {
                            LogUtils.e(e.getMessage());
                            hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<VoiceDownLoad>>> call, Throwable t) {
                        hideProgress();
                    }
                });
    }

    /**
     * Marks every adapter row selected and sets the header to "select none"; the caller refreshes
     * the adapter.
     */
    private void selectAll() {
        mBinding.checkAllTv.setText(R.string.voice_select_no);
        mBinding.checkAllIv.setImageResource(R.drawable.icon_checkbox_checked);
        for (int i = 0; i < adapter.getVoiceDetails().size(); i++) {
            adapter.getVoiceDetails().get(i).setSelected(true);
        }
    }

    /**
     * Clears every row's selection and sets the header to "select all"; the caller refreshes the
     * adapter.
     */
    private void deselectAll() {
        mBinding.checkAllTv.setText(R.string.voice_select_all);
        mBinding.checkAllIv.setImageResource(R.drawable.icon_checkbox_normal);
        for (int i = 0; i < adapter.getVoiceDetails().size(); i++) {
            adapter.getVoiceDetails().get(i).setSelected(false);
        }
    }

    /**
     * Maps dialog index 0 to 5 onto "30", "60", "120", "180", "240" and "300" seconds.
     */
    private void setRecordDurationByIndex(int index) {
        switch (index) {
            case 0:
                recordDuration = "30";
                break;
            case 1:
                recordDuration = "60";
                break;
            case 2:
                recordDuration = "120";
                break;
            case 3:
                recordDuration = "180";
                break;
            case 4:
                recordDuration = "240";
                break;
            case 5:
                recordDuration = "300";
                break;
            // Any other index leaves recordDuration as it was, including its initial "030".
            default:
                break;
        }
    }

    /**
     * Binds the settings icon to the calendar.
     */
    private void bindSettingButton() {
        // Machine type 95 hides the voice button.
        if (machineType == 95) {
            mBinding.voiceTv.setVisibility(View.GONE);
        }
        mBinding.settingIv.setOnClickListener(this::onSettingClick);
    }

    /**
     * Sends the auto-record off command as type 2 for the listed types, silently: the response is
     * ignored and no state changes.
     */
    private void stopRecord() {
        // 停止录音指令
        String command;
        String param;
        switch (machineType) {
            case 7:
                ParamBuffer.putParam("on", "0");
                param = ParamBuffer.takeParamsJson();
                command = "<SPBSJ*P:BSJGPS*6M:0>";
                break;
            case 40:
            case 68:
            case 120:
                ParamBuffer.putParam("on", "0");
                param = ParamBuffer.takeParamsJson();
                command = "SNDREC,0#";
                break;
            case 43:
            case 86:
                ParamBuffer.putParam("on", "0");
                param = ParamBuffer.takeParamsJson();
                command = "<SPBSJ*P:BSJGPS*7J:0>";
                break;
            case 131:
            case 137:
            case 146:
            case 195:
                ParamBuffer.putParam("on", "0");
                param = ParamBuffer.takeParamsJson();
                command = "VOX,123456,0,60";
                break;
            case 219:
                command = String.format(Locale.US, recordFormat, 1, "30");
                ParamBuffer.putParam("on", "0");
                param = ParamBuffer.takeParamsJson();
                break;
            default:
                command = "";
                param = "";
                break;
        }
        // Unlisted types produce an empty command and send nothing.
        if (StringTextUtils.isEmpty(command)) return;
        // Type 2 is the same off type that sendAutoRecordCommand uses.
        ApiClient.getApiService().sendVoiceCommand(carId, 2, 3,
                command, null, param).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
            }
        });
    }

    /**
     * Stops recording. Smart-capable types call sendRecordSwitch(false, smartVoiceOn), which sends
     * only when smart recording is on; other types clear recordSwitchOn and send the auto off
     * command only when auto recording is on.
     */
    private void stopRecording() {
        switch (machineType) {
            case 96:
            case 97:
            case 98:
            case 104:
            case 112:
            case 109:
            case 143:
            case 144:
            case 145:
            case 147:
            case 148:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 140:
            case 141:
            case 219:
                sendRecordSwitch(false, smartVoiceOn);
                break;
            // With auto recording off this branch only clears recordSwitchOn and sends nothing.
            default:
                recordSwitchOn = false;
                if (autoVoiceOn) {
                    sendRecordCommandByMode();
                }
                break;
        }
    }

    /**
     * Resends the auto command with the current recordSwitchOn; nothing happens when auto
     * recording is off.
     */
    private void resendIfAuto() {
        if (autoVoiceOn) sendRecordCommandByMode();
    }

    /**
     * Counts selected rows and compares with adapter.getCount: equal switches the header to
     * "select none", anything else to "select all".
     */
    private void updateSelectAllState() {
        int count = 0;
        for (VoiceMsgDetail detail : adapter.getVoiceDetails()) {
            if (detail.isSelected()) count++;
        }
        // The same comparison decides the checkLy toggle in onClick.
        if (count == adapter.getCount()) {
            mBinding.checkAllTv.setText(R.string.voice_select_no);
            mBinding.checkAllIv.setImageResource(R.drawable.img_checkbox_circle_selected);
        } else {
            mBinding.checkAllTv.setText(R.string.voice_select_all);
            mBinding.checkAllIv.setImageResource(R.drawable.voice_del_nor);
        }
    }

    /**
     * The adapter reports a checkbox change; the row's flag, the list and the header state are all
     * updated.
     */
    @Override
    public void onItemChecked(int position, boolean isChecked) {
        adapter.getVoiceDetails().get(position).setSelected(isChecked);
        adapter.notifyDataSetChanged();
        updateSelectAllState();
    }

    /**
     * Dispatches on view id; each branch returns, except a share tap that finds nothing to share.
     */
    @Override
    public void onClick(View view) {
        // Drops rapid repeat taps before any branch runs.
        if (ClickGuard.isRapidClick()) return;
        if (view.getId() == R.id.backIv) {
            finish();
            return;
        }
        if (view.getId() == R.id.iv_down_load) {
            VoiceTaskListActivity.launch(this, carName, carId);
            return;
        }
        if (view.getId() == R.id.voiceTv) {
            showHintDialog();
            return;
        }
        // Leaves multi-select mode: restores the buttons and flips both the adapter's edit mode
        // and deleteMode back. A batch delete and the back key also trigger it through
        // performClick.
        if (view.getId() == R.id.cancel_delete_iv) {
            mBinding.voiceTv.setVisibility(View.VISIBLE);
            mBinding.settingIv.setVisibility(View.VISIBLE);
            mBinding.removeLy.setVisibility(View.GONE);
            mBinding.cancelDeleteIv.setVisibility(View.GONE);
            // Adapter and activity flags are toggled together so they stay in step.
            adapter.toggleEditMode();
            toggleDeleteMode();
            mBinding.checkAllTv.setText(R.string.voice_select_all);
            mBinding.checkAllIv.setImageResource(R.drawable.voice_del_nor);
            return;
        }
        // All selected turns everything off; anything else turns everything on.
        if (view.getId() == R.id.checkLy) {
            int count = 0;
            for (VoiceMsgDetail detail : adapter.getVoiceDetails()) {
                if (detail.isSelected()) count++;
            }
            if (count == adapter.getCount()) {
                deselectAll();
            } else {
                selectAll();
            }
            adapter.notifyDataSetChanged();
            return;
        }
        // Batch delete of the selected rows, by voiceId for voice files and by message id
        // otherwise; nothing selected returns without a request.
        if (view.getId() == R.id.delLy) {
            List<VoiceMsgDetail> removed = new ArrayList<>();
            List<String> messageIds = new ArrayList<>();
            List<String> voiceIds = new ArrayList<>();
            for (VoiceMsgDetail detail : adapter.getVoiceDetails()) {
                if (detail.isSelected()) {
                    if (detail.isVoiceFile()) {
                        voiceIds.add(detail.getVoiceId());
                    } else {
                        messageIds.add(String.valueOf(detail.getId()));
                    }
                    removed.add(detail);
                }
            }
            // Each selected row adds to one of the two lists, so both empty means no selection.
            if (CollectionUtils.isEmpty(messageIds) && CollectionUtils.isEmpty(voiceIds)) return;

            delBody.setCarId(carId);
            delBody.clearMessageIds();
            delBody.clearVoiceIds();
            if (messageIds.size() != 0) delBody.setMessageIds(messageIds);
            if (voiceIds.size() != 0) delBody.setVoiceIds(voiceIds);

            showProgress();
            ApiClient.getApiService().delVoiceMsg(delBody)
                    .enqueue(new Callback<UResponse<Object>>() {
                        @Override
                        public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                            hideProgress();
                            if (DeviceAppUtils.isResponseOk(response)) {
                                showSuccessTip(getString(R.string.success));
                                voiceDetails.removeAll(removed);
                                adapter.notifyDataSetChanged();
                                // After success, the cancel button's click leaves multi-select
                                // mode.
                                mBinding.cancelDeleteIv.performClick();
                                if (CollectionUtils.isEmpty(voiceDetails)) {
                                    mBinding.llNoData.rlNoData.setVisibility(View.VISIBLE);
                                    mBinding.listview.setVisibility(View.GONE);
                                } else {
                                    mBinding.llNoData.rlNoData.setVisibility(View.GONE);
                                    mBinding.listview.setVisibility(View.VISIBLE);
                                }
                            } else {
                                DeviceAppUtils.showResponseError(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                            hideProgress();
                        }
                    });
            return;
        }
        // Batch share: only voice-file rows qualify, and at most 10. Example: 3 selected clips
        // start shareVoices; 11 show the limit tip; any selected text row shows the
        // recordings-only tip.
        if (view.getId() == R.id.shareLy) {
            shareList.clear();
            shareFiles.clear();
            shareIndex = 0;
            int count = 0;
            for (VoiceMsgDetail detail : adapter.getVoiceDetails()) {
                if (detail.isSelected()) {
                    if (detail.isVoiceFile()) {
                        count++;
                        shareList.add(detail);
                    } else {
                        // -1 marks a selected text row and stops the scan.
                        count = -1;
                        break;
                    }
                }
            }
            // With nothing selected, no tip is shown and no share starts.
            if (count != 0) {
                if (count == -1) {
                    showTextOnlyTip(getString(R.string.only_supports_sharing_recordings));
                    return;
                }
                // More than 10 clips shows the limit tip and shares none.
                if (count > 10) {
                    showTextOnlyTip(getString(R.string.Share_up_to_10_at_a_time));
                    return;
                }
                shareVoices();
                return;
            }
        }
        // The new-message tip jumps to the last row and then hides.
        if (view.getId() == R.id.tv_msg_tips) {
            if (CollectionUtils.isNotEmpty(voiceDetails)) {
                mBinding.listview.setSelection(voiceDetails.size() - 1);
            }
            mBinding.tvMsgTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void init() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Back first leaves multi-select mode and only leaves the screen when that mode is off.
     */
    @Override
    protected void handleSystemBack() {
        // performClick reuses the cancel button's cleanup.
        if (deleteMode) {
            mBinding.cancelDeleteIv.performClick();
        } else {
            super.handleSystemBack();
        }
    }

    /**
     * Releases the player and stops the status timer and the message poll.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.release();
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        // The calendar's static date cache is cleared so it does not outlive this screen.
        VoiceCalendarPop.cacheDateList = null;

        // destroyed and the null handler together stop a due pollRunnable and keep poll callbacks
        // from posting again.
        destroyed = true;
        if (handler != null) {
            handler.removeCallbacks(pollRunnable);
            pollRunnable = null;
            handler = null;
        }
    }

    private void toggleDeleteMode() {
        this.deleteMode = !deleteMode;
    }

    /**
     * List-view click handler with the same play and open rules as onItemClick2, except that the
     * index is not clamped.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header views count in the list's positions, so they are subtracted before indexing the
        // adapter's rows.
        position -= mBinding.listview.getHeaderViewsCount();
        List<VoiceMsgDetail> details = adapter.getVoiceDetails();
        if (CollectionUtils.isNotEmpty(details)) {
            VoiceMsgDetail detail = details.get(position);
            if (detail.isVoiceFile()) {
                if (MediaPlayerManager.isPlaying()) {
                    MediaPlayerManager.pause(); // 停旧
                    if (position == adapter.getSelectedPosition()) {
                        adapter.setPlayEnabled(false);
                        adapter.setSelectedPosition(position);
                        return;
                    }
                }
                MediaPlayerManager.release();
                adapter.setPlayEnabled(true);
                adapter.setSelectedPosition(position);

                // 默认按语音ID拼接URL（添加token）
                String voiceUrl = ApiClient.BASE_URL + "multimedia-service/voice/getVoice?token=" +
                        ApiClient.getUserToken() + "&voiceId=" + details.get(position).getVoiceId();

                // useVlc starts true and turns false only when the row has a stored url, so VLC
                // plays only the token URL.
                final boolean[] useVlc = {true};
                if (detail.getUrl() != null && !TextUtils.isEmpty(detail.getUrl())) {
                    voiceUrl = detail.getUrl();
                    useVlc[0] = false;
                }
                playVoice(position, voiceUrl, useVlc[0]);

            } else if (detail.getVoiceType() == 1 && detail.getMsgType() == 4) {
                Intent intent = new Intent(VoiceMsgActivity.this, VoiceMsgSecondaryActivity.class);
                String createTime = detail.getCreateTime();
                String currentTime = DateUtils.currentServerDateTime();
                String endTime = detail.getUpdateTime() != null ? detail.getUpdateTime() : currentTime;
                Bundle bundle = new Bundle();
                bundle.putString("start_time", createTime);
                bundle.putString("end_time", endTime);
                bundle.putString("car_name", carName);
                bundle.putString("carId", carId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Handler target for what 99: marks the auto-played row as playing and selected.
     */
    private void setPlayingIndex(int position) {
        adapter.setPlayEnabled(true);
        adapter.setSelectedPosition(position);
    }

    /**
     * A long-press opens the share, delete and choose popup for that row.
     */
    @Override
    public void onItemLongClick(View view, VoiceMsgDetail detail, int index) {
        showRecordPop(view, detail, index);
    }
}
