/*
 * Shows one vehicle's voice messages in a list, loads them from the server, plays them, and lets
 * the user delete or share them. onCreate reads the car id, name and time range from the intent,
 * hands voiceList to the adapter and calls loadLatest. The first successful load starts a 5 s poll
 * (refreshTask into pollNewMessages), which replaces the list when its newest item is later than
 * lastMessageTime. Pull gestures and the calendar call loadOlder or loadMore, which set fields on
 * the shared autoVoiceParam, append to voiceList and sort it. Sharing first asks the server for
 * converted URLs, then downloads the files one at a time, driven by ActivityHandler messages, and
 * ends with a single share intent.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DownloadManager;
import com.valrevan.immediateposition.core.util.ShapeDrawables;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.MediaPlayerManager;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.log.AppLog;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.command.Voice;
import com.valrevan.immediateposition.data.entity.command.VoiceDelBody;
import com.valrevan.immediateposition.data.entity.command.VoiceMsgDetail;
import com.valrevan.immediateposition.data.entity.params.AutoVoiceParamBean;
import com.valrevan.immediateposition.data.entity.voice.VoiceDownLoad;
import com.valrevan.immediateposition.databinding.VoiceSecondaryBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.message.VoiceMessageAdapter;
import com.valrevan.immediateposition.ui.widget.pop.CustomPopWindow;
import com.valrevan.immediateposition.ui.widget.pop.VoiceCalendarPop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.videolan.libvlc.MediaPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives both ListView item clicks and the adapter's own tap, check and long-press callbacks.
 * onItemClick and onItemClick2 run the same play and pause logic.
 */
public class VoiceMsgSecondaryActivity extends BaseVMActivity<VoiceSecondaryBinding> implements AdapterView.OnItemClickListener, View.OnClickListener, VoiceMessageAdapter.OnItemCheckListener, VoiceMessageAdapter.OnVoiceMessageActionListener {

    /**
     * Incremented by onRefresh before each loadOlder call and decremented again when that request
     * fails.
     */
    private int page = 1;

    private VoiceMessageAdapter adapter;
    /**
     * Backing list for the adapter and the list that callback positions index into. Every loader
     * adds to it and then calls Collections.sort, so VoiceMsgDetail's natural ordering decides the
     * display order.
     */
    private List<VoiceMsgDetail> voiceList = new ArrayList<>();
    /**
     * Stays null unless the intent carries "start_time". It is sent by loadLatest and by every
     * poll.
     */
    private String startTime = null;
    /**
     * Set only from the "end_time" extra. Polls ignore it and use the current server time as their
     * end.
     */
    private String endTime = "";
    /**
     * Parsed with Long.parseLong for every converted item in toDetails, so it must be a numeric
     * string whenever results arrive.
     */
    private String carId;
    private String carName = "";
    /**
     * Flipped only by toggleDeleteMode. While it is true, both pull gestures are disabled, back
     * cancels the mode instead of leaving, and polls do not replace the list.
     */
    private boolean deleteMode = false;
    /**
     * Reused by the single-item and batch delete paths. Both clear its id lists before filling
     * them.
     */
    private VoiceDelBody delBody = new VoiceDelBody();
    /**
     * Shared query object. loadLatest replaces it, while loadOlder and loadMore only overwrite
     * queryDirection and voiceId, so the car id, range and page size set by loadLatest carry over
     * to them.
     */
    private AutoVoiceParamBean autoVoiceParam = new AutoVoiceParamBean();
    /**
     * Built on the first long press and reused afterwards. Its buttons act on currentDetail and
     * currentPosition, which are set just before each showing.
     */
    private CustomPopWindow popWindow;
    private VoiceMsgDetail currentDetail;
    /**
     * Set by a calendar pick so that load-more reloads around anchorVoiceId. loadLatest resets it.
     */
    private boolean useDateRange = false;
    /**
     * Voice id delivered by the calendar pop and used as the anchor for date-range loads.
     */
    private String anchorVoiceId = "";
    /**
     * Set by loadFixedDate so that loadVoices selects the first row instead of the last. It is
     * cleared after the next loadVoices call with state 2.
     */
    private boolean scrollToTop = false;
    /**
     * 最新消息时间
     */
    private String lastMessageTime;

    /**
     * 标记工具由Activity被销毁
     */
    private boolean destroyed;

    /**
     * 声音下载的变量
     */
    private int shareIndex = 0;
    /**
     * Row index of the last long press. The "choose" popup action uses it to preselect that row in
     * delete mode.
     */
    private int currentPosition;
    /**
     * Voice rows queued for sharing. shareNext walks through them using shareIndex.
     */
    private List<VoiceMsgDetail> selectedVoices = new ArrayList<>();
    /**
     * Files collected by the download success callback and sent together by shareFiles().
     */
    private List<File> shareFiles = new ArrayList<>();

    /**
     * Created in a field initializer, so it is bound to the thread that constructs the activity.
     * onDestroy sets it to null, which is why the network callbacks check it before posting.
     */
    private ActivityHandler handler = new ActivityHandler(this);

    /**
     * Posted by the first loadVoices result and by each poll response. The destroyed check stops a
     * run that still happens after onDestroy from starting another request.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (!destroyed)
                pollNewMessages();
        }
    };

    /**
     * In delete mode, back behaves like the cancel button. performClick goes through onClick, so
     * the ClickGuard rapid-click check applies to it too.
     */
    @Override
    protected void handleSystemBack() {
        if (deleteMode) {
            mBinding.cancelDeleteIv.performClick();
        } else
            super.handleSystemBack();
    }

