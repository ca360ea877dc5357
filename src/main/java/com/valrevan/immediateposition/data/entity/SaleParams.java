/*
 * Pairs a set of IMEI strings with a target user id.
 */
package com.valrevan.immediateposition.data.entity;

import java.util.Set;

public class SaleParams {
    public Set<String> imei;
    public String targetUserId;
}
