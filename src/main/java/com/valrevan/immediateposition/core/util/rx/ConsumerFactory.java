package com.valrevan.immediateposition.core.util.rx;

import io.reactivex.functions.Consumer;

/**
 * Consumers for Rx subscriptions whose emitted values are not used.
 */
public class ConsumerFactory {

    /** Ignores the emitted value; for requests handled on completion only. */
    public static <T> Consumer<T> emptyConsumer() {
        return value -> {
        };
    }
}
