/*
 * Picks the display text for an error. NetworkError supplies getErrMsg,
 * LocationService.LocationException goes through its getMessageOrDefault, and anything else uses
 * getMessage, which may be null.
 */
package com.valrevan.immediateposition.core.util.net;

import com.valrevan.immediateposition.core.util.env.LocationService;
import com.valrevan.immediateposition.net.NetworkError;

public class NetErrorMessage {
    public static final String getErrorMessage(Throwable throwable) {
        if ( throwable instanceof NetworkError) {
            return ((NetworkError) throwable).getErrMsg();
        } else if( throwable instanceof LocationService.LocationException) {
            return LocationService.LocationException.getMessageOrDefault(throwable);
        } else {
            // A null throwable fails both instanceof checks and throws NullPointerException here.
            return throwable.getMessage();
        }
    }
}
