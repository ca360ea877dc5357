// Stand-in for the Router library's request builder (not served here): collects extras, flags, action and request code, then starts the routed activity.
package com.chenenyu.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;

public class RouteRequest {
    private final Uri uri;
    private final Bundle extras = new Bundle();
    private int flags;
    private String action;
    private int requestCode = -1;

    RouteRequest(Uri uri) {
        this.uri = uri;
    }

    public RouteRequest with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public RouteRequest with(String key, Object value) {
        if (value == null || value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else if (value instanceof CharSequence) {
            extras.putCharSequence(key, (CharSequence) value);
        } else {
            throw new IllegalArgumentException("Cannot put " + value.getClass().getName() + " under " + key);
        }
        return this;
    }

    public RouteRequest addFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public RouteRequest setAction(String action) {
        this.action = action;
        return this;
    }

    public RouteRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Starts the route from the fragment's activity; a detached fragment starts nothing. */
    public void go(androidx.fragment.app.Fragment fragment) {
        if (fragment.getActivity() != null) {
            // Unlike the library, which starts the activity from the fragment itself, this stub
            // starts it from the host activity. A result asked for with requestCode therefore
            // reaches the activity's onActivityResult, not the fragment's.
            go(fragment.getActivity());
        }
    }

    // An unknown route with an action (e.g. ACTION_DIAL on a tel: uri) goes out as an implicit intent; without one it does nothing.
    public void go(Context context) {
        Class<?> target = Router.find(context, uri.toString());
        Intent intent;
        if (target != null) {
            intent = new Intent(context, target);
            if (action != null) {
                intent.setAction(action);
            }
        } else if (action != null) {
            intent = new Intent(action, uri);
        } else {
            Log.w(Router.TAG, "no route for " + uri);
            return;
        }
        intent.putExtras(extras);
        intent.addFlags(flags);
        try {
            if (context instanceof Activity) {
                if (requestCode >= 0) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (ActivityNotFoundException e) {
            Log.w(Router.TAG, "nothing handles " + intent, e);
        }
    }
}
