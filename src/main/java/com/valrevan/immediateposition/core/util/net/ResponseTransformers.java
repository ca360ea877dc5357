package com.valrevan.immediateposition.core.util.net;

import android.content.Context;

import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.net.ResponseMapper;

import io.reactivex.j;
import io.reactivex.n;

public class ResponseTransformers {
    /**
     * Same as handleResponseWithFlag with showDialog set to true.
     */
    public static <T> j<T> handleResponse(Context mContext, j<UResponse<T>> upstream) {
        return handleResponseWithFlag(mContext, upstream, true);
    }

    /**
     * showDialog is passed unchanged to the ResponseMapper built here.
     */
    public static <T> j<T> handleResponseWithFlag(Context mContext, j<UResponse<T>> upstream,
                                                  boolean showDialog) {
        return upstream.p(new ResponseMapper<>(mContext, showDialog));
    }

    public static <T> n<T, T> applySchedulers() {
        return v -> v.K(io.reactivex.schedulers.a_2.b())
                .x(io.reactivex.android.schedulers.a_2.a());
    }
}
