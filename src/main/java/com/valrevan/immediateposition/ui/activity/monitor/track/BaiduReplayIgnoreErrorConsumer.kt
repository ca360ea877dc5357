/*
 * RxJava error consumer that discards each Throwable without logging or rethrowing it.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import io.reactivex.functions.Consumer

internal object BaiduReplayIgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = Unit
}
