/*
 * Carries a mutable Integer type, with TYPE_ONE (1) and TYPE_TWO (2) as the named codes declared
 * for it.
 */
package com.valrevan.immediateposition.data.event;

/**
 * @Description: 类型事件
 */
public class TypeEvent {

    /**
     * These are boxed Integer constants, so compare a type against them with equals or
     * Objects.equals, not reference identity.
     */
    public static final Integer TYPE_ONE = 0x01;
    public static final Integer TYPE_TWO = 0x02;

    public Integer type;

    public TypeEvent(Integer type) {
        this.type = type;
    }
}
