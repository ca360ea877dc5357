/*
 * Contract for a component that an owner can stop through one call.
 */
package com.valrevan.immediateposition.core.support;

/**
 * 停止
 */
public interface Haltable {

    void stop();
}
