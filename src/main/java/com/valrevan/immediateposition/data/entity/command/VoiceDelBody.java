/*
 * Names what one delete request removes: a car, plus the ids of its voice messages and of their
 * voice files, kept in two separate lists.
 */
package com.valrevan.immediateposition.data.entity.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of multimedia-service/voice/message/del: the car and the voice messages and voice files to delete.
 */
public class VoiceDelBody {
    private String carId;
    private List<String> messageIds = new ArrayList<>();
    private List<String> voiceIds = new ArrayList<>();

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setMessageIds(List<String> messageIds) {
        this.messageIds = messageIds;
    }

    public void setVoiceIds(List<String> voiceIds) {
        this.voiceIds = voiceIds;
    }

    /**
     * Empties the list in place, so a list passed to setMessageIds is the one cleared, since the
     * setter keeps the caller's reference.
     */
    public void clearMessageIds() {
        messageIds.clear();
    }

    public void clearVoiceIds() {
        voiceIds.clear();
    }
}
