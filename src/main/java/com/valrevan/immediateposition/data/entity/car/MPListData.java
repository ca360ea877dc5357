/*
 * Pairs a number with a flag; isFake and setFake read and write the isSeparator field, and setList
 * replaces num.
 */
package com.valrevan.immediateposition.data.entity.car;

public class MPListData {
    int num;
    boolean isSeparator;

    public MPListData(int num, boolean isSeparator) {
        this.num = num;
        this.isSeparator = isSeparator;
    }

    public int getNum() {
        return num;
    }

    public boolean isFake() {
        return isSeparator;
    }

    public void setFake(boolean fake) {
        this.isSeparator = fake;
    }

    public void setList(int num) {
        this.num = num;
    }
}
