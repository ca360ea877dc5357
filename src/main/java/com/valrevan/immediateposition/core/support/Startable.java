/*
 * Contract for a component that an owner can start through one call.
 */
package com.valrevan.immediateposition.core.support;

/**
 * 开始
 */
public interface Startable {

    void start();
}
