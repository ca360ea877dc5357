package com.valrevan.immediateposition.data.entity.command;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Voice implements Serializable,Comparable<Voice> {
	@SerializedName("recTime")
	public String recTime;
	@SerializedName("url")
	public String url;
	@SerializedName("voiceId")
	public String voiceId;
	@SerializedName("state")
	public int state;
	@SerializedName("imei")
	public String imei;

	public boolean del = false;
	public int type;
	public String tips;
	public String localPath;
	public String duration;

	/**
	 * Orders voices by recTime in the yyyy-MM-dd HH:mm:ss format. If a parse fails, that side
	 * uses the epoch time, so unparseable times sort first. Each side is parsed on its own.
	 */
	@Override
	public int compareTo(Voice voice) {
		DateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		Date startTime = new Date(0), endTime = new Date(0);
		try {
			startTime = bartDateFormat.parse(this.recTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			endTime = bartDateFormat.parse(voice.recTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The result comes from the sign of the difference, because casting the long difference to
		// int could overflow.
		long timeDiff = startTime.getTime() - endTime.getTime();
		if (timeDiff == 0)
			return 0;
		else
			return timeDiff > 0 ? 1 : -1;
	}
}
