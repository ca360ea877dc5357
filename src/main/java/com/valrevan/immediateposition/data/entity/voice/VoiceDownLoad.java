/*
 * Holds the record of one voice download task: ids, machine name, progress, status, total length,
 * URLs, voice list, task name and time strings. Most members are plain accessors. The two voice
 * time getters instead reformat the stored string on every call and never modify the field.
 * updateTime is both public and reachable through its accessors.
 */
package com.valrevan.immediateposition.data.entity.voice;

import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;

import java.util.List;

public class VoiceDownLoad {

    private String carId;
    private String createTime;
    private String id;
    private String machineName;
    private Integer progress;
    private String remainingDays;
    private String taskStatus;
    private Long totalLen;
    public String updateTime;
    private String url;
    private String voiceConvertUrl;
    private String voiceEndTime;
    private String voiceStartTime;
    private String voiceUrl;
    private List<String> voices;
    private String taskName;

    public String getCarId() {
        return carId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMachineName() {
        return machineName;
    }

    public Integer getProgress() {
        return progress;
    }

    public String getRemainingDays() {
        return remainingDays;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public Long getTotalLen() {
        return totalLen;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getVoiceConvertUrl() {
        return voiceConvertUrl;
    }

    public String getVoiceEndTime() {
        // Converts the raw end time with the "yyyy-MM-dd HH:mm:ss" pattern, so a stored value in
        // another format depends on how DateUtils handles it.
        String time = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", voiceEndTime);

        // shorten a full date time to "MM-dd HH:mm"
        if (StringTextUtils.isNotEmpty(time)
                && time.length() == 19) {
            // Keeps characters 5 to 15 of a 19-character result. Empty results and results of any
            // other length are returned unchanged.
            time = time.substring(5, 16);
        }

        return time;
    }

    public String getVoiceStartTime() {
        // Same conversion and trimming as the end time, applied to voiceStartTime. A setter value
        // is reformatted each time it is read.
        String time = DateUtils.convertToLocalTime("yyyy-MM-dd HH:mm:ss", voiceStartTime);

        // shorten a full date time to "MM-dd HH:mm"
        if (StringTextUtils.isNotEmpty(time)
                && time.length() == 19) {
            time = time.substring(5, 16);
        }

        return time;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public List<String> getVoices() {
        return voices;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public void setRemainingDays(String remainingDays) {
        this.remainingDays = remainingDays;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTotalLen(Long totalLen) {
        this.totalLen = totalLen;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoiceConvertUrl(String voiceConvertUrl) {
        this.voiceConvertUrl = voiceConvertUrl;
    }

    public void setVoiceEndTime(String voiceEndTime) {
        this.voiceEndTime = voiceEndTime;
    }

    public void setVoiceStartTime(String voiceStartTime) {
        this.voiceStartTime = voiceStartTime;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setVoices(List<String> voices) {
        this.voices = voices;
    }
}
