/*
 * Shows a pull-to-refresh list of VoiceOverViewMsg entries. RecordingPresenter loads the entries
 * and pushes them back through the RecordingView callbacks, and an empty-state view is swapped in
 * when the list has no items. In select mode, each tap flips an entry's isChoose flag and posts a
 * ChooseStateEvent on EventBus saying whether all entries and whether any entries are chosen.
 * Outside callers drive the bulk actions through the public methods: select all, edit mode, delete
 * chosen entries and mark all read.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.command.VoiceOverViewMsg;
import com.valrevan.immediateposition.data.event.ChooseStateEvent;
import com.valrevan.immediateposition.data.event.CommandRefreshEvent;
import com.valrevan.immediateposition.data.event.TabVisibilityEvent;
import com.valrevan.immediateposition.mvp.RecordingView;
import com.valrevan.immediateposition.mvp.base.BaseMVPFragment;
import com.valrevan.immediateposition.mvp.presenter.RecordingPresenter;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.MainActivity;
import com.valrevan.immediateposition.ui.activity.message.VoiceMsgActivity;
import com.valrevan.immediateposition.ui.adapter.message.VoiceListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecordingFragment extends BaseMVPFragment<RecordingPresenter> implements RecordingView {

    /**
     * ButterKnife sets this field from RecordingFragment_ViewBinding in the same package, so the
     * bound fields cannot be private.
     */
    @BindView(R.id.voiceRv)
    RecyclerView voiceRv;
    /**
     * This stays null until initView runs. Only getVoiceMsgs checks for null, so the other public
     * methods need the view set up first.
     */
    private VoiceListAdapter voiceAdapter;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.tv_order_no_data_tip)
    RelativeLayout tv_order_no_data_tip;

    /**
     * Starts an asynchronous status request for the car, with 1 as the second argument. The click
     * handler does not wait for it, and a failure is ignored.
     */
    private void requestVoice(String carId) {
        ApiClient.getApiService().getCarStatus(carId, 1)
                .enqueue(new Callback<UResponse<List<Status>>>() {
                    @Override
                    public void onResponse(Call<UResponse<List<Status>>> call, Response<UResponse<List<Status>>> response) {

                        // Retrofit gives a null body for unsuccessful HTTP responses, so those
                        // responses also return here.
                        if (response == null || response.body() == null)
                            return;

                        // The returned status list is fetched but not used here.
                        response.body().getData();
                    }

                    @Override
                    public void onFailure(Call<UResponse<List<Status>>> call, Throwable t) {

                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(CommandRefreshEvent event) {

    }

    /**
     * Before initView, this returns a new empty list, so the callers' loops run zero times.
     */
    private List<VoiceOverViewMsg> getVoiceMsgs() {
        if (voiceAdapter == null)
            return new ArrayList<>();
        return (List<VoiceOverViewMsg>) voiceAdapter.getData();
    }

    private void openVoiceDetail(String carid, String machineName) {
        Intent intent = new Intent(context, VoiceMsgActivity.class);
        intent.putExtra("carId", carid);
        intent.putExtra("car_name", machineName);
        startActivity(intent);
    }

    private boolean hasChosenItem() {
        for (VoiceOverViewMsg voiceOverViewMsg : getVoiceMsgs()) {
            if (voiceOverViewMsg.isChoose)
                return true;
        }
        return false;
    }

    /**
     * An empty list counts as all chosen, because the loop finds no unchosen entry.
     */
    private boolean allItemsChosen() {
        for (VoiceOverViewMsg voiceOverViewMsg : getVoiceMsgs()) {
            if (!voiceOverViewMsg.isChoose)
                return false;
        }
        return true;
    }

    private void refreshList() {
        presenter.loadVoiceList();
    }

    /**
     * Joins the imei of every chosen entry that has a voiceMsg. For example, chosen imeis A and B
     * build "A,B,", which the trim below turns into "A,B". With nothing chosen, an empty string is
     * still sent to deleteVoices.
     */
    public void deleteSelected() {
        StringBuilder ids = new StringBuilder();
        for (VoiceOverViewMsg voiceOverViewMsg : getVoiceMsgs()) {
            if (!voiceOverViewMsg.isChoose)
                continue;
            if (voiceOverViewMsg.voiceMsg == null)
                continue;
            ids.append(voiceOverViewMsg.voiceMsg.getImei()).append(",");
        }
        String deleteIds = ids.toString();
        // The last comma must be past index 0, so a lone "," (one chosen entry with an empty imei)
        // is left as it is.
        if (deleteIds.lastIndexOf(",") > 0) {
            deleteIds = deleteIds.substring(0, deleteIds.lastIndexOf(","));
        }
        presenter.deleteVoices(deleteIds);
    }

    public boolean hasData() {
        return CollectionUtils.isNotEmpty(getVoiceMsgs());
    }

    /**
     * Sets every entry and redraws the whole list. Unlike getVoiceMsgs, this does not check that
     * voiceAdapter exists.
     */
    public void setAllChosen(boolean chosen) {
        for (VoiceOverViewMsg voiceOverViewMsg : getVoiceMsgs()) {
            voiceOverViewMsg.isChoose = chosen;
        }
        voiceAdapter.notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        voiceAdapter.setSelectMode(editMode);
    }

    public void markAllRead() {

        if (!CollectionUtils.isNotEmpty(getVoiceMsgs())) {
            return;
        }
        presenter.readAll();
    }

    @Override
    public void onReadResult(String result) {
        // Only the exact string "1" counts as success, and TextUtils.equals sends a null result to
        // the error branch.
        if (TextUtils.equals(result, "1")) {
            List<VoiceOverViewMsg> allVoiceMsg = getVoiceMsgs();
            // Clears unread counts in the entries already held and redraws, instead of reloading
            // from the presenter.
            for (VoiceOverViewMsg message : allVoiceMsg) {
                message.unReadCount = 0;
            }
            voiceAdapter.notifyDataSetChanged();
            showSuccessTip2(getString(R.string.labor_state_success));
        } else {
            showErrorTip2(getString(R.string.warning_home_reading_fail));
        }
    }

    @Override
    public void onNetError() {
        showToast(getString(R.string.warning_net_fail));
    }

    @Override
    public void onDeleteResult(String result) {
        // When MainActivity is the host, passes it a TabVisibilityEvent carrying false. The list
        // is then reloaded whatever the result string says.
        if (context instanceof MainActivity) {
            ((MainActivity) context).messageDelEvent(new TabVisibilityEvent("test", false));
        }
        refreshList();
    }

    @Override
    protected void initData() {
        refreshList();
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // initListener dereferences voiceAdapter, so the adapter has to be created here before it
        // runs.
        voiceAdapter = new VoiceListAdapter(context);
        voiceRv.setAdapter(voiceAdapter);
        voiceRv.setLayoutManager(new LinearLayoutManager(context));

        ClassicsHeader header = new ClassicsHeader(context);
        header.setEnableLastTime(false);
        mRefreshLayout.setRefreshHeader(header);

    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads, tells subscribers that no entry is chosen, and closes the header after
                // 800 ms whether or not the load has finished.
                refreshList();
                EventBus.getDefault().post(new ChooseStateEvent(false, false));
                refreshLayout.finishRefresh(800);
            }
        });
        voiceAdapter.setOnVoiceItemClickListener(new VoiceListAdapter.OnVoiceItemClickListener() {
            @Override
            public void onItemSelected(VoiceOverViewMsg msg, int position) {
                // The flags are read only after the toggle, so the posted event matches the row
                // that was just redrawn.
                msg.isChoose = !msg.isChoose;
                voiceAdapter.notifyItemChanged(position);
                EventBus.getDefault().post(new ChooseStateEvent(allItemsChosen(), hasChosenItem()));
            }

            @Override
            public void onItemClick(VoiceOverViewMsg msg) {
                // Opens the detail screen with the car id and machine name under the extras
                // "carId" and "car_name", then starts the status request.
                openVoiceDetail(String.valueOf(msg.voiceMsg.getCarId()), msg.voiceMsg.getMachineName());
                requestVoice(String.valueOf(msg.voiceMsg.getCarId()));
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new RecordingPresenter();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recording;
    }

    @Override
    public void showVoiceList(List<VoiceOverViewMsg> voiceList) {
        // The adapter gets the list first. After that, exactly one of the tip view and the
        // RecyclerView is shown, and the tip only for a list of size 0.
        voiceAdapter.setData(voiceList);
        if (voiceList.size() == 0) {
            tv_order_no_data_tip.setVisibility(View.VISIBLE);
            voiceRv.setVisibility(View.GONE);
        } else {
            tv_order_no_data_tip.setVisibility(View.GONE);
            voiceRv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed() {
        showToast(getString(R.string.warning_back_fail));
    }

    @Override
    public void onRequestFailed() {
        showToast(getString(R.string.car_get_failed));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
