/*
 * A single callback that a component implements so that it can be asked to refresh.
 */
package com.valrevan.immediateposition.core.base;

/**
 * 刷新
 */
public interface Refreshable {

    void onRefresh();
}
