/*
 * Contract for a component that releases its resources through one call.
 */
package com.valrevan.immediateposition.core.support;

/**
 * 销毁
 */
public interface Destroyable {

    void destroy();
}
