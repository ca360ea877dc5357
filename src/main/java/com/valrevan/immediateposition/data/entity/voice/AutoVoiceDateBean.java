/*
 * Two public string fields, a day and a voice id, set directly by callers.
 */
package com.valrevan.immediateposition.data.entity.voice;

public class AutoVoiceDateBean {

    public String dayTime;
    public String voiceId;

}