    /**
     * Registers this activity as the click listener for the header and delete-bar views. onClick
     * then dispatches by view id.
     */
    @Override
    protected void initView() {
        mBinding.backIv.setOnClickListener(this);
        mBinding.settingIv.setOnClickListener(this);
        mBinding.deleteIv.setOnClickListener(this);
        mBinding.cancelDeleteIv.setOnClickListener(this);
        mBinding.checkLy.setOnClickListener(this);
        mBinding.shareLy.setOnClickListener(this);
        mBinding.delLy.setOnClickListener(this);
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initObserver() {
    }

    /**
     * Stores the check state on the adapter's item, redraws the list, then recounts selections to
     * update the select-all label.
     */
    @Override
    public void onItemChecked(int position, boolean isChecked) {
        adapter.getVoiceDetails().get(position).setSelected(isChecked);
        adapter.notifyDataSetChanged();
        updateCheckAll();
    }

    /**
     * Tap on a row. Non-voice rows are ignored. Tapping the row that is playing pauses it and
     * stops there. Tapping another row while something plays pauses the current clip and then
     * starts the tapped one.
     */
    @Override
    public void onItemClick2(VoiceMsgDetail detail, int position) {
        if (voiceList == null || voiceList.size() <= 0) return;

        VoiceMsgDetail item = voiceList.get(position);
        if (!item.isVoiceFile()) return;

        // Pausing happens for any row. The early return keeps the same row paused instead of
        // restarting it.
        if (MediaPlayerManager.isPlaying()) {
            MediaPlayerManager.pause();
            if (position == adapter.getSelectedPosition()) {
                adapter.setPlayEnabled(false);
                adapter.setSelectedPosition(position);
                return;
            }
        }

        // Releases the previous player before a new open, so only one clip plays at a time.
        MediaPlayerManager.release();
        adapter.setPlayEnabled(true);
        adapter.setSelectedPosition(position);

        // The server endpoint built from the token and voiceId is the default. If the item has its
        // own url, that url is used and isUrlWithToken stays false. For example, an item with an
        // empty url plays from getVoice.do with isUrlWithToken true.
        String url = ApiClient.BASE_URL + "voice/getVoice.do?token=" + ApiClient.getUserToken() + "&voiceId=" + voiceList.get(position).getVoiceId();
        boolean isUrlWithToken = false;
        if (item.getUrl() != null && !TextUtils.isEmpty(item.getUrl())) {
            url = item.getUrl();
        } else {
            isUrlWithToken = true;
        }

        playVoice(position, url, isUrlWithToken);
    }

    /**
     * Shows the share, delete and choose popup next to the long-pressed row.
     */
    @Override
    public void onItemLongClick(View anchor, VoiceMsgDetail detail, int position) {
        showPopup(anchor, detail, position);
    }

    /**
     * Runs once, when the popup is first inflated. The handlers read currentDetail at click time,
     * so one popup serves every row. When Chinese is not the selected language, the three text
     * labels are hidden.
     */
    private void bindPopupActions(View contentView) {
        View contentLayout = contentView.findViewById(R.id.cl_content);
        Drawable shareBg = ShapeDrawables.createRoundRectDrawable(getResources().getColor(R.color.color_4C4C4C), 8);
        contentLayout.setBackground(shareBg);
        contentView.findViewById(R.id.ll_share).setOnClickListener(v -> onShareClick(v));
        contentView.findViewById(R.id.ll_del).setOnClickListener(v -> onDeleteClick(v));
        contentView.findViewById(R.id.ll_choose).setOnClickListener(v -> onChooseClick(v));

        if (!LanguageUtils.isChineseSelected()) {
            contentView.findViewById(R.id.tv_share).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_del).setVisibility(View.GONE);
            contentView.findViewById(R.id.tv_choose).setVisibility(View.GONE);
        }
    }

    /**
     * Shares one row. The multi-share state is reset because the download success message reaches
     * shareNext. With selectedVoices empty, shareIndex 0 is not below size 0, so shareNext goes
     * straight to shareFiles() with the one downloaded file.
     */
    private void onShareClick(View v) {
        selectedVoices.clear();
        shareFiles.clear();
        shareIndex = 0;
        convertVoiceUrl(currentDetail);
        if (popWindow != null)
            popWindow.dissmiss();
    }

    /**
     * Sends the delete request for the long-pressed row immediately, then closes the popup.
     */
    private void onDeleteClick(View v) {
        deleteVoices(currentDetail);
        if (popWindow != null)
            popWindow.dissmiss();
    }

    /**
     * Enters delete mode with the long-pressed row already selected.
     */
    private void onChooseClick(View v) {
        enterDeleteMode(currentPosition);
        if (popWindow != null)
            popWindow.dissmiss();
    }

