/*
 * Contract for objects that free their resources through release().
 */
package com.cyriro.model;

public interface Releasable {

    /**
     * 释放
     */
    void release();
}
