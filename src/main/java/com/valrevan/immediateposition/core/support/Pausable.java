/*
 * Contract for a component that an owner can pause through one call.
 */
package com.valrevan.immediateposition.core.support;

/**
 * 暂停
 */
public interface Pausable {

    void pause();
}
