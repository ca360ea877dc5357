/*
 * Carries an Integer number set by the constructor; text stays null until assigned.
 */
package com.valrevan.immediateposition.data.event;

public class IntegerValueEvent {
    public String text;
    public Integer number;

    public IntegerValueEvent(Integer number) {
        this.number = number;
    }
}
