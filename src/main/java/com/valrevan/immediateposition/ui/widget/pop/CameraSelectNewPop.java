/*
 * Popup with six fixed camera slots for picking video channels; the result comes back through
 * CameraSelectListener. setChannelList must run before setSelectList, because both isSingleCheck
 * and the selection loop read mChannelList. In multi-select mode a tap toggles a slot in
 * selectList, at least one slot must stay selected, and OK reports the list sorted by channel
 * number. When isSingleCheck holds, the bottom bar is hidden, and tapping an unselected slot
 * clears the others, selects that slot and closes with it at once. Slots and channel positions are
 * matched by index, from 0 to 5.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.video.MachineChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description: 摄像头选择弹窗
 */
public class CameraSelectNewPop extends PopupWindow implements View.OnClickListener {

    /**
     * 类型为1时，布局是pop_multi_video_select_camera_new
     */
    private int mType;
    private Context mContext;
    /**
     * Slot i shows channel i of mChannelList and holds it as its tag; a slot without a channel
     * keeps its layout visibility and its earlier state.
     */
    private TextView mCamera1, mCamera2, mCamera3, mCamera4, mCamera5, mCamera6;
    private LinearLayout mllBottomView;
    private TextView mOkView;

    private List<MachineChannel> mChannelList;
    private List<MachineChannel> selectList;
    private CameraSelectListener mListener;


    /**
     * @param context
     * @param type     类型为1时，布局是pop_multi_video_select_camera_new
     */
    public CameraSelectNewPop(Context context, int type) {
        super(context);
        mType = type;
        initView(context);
        init();
    }


    private void init() {
    }


    /**
     * 初始化view
     *
     * @param context
     */
    private void initView(Context context) {
        mContext = context;
        View girdView = LayoutInflater.from(context).inflate(1 == mType ? R.layout.pop_multi_video_select_camera_new : R.layout.pop_multi_video_select_camera2, null);
        mCamera1 = girdView.findViewById(R.id.tv_camera1);
        mCamera2 = girdView.findViewById(R.id.tv_camera2);
        mCamera3 = girdView.findViewById(R.id.tv_camera3);
        mCamera4 = girdView.findViewById(R.id.tv_camera4);
        mCamera5 = girdView.findViewById(R.id.tv_camera5);
        mCamera6 = girdView.findViewById(R.id.tv_camera6);
        mllBottomView = girdView.findViewById(R.id.ll_bottom);

        // All six slots start selected while selectList is still empty; setChannelList later
        // resets each filled slot to whether its channel is in selectList.
        mCamera1.setSelected(true);
        mCamera2.setSelected(true);
        mCamera3.setSelected(true);
        mCamera4.setSelected(true);
        mCamera5.setSelected(true);
        mCamera6.setSelected(true);


        mCamera1.setOnClickListener(this);
        mCamera2.setOnClickListener(this);
        mCamera3.setOnClickListener(this);
        mCamera4.setOnClickListener(this);
        mCamera5.setOnClickListener(this);
        mCamera6.setOnClickListener(this);

        TextView mCancelView = girdView.findViewById(R.id.tv_cancel);
        mOkView = girdView.findViewById(R.id.tv_ok);

        mOkView.setOnClickListener(this);
        mCancelView.setOnClickListener(view -> dismiss());


        setContentView(girdView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width and as tall as the content. Because it is not focusable, the window
        // underneath keeps input focus, and outside touches do not close the popup.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(false);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        getContentView().setFocusableInTouchMode(true);
        getContentView().setFocusable(false);

        // selectList starts empty, so calling setChannelList before any setSelectList shows every
        // filled slot as unselected.
        selectList = new ArrayList<>();
    }


    /**
     * 是否是单例的设备
     *
     * @return true or false
     */
    private boolean isSingleCheck() {
        // A null or empty channel list counts as multi-select.
        if (CollectionUtils.isEmpty(mChannelList)) {
            return false;
        }
        String machineType = mChannelList.get(0).getMachineType();
        // True only when mType is 2 and the first channel's machine type string is "203" or "202";
        // the first channel decides for the whole list.
        return 2 == mType && (String.valueOf(203).equals(machineType) || String.valueOf(202).equals(machineType));
    }

    /**
     * 点亮被单击的项
     */
    private void changeState(TextView singleClickView) {
        if (singleClickView == null) {
            return;
        }
        //点击的view上绑定着对应的摄像头数据Channel
        MachineChannel selectedC = (MachineChannel) singleClickView.getTag();
        //如果选中，要变为未选中
        if (singleClickView.isSelected()){
            //如果当前只选中了一个，则不允许取消
            if (selectList.size() == 1){
                ToastUtils.showShort(R.string.select_at_least_one);
                return;
            }
            selectList.remove(selectedC);
            singleClickView.setSelected(false);
        } else {
            //如果当前未选中，如果是支持单个通道，要先将之前选中的全部清空，之后再将当前这个项选中
            if (isSingleCheck()) {
                // In single mode the earlier selection is wiped from both the list and all six
                // slots, so only the tapped channel ends up selected.
                selectList.clear();
                changeAllState(false);
            }
            singleClickView.setSelected(true);
            //选中集合中如果没有这个项则加入
            if (!selectList.contains(selectedC)) {
                selectList.add(selectedC);
            }
        }
        // In single mode, any tap that gets past the guard closes the popup and reports selectList
        // right away, unsorted, because there is no OK bar. A refused tap on the only selected
        // slot returns earlier and leaves the popup open.
        if (isSingleCheck()){
            dismiss();
            if (mListener != null) {
                mListener.onSelect(selectList);
            }
        }
    }

    /**
     * Sets all six slots, including those that have no channel.
     */
    private void changeAllState(boolean selected) {
        mCamera1.setSelected(selected);
        mCamera2.setSelected(selected);
        mCamera3.setSelected(selected);
        mCamera4.setSelected(selected);
        mCamera5.setSelected(selected);
        mCamera6.setSelected(selected);
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.tv_camera1 == viewId) {
            changeState(mCamera1);
        } else if (R.id.tv_camera2 == viewId) {
            changeState(mCamera2);
        } else if (R.id.tv_camera3 == viewId) {
            changeState(mCamera3);
        } else if (R.id.tv_camera4 == viewId) {
            changeState(mCamera4);
        } else if (R.id.tv_camera5 == viewId) {
            changeState(mCamera5);
        } else if (R.id.tv_camera6 == viewId) {
            changeState(mCamera6);
        } else if (R.id.tv_ok == viewId) {
            // OK closes first, then sorts selectList ascending by channel number and passes the
            // list itself to the listener, so picks 4, 2 arrive as 2, 4; with no listener the
            // choice is dropped.
            dismiss();
            if (mListener != null) {
                Collections.sort(selectList, (o1, o2) -> o1.getChannelNumber() - o2.getChannelNumber());
                mListener.onSelect(selectList);
            }
        }
    }


