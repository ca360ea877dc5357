/*
 * Same pairing as the playback item, but it holds a VideoRTCPlayerAdapterView. It computes its
 * numeric id once at construction and keeps it when the channel is replaced.
 */
package com.valrevan.immediateposition.data.entity.video;

import com.valrevan.immediateposition.ui.activity.monitor.video.VideoRTCPlayerAdapterView;

public class VideoPlayerItem {
    private final long uniqueId;
    private VideoRTCPlayerAdapterView playerView;
    private MachineChannel machineChannel;

    public VideoPlayerItem(MachineChannel machineChannel) {
        this.machineChannel = machineChannel;
        if (machineChannel.getId() != null) {
            // An id string takes priority. Its hash is read as unsigned, so a hash of -2 gives
            // 4,294,967,294.
            uniqueId = machineChannel.getId().hashCode() & 0xFFFFFFFFL;
        } else {
            final Integer channelNumber = machineChannel.getChannelNumber();
            // The channel number is used only when id is null, and a missing number becomes 0.
            uniqueId = channelNumber == null ? 0 : channelNumber;
        }
    }

    public MachineChannel getMachineChannel() {
        return machineChannel;
    }

    public VideoRTCPlayerAdapterView getPlayerView() {
        return playerView;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setMachineChannel(MachineChannel machineChannel) {
        this.machineChannel = machineChannel;
    }

    public void setPlayerView(VideoRTCPlayerAdapterView playerView) {
        this.playerView = playerView;
    }
}
