/*
 * Pairs an int type with a UResponse; it has no methods.
 */
package com.valrevan.immediateposition.data.entity.alter;

import com.valrevan.immediateposition.data.entity.UResponse;

public class EventSass {

    public int type;
    public UResponse response;

}
