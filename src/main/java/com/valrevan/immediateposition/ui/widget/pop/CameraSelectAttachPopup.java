/*
 * Anchored XPopup for picking one or more video channels from a wrapping row of chips; OK returns
 * the sorted choice through the listener. The constructor only stores data, and onCreate calls
 * initView, which inflates one chip per channel and marks those already in selectList. Tapping a
 * chip toggles it in selectList, and the last selected chip cannot be cleared. mType chooses
 * between two layouts, both for the popup and for each chip.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.lxj.xpopup.core.AttachPopupView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：选择通道
 */
public class CameraSelectAttachPopup extends AttachPopupView implements View.OnClickListener {

    /**
     * 类型为1时，布局是pop_multi_video_select_camera
     */
    private int mType;

    private List<MachineChannel> mChannelList;
    private List<MachineChannel> selectList;
    private CameraSelectPop.CameraSelectListener mListener;
    private FlexboxLayout mFlexboxLayout;
    private TextView mOkView;
    private List<TextView> mCameraList;
    /**
     * @param context
     * @param type              类型为1时，布局是pop_multi_video_select_camera
     * @param channelList       所有通道列表
     * @param selectedChannels  已选择的通道列表
     * @param listener
     */
    public CameraSelectAttachPopup(@NonNull Context context, int type, List<MachineChannel> channelList, List<MachineChannel> selectedChannels, CameraSelectPop.CameraSelectListener listener) {
        super(context);
        mType = type;
        mChannelList = channelList;
        mListener = listener;
        // A new list is made so that toggling chips never changes the structure of the caller's
        // selectedChannels list.
        selectList = new ArrayList<>();
        if (selectedChannels != null && !selectedChannels.isEmpty()) {
            selectList.addAll(selectedChannels);
        }
    }

    @Override
    protected int getImplLayoutId() {
        if (1 == mType){
            return R.layout.pop_multi_video_select_camera;
        } else {
            return R.layout.pop_multi_video_select_camera2;
        }
    }

    private void initView() {
        mFlexboxLayout = findViewById(R.id.flow_layout);
        mCameraList = new ArrayList<>();
        TextView mCancelView = findViewById(R.id.tv_cancel);
        mOkView = findViewById(R.id.tv_ok);

        mOkView.setOnClickListener(this);
        mCancelView.setOnClickListener(view -> dismiss());
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not focusable, so the window underneath keeps input focus.
        this.setFocusable(false);

        setChannelList(mChannelList);
        setSelectList(selectList);
    }

    /**
     * 点亮被单击的项
     */
    private void changeState(View view) {
        // Only chips reach this method; OK is handled before it, and Cancel has its own listener.
        if (view == null) {
            return;
        }
        //点击的view上绑定着对应的摄像头数据Channel
        MachineChannel selectedC = (MachineChannel) view.getTag();
        //如果选中，要变为未选中
        if (view.isSelected()){
            //如果当前只选中了一个，则不允许取消
            if (selectList.size() == 1){
                ToastUtils.showShort(R.string.select_at_least_one);
                return;
            }
            // remove and contains use MachineChannel.equals, so a chip's tag matches a list entry
            // by that equality, not necessarily by reference.
            selectList.remove(selectedC);
            view.setSelected(false);
        } else {
            //如果当前未选中，则将当前这个项选中
            view.setSelected(true);
            //选中集合中如果没有这个项则加入
            if (!selectList.contains(selectedC)) {
                selectList.add(selectedC);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.tv_ok == view.getId()) {
            dismiss();
            if (mListener != null) {
                // The popup is dismissed first, then the list is sorted ascending by channel
                // number, so picks made in the order 3, 1 are reported as 1, 3. The listener gets
                // selectList itself, and with no listener the choice is dropped.
                Collections.sort(selectList, (o1, o2) -> o1.getChannelNumber() - o2.getChannelNumber());
                mListener.onSelect(selectList);
            }
        } else {
            changeState(view);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    @Override
    protected int getPopupWidth() {
        // Makes the popup as wide as the screen, in pixels.
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public void setChannelList(List<MachineChannel> list) {
        // A null or empty list returns before anything else, so the earlier channels and chips
        // stay in place.
        if (CollectionUtils.isEmpty(list)){
            return;
        }
        mChannelList = list;
        // Each chip is tagged with its channel so changeState can get it back. Chip i in
        // mCameraList stays aligned with channel i in mChannelList, and setSelectList relies on
        // that.
        for (int i = 0; i < list.size(); i++) {
            MachineChannel channel = list.get(i);
            View view = LayoutInflater.from(getContext()).inflate(1 == mType ? R.layout.item_camera_textview : R.layout.item_camera_textview2, null);
            TextView textView = view.findViewById(R.id.tv_camera);
            //先添加一遍，排序是在点确定后再排序
            textView.setText(channel.getChannelName());
            textView.setTag(channel);
            textView.setSelected(selectList.contains(channel));
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(this);
            mCameraList.add(textView);
            mFlexboxLayout.addView(view);//全部加入容器
        }
    }

    public void setSelectList(List<MachineChannel> list) {
        if (CollectionUtils.isEmpty(list)){
            return;
        }
        // Replaces the selection with a copy of list and recolors each chip by position; it reads
        // mChannelList and mCameraList, so the chips must already exist. An empty list is ignored
        // and the current selection stays.
        selectList = new ArrayList<>(list);
        for (int i = 0; i < mChannelList.size(); i++) {
            MachineChannel channel = mChannelList.get(i);
            mCameraList.get(i).setSelected(selectList.contains(channel));
        }
    }
}
