/*
 * Wraps a view tree whose content is inflated directly into a caller-supplied parent. The binding
 * holds only that parent as its root. bind checks just that the view is non-null, because it
 * resolves no child ids.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

public final class LayoutVoiceFailTipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutVoiceFailTipBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoiceFailTipBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        // Fails with the parameter name before inflating when a null slips past the annotation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the inflated content to parent, so getRoot later returns parent, not a
        // separately created view.
        inflater.inflate(R.layout.layout_voice_fail_tip, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutVoiceFailTipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutVoiceFailTipBinding(rootView);
    }
}