    /**
     * Asks the server, through loadShareUrl, for a converted URL for one item's url. It does
     * nothing when the item is null or its url is empty. The progress indicator stays visible
     * until the download chain ends or a step fails.
     */
    private void convertVoiceUrl(VoiceMsgDetail selectedItem) {
        if (selectedItem == null) {
            return;
        }
        String url = selectedItem.getUrl();
        if (StringTextUtils.isEmpty(url)) {
            return;
        }
        List<String> voiceUrl = new ArrayList<>();
        voiceUrl.add(url);
        VoiceDownLoad downLoad = new VoiceDownLoad();
        downLoad.setVoices(voiceUrl);
        showProgress();
        ApiClient.getApiService().loadShareUrl(downLoad).enqueue(new Callback<UResponse<List<VoiceDownLoad>>>() {
            @Override
            public void onFailure(Call<UResponse<List<VoiceDownLoad>>> call, Throwable t) {
                hideProgress();
            }

            @Override
            public void onResponse(Call<UResponse<List<VoiceDownLoad>>> call, Response<UResponse<List<VoiceDownLoad>>> response) {
                // Any exception thrown while handling the response only hides the progress
                // indicator, and nothing is shared.
                try {
                    if (DeviceAppUtils.isResponseOk(response)) {
                        List<VoiceDownLoad> list = response.body().data;
                        if (CollectionUtils.isEmpty(list)) {
                            hideProgress();
                            return;
                        }
                        // Matches the original url against the returned list and works on
                        // currentDetail, the item that onShareClick passed in. An empty match ends
                        // the share.
                        String voiceConvertUrl = DeviceAppUtils.getVoiceConvertUrl(currentDetail.getUrl(), list);
                        if (StringTextUtils.isEmpty(voiceConvertUrl)) {
                            hideProgress();
                            return;
                        }
                        currentDetail.setVoiceConvertUrl(voiceConvertUrl);
                        // Progress is not hidden here. shareNext hides it after the download
                        // reports back through the handler.
                        downloadAndShare(currentDetail);
                    } else {
                        hideProgress();
                        DeviceAppUtils.showErrorToast(response);
                    }
                } catch (Exception e) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * The calendar pop receives the car id, the constant 2 and the intent's time range. A picked
     * entry comes back to loadFixedDate as a voice id and a time.
     */
    private void showDateDialog() {
        VoiceCalendarPop caleandarPop = new VoiceCalendarPop(this, carId, 2, startTime, endTime);
        caleandarPop.setSelectTimeListener(this::loadFixedDate);
        caleandarPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Pull-down gesture. It pauses playback and shows the row as stopped, then loads messages
     * anchored at the first list item. The refresh indicator is finished after 800 ms whatever the
     * request returns.
     */
    private void onRefresh(RefreshLayout layout) {
        if (MediaPlayerManager.isPlaying()) {
            MediaPlayerManager.pause();
            adapter.setPlayEnabled(false);
        }
        page++;
        loadOlder(page);
        mBinding.refreshLayout.finishRefresh(800);
    }

    /**
     * Pull-up gesture. Outside date-range mode, loadLatest clears the list and reloads the first
     * 20 from the intent's range. The indicator is finished after 800 ms.
     */
    private void onLoadMore(RefreshLayout layout) {
        if (MediaPlayerManager.isPlaying()) {
            MediaPlayerManager.pause();
            adapter.setPlayEnabled(false);
        }
        // 如果是指定日期的bean，分页需要新的逻辑
        if (useDateRange) {
            loadMore();
        } else {
            loadLatest();
        }
        mBinding.refreshLayout.finishLoadMore(800);
    }

    /**
     * Called with libvlc events for the row being played. Only events whose type equals 262 are
     * acted on, and they show that row as not playing.
     */
    private void onMediaEvent(int position, MediaPlayer.Event event) {
        if (event.type == 262) {
            adapter.setPlayEnabled(false);
            adapter.setSelectedPosition(position);
        }
    }

    /**
     * Calendar callback. The time is only logged. The flags make loadMore clear the list and query
     * around voiceId, and make the result select the top row.
     */
    private void loadFixedDate(String voiceId, String time) {
        AppLog.logInfo("加载固定日期", time);
        scrollToTop = true;
        useDateRange = true;
        anchorVoiceId = voiceId;
        loadMore();
    }

    /**
     * Starts a fresh query. The new param object drops any direction or anchor from earlier loads,
     * and state 1 leaves scrollToTop untouched.
     */
    private void loadLatest() {
        useDateRange = false;
        voiceList.clear();
        autoVoiceParam = new AutoVoiceParamBean();
        autoVoiceParam.carId = carId;
        autoVoiceParam.startTime = startTime;
        autoVoiceParam.endTime = endTime;
        autoVoiceParam.pageSize = "20";
        loadVoices(1);
    }

    /**
     * Needs a non-empty list. It anchors the query at the voice id of the first sorted item with
     * direction "0" and mutates the shared param. The page argument is not part of the query.
     */
    private void loadOlder(int page) {
        if (CollectionUtils.isEmpty(voiceList))
            return;

        String lastVoiceId = voiceList.get(0).getVoiceId() + "";
        autoVoiceParam.queryDirection = "0";
        autoVoiceParam.voiceId = lastVoiceId;
        ApiClient.getApiService().getAutoVoiceMessageList(autoVoiceParam).enqueue(new Callback<UResponse<List<Voice>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Voice>>> call, Throwable t) {
                VoiceMsgSecondaryActivity.this.page--;
            }

            @Override
            public void onResponse(Call<UResponse<List<Voice>>> call, Response<UResponse<List<Voice>>> response) {
                if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                    List<Voice> voiceResult = response.body().getData();
                    voiceList.addAll(toDetails(voiceResult));
                    // Sorting happens even when nothing came back. The size check only skips the
                    // redraw and the scroll.
                    Collections.sort(voiceList);
                    if (voiceResult.size() == 0)
                        return;
                    adapter.notifyDataSetChanged();
                    // Selects the row at index count-1. For example, 5 results select index 4,
                    // which is the last new row when the new items sort ahead of the old ones.
                    mBinding.listview.setSelection(voiceResult.size() - 1);
                } else if (response != null && response.body() != null && !StringUtils.isSpace(response.body().message)) {
                    ToastUtils.showShort(response.body().message);
                }
            }
        });
    }

    /**
     * In date-range mode it clears the list and anchors at anchorVoiceId with direction "2".
     * Otherwise it anchors at the last item's voice id with direction "1", which requires a
     * non-empty list. Both cases end in loadVoices(2).
     */
    private void loadMore() {
        if (useDateRange) {
            voiceList.clear();
            autoVoiceParam.queryDirection = "2";
            autoVoiceParam.voiceId = anchorVoiceId;
        } else {
            autoVoiceParam.queryDirection = "1";
            autoVoiceParam.voiceId = voiceList.get(voiceList.size() - 1).getVoiceId();
        }
        loadVoices(2);
    }

    /**
     * Assumes delete mode is off. The toggle turns it on and the adapter enters edit mode with the
     * given row selected. The cancel button later restores the settings icon hidden here.
     */
    private void enterDeleteMode(int position) {
        toggleDeleteMode();
        adapter.toggleEditAndSelect(position);
        mBinding.cancelDeleteIv.setVisibility(View.VISIBLE);
        mBinding.removeLy.setVisibility(View.VISIBLE);
        mBinding.settingIv.setVisibility(View.GONE);
    }

    /**
     * Voice files are identified by voiceId and other rows by their numeric id as text. Only a
     * non-empty id list is put on the body. On success the row is removed locally and the empty
     * view is updated. A network failure only hides the progress indicator.
     */
    private void deleteVoices(VoiceMsgDetail detail) {
        if (detail == null)
            return;

        delBody.setCarId(carId);
        delBody.clearMessageIds();
        delBody.clearVoiceIds();
        List<VoiceMsgDetail> removed = new ArrayList<>();
        List<String> messageList = new ArrayList<>();
        List<String> voiceIdList = new ArrayList<>();
        if (detail.isVoiceFile()) {
            voiceIdList.add(detail.getVoiceId());
        } else {
            messageList.add(String.valueOf(detail.getId()));
        }
        removed.add(detail);

        if (messageList.size() != 0)
            delBody.setMessageIds(messageList);
        if (voiceIdList.size() != 0)
            delBody.setVoiceIds(voiceIdList);

        showProgress();
        ApiClient.getApiService().delVoiceMsg(delBody).enqueue(new Callback<UResponse<Object>>() {
            @Override
            public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                hideProgress();
            }

            @Override
            public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                hideProgress();
                if (DeviceAppUtils.isResponseOk(response)) {
                    showSuccessTip(getString(R.string.success));
                    voiceList.removeAll(removed);
                    adapter.notifyDataSetChanged();
                    if (CollectionUtils.isEmpty(voiceList)) {
                        mBinding.tvOrderNoDataTip.rlNoData.setVisibility(View.VISIBLE);
                        mBinding.listview.setVisibility(View.GONE);
                    } else {
                        mBinding.tvOrderNoDataTip.rlNoData.setVisibility(View.GONE);
                        mBinding.listview.setVisibility(View.VISIBLE);
                    }
                } else {
                    DeviceAppUtils.showResponseError(response);
                }
            }
        });
    }

