/*
 * A day, a voice id and an int message id, all as public mutable fields.
 */
package com.valrevan.immediateposition.data.entity.voice;

public class VoiceDateBean {

    public String dayTime;
    public String voiceId;
    public int voiceMessageId;

}
