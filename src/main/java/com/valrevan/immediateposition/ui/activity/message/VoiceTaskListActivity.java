/*
 * Lists the voice tasks of one car, whose id and title arrive as intent extras, and lets the user
 * add, download, share or delete them. Tasks load page by page: a pull-to-refresh replaces the
 * list, and load-more appends the page after the last loaded task's id. When any loaded task has
 * status "1", the handler starts a polling loop. It re-fetches the first page every five seconds
 * and copies changed statuses and urls into the matching rows, until none is "1". A per-row popup
 * acts on selectedTask, the row whose more icon was tapped last.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.StringFormatUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.voice.VoiceDownLoad;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.dialogfragment.ShareDialogFragment;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.pop.CustomPopWindow;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * 语音任务列表
 */
public class VoiceTaskListActivity extends MySwipBaseBackActivity implements View.OnClickListener, VoiceTaskDialog.VoiceTaskListener,
        com.chad.library.adapter.base.listener.OnItemChildClickListener,
        ShareDialogFragment.ShareChannelListener, VoiceDownloadDialog.DownloadCallback {

    private CommonTitleView titleView;
    private RecyclerView recyclerView;

    private String title;
    private String carId;

    /**
     * Shown in place of the recycler view when a refresh returns no tasks; showListView and
     * showEmptyView always switch the two together.
     */
    private View noDataLayout;
    private SmartRefreshLayout refreshLayout;

    private VoiceTaskAdapter adapter;
    /**
     * Set on each more-icon tap, then read later by the popup actions, the delete callback, the
     * share channel handler and the download dialog.
     */
    private VoiceDownLoad selectedTask;
    /**
     * Built on first use in showMorePopWindow and reused after that, so the three row-action views
     * are assigned only once the popup exists.
     */
    private CustomPopWindow morePopWindow;
    private LinearLayout downLoadLayout, shareLayout, deleteLayout;

    /**
     * Tells loadTasks and its response callback whether to replace the list or append to it. The
     * callback reads the field when the response arrives, not when the request was sent.
     */
    private boolean isRefresh = true;

    /**
     * Binds one row per task. The status text depends on the status string: "1" shows the
     * executing text, "2" shows the remaining days, and "3" shows the failure text.
     */
    static class VoiceTaskAdapter extends BaseQuickAdapter<VoiceDownLoad, BaseViewHolder> {

        public VoiceTaskAdapter(@Nullable List<VoiceDownLoad> data) {
            super(R.layout.item_voice_down_load, data);
            // Registers the more icon so its taps reach onItemChildClick with the row position.
            addChildClickViewIds(R.id.iv_more);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, VoiceDownLoad item) {
            helper.setText(R.id.tv_name, item.getTaskName());
            // Shows the task's time span as start and end joined by a tilde, e.g. "08:00~09:00".
            helper.setText(R.id.tv_date, item.getVoiceStartTime() + "~" + item.getVoiceEndTime());
            if ("1".equals(item.getTaskStatus())) {
                helper.setText(R.id.tv_state, StringUtils.getString(R.string.executing));
            } else if ("2".equals(item.getTaskStatus())) {
                // The remaining days fill the placeholder of the expire_date_ftm format string.
                helper.setText(R.id.tv_state, StringUtils.getString(R.string.expire_date_ftm, item.getRemainingDays()));
            } else if ("3".equals(item.getTaskStatus())) {
                helper.setText(R.id.tv_state, StringUtils.getString(R.string.execution_failed));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        setContentView(R.layout.activity_task_list);

        initView();
        init();
    }

    // Re-queries the task list every 5 seconds while a task is still executing; a response that
    // lands after onDestroy schedules no further poll
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isDestroyed()) handler.postDelayed(this::pollTasks, 5000L);
            // Returning false lets the Handler's own handleMessage run as well after this
            // callback.
            return false;
        }

        private void pollTasks() {
            loadAllTasks();
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any poll already posted, so no request is enqueued once the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        titleView = findViewById(R.id.title_view);
        recyclerView = findViewById(R.id.recyclerView);
        noDataLayout = findViewById(R.id.rl_no_data);
        refreshLayout = findViewById(R.id.sl_layout);
        findViewById(R.id.bt_add).setOnClickListener(this);

        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh restarts from the first page, and load-more appends the next page.
        refreshLayout.setOnRefreshListener(this::refreshTasks);
        refreshLayout.setOnLoadMoreListener(this::loadMoreTasks);
    }

    private void init() {
        Intent intent = getIntent();
        // With no intent, title and carId stay unset and no adapter is created.
        if (intent == null) return;
        title = intent.getStringExtra("title");
        carId = intent.getStringExtra("carId");
        if (StringTextUtils.isNotEmpty(title)) {
            titleView.setTitle(title);
        }
        // A car id is required for every request, so the screen closes before the adapter is built
        // or any load starts.
        if (StringTextUtils.isEmpty(carId)) {
            finish();
            return;
        }

        adapter = new VoiceTaskAdapter(null);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds the item decoration with 10 as its last argument and 0 for the other three.
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 10));
        recyclerView.setAdapter(adapter);

        // isRefresh starts true, so this first load fetches the first page.
        loadTasks();
    }

    private void refreshTasks(RefreshLayout layout) {
        isRefresh = true;
        loadTasks();
        // The animation is told to end 500 ms from now, whether or not the response has arrived by
        // then.
        refreshLayout.finishRefresh(500);
    }

    private void loadMoreTasks(RefreshLayout layout) {
        isRefresh = false;
        loadTasks();
        refreshLayout.finishLoadMore(500);
    }

    private void loadTasks() {
        // Pagination is keyed on the last loaded task's id, with null asking for the first page.
        // Example: with 20 rows loaded, load-more sends the id of row 20.
        String lastId = isRefresh ? null : getLastTaskId();
        ApiClient.getApiService().getTaskList(carId, lastId).enqueue(new Callback<UResponse<List<VoiceDownLoad>>>() {
            @Override
            public void onResponse(retrofit2.Call<UResponse<List<VoiceDownLoad>>> call, Response<UResponse<List<VoiceDownLoad>>> response) {
                UResponse<List<VoiceDownLoad>> body = response.body();
                if (body != null && body.isOk()) {
                    List<VoiceDownLoad> list = body.getData();
                    if (CollectionUtils.isEmpty(list)) {
                        // An empty page during load-more leaves the current rows and the view
                        // state unchanged.
                        if (isRefresh) showEmptyView();
                    } else {
                        // Adds the header once, so a later page does not stack a second header.
                        addHeaderView();
                        showListView();
                        if (isRefresh) {
                            adapter.setNewInstance(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Starts the polling loop: message 1 makes the handler post a delayed
                        // poll.
                        if (hasExecutingTask()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                } else if (body != null) {
                    showErrorTip(body.message);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UResponse<List<VoiceDownLoad>>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the first page for the poll and only merges status changes into rows already shown,
     * without adding or removing rows. It re-arms the handler while a task is still executing.
     */
    private void loadAllTasks() {
        ApiClient.getApiService().getTaskList(carId, null).enqueue(new Callback<UResponse<List<VoiceDownLoad>>>() {

            @Override
            public void onResponse(retrofit2.Call<UResponse<List<VoiceDownLoad>>> call, Response<UResponse<List<VoiceDownLoad>>> response) {
                UResponse<List<VoiceDownLoad>> body = response.body();
                if (body != null && body.isOk()) {
                    List<VoiceDownLoad> list = body.getData();
                    updateTaskStatuses(list);
                    if (hasExecutingTask()) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UResponse<List<VoiceDownLoad>>> call, Throwable t) {

            }
        });
    }

    @SuppressLint("InflateParams")
    private void addHeaderView() {
        // Guards against inserting a duplicate header, since both the list load and the task-add
        // path call this.
        if (adapter.getHeaderLayoutCount() == 0) {
            View headerView = LayoutInflater.from(this).inflate(R.layout.header_task_list, null);
            adapter.addHeaderView(headerView);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.id.bt_add == id) {
            showTaskDialog();
        } else if (R.id.ll_down_load == id) {
            dismissPopWindow();
            // Download is offered only when the task has a url. The activity title is written into
            // the selected task object itself before the dialog gets it.
            if (!StringTextUtils.isEmpty(selectedTask.getUrl())) {
                VoiceDownLoad task = selectedTask;
                task.setMachineName(title);
                // The dialog reports the saved file back through onDownloaded, which passes it to
                // the system share sheet.
                VoiceDownloadDialog dialog = new VoiceDownloadDialog(this, task);
                dialog.showNow(getSupportFragmentManager(), null);
            }
        } else if (R.id.ll_share == id) {
            dismissPopWindow();
            if (!StringTextUtils.isEmpty(selectedTask.getUrl())) {
                showShareDialog();
            }
        } else if (R.id.ll_delete == id) {
            dismissPopWindow();

            GeneralQueryInfoPop pop = new GeneralQueryInfoPop(this);
            pop.setConfirmTextColor(ColorUtils.getColor(R.color.color_FB1111));
            // The delete request is sent only after the user confirms in this prompt.
            pop.setListener(this::confirmDelete);
            pop.showPop(getString(R.string.reminder), getString(R.string.confirm_delete_file));
        }
    }

    private void confirmDelete(String msg) {
        // The prompt's message argument is ignored; the delete acts on selectedTask.
        deleteTask2();
    }

    private void showTaskDialog() {
        VoiceTaskDialog dialog = new VoiceTaskDialog(this);
        dialog.setFragmentManager(getSupportFragmentManager());
        dialog.setListener(this);
        dialog.showDialog();
    }

    private void showListView() {
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        noDataLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @SuppressLint("InflateParams")
    private void showMorePopWindow(View anchor) {
        // Needs both a selected task and the tapped icon as an anchor; without either, nothing is
        // shown.
        if (selectedTask == null || anchor == null) return;
        if (morePopWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_task_list_more, null);
            downLoadLayout = contentView.findViewById(R.id.ll_down_load);
            shareLayout = contentView.findViewById(R.id.ll_share);
            deleteLayout = contentView.findViewById(R.id.ll_delete);
            downLoadLayout.setOnClickListener(this);
            shareLayout.setOnClickListener(this);
            deleteLayout.setOnClickListener(this);

            // Outside the Chinese language setting, the three text labels are hidden.
            if (!LanguageUtils.isChineseSelected()) {
                contentView.findViewById(R.id.tv_down_load).setVisibility(View.GONE);
                contentView.findViewById(R.id.tv_share).setVisibility(View.GONE);
                contentView.findViewById(R.id.tv_delete).setVisibility(View.GONE);
            }
            morePopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(contentView).create();
        }

        // Status "2" shows download, share and delete, with the right-pressed background and a 156
        // dp leftward offset. Any other status shows only delete, with the round background and a
        // 22 dp offset. Both raise the popup 108 dp.
        if ("2".equals(selectedTask.getTaskStatus())) {
            downLoadLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            deleteLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selector_pressed_right_color, null));
            morePopWindow.showAsDropDown(anchor, -SizeUtils.dp2px(156.0F), -SizeUtils.dp2px(108.0F));
        } else {
            downLoadLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            deleteLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.selector_pressed_color_round, null));
            morePopWindow.showAsDropDown(anchor, -SizeUtils.dp2px(22.0F), -SizeUtils.dp2px(108.0F));
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Takes the item from the activity's adapter field rather than the callback parameter. The
        // popup then acts on this task.
        selectedTask = this.adapter.getItem(position);
        showMorePopWindow(view);
    }

    @Override
    public void onTaskSubmit(VoiceDownLoad task) {
        // The progress indicator is hidden in both the response and the failure callback.
        showProgress();
        task.setCarId(carId);
        ApiClient.getApiService().addTask(task).enqueue(new Callback<UResponse<VoiceDownLoad>>() {
            @Override
            public void onResponse(retrofit2.Call<UResponse<VoiceDownLoad>> call, Response<UResponse<VoiceDownLoad>> response) {
                hideProgress();
                try {
                    UResponse<VoiceDownLoad> body = response.body();
                    if (body != null && body.isOk()) {
                        VoiceDownLoad item = body.getData();
                        if (item != null) {
                            List<VoiceDownLoad> items = adapter.getData();
                            if (CollectionUtils.isEmpty(items)) {
                                addHeaderView();
                                showListView();
                            }
                            // Puts the new task at the top of the data list. Its recycler position
                            // is shifted by the header count: with one header, the new row is
                            // notified at position 1.
                            items.add(0, item);
                            adapter.notifyItemInserted(adapter.getHeaderLayoutCount());
                            // A newly added task with status "1" starts or continues the polling
                            // loop.
                            if (hasExecutingTask()) {
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else if (body != null) {
                        showErrorTip(body.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UResponse<VoiceDownLoad>> call, Throwable t) {
                hideProgress();
            }
        });
    }

    private void deleteTask2() {
        if (selectedTask == null) return;
        showProgress();

        // Deletes on the server by the task id, then mirrors the removal locally only when the
        // response is ok.
        ApiClient.getApiService().deleteTask(selectedTask.getId()).enqueue(new Callback<UResponse<VoiceDownLoad>>() {
            @Override
            public void onResponse(retrofit2.Call<UResponse<VoiceDownLoad>> call, Response<UResponse<VoiceDownLoad>> response) {
                try {
                    hideProgress();
                    UResponse<VoiceDownLoad> body = response.body();
                    if (body != null && body.isOk()) {
                        if (adapter != null) {
                            List<VoiceDownLoad> list = adapter.getData();
                            if (!CollectionUtils.isEmpty(list) && selectedTask != null) {
                                // The position is computed while the task is still in the list,
                                // because indexOf after the remove would no longer find it; the
                                // header count offsets it.
                                adapter.notifyItemRemoved(adapter.getHeaderLayoutCount() + list.indexOf(selectedTask));
                                list.remove(selectedTask);
                                // Removing the last task switches to the empty view.
                                if (CollectionUtils.isEmpty(adapter.getData())) {
                                    showEmptyView();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UResponse<VoiceDownLoad>> call, Throwable t) {
                hideProgress();
            }
        });
    }

    private void dismissPopWindow() {
        if (morePopWindow != null) morePopWindow.dissmiss();
    }

    @Override
    public void onDownloaded(File file) {
        shareFile(file);
    }

    @Override
    public void onClick(String shareType, int leftNum) {
        if (selectedTask == null) return;
        String url = selectedTask.getUrl();
        if (StringTextUtils.isEmpty(url)) return;

        switch (shareType) {
            case "copyLy2":
                // The copy channel puts only the url on the clipboard.
                StringFormatUtils.copyToClipboard(this, url);
                break;

            case "whatsapp":
                try {
                    // Sends the task name and url as plain text to one app package. If starting
                    // the activity throws, a not-found toast is shown.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setPackage("com.whatsapp");
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, selectedTask.getTaskName() + " " + url);
                    startActivity(intent);
                } catch (Exception exception) {
                    ToastUtils.showShort(R.string.app_not_found);
                    exception.printStackTrace();
                }
                break;

            case "lineLy2":
                try {
                    // Builds the message from the remaining-days text plus the url, URL-encoded in
                    // UTF-8 so it fits into the deep-link path.
                    Uri itemUri = Uri.parse("line://msg/text/" + URLEncoder.encode(getString(R.string.voice_batch_down_share,
                            selectedTask.getRemainingDays()) + " " + url, "UTF-8"));
                    startActivity(new Intent(Intent.ACTION_VIEW, itemUri));
                } catch (Exception exception) {
                    ToastUtils.showShort(R.string.app_not_found);
                    exception.printStackTrace();
                }
                break;
        }
    }

    private void shareFile(File file) {
        // A null file means nothing to share.
        if (file == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The read grant lets the receiving app open the content Uri supplied on the newer path.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("audio/mp3");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The authority, AppUtils.getAppPackageName() plus ".fileProvider", must match the FileProvider declared in
            // the manifest, or getUriForFile throws.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, AppUtils.getAppPackageName() + ".fileProvider", new File(file.getAbsolutePath())));
        } else {
            // Older releases get a file:// Uri of the file as the stream.
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        // Wraps the send intent in a chooser titled "Share", so the user picks the target app.
        startActivity(Intent.createChooser(intent, "Share"));
    }

    private void showShareDialog() {
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setListener(this);
        // The share dialog is opened with its share-time option turned off.
        fragment.setShareTimeVisible(false);
        fragment.showNow(getSupportFragmentManager(), null);
    }

    /**
     * Supplies the pagination cursor: the id of the last item in the adapter. It is null when
     * there is no adapter, no data or a null last element.
     */
    private String getLastTaskId() {
        if (adapter == null) return null;
        List<VoiceDownLoad> list = adapter.getData();
        if (CollectionUtils.isEmpty(list)) return null;
        VoiceDownLoad task = list.get(list.size() - 1);
        return task != null ? task.getId() : null;
    }

    /**
     * Searches linearly and returns the first task whose id equals taskId. It returns null for an
     * empty id, an empty list or no match.
     */
    private VoiceDownLoad findTaskById(String taskId, List<VoiceDownLoad> items) {
        if (StringTextUtils.isEmpty(taskId) || CollectionUtils.isEmpty(items)) return null;
        for (VoiceDownLoad task : items) {
            if (taskId.equals(task.getId())) return task;
        }
        return null;
    }

    private void updateTaskStatuses(List<VoiceDownLoad> newItems) {
        // Nothing is merged unless a shown task is still executing; the poll response is otherwise
        // ignored.
        if (CollectionUtils.isEmpty(newItems) || !hasExecutingTask() || adapter == null) return;
        List<VoiceDownLoad> list = adapter.getData();
        if (CollectionUtils.isEmpty(list)) return;

        VoiceDownLoad newTask;
        String oldStatus;
        String newStatus;
        for (VoiceDownLoad task : list) {
            oldStatus = task.getTaskStatus();
            // Only rows still at status "1" are checked; finished rows keep their values even if
            // the server now reports something else.
            if (!"1".equals(oldStatus)) continue;

            newTask = findTaskById(task.getId(), newItems);
            if (newTask == null) continue;

            newStatus = newTask.getTaskStatus();
            // On a change, the url is copied along with the status, so a task that moves to "2"
            // gets the url that enables download and share.
            if (!oldStatus.equals(newStatus)) {
                task.setTaskStatus(newStatus);
                task.setUrl(newTask.getUrl());
                // The recycler position adds the header count to the data index, e.g. data index 2
                // with one header refreshes position 3.
                adapter.notifyItemChanged(list.indexOf(task) + adapter.getHeaderLayoutCount());
            }
        }
    }

    /**
     * Decides whether polling continues: true as soon as any loaded task has status "1", and false
     * with no adapter or no data.
     */
    private boolean hasExecutingTask() {
        if (adapter == null) return false;
        List<VoiceDownLoad> list = adapter.getData();
        if (CollectionUtils.isEmpty(list)) return false;

        for (VoiceDownLoad task : list) {
            if ("1".equals(task.getTaskStatus())) return true;
        }
        return false;
    }

    /**
     * Starts this screen for one car. The title and carId extra keys must match those read in
     * init, and an empty carId makes the screen close at once.
     */
    public static void launch(Context context, String title, String carId) {
        Intent intent = new Intent(context, VoiceTaskListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("carId", carId);
        context.startActivity(intent);
    }
}
