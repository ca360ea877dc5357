/*
 * Shows a paged list of vehicle alarm messages from the API, with keyword search, a car and time
 * filter popup, pull-to-refresh, load-more, and an edit mode in which rows can be chosen and
 * deleted. Each query goes through loadData, which sends the current pageNum, pageSize, keyword,
 * times and carIds; the response goes to fillAlarms, which either replaces the adapter's rows or
 * appends to them. Edit state is spread over the flDel view tag (delete mode), the adapter's
 * editMode (selection circles), each UserAlarm.isChoose and the allChosen field. Selection changes
 * are announced on EventBus so that controls outside this fragment can follow them. onCreateView
 * starts the first request before initView creates the adapter, and the response is handled later
 * through the Retrofit callback.
 */
package com.valrevan.immediateposition.motorcade.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.DeviceNavigator;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.PermissionCache;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alter.AlarmNewMessage;
import com.valrevan.immediateposition.data.entity.alter.UserAlarm;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.event.CloseEvent;
import com.valrevan.immediateposition.data.event.ChooseStateEvent;
import com.valrevan.immediateposition.data.event.TabVisibilityEvent;
import com.valrevan.immediateposition.databinding.FragmentMsgCarBinding;
import com.valrevan.immediateposition.motorcade.CarMainActivity;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapNewActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.widget.dialog.MessageOperateDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class MessageCarFragment extends BaseFragment implements OnItemChildClickListener, OnItemClickListener, View.OnClickListener {
    /**
     * Car ids chosen in the filter popup; null until a filter is applied, and sent with every
     * request.
     */
    private ArrayList<Integer> carIds;
    private FragmentMsgCarBinding binding;
    private MsgCarAdapter adapter;
    /**
     * One-based page index: load-more raises it, while refresh, search, filter and a successful
     * delete set it back to 1.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page, also the full-page size that fillAlarms checks; deleteChosen can
     * enlarge it.
     */
    private int pageSize = 20;
    /**
     * Kept up to date by the text watcher on every edit, so refresh and load-more use the current
     * text even without pressing search.
     */
    private String keyword = null;
    /**
     * Filter times without seconds; loadData adds ":00" before converting them to UTC, and null
     * means the bound is not set.
     */
    private String startTime = null;
    private String endTime = null;
    /**
     * True when every loaded row is chosen; rows added by load-more inherit it, so a "select all"
     * also covers pages loaded later.
     */
    private boolean allChosen = false;
    private Context context;
    private AlarmFilterPopup filterDialog;

    /**
     * The delete-mode flag is stored in the flDel view tag; it is set to false the first time so
     * the cast below never unboxes a null.
     */
    private boolean isDeleteMode() {
        if (binding.flDel.getTag() == null) {
            binding.flDel.setTag(false);
        }
        return (boolean) binding.flDel.getTag();
    }

    /**
     * Returns an empty list before initView has created the adapter, so the selection loops can
     * run at any time.
     */
    private List<UserAlarm> getAlarms() {
        if (adapter == null) {
            return new ArrayList<UserAlarm>();
        }
        return adapter.getData();
    }

    private void loadData() {
        // A stored time such as "hh:mm" gains ":00" to become a full local time, which is then
        // converted to UTC; a null time is passed on as null.
        String startTimeUtc = startTime != null ? DateUtils.toUtcDateTime(startTime + ":00") : null;
        String endTimeUtc = endTime != null ? DateUtils.toUtcDateTime(endTime + ":00") : null;
        // Every call reuses all of the current query state, so paging keeps the same search and
        // filter.
        ApiClient.getApiService().getCarWarningNoticeData(pageNum, pageSize, keyword, startTimeUtc, endTimeUtc, carIds, MapTypeResolver.resolveMapType()).enqueue(new Callback<UResponse<List<UserAlarm>>>() {
            @Override
            public void onResponse(Call<UResponse<List<UserAlarm>>> call, Response<UResponse<List<UserAlarm>>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    List<UserAlarm> alarms = response.body().getData();
                    // The data is copied into a new list so that a null payload becomes an empty
                    // list; fillAlarms calls size() on it and needs a non-null list.
                    List<UserAlarm> data = new ArrayList<>();
                    if (CollectionUtils.isNotEmpty(alarms)) {
                        data.addAll(alarms);
                    }
                    fillAlarms(data);
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<UserAlarm>>> call, Throwable t) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    private boolean hasAlarms() {
        return !CollectionUtils.isEmpty(getAlarms());
    }

    private void initData() {
        loadData();
    }

    /**
     * True if at least one loaded row is chosen.
     */
    private boolean hasChosen() {
        for (UserAlarm msg : getAlarms()) {
            if (msg.isChoose) return true;
        }
        return false;
    }

    /**
     * True on an empty list as well, because no row fails the check.
     */
    private boolean isAllChosen() {
        for (UserAlarm msg : getAlarms()) {
            if (!msg.isChoose) return false;
        }
        return true;
    }

    private void openAlarmDetail(UserAlarm alarm) {
        if (alarm == null) return;
        // The new flag is cleared locally first so the badge disappears at once; the server update
        // does not wait for a reply, and the result is ignored.
        if (alarm.isNew) {
            alarm.isNew = false;
            adapter.notifyDataSetChanged();
            markAlarmRead(alarm.alarmId);
        }
        // Resets this shared flag on the OperationStatics singleton before the map screen opens.
        OperationStatics.instance().isMoveAlarmMap = false;
        String alarmName = AlarmTypes.getAlarmName(requireActivity(), alarm.alarmType);
        Intent intent = new Intent(requireActivity(), AlarmMapNewActivity.class);
        // The whole alarm plus its address, car id and localized type name are handed to the
        // detail screen.
        intent.putExtra("alert", alarm);
        intent.putExtra("address", alarm.address);
        intent.putExtra("carId", alarm.carId);
        intent.putExtra("title", alarmName);
        startActivity(intent);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
        // The spinner is closed after 800 ms whether or not the response has arrived by then.
        binding.refreshLayout.finishRefresh(800);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so loadData asks for the next page and fillAlarms
        // appends because pageNum is now above 1.
        pageNum++;
        loadData();
        binding.refreshLayout.finishLoadMore(800);
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // The soft keyboard's action comes with no event. Of a hardware Enter (reported as
        // IME_ACTION_UNSPECIFIED with an event) only the key-down is handled, so it triggers one
        // search, not one per key-down and key-up. Returning true consumes the action.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
            keyword = binding.etSearch.getText().toString();
            // Starting again at page 1 makes the results replace the list instead of being
            // appended to it.
            pageNum = 1;
            loadData();
            return true;
        }
        return false;
    }

    /**
     * Called from the filter popup's listener; it stores the chosen cars and times and reloads
     * from the first page.
     */
    private void applyFilter(ArrayList carIds, String startTime, String endTime) {
        pageNum = 1;
        this.startTime = startTime;
        this.endTime = endTime;
        this.carIds = carIds;
        loadData();
    }

    private void fillAlarms(List<UserAlarm> alarms) {
        // Page 1 replaces all rows; appended pages first take the allChosen state, so a full
        // selection stays full after paging.
        if (pageNum == 1) {
            adapter.setNewInstance(alarms);
        } else {
            if (!CollectionUtils.isEmpty(alarms)) {
                for (UserAlarm alarm : alarms) {
                    alarm.isChoose = allChosen;
                }
            }
            adapter.addData(alarms);
        }
        // Load-more stays enabled only after a full page: with pageSize 20, a reply of 13 rows
        // disables it, while exactly 20 keeps it on until a later page returns fewer.
        binding.refreshLayout.setEnableLoadMore(alarms.size() == pageSize);
    }

    /**
     * Asks the server to mark every alarm read; on success it clears the badge on all loaded rows,
     * posts CloseEvent and shows a toast, and on failure it does nothing.
     */
    private void markAllRead() {
        ApiClient.getApiService().updateWarningReadAll().enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                if (DeviceAppUtils.isResponseOk(response)) {
                    for (UserAlarm msg : adapter.getData()) {
                        msg.isNew = false;
                    }
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new CloseEvent());
                    showToast(getString(R.string.message_all_read));
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
            }
        });
    }

    private void markAlarmRead(String alarmId) {
        // Sends a single alarm id, and both outcomes are ignored because openAlarmDetail has
        // already updated the row.
        ApiClient.getApiService().updateCarWarningReadByIds(alarmId).enqueue(new Callback<UResponse<List<AlarmNewMessage>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmNewMessage>>> call, Response<UResponse<List<AlarmNewMessage>>> response) {

            }

            @Override
            public void onFailure(Call<UResponse<List<AlarmNewMessage>>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building the dialogs, the popup, the layout manager and the refresh header and
        // footer.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMsgCarBinding.inflate(inflater, container, false);
        // Starts the first request before the views are configured; the adapter exists by the time
        // the callback fills it.
        initData();
        initView();
        return binding.getRoot();
    }

    private void showDeleteConfirm() {
        // The dialog offers two actions: mark all read, or enter delete selection.
        new MessageOperateDialog(context).setOperateListener(new MessageOperateDialog.OperateListener() {
            @Override
            public void onRead() {
                markAllRead();
            }

            @Override
            public void onDelete() {
                // With rows present, only the event is posted and the right-hand buttons are
                // swapped here; without rows an error tip is shown instead.
                if (hasAlarms()) {
                    EventBus.getDefault().post(new TabVisibilityEvent("test", true));
                    binding.tvRightCancel.setVisibility(View.VISIBLE);
                    binding.tvRightSetting.setVisibility(View.GONE);
                } else {
                    showErrorTip6(getResources().getString(R.string.no_messages_delete));
                }
            }
        }).show();
    }

    private void initView() {
        // The settings button is shown and wired only when PermissionCache reports this menu item;
        // otherwise it stays hidden and has no listener.
        if (PermissionCache.hasMenuItem("2045")) {
            binding.tvRightSetting.setVisibility(View.VISIBLE);
            binding.tvRightSetting.setOnClickListener(this);
        } else {
            binding.tvRightSetting.setVisibility(View.GONE);
        }
        binding.ivFilter.setOnClickListener(this);
        binding.flDel.setOnClickListener(this);
        binding.tvRightCancel.setOnClickListener(this);
        adapter = new MsgCarAdapter();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Shown by the adapter whenever it holds no rows, including after an empty first page.
        adapter.setEmptyView(R.layout.layout_no_data);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 10, 0, 0));
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Both listeners go to methods that reset or advance pageNum before calling loadData.
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The editor action handler triggers the search; the watcher above only keeps keyword
        // current.
        binding.etSearch.setOnEditorActionListener(this::onSearchAction);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // rl_detail is the only registered child view, and tapping it opens the detail even in
        // edit mode, where a tap on the row itself toggles selection.
        if (R.id.rl_detail == view.getId()) {
            openAlarmDetail(this.adapter.getData().get(position));
        }
    }

    /**
     * Binds one alarm per row; editMode controls whether the selection circles are visible.
     */
    static class MsgCarAdapter extends BaseQuickAdapter<UserAlarm, BaseViewHolder> {
        private boolean editMode = false;

        public MsgCarAdapter() {
            super(R.layout.item_msg_list_car);
            // Registers rl_detail so that taps on it go to onItemChildClick instead of
            // onItemClick.
            addChildClickViewIds(R.id.rl_detail);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, UserAlarm item) {
            holder.setImageResource(R.id.iv_logo, AlarmTypes.getAlarmSvgIcon(PosApp.getInstance(), item.alarmType));
            holder.setText(R.id.tv_name, AlarmTypes.getAlarmName(PosApp.getInstance(), item.alarmType));
            holder.setText(R.id.tv_date, DateUtils.relativeDateLabel(item.alarmTime));
            holder.setText(R.id.tv_type, item.machineName);
            // The circle is visible only in edit mode, and its selected state reflects the row's
            // isChoose.
            holder.getView(R.id.iv_circle).setVisibility(this.editMode ? View.VISIBLE : View.GONE);
            holder.getView(R.id.iv_circle).setSelected(item.isChoose);
            if (item.isNew) {
                holder.setVisible(R.id.tv_remind, true);
                if (LanguageUtils.isRtlActive()) {
                    // In right-to-left layouts the new-message marker is shifted 12 dp along the x
                    // axis.
                    holder.getView(R.id.tv_remind).setTranslationX(SizeUtils.dp2px(12));
                }
            } else {
                holder.setVisible(R.id.tv_remind, false);
            }
            // The tag links this view to the item it shows, so an address lookup that finishes
            // after the holder has been recycled is not written into another row.
            holder.getView(R.id.tv_address).setTag(item);
            // A blank or whitespace-only address starts a lookup; a stored address, including a
            // previous failure text, is shown directly.
            if (StringUtils.isSpace(item.address)) {
                loadAddress(holder, item);
            } else {
                holder.setText(R.id.tv_address, item.address);
            }
            if (AlarmTypes.isFenceRelated(item.alarmType)) {
                holder.setGone(R.id.tv_fence_name, false);
                String remark = item.remark;
                // Only the part before the first comma is shown, so a remark "A,B" displays as
                // "A".
                if(remark.contains(",")) {
                    remark = remark.split(",")[0];
                }
                holder.setText(R.id.tv_fence_name, remark);
            } else {
                holder.setGone(R.id.tv_fence_name, true);
            }
            
            TextView tvTemper = holder.getView(R.id.tv_temperature);
            TextView tvSubname = holder.getView(R.id.tv_sub_name);
            int deviceAlarmType = item.alarmType;

            // The extra label depends on the alarm type: type 5 shows speed formatted as a
            // distance, types 45, 40 and 60 show the remark, each in its own color, and type 21
            // shows the remark as a duration.
            if (5 == deviceAlarmType) {
                tvTemper.setVisibility(View.VISIBLE);
                String dis = DeviceAppUtils.formatIntDistanceWithUnit(item.speed, true);
                tvTemper.setText(dis);
                tvTemper.setTextColor(ColorUtils.getColor(R.color.color_FF4D4D));
            } else if (45 == deviceAlarmType) {
                tvTemper.setVisibility(View.VISIBLE);
                tvTemper.setText(item.remark);
                tvTemper.setTextColor(ColorUtils.getColor(R.color.color_0091ff));
            } else if (40 == deviceAlarmType) {
                tvTemper.setVisibility(View.VISIBLE);
                tvTemper.setText(item.remark);
                tvTemper.setTextColor(ColorUtils.getColor(R.color.color_FF4D4D));
            } else if (21 == deviceAlarmType) {
                String time = item.remark;
                // The remark counts seconds and is converted to milliseconds, so "90" becomes
                // 90000 before formatting; a remark that is not numeric leaves the label as it
                // was.
                if (StringTextUtils.isNumeric(time)) {
                    tvTemper.setVisibility(View.VISIBLE);
                    tvTemper.setText(DateUtils.formatElapsedText(Long.parseLong(time) * 1000));
                    tvTemper.setTextColor(ColorUtils.getColor(R.color.color_FF4D4D));
                }
            } else if (60 == deviceAlarmType) {
                tvTemper.setVisibility(View.VISIBLE);
                tvTemper.setText(item.remark);
                tvTemper.setTextColor(ColorUtils.getColor(R.color.color_feb42b));
            } else {
                // INVISIBLE keeps the label's space reserved so the row layout does not shift.
                tvTemper.setVisibility(View.INVISIBLE);
            }
            // The sub-name line is shown, with the remark, only for types 116 and 117.
            if (116 != deviceAlarmType && 117 != deviceAlarmType) {
                tvSubname.setVisibility(View.GONE);
            } else {
                tvSubname.setVisibility(View.VISIBLE);
                tvSubname.setText(item.remark);
            }
        }

        private void loadAddress(BaseViewHolder holder, UserAlarm item) {
            ApiClient.getAddress(item.lat, item.lon, item.latC, item.lonC, item.carId, 106, new ApiClient.GeoCallback() {
                @Override
                public void onSuccess(String address) {
                    if (holder.getView(R.id.tv_address).getTag() == item) holder.setText(R.id.tv_address, address);
                    // The result is cached on the item, so later binds of this row show it without
                    // a new request.
                    item.address = address;
                }

                @Override
                public void onFail() {
                    if (holder.getView(R.id.tv_address).getTag() == item) holder.setText(R.id.tv_address, StringUtils.getString(R.string.no_data));
                    // A failure stores the no-data text, which is not blank, so convert does not
                    // retry the lookup.
                    item.address = StringUtils.getString(R.string.no_data);
                }
            });
        }

        public void setEditMode(boolean checkMode) {
            this.editMode = checkMode;
            // Redraws every row so that all the circles appear or disappear together.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The parameter shadows the field, so the fragment's adapter is read through this.adapter.
        UserAlarm msg = this.adapter.getData().get(position);
        if (this.adapter.editMode) {
            msg.isChoose = !msg.isChoose;
            this.adapter.notifyItemChanged(position);
            // The "all" and "any" selection states are recomputed after each toggle and posted so
            // that outside controls can follow them.
            allChosen = isAllChosen();
            EventBus.getDefault().post(new ChooseStateEvent(allChosen, hasChosen()));
        } else {
            openAlarmDetail(this.adapter.getData().get(position));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_filter == id) {
            if (filterDialog == null) {
                filterDialog = new AlarmFilterPopup(context, getChildFragmentManager());
                filterDialog.setFilterListener((carIds, start, end) -> MessageCarFragment.this.applyFilter(carIds, start, end));
            }
            // The popup is built once, with its listener, on the first click and is toggled on
            // later clicks, anchored to the filter icon.
            filterDialog.toggle(binding.ivFilter, "");
        } else if (R.id.tv_right_setting == id) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                // Edit mode is left before the settings screen opens, and only while the host
                // activity is not finishing.
                exitEditMode();
                DeviceNavigator.openActivity(context, CarMsgSettingActivity.class);
            }
        } else if (R.id.fl_del == id) {
            // fl_del acts as a toggle: in delete mode it leaves edit mode, otherwise it shows the
            // operation dialog.
            if (this.isDeleteMode()) {
                exitEditMode();
            } else {
                showDeleteConfirm();
            }
        } else if (R.id.tv_right_cancel == id) {
            exitEditMode();
        }
    }

    public void deleteChosen() {
        showLoading();
        String idGroup = "";
        for (UserAlarm msg : getAlarms()) {
            // Chosen ids are joined with a trailing comma, for example ids a and b give "a,b,";
            // with nothing chosen an empty string is sent.
            if (msg.isChoose) idGroup += msg.alarmId + ",";
        }
        ApiClient.getApiService().bathDeleteAlarmMessageCar(idGroup).enqueue(new Callback<UResponse<String>>() {
            @Override
            public void onResponse(Call<UResponse<String>> call, Response<UResponse<String>> response) {
                hideLoading();
                if (DeviceAppUtils.isResponseOk(response)) {
                    // The host activity is told directly, and listeners are also notified through
                    // EventBus on the next line.
                    if (getActivity() instanceof CarMainActivity) {
                        ((CarMainActivity) getActivity()).messageDelEvent(new TabVisibilityEvent("test", false));
                    }
                    EventBus.getDefault().post(new CloseEvent());
                    if (pageNum > 1) {
                        // The rows already loaded are reloaded as a single page, for example page
                        // 3 with size 20 becomes page 1 with size 60; that larger pageSize stays
                        // in use for later requests.
                        int pageSize = pageNum * MessageCarFragment.this.pageSize;
                        pageNum = 1;
                        MessageCarFragment.this.pageSize = pageSize;
                    }
                    // pageNum is 1 at this point, so the reply replaces the list and the deleted
                    // rows disappear.
                    loadData();
                    showToast(getString(R.string.delete_success));
                } else {
                    DeviceAppUtils.showResponseError(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<String>> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * 设置编辑模式
     *
     * @param editMode 是否为编辑模式 true -> 编辑模式  false -> 非编辑模式
     */
    public void setEditMode(boolean editMode) {
        binding.tvRightCancel.setVisibility(editMode ? View.VISIBLE : View.GONE);
        binding.tvRightSetting.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // isDeleteMode reads this tag, so the next fl_del click leaves edit mode.
        binding.flDel.setTag(editMode);
        updateEditMode(editMode);
    }

    public void exitEditMode() {
        binding.flDel.setTag(false);
        binding.tvRightCancel.setVisibility(View.GONE);
        binding.tvRightSetting.setVisibility(View.VISIBLE);
        // Tells listeners to restore their tab state, then clears every choice.
        EventBus.getDefault().post(new TabVisibilityEvent("test", false));
        setAllChosen(false);
    }

    public void setAllChosen(boolean all) {
        // allChosen also determines the state of rows appended by later pages in fillAlarms.
        allChosen = all;
        for (UserAlarm msg : getAlarms()) {
            msg.isChoose = all;
        }
        adapter.notifyDataSetChanged();
    }

    public void updateEditMode(boolean editMode) {
        // Only the adapter's circles are switched; the buttons and the tag are handled by
        // setEditMode and exitEditMode.
        this.adapter.setEditMode(editMode);
    }
}