    /**
     * Without a converted URL it sends message 2, so shareNext moves on to the next item. The file
     * name is the machine name, or "-" when there is none, then "&", then the local record time
     * with dashes, colons and spaces removed. For example, machine M gives M&yyyyMMddHHmmss.
     */
    private void downloadAndShare(VoiceMsgDetail selectedItem) {
        if (selectedItem == null) {
            return;
        }
        String url = selectedItem.getVoiceConvertUrl();
        if (TextUtils.isEmpty(url)) {
            handler.sendEmptyMessage(2);
            return;
        }

        showProgress();
        String time = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", selectedItem.getRecTime());
        time = time.replace("-", "");
        time = time.replace(":", "");
        time = time.replace(" ", "");
        String fileName = "-";
        if (!TextUtils.isEmpty(selectedItem.getMachineName())) {
            fileName = selectedItem.getMachineName();
        }
        fileName += "&" + time;
        downloadVoice(selectedItem.getVoiceConvertUrl(), fileName);
    }

    /**
     * Opens the clip through MediaPlayerManager with an ExoPlayer listener and a libvlc event
     * callback, then marks an unread row as read. voiceDetails is captured now and is used for the
     * auto-advance search.
     */
    private void playVoice(final int position, final String url, boolean isUrlWithToken) {
        List<VoiceMsgDetail> voiceDetails = adapter.getVoiceDetails();
        MediaPlayerManager.open(this, url, isUrlWithToken, new Player.EventListener() {
            @Override
            public void onEvents(Player player, Player.Events events) {

            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlaybackStateChanged(int state) {
                // When playback ends, it shows the row as stopped and searches forward for the
                // next voice file with readFlag 0. For example, if row 3 ends, row 4 is text, row
                // 5 is read and row 6 is unread, row 6 plays. Reaching the end of the list stops
                // without playing anything.
                if (state == Player.STATE_ENDED) {
                    adapter.setPlayEnabled(false);
                    adapter.setSelectedPosition(position);
                    AppLog.logInfo("当前语音播放完毕", position + "");
                    // 找到下一条未读语音，没有则停止
                    VoiceMsgDetail item = null;
                    int i = position + 1;
                    while (true) {
                        if (i >= voiceDetails.size())
                            return;
                        item = voiceDetails.get(i);
                        if (item.isVoiceFile() && item.getReadFlag() == 0) {
                            break;
                        }
                        i++;
                    }
                    // The item's own url is preferred over the built endpoint, as in the tap
                    // handlers.
                    String nextUrl = ApiClient.BASE_URL + "voice/getVoice.do?token=" + ApiClient.getUserToken() + "&voiceId=" + item.getVoiceId();
                    if (item.getUrl() != null && !TextUtils.isEmpty(item.getUrl())) {
                        nextUrl = item.getUrl();
                    }
                    MediaPlayerManager.release();
                    // Message 99 carries the next index in arg1, so the handler shows that row as
                    // playing through showPlayingItem.
                    Message msg = new Message();
                    msg.what = 99;
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                    playVoice(i, nextUrl, false);
                    AppLog.logInfo("自动播放下一条语音", i + "");
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                MediaPlayerManager.pause();
                adapter.setPlayEnabled(false);
                adapter.setSelectedPosition(position);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }
        }, event -> onMediaEvent(position, event));
        // The adapter is updated first, so the row shows as read even if the server update fails.
        // That error goes to commonProcessException(false).
        if (voiceList.get(position).getReadFlag() == 0) {
            adapter.updateReadFlag(voiceList.get(position).getVoiceId(), 1);
            commonRequest(getPosUrl().updateVoice(voiceList.get(position).getVoiceId(), 1).toObservable()).subscribe(response -> {
            }, commonProcessException(false));
        }
    }

    /**
     * Target of handler message 99 during auto-advance.
     */
    private void showPlayingItem(int position) {
        adapter.setPlayEnabled(true);
        adapter.setSelectedPosition(position);
    }

    /**
     * Converts server voices into list rows. Every row gets sender 1, the voice-file flag and the
     * car name from the intent. createTime and recTime both come from recTime, and readFlag comes
     * from voice.state. The url is set only when it is non-empty, so an empty url means playback
     * uses the built endpoint.
     */
    private List<VoiceMsgDetail> toDetails(List<Voice> voices) {
        List<VoiceMsgDetail> details = new ArrayList<>();

        for (Voice voice : voices) {
            VoiceMsgDetail detail = new VoiceMsgDetail();
            detail.setSender(1);
            detail.setCarId(Long.parseLong(carId));
            detail.setCreateTime(voice.recTime);
            detail.setImei(voice.imei);
            detail.setMachineName(carName);
            detail.setReadFlag(voice.state);
            detail.setVoiceId(voice.voiceId);
            detail.setRecTime(voice.recTime);
            detail.setDuration(voice.duration);
            detail.setVoiceFile(true);
            if (voice.url != null && !TextUtils.isEmpty(voice.url)) {
                detail.setUrl(voice.url);
            }

            details.add(detail);
        }

        return details;
    }


    /**
     * Switches the label and icon to the "select none" state when the selected count equals
     * adapter.getCount(). On an empty list, 0 equals 0, so that state is shown.
     */
    private void updateCheckAll() {
        int checkedCount = 0;
        for (VoiceMsgDetail detail : adapter.getVoiceDetails()) {
            if (detail.isSelected()) {
                checkedCount += 1;
            }
        }

        if (checkedCount == adapter.getCount()) {
            mBinding.checkAllTv.setText(R.string.voice_select_no);
            mBinding.checkAllIv.setImageResource(R.drawable.img_checkbox_circle_selected);
        } else {
            mBinding.checkAllTv.setText(R.string.voice_select_all);
            mBinding.checkAllIv.setImageResource(R.drawable.voice_del_nor);
        }
    }

    /**
     * Disables both pull gestures while in delete mode so no reload happens while rows are being
     * selected.
     */
    private void toggleDeleteMode() {
        deleteMode = !deleteMode;
        if (deleteMode) {
            mBinding.refreshLayout.setEnableRefresh(false);
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            mBinding.refreshLayout.setEnableRefresh(true);
            mBinding.refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Stores the row that the popup handlers will use. The second argument to showWithArrow is
     * true only for voice files with sender 1.
     */
    private void showPopup(View anchor, VoiceMsgDetail detail, int position) {
        currentDetail = detail;
        currentPosition = position;
        if (popWindow == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.layout_record_pop, null);
            bindPopupActions(popView);
            popWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(popView).create();
        }
        popWindow.showWithArrow(anchor, currentDetail.getSender() == 1 && currentDetail.isVoiceFile());
    }

    /**
     * Clears every selection flag. The caller redraws the list.
     */
    private void deselectAll() {
        mBinding.checkAllTv.setText(R.string.voice_select_all);
        mBinding.checkAllIv.setImageResource(R.drawable.icon_checkbox_normal);
        for(int i = 0; i < adapter.getVoiceDetails().size(); i++){
            adapter.getVoiceDetails().get(i).setSelected(false);
        }
    }

    /**
     * ClickGuard drops rapid repeated clicks before the dispatch by view id.
     */
    @Override
    public void onClick(View v) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        int vtTotal;
        switch (v.getId()) {
            case R.id.backIv:
                finish();
                break;
            case R.id.settingIv:
                showDateDialog();
                break;
            // Splits the selected rows into voice ids and message ids. If nothing is selected, no
            // request is sent. On success the selected rows are removed and performClick on cancel
            // leaves delete mode.
            case R.id.delLy:
                List<VoiceMsgDetail> removed1 = new ArrayList<>();
                List<String> messageList1 = new ArrayList<>();
                List<String> voiceIdList = new ArrayList<>();

                for (VoiceMsgDetail detail : adapter.getVoiceDetails()) {
                    if (detail.isSelected()) {
                        if (detail.isVoiceFile()) {
                            voiceIdList.add(detail.getVoiceId());
                        } else {
                            messageList1.add(String.valueOf(detail.getId()));
                        }
                        removed1.add(detail);
                    }
                }
                if (!CollectionUtils.isEmpty(messageList1) || !CollectionUtils.isEmpty(voiceIdList)) {
                    delBody.setCarId(carId);
                    delBody.clearMessageIds();
                    delBody.clearVoiceIds();

                    if (messageList1.size() != 0)
                        delBody.setMessageIds(messageList1);
                    if (voiceIdList.size() != 0)
                        delBody.setVoiceIds(voiceIdList);

                    showProgress();
                    ApiClient.getApiService().delVoiceMsg(delBody).enqueue(new Callback<UResponse<Object>>() {
                        @Override
                        public void onFailure(Call<UResponse<Object>> call, Throwable t) {
                            hideProgress();
                            showErrorTip(getString(R.string.fail));
                        }

                        @Override
                        public void onResponse(Call<UResponse<Object>> call, Response<UResponse<Object>> response) {
                            hideProgress();
                            if (DeviceAppUtils.isResponseOk(response)) {
                                showSuccessTip(getString(R.string.success));
                                voiceList.removeAll(removed1);
                                adapter.notifyDataSetChanged();
                                mBinding.cancelDeleteIv.performClick();
                                if (CollectionUtils.isEmpty(voiceList)) {
                                    mBinding.tvOrderNoDataTip.rlNoData.setVisibility(View.VISIBLE);
                                    mBinding.listview.setVisibility(View.GONE);
                                } else {
                                    mBinding.tvOrderNoDataTip.rlNoData.setVisibility(View.GONE);
                                    mBinding.listview.setVisibility(View.VISIBLE);
                                }
                            } else {
                                DeviceAppUtils.showResponseError(response);
                            }
                        }
                    });
                }

                break;

            // A non-voice selection sets count to -1. At the end, -1 shows the recordings-only
            // tip, more than 10 shows the limit tip, 0 does nothing, and any other value starts
            // shareSelected.
            case R.id.shareLy:
                selectedVoices.clear();
                shareFiles.clear();
                shareIndex = 0;

                int count = 0;
                for (VoiceMsgDetail detail : adapter.getVoiceDetails()) {
                    if (detail.isSelected()) {
                        if (detail.isVoiceFile()) {
                            count++;
                            selectedVoices.add(detail);
                        } else {
                            count = -1;
                        }
                    }
                }

                if (count != 0) {
                    if (count == -1) {
                        showTextOnlyTip(getString(R.string.only_supports_sharing_recordings));
                        return;
                    }

                    if (count > 10) {
                        showTextOnlyTip(getString(R.string.Share_up_to_10_at_a_time));
                        return;
                    }
                    shareSelected();
                }
                break;

            // Enters edit mode with no row preselected and hides this button until cancel.
            case R.id.deleteIv:
                toggleDeleteMode();
                adapter.toggleEditMode();
                mBinding.deleteIv.setVisibility(View.GONE);
                mBinding.cancelDeleteIv.setVisibility(View.VISIBLE);
                mBinding.removeLy.setVisibility(View.VISIBLE);
                break;

            // Restores the header icons and leaves edit mode. toggleDeleteMode turns the pull
            // gestures back on. Back and a successful batch delete also reach this branch.
            case R.id.cancel_delete_iv:
                mBinding.settingIv.setVisibility(View.VISIBLE);
                mBinding.deleteIv.setVisibility(View.VISIBLE);
                mBinding.removeLy.setVisibility(View.GONE);
                mBinding.cancelDeleteIv.setVisibility(View.GONE);
                adapter.toggleEditMode();
                toggleDeleteMode();
                break;
            // Selects all rows unless every row is already selected. For example, with 3 of 5
            // selected, all 5 become selected.
            case R.id.checkLy:
                vtTotal = 0;
                for (VoiceMsgDetail detail : adapter.getVoiceDetails()) {
                    if (detail.isSelected()) {
                        vtTotal += 1;
                    }
                }

                if (vtTotal == adapter.getCount()) {
                    deselectAll();
                } else {
                    selectAll();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * When "start_time" is present, "end_time" is read alongside it. When only "end_time" is
     * present, startTime is forced to null.
     */
    private void initIntent() {
        Intent getDataIntent = getIntent();
        if (getDataIntent != null) {
            Bundle bundle = getDataIntent.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("car_name")) {
                    carName = bundle.getString("car_name");
                }

                if (bundle.containsKey("carId")) {
                    carId = bundle.getString("carId");
                }

                if (bundle.containsKey("start_time")) {
                    startTime = bundle.getString("start_time");
                    endTime = bundle.getString("end_time");
                } else if (bundle.containsKey("end_time")) {
                    startTime = null;
                    endTime = bundle.getString("end_time");
                }
            }
        }
    }

    /**
     * Pull-down is routed to onRefresh and pull-up to onLoadMore.
     */
    private void initSmartRefreshLayout() {
        ClassicsHeader classicsHeader = mBinding.header;
        classicsHeader.setEnableLastTime(true);
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        mBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void initStatusBar() {
        findViewById(R.id.fl_view_status_bar).setVisibility(View.VISIBLE);
        mBinding.flViewStatusBar.viewStatus.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void initTitle() {
        mBinding.titleTv.setText(carName);
    }

    /**
     * initIntent must run first because the title, the adapter's rows and loadLatest all use the
     * car name, car id and range. The adapter must exist before loadLatest because loadVoices
     * redraws it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initTitle();
        initStatusBar();
        setImmersionAndStatusBarFont();
        initSmartRefreshLayout();
        adapter = new VoiceMessageAdapter(this, voiceList);
        adapter.setShowRecordTime(true);
        adapter.setCheckListener(this);
        adapter.setClickListener(this);
        mBinding.listview.setAdapter(adapter);
        loadLatest();
    }

    /**
     * Polls the newest 20 messages from startTime up to the current server time and reschedules
     * itself 5 s later after every response or failure, so exactly one poll chain runs as long as
     * nothing else posts refreshTask. Until lastMessageTime has a value, a poll fills the empty list.
     */
    private void pollNewMessages() {
        String end = DateUtils.currentServerDateTime();
        AutoVoiceParamBean param = new AutoVoiceParamBean();
        param.carId = carId;
        param.startTime = startTime;
        param.endTime = end;
        param.pageSize = "20";
        ApiClient.getApiService().getAutoVoiceMessageList(param).enqueue(new Callback<UResponse<List<Voice>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Voice>>> call, Throwable t) {
                if (handler != null)
                    handler.postDelayed(refreshTask, 5000);
            }

            @Override
            public void onResponse(Call<UResponse<List<Voice>>> call, Response<UResponse<List<Voice>>> response) {
                if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                    List<Voice> voiceResp = response.body().getData();
                    List<VoiceMsgDetail> tempList = toDetails(voiceResp);
                    if (!CollectionUtils.isEmpty(tempList)) {
                        Collections.sort(tempList);
                        // A poll is only considered when an earlier time has been recorded or when
                        // the list is still empty.
                        if (!TextUtils.isEmpty(lastMessageTime) || voiceList.isEmpty()) {
                            String newTime = tempList.get(tempList.size() - 1).getCreateTime();
                            String newUpdateTime = tempList.get(tempList.size() - 1).getUpdateTime();
                            if (!TextUtils.isEmpty(newUpdateTime)) {
                                newTime = newUpdateTime;
                            }
                            // The newest item's updateTime is preferred over its createTime. With
                            // no recorded time, any result counts as new.
                            boolean newMessage = TextUtils.isEmpty(lastMessageTime) || DateUtils.isBeforeDateTime(lastMessageTime, newTime);
                            if (newMessage) {
                                AppLog.logDebug("Logger", "新消息来了......deleteMode:" + deleteMode + " playing:" + MediaPlayerManager.isPlaying());
                                // During delete mode or playback the list is left as it is and
                                // lastMessageTime is not advanced, so a later poll tries again.
                                if (!deleteMode && !MediaPlayerManager.isPlaying()) {
                                    // Replacing the list keeps only the newest 20, so rows loaded
                                    // earlier by pull-down are dropped.
                                    voiceList.clear();
                                    voiceList.addAll(tempList);
                                    adapter.notifyDataSetChanged();
                                    mBinding.tvOrderNoDataTip.rlNoData.setVisibility(View.GONE);
                                    mBinding.listview.setVisibility(View.VISIBLE);
                                    int first = mBinding.listview.getFirstVisiblePosition();
                                    int last = mBinding.listview.getLastVisiblePosition();
                                    // scrollPage is the number of rows below the last visible one.
                                    // For example, with 20 rows and the last visible row at 10,
                                    // scrollPage is 10, which is more than 6, so a tip with the
                                    // new-message count appears instead of a jump to the bottom.
                                    int scrollPage = voiceList.size() - last;
                                    AppLog.logDebug("Logger", "scrollPage:" + scrollPage);
                                    if (scrollPage > 6) {
                                        int newCount = 0;
                                        for (VoiceMsgDetail newItem : tempList) {
                                            String timeItem = newItem.getCreateTime();
                                            if (!TextUtils.isEmpty(newItem.getUpdateTime())) {
                                                timeItem = newItem.getUpdateTime();
                                            }
                                            if (TextUtils.isEmpty(lastMessageTime) || DateUtils.isBeforeDateTime(lastMessageTime, timeItem)) newCount++;
                                        }
                                        mBinding.tvMsgTips.setText(String.format(getResources().getString(R.string.xx_new_messages), String.valueOf(newCount)));
                                        mBinding.tvMsgTips.setVisibility(View.VISIBLE);
                                    } else {
                                        mBinding.listview.setSelection(voiceList.size() - 1);
                                    }
                                    // Records the newest row's time, using updateTime when
                                    // present, for the next comparison.
                                    lastMessageTime = voiceList.get(voiceList.size() - 1).getCreateTime();
                                    if (!TextUtils.isEmpty(voiceList.get(voiceList.size() - 1).getUpdateTime())) {
                                        lastMessageTime = voiceList.get(voiceList.size() - 1).getUpdateTime();
                                    }
                                }
                            }
                        }
                    }
                }

                if (handler != null)
                    handler.postDelayed(refreshTask, 5000);
            }
        });
    }

    /**
     * Collects the non-empty urls of the selected rows and converts them in a single request. Each
     * selected row then gets its match from the returned list, and shareNext starts the downloads.
     */
    private void shareSelected() {
        if (CollectionUtils.isEmpty(selectedVoices)) {
            return;
        }
        List<String> voiceUrl = new ArrayList<>();
        for (VoiceMsgDetail selectedItem : selectedVoices) {
            if (selectedItem == null) {
                continue;
            }
            String url = selectedItem.getUrl();
            if (StringTextUtils.isEmpty(url)) {
                continue;
            }
            voiceUrl.add(url);
        }
        VoiceDownLoad downLoad = new VoiceDownLoad();
        downLoad.setVoices(voiceUrl);
        showProgress();
        ApiClient.getApiService().loadShareUrl(downLoad).enqueue(new Callback<UResponse<List<VoiceDownLoad>>>() {
            @Override
            public void onFailure(Call<UResponse<List<VoiceDownLoad>>> call, Throwable t) {
                hideProgress();
            }

            @Override
            public void onResponse(Call<UResponse<List<VoiceDownLoad>>> call, Response<UResponse<List<VoiceDownLoad>>> response) {
                try {
                    if (DeviceAppUtils.isResponseOk(response)) {
                        List<VoiceDownLoad> list = response.body().data;
                        if (CollectionUtils.isEmpty(list)) {
                            hideProgress();
                            return;
                        }
                        if (CollectionUtils.isEmpty(selectedVoices)) {
                            hideProgress();
                            return;
                        }
                        for (VoiceMsgDetail voiceMsgDetail : selectedVoices) {
                            voiceMsgDetail.setVoiceConvertUrl(DeviceAppUtils.getVoiceConvertUrl(voiceMsgDetail.getUrl(), list));
                        }
                        shareNext();
                    } else {
                        hideProgress();
                        DeviceAppUtils.showErrorToast(response);
                    }
                } catch (Exception e) {
                    hideProgress();
                }
            }
        });
    }

    /**
     * Releases the player, clears the calendar's static date cache, removes any pending poll and
     * sets handler to null, so the network callbacks that arrive later do not post again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.release();
        VoiceCalendarPop.cacheSecDateList = null;
        destroyed = true;
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            refreshTask = null;
            handler = null;
        }
    }

    /**
     * ListView tap. It runs the same play and pause logic as onItemClick2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (voiceList == null || voiceList.size() <= 0) return;

        VoiceMsgDetail item = voiceList.get(position);
        if (!item.isVoiceFile()) return;

        if (MediaPlayerManager.isPlaying()) {
            MediaPlayerManager.pause();
            if (position == adapter.getSelectedPosition()) {
                adapter.setPlayEnabled(false);
                adapter.setSelectedPosition(position);
                return;
            }
        }

        MediaPlayerManager.release();
        adapter.setPlayEnabled(true);
        adapter.setSelectedPosition(position);

        String url = ApiClient.BASE_URL + "voice/getVoice.do?token=" + ApiClient.getUserToken() + "&voiceId=" + voiceList.get(position).getVoiceId();
        boolean isUrlWithToken = false;
        if (item.getUrl() != null && !TextUtils.isEmpty(item.getUrl())) {
            url = item.getUrl();
        } else {
            isUrlWithToken = true;
        }

        playVoice(position, url, isUrlWithToken);
    }

    /**
     * Downloads run one at a time. Each success (message 1) or failure (message 2, also sent for a
     * voice without a converted URL) calls back here, and a failed file is simply left out.
     * Example: 3 selected voices give 3 downloads, then one ACTION_SEND_MULTIPLE with the files
     * that arrived.
     */
    private void shareNext() {
        if (shareIndex < selectedVoices.size()) {
            downloadAndShare(selectedVoices.get(shareIndex));
            shareIndex++;
        } else {
            shareFiles();
            hideProgress();
        }
    }

    /**
     * With no files it does nothing. One file is sent with ACTION_SEND and several with
     * ACTION_SEND_MULTIPLE. From API 23 on, URIs come from the FileProvider authority "package
     * name + .fileProvider", with read permission granted. Older versions use file URIs.
     */
    private void shareFiles() {
        if (shareFiles.size() == 0) return;

        if (shareFiles.size() > 1) {
            Intent multipleIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            multipleIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            multipleIntent.setType("audio/mp3");
            ArrayList<Uri> uris = new ArrayList<>();
            for (File file : shareFiles) {
                if (Build.VERSION.SDK_INT >= 23) {
                    uris.add(FileProvider.getUriForFile(VoiceMsgSecondaryActivity.this, AppUtils.getAppPackageName() + ".fileProvider", new File(file.getAbsolutePath())));
                } else {
                    uris.add(Uri.fromFile(file));
                }
            }
            multipleIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startActivity(Intent.createChooser(multipleIntent, "Share"));
        } else {
            File file = shareFiles.get(0);
            Intent voiceIntent = new Intent(Intent.ACTION_SEND);
            voiceIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            voiceIntent.setType("audio/mp3");
            if (Build.VERSION.SDK_INT >= 23) {
                voiceIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(VoiceMsgSecondaryActivity.this, AppUtils.getAppPackageName() + ".fileProvider", new File(file.getAbsolutePath())));
            } else {
                voiceIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            startActivity(Intent.createChooser(voiceIntent, "Share"));
        }
    }

    /**
     * Sets every row's selection flag. The caller redraws the list.
     */
    private void selectAll() {
        mBinding.checkAllTv.setText(R.string.voice_select_no);
        mBinding.checkAllIv.setImageResource(R.drawable.icon_checkbox_checked);
        for(int i = 0; i < adapter.getVoiceDetails().size(); i++){
            adapter.getVoiceDetails().get(i).setSelected(true);
        }
    }

    /**
     * Saves the file under the app's files directory in "voices". Success adds the file and sends
     * message 1. Failure sends message 2. Both continue the chain through shareNext.
     */
    private void downloadVoice(String url, String fileName) {
        final String downloadPath = getFilesDir().getAbsolutePath() + "/voices";
        DownloadManager.getInstance().downloadFile(url, downloadPath, fileName, new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                shareFiles.add(file);
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onDownloading(long progress, int total) {
            }

            @Override
            public void onDownloadFailed() {
                handler.sendEmptyMessage(2);
            }
        });
    }

    /**
     * Static class with a weak reference, so queued messages do not keep a finished activity
     * reachable. Messages 1 and 2 continue the share chain, and message 99 shows row arg1 as
     * playing.
     */
    static class ActivityHandler extends Handler {

        WeakReference<VoiceMsgSecondaryActivity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<>((VoiceMsgSecondaryActivity) activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VoiceMsgSecondaryActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                    case 2:
                        activity.shareNext();
                        break;
                    case 99:
                        activity.showPlayingItem(msg.arg1);
                        break;
                }
            }
        }

    }

    /**
     * Appends results to voiceList and sorts it. Callers clear the list first when a replacement
     * is wanted. A failed request is ignored without any message.
     */
    private void loadVoices(int state) {
        ApiClient.getApiService().getAutoVoiceMessageList(autoVoiceParam).enqueue(new Callback<UResponse<List<Voice>>>() {
            @Override
            public void onFailure(Call<UResponse<List<Voice>>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<UResponse<List<Voice>>> call, Response<UResponse<List<Voice>>> response) {
                if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                    List<Voice> voiceResp = response.body().getData();
                    voiceList.addAll(toDetails(voiceResp));
                    Collections.sort(voiceList);
                    adapter.notifyDataSetChanged();
                    if (voiceList.size() == 0) {
                        mBinding.tvOrderNoDataTip.rlNoData.setVisibility(View.VISIBLE);
                        mBinding.listview.setVisibility(View.GONE);
                    } else {
                        mBinding.tvOrderNoDataTip.rlNoData.setVisibility(View.GONE);
                        mBinding.listview.setVisibility(View.VISIBLE);
                        // Selects the top row after a calendar pick. Otherwise it selects the last
                        // row.
                        if (scrollToTop)
                            mBinding.listview.setSelection(0);
                        else
                            mBinding.listview.setSelection(voiceList.size() - 1);
                    }
                    if (state == 2)
                        scrollToTop = false;
                    // The first load records the newest createTime and starts the poll. If it
                    // returned nothing, lastMessageTime stays empty and the first poll fills the
                    // empty list.
                    if (TextUtils.isEmpty(lastMessageTime)) {
                        if (voiceList.size() > 0) {
                            lastMessageTime = voiceList.get(voiceList.size() - 1).getCreateTime();
                        }
                        if (handler != null)
                            handler.postDelayed(refreshTask, 5000);
                    }
                } else if (response != null && response.body() != null && !StringUtils.isSpace(response.body().message)) {
                    ToastUtils.showShort(response.body().message);
                }
            }
        });
    }
}
