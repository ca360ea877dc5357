/*
 * Holds a count and a child flag. Both are primitives, so an absent value reads as 0 or false
 * rather than null.
 */
package com.valrevan.immediateposition.data.entity.user;

public class UserAccount {

    private long allCount;
    private boolean hasChild;

    public long getAllCount() {
        return allCount;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setAllCount(long allCount) {
        this.allCount = allCount;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }
}
