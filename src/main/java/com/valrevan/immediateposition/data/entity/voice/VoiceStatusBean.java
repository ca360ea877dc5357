/*
 * Wraps a single public int status value, which defaults to 0 when never assigned.
 */
package com.valrevan.immediateposition.data.entity.voice;

public class VoiceStatusBean {

    public int voiceStatus;

}
