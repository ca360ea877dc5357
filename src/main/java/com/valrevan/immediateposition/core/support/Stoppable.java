/*
 * Contract with one onHide callback that an owner invokes on the component.
 */
package com.valrevan.immediateposition.core.support;

/**
 * 隐藏或移除
 */
public interface Stoppable {

    void onHide();
}
