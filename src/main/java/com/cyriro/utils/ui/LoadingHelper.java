package com.cyriro.utils.ui;

/**
 * Per-screen loading state of the base library; the screens release it when they are destroyed.
 * It holds nothing of its own, so releasing has nothing to free.
 */
public class LoadingHelper {
    public void release() {
    }
}
