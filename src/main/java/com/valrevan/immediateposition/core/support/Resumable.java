/*
 * Contract for a component that an owner can resume through one call.
 */
package com.valrevan.immediateposition.core.support;

/**
 * 展示或重新载入
 */
public interface Resumable {

    void resume();
}
