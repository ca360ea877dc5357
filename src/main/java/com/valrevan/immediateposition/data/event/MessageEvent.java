/*
 * Carries one final message string, which cannot change after construction.
 */
package com.valrevan.immediateposition.data.event;

public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
