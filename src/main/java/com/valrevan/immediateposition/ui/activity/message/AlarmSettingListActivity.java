/*
 * Edits which alarm types are switched on, using a searchable, toggleable list, and submits only
 * the switches that differ from when the screen opened. init normalizes the types from AlarmType's
 * instance list into alarmStates and keeps an index-aligned snapshot in originalStates. Row
 * clicks, the select-all control and search all act on the same state objects. saveChanges sends
 * getChangedStates to the view model, and onSaveResult, observing commonResult, closes the screen
 * on success. Leaving by system back with unsaved differences opens a dialog that either saves or
 * restores the original switches.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chenenyu.router.annotation.Route;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.alter.AlarmSwitchState;
import com.valrevan.immediateposition.data.entity.alter.AlarmType;
import com.valrevan.immediateposition.databinding.AlarmSettingBinding;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

@Route("alertOption")
public class AlarmSettingListActivity extends BaseVMActivity<AlarmSettingBinding> implements OnItemClickListener, TextWatcher {
    /**
     * Working list whose elements are the same objects held by AlarmType's instance list, because
     * normalizeTypes adds them without copying. A search filter shows a subset of these same
     * objects, so a toggle made anywhere changes them.
     */
    private List<AlarmSwitchState> alarmStates = new ArrayList<>();
    private AlarmSettingListActivity.AlarmTypeAdapter adapter;
    /**
     * Snapshot taken once in init. getChangedStates and onCancelClick compare and restore by
     * position, so both lists must keep the same order and length.
     */
    private List<AlarmSwitchState> originalStates = new ArrayList<>();
    private CommonDialog dialog;
    /**
     * True when every non-null state is open. It picks the select-all label and icon, and it is
     * the value the next select-all tap flips.
     */
    private boolean allSelected = true;


    @Override
    protected void init() {
        adapter = new AlarmTypeAdapter();
        adapter.setOnItemClickListener(this);
        mBinding.alarmLv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.alarmLv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 1));
        mBinding.alarmLv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_no_data);
        // normalizeTypes runs before the snapshot, so originalStates records the merged type codes
        // that getChangedStates compares against.
        alarmStates = normalizeTypes(AlarmType.instance().alarmTypeList);
        originalStates = copyStates(alarmStates); // 保存一份原始状态
        adapter.setNewInstance(alarmStates);
        // Sets the select-all control from the loaded switches. For example, it shows as not
        // selected if any one type starts closed.
        refreshSelectAllState();
    }

    @Override
    protected void initView() {
        mBinding.titleView.ivBack.setOnClickListener(v -> requestBack());
        mBinding.titleView.tvTitle.setText(getString(R.string.set_alarm_type));
        mBinding.titleView.tvRight.setText(R.string.save);
        mBinding.titleView.tvRight.setTextColor(ColorUtils.getColor(R.color.color_406CFF));
        mBinding.titleView.tvRight.setOnClickListener(v -> saveChanges());
        mBinding.etSearch.addTextChangedListener(this);
        mBinding.ivCloseSearch.setVisibility(View.INVISIBLE);
        mBinding.ivCloseSearch.setOnClickListener(this::onClearSearchClick);
        // Flips allSelected first, then forces every state to match it. A tap therefore opens all
        // types when the control showed not-all, and closes all otherwise. On an empty list only
        // the label changes.
        mBinding.llSelectedAll.setOnClickListener(v -> {
            allSelected = !allSelected;
            updateSelectAllView();
            if(CollectionUtils.isEmpty(alarmStates)) {return;}
            for (int i = 0; i < alarmStates.size(); i++) {
                AlarmSwitchState state = alarmStates.get(i);
                if(allSelected){
                    state.isOpen = true;
                    adapter.notifyItemChanged(i);
                }else{
                    state.isOpen = false;
                    adapter.notifyItemChanged(i);
                }
            }
        });
    }

    @Override
    protected void initObserver() {
        mViewModel.commonResult.observe(this,this::onSaveResult);
    }

    /**
     * An empty or missing list counts as all selected. Null entries are ignored, and the first
     * closed state stops the scan.
     */
    private void refreshSelectAllState() {
        allSelected = true;
        if (CollectionUtils.isNotEmpty(alarmStates)) {
            for (AlarmSwitchState state : alarmStates) {
                if (state != null && !state.isOpen) {
                    allSelected = false;
                    break;
                }
            }
        }
        updateSelectAllView();
    }

    private List<AlarmSwitchState> getChangedStates() {
        // Returns null here instead of a list. Both callers pass the result straight to CollectionUtils.
        if (CollectionUtils.isEmpty(originalStates)) return null;
        // Pairs entries by index and reports the current state when the type matches but the
        // switch differs. For example, originals [open, closed] and current [open, open] give a
        // list holding only the second state. Null originals are skipped, and an empty result
        // means there is nothing to save.
        List<AlarmSwitchState> changedList = new ArrayList<>();
        for (int i = 0; i < originalStates.size(); i++) {
            AlarmSwitchState originalState = originalStates.get(i);
            if (originalState == null) continue;

            AlarmSwitchState currentState = alarmStates.get(i);
            if (originalState.type == currentState.type
                    && originalState.isOpen != currentState.isOpen) {
                changedList.add(currentState);
            }
        }
        return changedList;
    }

    /**
     * 保存结果回调。
     *
     * @param result 保存结果
     */
    private void onSaveResult(Result result) {
        // Clears the progress shown by saveChanges, then either closes on success or shows the
        // failure message and stays on the screen.
        hideProgress();
        if (result.isOk()) {
            finish();
        } else {
            result.showMsg();
        }
    }

    /**
     * 清空搜索框.
     *
     * @param view 视图
     */
    private void onClearSearchClick(View view) {
        mBinding.etSearch.setText("");
        resetSearch();
    }

    /**
     * 保存按钮点击。
     *
     * @param view 视图
     */
    private void onSaveClick(@NonNull View view) {
        saveChanges();
    }

    /**
     * 取消按钮点击。
     *
     * @param view 视图
     */
    private void onCancelClick(View view) {
        // Copies each original switch back into the shared state objects before finishing. This
        // also undoes the toggles in AlarmType's instance list. The loop stops at the shorter
        // list.
        for (int i = 0; i < originalStates.size() && i < alarmStates.size(); i++) {
            alarmStates.get(i).isOpen = originalStates.get(i).isOpen;
        }
        finish();
    }

    /**
     * 保存修改，仅在有变更时提交。
     */
    private void saveChanges() {
        // With no differences nothing is sent and no progress is shown, so the save button does
        // nothing visible.
        List<AlarmSwitchState> changedList = getChangedStates();
        if (CollectionUtils.isNotEmpty(changedList)) {
            showProgress();
            mViewModel.updateAlarmSwitch(changedList);
        }
    }

    /**
     * 重置搜索情况
     */
    private void resetSearch() {
        // Puts the full working list back in the adapter, undoing any search filter. Toggles made
        // while filtered remain, because the filtered list held the same objects.
        adapter.setNewInstance(alarmStates);
        mBinding.etSearch.clearFocus();
        KeyboardUtils.hideSoftInput(mBinding.etSearch);
    }

    /**
     * 将以下几组报警类型分别统一为一个类型
     *
     * @param alarmStates 报警类型
     * @return 处理后映射的报警类型
     */
    private List<AlarmSwitchState> normalizeTypes(List<AlarmSwitchState> alarmStates) {
        // Rewrites type in place on each element, so every element must be non-null. Types 6, 19,
        // 27 and 29 all become 29, and 17, 18, 26 and 28 all become 28; a state of type 19 is
        // shown and saved as 29. The returned list is new, but its elements are the input objects.
        if (CollectionUtils.isEmpty(alarmStates)) return new ArrayList<>();
        List<AlarmSwitchState> list = new ArrayList<>();
        for (AlarmSwitchState state : alarmStates) {
            if (state.type == 6
                    || state.type == 19
                    || state.type == 27
                    || state.type == 29) {
                state.type = 29;
            }
            if (state.type == 17
                    || state.type == 18
                    || state.type == 26
                    || state.type == 28) {
                state.type = 28;
            }
            list.add(state);
        }
        return list;
    }

    private void updateSelectAllView() {
        mBinding.tvSelectedText.setText(allSelected ? R.string.voice_select_no : R.string.voice_select_all);
        mBinding.iveSelectedCircle.setImageResource(allSelected ? R.drawable.svg_selected_circle : R.drawable.svg_normal_circle);
    }

    /**
     * The dialog is created once and reused. It cannot be dismissed by back or an outside touch,
     * so the user must choose save, which runs saveChanges, or cancel, which restores the switches
     * and finishes.
     */
    private void showHintDialog() {
        if (dialog == null) {
            dialog = new CommonDialog(this);
        }
        dialog.setContent(getString(R.string.save_setting));
        dialog.setTitle(getString(R.string.reminder));
        dialog.setOkText(getString(R.string.save));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOkListener(v -> onSaveClick(v));
        dialog.setCancelListener(v -> onCancelClick(v));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public List<AlarmSwitchState> copyStates(List<AlarmSwitchState> list) {
        List<AlarmSwitchState> copy = new ArrayList<>();
        for (AlarmSwitchState t : list) {
            copy.add(new AlarmSwitchState(t));
        }
        return copy;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Blank text after trimming hides the clear icon and restores the full list. Otherwise
        // only rows whose localized name contains the text, ignoring case, are shown; typing "Ab"
        // keeps any row whose name contains "ab" in any case.
        String searchText = s.toString().trim();
        if (StringUtils.isSpace(searchText)) {
            mBinding.ivCloseSearch.setVisibility(View.INVISIBLE);
            resetSearch();
            return;
        }
        mBinding.ivCloseSearch.setVisibility(View.VISIBLE);
        if (CollectionUtils.isEmpty(alarmStates)) return;
        List<AlarmSwitchState> result = new ArrayList<>();
        for (AlarmSwitchState state : alarmStates) {
            String alarmName = AlarmTypes.getAlarmName(this, state.type).toLowerCase().toLowerCase();
            if (alarmName.contains(searchText.toLowerCase())) {
                result.add(state);
            }
        }
        adapter.setNewInstance(result);

    }

    @Override
    protected void handleSystemBack() {
        // A null or empty difference list lets the normal back handling run. Any difference shows
        // the save-or-cancel dialog instead.
        if (CollectionUtils.isEmpty(getChangedStates())) {
            super.handleSystemBack();
        } else {
            showHintDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    static class AlarmTypeAdapter extends BaseQuickAdapter<AlarmSwitchState, BaseViewHolder> {

        public AlarmTypeAdapter() {
            super(R.layout.alarm_setting_item);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, AlarmSwitchState item) {
            // The icon and name both come from AlarmTypes for the normalized type, and the check
            // icon mirrors isOpen.
            holder.setImageResource(R.id.alarmIcon, AlarmTypes.getAlarmIcon(getContext(), item.type));
            holder.setText(R.id.alarmTv, AlarmTypes.getAlarmName(getContext(), item.type));
            holder.setImageResource(R.id.checkIv, item.isOpen ? R.drawable.svg_selected_circle : R.drawable.svg_normal_circle);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Indexes into the adapter's current data rather than alarmStates, because during a search
        // the position refers to the filtered list.
        List<AlarmSwitchState> tempList = this.adapter.getData();
        if (CollectionUtils.isEmpty(tempList) || position >= tempList.size()) return;
        AlarmSwitchState state = tempList.get(position);
        if (state == null) return;
        state.isOpen = !state.isOpen;
        this.adapter.notifyItemChanged(position);
        // Recomputed over the full working list rather than the filtered rows, so the select-all
        // control reflects every type.
        refreshSelectAllState();
    }
}
