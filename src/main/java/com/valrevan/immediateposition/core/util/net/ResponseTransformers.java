/*
 * Builds RxJava 2 steps for network calls. The handleResponse pair flattens each UResponse through
 * ResponseMapper into a stream of its payload type. applySchedulers moves subscription work to the
 * io scheduler and delivery to the Android main thread.
 */
package com.valrevan.immediateposition.core.util.net;

import android.content.Context;

import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.net.ResponseMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class ResponseTransformers {
    public static <T> Observable<T> handleResponse(Context mContext, Observable<UResponse<T>> upstream) {
        // showDialog defaults to true; call handleResponseWithFlag directly to pass false to
        // ResponseMapper.
        return handleResponseWithFlag(mContext, upstream, true);
    }

    public static <T> Observable<T> handleResponseWithFlag(Context mContext, Observable<UResponse<T>> upstream,
                                                  boolean showDialog) {
        return upstream.flatMap(new ResponseMapper<>(mContext, showDialog));
    }

    /**
     * Meant for compose(). subscribeOn applies to the whole chain upstream, while observeOn
     * affects only what follows it.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return v -> v.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
