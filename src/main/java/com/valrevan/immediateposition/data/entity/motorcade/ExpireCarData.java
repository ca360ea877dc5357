/*
 * Expired-vehicle summary holding a count, a time and a list of CarExpire entries, each reached
 * through plain getters and setters.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

import java.util.List;

/**
 * 逾期车辆
 */
public class ExpireCarData {

    /**
     * Count and time are Strings, and the count is not derived from the size of cardList.
     */
    private String expiredCount;
    private String expiredTime;
    private List<CarExpire> cardList;

    public String getExpiredCount() {
        return expiredCount;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public List<CarExpire> getCardList() {
        return cardList;
    }

    public void setExpiredCount(String expiredCount) {
        this.expiredCount = expiredCount;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setCardList(List<CarExpire> cardList) {
        this.cardList = cardList;
    }


}
