/*
 * Guards the default EventBus with isRegistered checks, so registering a subscriber twice or
 * unregistering one that was never registered does nothing. registerEvent is another name for
 * register.
 */
package com.valrevan.immediateposition.core.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers screens with the default EventBus once, and unregisters them.
 */
public final class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void registerEvent(Object subscriber) {
        register(subscriber);
    }
}
