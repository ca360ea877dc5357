/*
 * An immutable event carrying an int code, an int count and a label, all set only by the
 * constructor and read through getters.
 */
package com.valrevan.immediateposition.data.event;

public class CodeCountEvent {
    private int code;
    private int count;
    private String label;

    public CodeCountEvent(int code, int count, String label) {
        this.code = code;
        this.count = count;
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public int getCode(){
        return code;
    }
}
