/*
 * Unwraps a UResponse envelope into an RxJava stream of its data, for use with flatMap. Each apply
 * returns a cold Observable. On subscription it emits the data and completes on success, or
 * signals a NetworkError carrying the server code and message on failure. When redirectToLogin is
 * set, code -1002 opens LoginActivity with the stored context instead of signalling an error.
 */
package com.valrevan.immediateposition.net;

import android.content.Context;
import android.content.Intent;

import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.ui.activity.user.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.ObservableEmitter;

public class ResponseMapper<T> implements Function<UResponse<T>, ObservableSource<T>> {
    private boolean redirectToLogin;
    private Context context;

    public ResponseMapper(Context context, boolean redirectToLogin) {
        this.redirectToLogin = redirectToLogin;
        this.context = context;
    }

    private void emitResult(UResponse response, ObservableEmitter emitter) throws Exception {
        if (response.isOk()) {
            // A successful response with null data completes without emitting, since RxJava 2 does
            // not allow null onNext values.
            if (response.getData() != null) emitter.onNext(response.getData());
            emitter.onComplete();
        } else {
            if (redirectToLogin && "-1002".equals(response.getErrCode())) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                emitter.onError(new NetworkError(response.getErrCode(), response.getMessage()));
            }
        }
    }

    @Override
    public ObservableSource<T> apply(@NonNull UResponse<T> response) throws Exception {
        return Observable.create(emitter -> emitResult(response, emitter));
    }
}
