/*
 * Process-wide singleton for the state of a monitor switch: flags for track, playback and
 * contact-device jumps, the selected tree node and view holder, names, counts and ids.
 */
package com.valrevan.immediateposition.data.entity.monitor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrevan.immediateposition.ui.widget.tree.TreeNode2;

import java.util.ArrayList;
import java.util.List;

/**
 * 监控切换消息
 */
public class SwitchCar {
    /**
     * Created eagerly, so every instance() call returns this same object and sees the others'
     * writes.
     */
    private static final SwitchCar mInstance = new SwitchCar();

    public static final SwitchCar instance() {
        return mInstance;
    }

    /**
     * 标记是否为轨迹跳转（多车轨迹跳转回原地图使用）
     */
    public boolean isTrack;
    /**
     * 标记是否为回放功能
     */
    public boolean isPlayback;
    /**
     * 标记是否为联系人设备点击
     */
    public boolean isContactDevice;
    /**
     * 0表示全部车辆可折叠，1表示折叠的车辆可展开，2表示展开车辆可折叠，-1表示最外层选择
     */
    public int position;
    /**
     * 定位设备车辆id
     */
    public long currentAccountId;
    /**
     * Starts as an empty list rather than null, as cardIds does, so callers can add items without
     * a null check.
     */
    public List<View> item = new ArrayList<>();
    public RecyclerView.ViewHolder holder;
    public String currentName;
    public TreeNode2 treeNode;
    public boolean isUpdateCurrentName;
    public String underCount;
    public String allCount;
    public String userId;
    public ArrayList<String> cardIds = new ArrayList<>();
}
