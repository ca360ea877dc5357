/*
 * Pairs a point card type with a count of cards to change; both are boxed from int, so neither is
 * null when built through this constructor.
 */
package com.valrevan.immediateposition.data.entity.asset;

public class CardElement {
    public Integer pointCardType;
    public Integer changePointCardCount;

    public CardElement(int pointCardType, int changePointCardCount) {
        this.pointCardType = pointCardType;
        this.changePointCardCount = changePointCardCount;
    }
}
