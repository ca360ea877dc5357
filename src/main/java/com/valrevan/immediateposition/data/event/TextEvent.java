/*
 * Carries one public, mutable string that the constructor sets.
 */
package com.valrevan.immediateposition.data.event;

public class TextEvent {
    public String text;

    public TextEvent(String text) {
        this.text = text;
    }
}
