/*
 * Binds the fragment_fence_circular_baidu layout, a LinearLayout root containing a Baidu
 * TextureMapView, into an object that exposes both. inflate builds the view tree and hands it to
 * bind. bind looks up the single map view and throws a NullPointerException naming its id when it
 * is absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.gljdw.R;

public final class FragmentFenceCircularBaiduBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextureMapView mvBmapView;

    private FragmentFenceCircularBaiduBinding(@NonNull LinearLayout rootView,
            @NonNull TextureMapView mvBmapView) {
        this.rootView = rootView;
        this.mvBmapView = mvBmapView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFenceCircularBaiduBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFenceCircularBaiduBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; addView does the attaching, so attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_fence_circular_baidu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFenceCircularBaiduBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.mv_bmapView;
            // The cast assumes the view with this id is a TextureMapView; a view of another type
            // throws ClassCastException instead of taking the missing-id path.
            TextureMapView mvBmapView = (TextureMapView) ViewBindings.findChildViewById(rootView, id);
            if (mvBmapView == null) {
                break missingId;
            }

            return new FragmentFenceCircularBaiduBinding((LinearLayout) rootView, mvBmapView);
        }
        // Reached only via break, with id still equal to R.id.mv_bmapView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
