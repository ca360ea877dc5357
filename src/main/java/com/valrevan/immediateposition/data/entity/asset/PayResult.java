/*
 * Carries only the outTradeNo string of a payment result.
 */
package com.valrevan.immediateposition.data.entity.asset;

public class PayResult {
    public String outTradeNo;
}
