/*
 * Pairs a MachineChannel with a VideoPlayerWrapperAdapterView and gives the pair a numeric id. The
 * id is fixed at construction, so setMachineChannel never changes it.
 */
package com.valrevan.immediateposition.data.entity.video;

import com.valrevan.immediateposition.ui.activity.monitor.video.VideoPlayerWrapperAdapterView;

public class VideoBackItem {
    private final long uniqueId;
    private VideoPlayerWrapperAdapterView playerView;
    private MachineChannel machineChannel;

    public VideoBackItem(MachineChannel machineChannel) {
        this.machineChannel = machineChannel;
        if (machineChannel.getId() != null) {
            // Masking the int hash with 0xFFFFFFFFL gives an unsigned value from 0 to
            // 4,294,967,295. For example, a hash of -1 becomes 4,294,967,295. Different ids can
            // share a hash.
            uniqueId = machineChannel.getId().hashCode() & 0xFFFFFFFFL;
        } else {
            final Integer channelNumber = machineChannel.getChannelNumber();
            // Without an id, the channel number is the fallback. A null number yields 0, and the
            // number can also collide with a masked id hash.
            uniqueId = channelNumber == null ? 0 : channelNumber;
        }
    }

    public MachineChannel getMachineChannel() {
        return machineChannel;
    }

    public VideoPlayerWrapperAdapterView getPlayerView() {
        return playerView;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setMachineChannel(MachineChannel machineChannel) {
        this.machineChannel = machineChannel;
    }

    public void setPlayerView(VideoPlayerWrapperAdapterView playerView) {
        this.playerView = playerView;
    }
}
