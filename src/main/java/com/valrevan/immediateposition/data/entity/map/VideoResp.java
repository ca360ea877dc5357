/*
 * Holds a video-session reply for a device and car: stream addresses, channel, playback control
 * settings, time range, position, online state and a list of recorded video segments. The outer
 * class is a plain bean of getters and setters. The nested Video segments define equality by begin
 * time and logical channel, and can compute a request end time half an hour after a given start.
 */
package com.valrevan.immediateposition.data.entity.map;

import com.valrevan.immediateposition.core.util.text.DateUtils;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class VideoResp {

	/**
	 * 设备id
	 */
	private String deviceId;

	/**
	 * 应用推送webrtc地址
	 */
	private String appPushWebRtc;

	/**
	 * 车辆id
	 */
	private String carId;

	/**
	 * Boxed Integer, so an absent channel stays null rather than 0.
	 */
	private Integer channelNumber;

	/**
	 * 指令名称
	 */
	private String paramName;

	/**
	 * 控制类型
	 */
	private String controlType;

	/**
	 * 快进或快退倍数
	 */
	private Integer fastForwardOrRewindMultiplier;

	/**
	 * 视频结束时间
	 */
	private String endTime;

	private String steamType;

	private String transMode;

	private List<Video> videoResourceLists;

	/**
	 * Boxed, so it can be null as well as true or false; unboxing a null value throws
	 * NullPointerException.
	 */
	private Boolean online;

	/**
	 * 纬度
	 */
	private Double latitude;
	/**
	 * 经度
	 */
	private Double longitude;

	/**
	 * 平台
	 */
	private String platform;

	/**
	 * RTMP推流地址
	 */
	private String rtmpUrl;

	/**
	 * 流水号
	 */
	private String serNO;

	/**
	 * 开始时间
	 */
	private String startTime;

	/**
	 * 状态
	 */
	private String status;

	/**
	 * webrtc地址
	 */
	private String webrtcUrl;

	/**
	 * 标签
	 */
	private String tag;

	/**
	 * 实际时区相对于时区偏移值的秒数增量
	 */
	private Long timeZoneSecond;

	/**
	 * One recorded segment, identified for equality and hashing by its begin time and logical
	 * channel.
	 */
	public static class Video {

		/**
		 * 开始时间
		 */
		private String beginTime;
		/**
		 * 结束时间
		 */
		private String endTime;
		private Boolean aov;
		/**
		 * 逻辑通道号
		 */
		private Integer logicChannelId;

		/**
		 * 文件大小
		 */
		private Long fileSize;

		public String getBeginTime() {
			return beginTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public Boolean getAov() {
			return aov;
		}

		public Integer getLogicChannelId() {
			return logicChannelId;
		}

		public void setBeginTime(String beginTime) {
			this.beginTime = beginTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setAov(Boolean aov) {
			this.aov = aov;
		}

		public void setLogicChannelId(Integer logicChannelId) {
			this.logicChannelId = logicChannelId;
		}

		@Override
		public boolean equals(Object obj) {

			if (this == obj) {
				return true;
			}
			if (!(obj instanceof Video)) {
				return false;
			}
			Video video = (Video) obj;

			// This object's beginTime and logicChannelId must be non-null or the call throws
			// NullPointerException; if the other video's values are null it simply compares
			// unequal.
			return this.getBeginTime().equals(video.getBeginTime()) && this.getLogicChannelId().equals(video.getLogicChannelId());
		}

		public Long getFileSize() {
			return fileSize;
		}

		public void setFileSize(Long fileSize) {
			this.fileSize = fileSize;
		}

		@Override
		public int hashCode() {
			// Hashes the same two fields equals compares, so segments with equal start and channel
			// collapse into one entry in a HashSet.
			return Objects.hash(getBeginTime(), getLogicChannelId());

		}

		public String getRequestEndTime(long startTime) {
			// Returns null when beginTime does not parse; otherwise beginTime is not used further,
			// and the result is the given startTime plus 30 minutes in the default time zone, so
			// 10:00 gives the text for 10:30 and 23:45 rolls over to 00:15 the next day.
			if (DateUtils.parseDateTime(beginTime) == null) return null;
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(startTime);
			calendar.add(Calendar.MINUTE, 30);
			return DateUtils.formatCalendar(calendar);
		}
	}

	public String getAppPushWebRtc() {
		return appPushWebRtc;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setAppPushWebRtc(String appPushWebRtc) {
		this.appPushWebRtc = appPushWebRtc;
	}

	public String getCarId() {
		return carId;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public Integer getChannelNumber() {
		return channelNumber;
	}

	public void setChannelNumber(Integer channelNumber) {
		this.channelNumber = channelNumber;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getControlType() {
		return controlType;
	}

	public void setControlType(String controlType) {
		this.controlType = controlType;
	}

	public Integer getFastForwardOrRewindMultiplier() {
		return fastForwardOrRewindMultiplier;
	}

	public void setFastForwardOrRewindMultiplier(Integer fastForwardOrRewindMultiplier) {
		this.fastForwardOrRewindMultiplier = fastForwardOrRewindMultiplier;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getSteamType() {
		return steamType;
	}

	public void setSteamType(String steamType) {
		this.steamType = steamType;
	}

	public String getTransMode() {
		return transMode;
	}

	public void setTransMode(String transMode) {
		this.transMode = transMode;
	}

	public List<Video> getVideoResourceLists() {
		// Returns the held list itself, so changes a caller makes to it show up in this object.
		return videoResourceLists;
	}

	public void setVideoResourceLists(List<Video> videoResourceLists) {
		this.videoResourceLists = videoResourceLists;
	}

	public Boolean getOnline() {
		return online;
	}

	public void setOnline(Boolean online) {
		this.online = online;
	}

	public Double getLatitude() {
		return latitude;
	}

	/**
	 * Takes a primitive double, so this setter cannot store null; getLatitude returns null only
	 * while the field has not been set.
	 */
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	/**
	 * Autoboxes like setLatitude, so this setter cannot store null either.
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getRtmpUrl() {
		return rtmpUrl;
	}

	public void setRtmpUrl(String rtmpUrl) {
		this.rtmpUrl = rtmpUrl;
	}

	public String getSerNO() {
		return serNO;
	}

	public void setSerNO(String serNO) {
		this.serNO = serNO;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getWebrtcUrl() {
		return webrtcUrl;
	}

	public void setWebrtcUrl(String webrtcUrl) {
		this.webrtcUrl = webrtcUrl;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public Long getTimeZoneSecond() {
		return timeZoneSecond;
	}

	public void setTimeZoneSecond(Long timeZoneSecond) {
		this.timeZoneSecond = timeZoneSecond;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
