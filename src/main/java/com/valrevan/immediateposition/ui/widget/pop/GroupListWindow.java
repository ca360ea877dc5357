/*
 * Bottom popup listing groups in a RecyclerView; tapping a group toggles its id in the shared
 * selected-tag set held by CarStatusEngine, redraws the list and reports the id to the listener
 * through onTimeUpdate. A close icon dismisses it, and an optional management link, shown or
 * hidden by showGroupManagement, reports through onPlaybackStopped. setData puts the same list
 * into the shared MonitorGroupListData instance and into the adapter, so both hold what is
 * displayed.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.engine.CarStatusEngine;
import com.valrevan.immediateposition.data.entity.car.Group;
import com.valrevan.immediateposition.data.entity.monitor.group.MonitorGroupListData;
import com.valrevan.immediateposition.ui.adapter.monitor.GroupListAdapter;
import com.valrevan.immediateposition.ui.widget.monitor.PlayBackControlListener;

import java.util.List;

public class GroupListWindow extends PopupWindow implements View.OnClickListener, GroupListAdapter.OnItemClickListener {

    private Context mContext;
    private TextView tv_management;
    private RecyclerView mRecyclerView;
    private GroupListAdapter mAdapter;
    private PlayBackControlListener mListener;

    public GroupListWindow(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initListView() {
        // initListView runs inside initView before the content view is set, so mAdapter exists by
        // the time setData or onItemClick use it.
        mAdapter = new GroupListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.window_group_list_home, null);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        tv_management = view.findViewById(R.id.tv_management);
        tv_management.setOnClickListener(this);
        mRecyclerView = view.findViewById(R.id.rv_group_management);

        initListView();

        setContentView(view);
        setAnimationStyle(R.style.home_pop_anim);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        } else if (R.id.tv_management == id) {
            // The listener is optional; with none set, taps on the management link do nothing.
            if (mListener != null)
                mListener.onPlaybackStopped();
        }
    }

    public void showGroupManagement(boolean isShow) {
        tv_management.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position, long id) {
        // Ids are kept as strings, so id 42 toggles "42": removed if already selected, otherwise
        // added.
        if (CarStatusEngine.getInstance().getSelectedTags().contains(String.valueOf(id))) {
            CarStatusEngine.getInstance().getSelectedTags().remove(String.valueOf(id));
        } else {
            CarStatusEngine.getInstance().getSelectedTags().add(String.valueOf(id));
        }
        // The whole list is redrawn after each toggle, then the listener, if any, receives the raw
        // numeric id.
        mAdapter.notifyDataSetChanged();
        if (mListener != null)
            mListener.onTimeUpdate(id);
    }

    public void setListener(PlayBackControlListener listener) {
        mListener = listener;
    }

    public void setData(List<Group> groups) {
        MonitorGroupListData.mInstance.mData = groups;
        mAdapter.setData(groups);
    }

    public void show() {
        // Anchored to its own content view with Gravity.BOTTOM and zero offsets, the full-width
        // window sits at the bottom edge.
        showAtLocation(getContentView(), Gravity.BOTTOM, 0, 0);
    }
}
