/*
 * Describes one playback segment: start and end times, size, a type code, an optional
 * VideoResp.Video, and PlaybackTime wrappers for both ends. The constructor fixes the times and
 * builds the wrappers once. Only size, type and video can change afterwards.
 */
package com.valrevan.immediateposition.data.entity.video;

import com.valrevan.immediateposition.data.entity.map.VideoResp;
import com.valrevan.immediateposition.ui.widget.view.PlayBackView;

import java.io.Serializable;

public class PlayBackVo implements Serializable {
    private long startTime;
    private long endTime;
    private long size;
    private int type;
    private VideoResp.Video video;
    private PlayBackView.PlaybackTime startTA, endTA;

    // startTime and endTime are given in seconds and kept in milliseconds
    public PlayBackVo(long startTime, long endTime, long size, int type) {
        // Example: 1,600,000,000 seconds becomes 1,600,000,000,000 ms; the long field keeps this
        // product from overflowing.
        this.startTime = startTime * 1000;
        this.endTime = endTime * 1000;
        this.size = size;
        this.type = type;

        // Built from the already-scaled millisecond fields, so the wrappers match getStartTime and
        // getEndTime, and with no time setters they stay in step.
        startTA = new PlayBackView.PlaybackTime(this.startTime);
        endTA = new PlayBackView.PlaybackTime(this.endTime);
    }

    public PlayBackView.PlaybackTime getEndTA() {
        return endTA;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getSize() {
        return size;
    }

    public PlayBackView.PlaybackTime getStartTA() {
        return startTA;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public VideoResp.Video getVideo() {
        return video;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * The byte parameter widens to the int field, so a negative byte stays negative.
     */
    public void setType(byte type) {
        this.type = type;
    }

    public void setVideo(VideoResp.Video video) {
        this.video = video;
    }
}
