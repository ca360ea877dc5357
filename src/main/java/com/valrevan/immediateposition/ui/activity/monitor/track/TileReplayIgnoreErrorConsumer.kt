/*
 * Error consumer for RxJava streams that ignores every Throwable passed to it.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import io.reactivex.functions.Consumer

internal object TileReplayIgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
