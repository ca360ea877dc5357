/*
 * Holds one message record: ids, device fields, text, timing strings and a list of VoiceBean
 * items, plus two boolean UI flags. compareTo sorts records by id and then by creation time. The
 * record moves between Android components as a Parcelable. The Parcel constructor must read the
 * fields back in exactly the order writeToParcel writes them.
 */
package com.valrevan.immediateposition.data.entity.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VoiceMsgDetail implements Comparable<VoiceMsgDetail>, Parcelable {

    private long carId;
    /**
     * Parsed in compareTo with the pattern yyyy-MM-dd HH:mm:ss, so ordering of equal ids depends
     * on this format.
     */
    private String createTime;
    /**
     * Starts at 0, so records never given an id all tie on the id comparison and fall through to
     * the time comparison.
     */
    private int id = 0;
    private String imei;
    private String machineName;
    private String msg;
    private int msgType;
    private int readFlag;
    private int sender;
    private String serNO;
    private int state;
    private long userId;
    private int userType;
    private int voiceType;
    /**
     * Stored on its own; neither setVoices nor setVoiceCount updates the other, so this count and
     * the size of voices can differ.
     */
    private int voiceCount = 0;
    private String updateTime;
    private List<VoiceBean> voices;
    private boolean isSelected = false;
    private boolean isVoiceFile = false;
    private String voiceConvertUrl;
    private String recTime;
    private String voiceId;
    private String url;
    private String duration;

    public long getCarId() {
        return carId;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getRecTime() {
        return recTime;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public int getSender() {
        return sender;
    }

    public void setSender(int sender) {
        this.sender = sender;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSerNO() {
        return serNO;
    }

    public void setSerNO(String serNO) {
        this.serNO = serNO;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public List<VoiceBean> getVoices() {
        return voices;
    }

    public void setVoices(List<VoiceBean> voices) {
        this.voices = voices;
    }

    public void setVoiceCount(int voiceCount) {
        this.voiceCount = voiceCount;
    }

    public int getVoiceCount() {
        return voiceCount;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isVoiceFile() {
        return isVoiceFile;
    }

    public void setVoiceFile(boolean voiceFile) {
        isVoiceFile = voiceFile;
    }

    public String getVoiceConvertUrl() {
        return voiceConvertUrl;
    }

    public void setVoiceConvertUrl(String voiceConvertUrl) {
        this.voiceConvertUrl = voiceConvertUrl;
    }

    @Override
    public int compareTo(VoiceMsgDetail another) {
        // Primary order is ascending id; for example ids 5 and 3 give 2, so this record sorts
        // after the other.
        int ret = this.id - another.getId();
        if (ret == 0) {
            //判断时间大小
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // These defaults hold the moment of the call; if a parse throws, the side not yet
            // parsed keeps that current time in the comparison.
            Date date1 = new Date();
            Date date2 = new Date();
            try {
                date1 = sdf.parse(this.createTime);
                date2 = sdf.parse(another.createTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long diff = date1.getTime() - date2.getTime();//这样得到的差值是毫秒级别
            // Returns only the sign of the millisecond gap, so a large long difference is never
            // narrowed to int; a gap of 3000 ms yields 1.
            return diff == 0 ? 0 : diff > 0 ? 1 : -1;
        }
        return ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format; a new field must be written and read at the same
        // position in both methods.
        dest.writeLong(this.carId);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.imei);
        dest.writeString(this.machineName);
        dest.writeString(this.msg);
        dest.writeInt(this.msgType);
        dest.writeInt(this.readFlag);
        dest.writeInt(this.sender);
        dest.writeString(this.serNO);
        dest.writeInt(this.state);
        dest.writeLong(this.userId);
        dest.writeInt(this.userType);
        dest.writeInt(this.voiceType);
        dest.writeInt(this.voiceCount);
        dest.writeString(this.updateTime);
        // Paired with createTypedArrayList(VoiceBean.CREATOR) in the Parcel constructor, so every
        // element must be a VoiceBean.
        dest.writeTypedList(this.voices);
        // Booleans go out as one byte each; the reader treats any non-zero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVoiceFile ? (byte) 1 : (byte) 0);
        dest.writeString(this.recTime);
        dest.writeString(this.voiceId);
        dest.writeString(this.url);
        dest.writeString(this.duration);
    }

    /**
     * Leaves every field at its default: id and voiceCount 0, both flags false, all references
     * null.
     */
    public VoiceMsgDetail() {
    }

    /**
     * CREATOR calls this to rebuild a record; each read must match the type and position of the
     * matching write.
     */
    protected VoiceMsgDetail(Parcel in) {
        this.carId = in.readLong();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.imei = in.readString();
        this.machineName = in.readString();
        this.msg = in.readString();
        this.msgType = in.readInt();
        this.readFlag = in.readInt();
        this.sender = in.readInt();
        this.serNO = in.readString();
        this.state = in.readInt();
        this.userId = in.readLong();
        this.userType = in.readInt();
        this.voiceType = in.readInt();
        this.voiceCount = in.readInt();
        this.updateTime = in.readString();
        this.voices = in.createTypedArrayList(VoiceBean.CREATOR);
        this.isSelected = in.readByte() != 0;
        this.isVoiceFile = in.readByte() != 0;
        this.recTime = in.readString();
        this.voiceId = in.readString();
        this.url = in.readString();
        this.duration = in.readString();
    }

    /**
     * Android looks up this static field to unparcel VoiceMsgDetail objects and arrays.
     */
    public static final Creator<VoiceMsgDetail> CREATOR = new Creator<VoiceMsgDetail>() {
        @Override
        public VoiceMsgDetail createFromParcel(Parcel source) {
            return new VoiceMsgDetail(source);
        }

        @Override
        public VoiceMsgDetail[] newArray(int size) {
            return new VoiceMsgDetail[size];
        }
    };
}
