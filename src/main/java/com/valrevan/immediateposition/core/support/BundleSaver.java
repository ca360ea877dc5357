package com.valrevan.immediateposition.core.support;

import android.os.Bundle;

/**
 * 保存数据到Bundle中
 */
public interface BundleSaver {

    /**
     * 保存数据
     *
     * @param outState
     */
    void onSaveState(Bundle outState);
}
