/*
 * Holds one voice entry (record time, URL, state, id, IMEI and duration) and passes it between
 * Android components as a Parcelable; CREATOR rebuilds it through the Parcel constructor.
 */
package com.valrevan.immediateposition.data.entity.command;

import android.os.Parcel;
import android.os.Parcelable;

public class VoiceBean implements Parcelable {
    private String recTime;
    private String url;
    private int state;
    private String voiceId;
    private String imei;
    private String duration;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDuration() {
        return duration;
    }

    public String getImei() {
        return imei;
    }

    public String getRecTime() {
        return recTime;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes imei, recTime, state, voiceId, url and duration, a sequence unlike the
        // declaration order. The Parcel constructor reads the same sequence, so a field added or
        // moved here must be matched there, or values land in the wrong fields.
        dest.writeString(this.imei);
        dest.writeString(this.recTime);
        dest.writeInt(this.state);
        dest.writeString(this.voiceId);
        dest.writeString(this.url);
        dest.writeString(this.duration);
    }

    public VoiceBean() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, one value per field in the same sequence. It is
     * protected, so parcels are turned into objects through CREATOR.
     */
    protected VoiceBean(Parcel in) {
        this.imei = in.readString();
        this.recTime = in.readString();
        this.state = in.readInt();
        this.voiceId = in.readString();
        this.url = in.readString();
        this.duration = in.readString();
    }

    public static final Creator<VoiceBean> CREATOR = new Creator<VoiceBean>() {
        @Override
        public VoiceBean createFromParcel(Parcel source) {
            return new VoiceBean(source);
        }

        @Override
        public VoiceBean[] newArray(int size) {
            return new VoiceBean[size];
        }
    };
}