    /**
     * 设置展示的摄像头
     *
     * @param list
     */
    public void setChannelList(List<MachineChannel> list) {
        // A null or empty list returns early, leaving mChannelList and the slots as they were.
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        mChannelList = list;

        // Positions above 5 match no branch, so a seventh channel is ignored. Three channels, for
        // example, fill slots 1 to 3 and leave slots 4 to 6 as the layout set them.
        for (int pos = 0; pos < list.size(); pos++) {
            MachineChannel channel = list.get(pos);
            if (pos == 0) {
                //先添加一遍，排序是在点确定后再排序
                mCamera1.setText(channel.getChannelName());
                mCamera1.setTag(channel);
                mCamera1.setSelected(selectList.contains(channel));
                mCamera1.setVisibility(View.VISIBLE);
            } else if (1 == pos) {
                mCamera2.setText(channel.getChannelName());
                mCamera2.setTag(channel);
                mCamera2.setSelected(selectList.contains(channel));
                mCamera2.setVisibility(View.VISIBLE);
            } else if (2 == pos) {
                mCamera3.setText(channel.getChannelName());
                mCamera3.setTag(channel);
                mCamera3.setSelected(selectList.contains(channel));
                mCamera3.setVisibility(View.VISIBLE);
            } else if (3 == pos) {
                mCamera4.setText(channel.getChannelName());
                mCamera4.setTag(channel);
                mCamera4.setSelected(selectList.contains(channel));
                mCamera4.setVisibility(View.VISIBLE);
            } else if (4 == pos) {
                mCamera5.setText(channel.getChannelName());
                mCamera5.setTag(channel);
                mCamera5.setSelected(selectList.contains(channel));
                mCamera5.setVisibility(View.VISIBLE);
            } else if (5 == pos) {
                mCamera6.setText(channel.getChannelName());
                mCamera6.setTag(channel);
                mCamera6.setSelected(selectList.contains(channel));
                mCamera6.setVisibility(View.VISIBLE);
            }
        }

        // Single mode hides the OK/Cancel bar, because changeState closes the popup on its own.
        if (isSingleCheck()){
            mllBottomView.setVisibility(View.GONE);
        }
    }

    public void setSelectList(List<MachineChannel> list) {
        if (CollectionUtils.isEmpty(list)){
            return;
        }
        // Single mode adds only the first given channel to the existing selectList instead of
        // replacing it; multi mode replaces it with a copy. An empty list is ignored.
        if (isSingleCheck()) {
            selectList.add(list.get(0));
        } else {
            selectList = new ArrayList<>(list);
        }

        // With channels A, B and C and a selection of [B], only the second slot ends up selected.
        for (int pos = 0; pos < mChannelList.size(); pos++) {
            MachineChannel channel = mChannelList.get(pos);
            if (pos == 0) {
                mCamera1.setSelected(selectList.contains(channel));
            } else if (1 == pos) {
                mCamera2.setSelected(selectList.contains(channel));
            } else if (2 == pos) {
                mCamera3.setSelected(selectList.contains(channel));
            } else if (3 == pos) {
                mCamera4.setSelected(selectList.contains(channel));
            } else if (4 == pos) {
                mCamera5.setSelected(selectList.contains(channel));
            } else if (5 == pos) {
                mCamera6.setSelected(selectList.contains(channel));
            }
        }
    }


    /**
     * 设置回调函数
     */
    public void setListener(CameraSelectListener listener) {
        mListener = listener;
    }

    /**
     * 选择回调函数
     */
    public interface CameraSelectListener {
        /**
         * Receives the chosen channels, sorted by channel number when they come from OK.
         */
        void onSelect(List<MachineChannel> list);
    }
}
