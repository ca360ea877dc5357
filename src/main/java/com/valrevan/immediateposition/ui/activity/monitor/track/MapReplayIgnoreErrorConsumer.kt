/*
 * RxJava error callback that accepts any Throwable and does nothing with it.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import io.reactivex.functions.Consumer

internal object MapReplayIgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
