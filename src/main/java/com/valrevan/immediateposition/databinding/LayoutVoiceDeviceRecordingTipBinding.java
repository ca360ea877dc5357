/*
 * Wraps a view tree whose content is inflated straight into a caller-supplied parent. The binding
 * exposes no child views, and its root is that parent itself. bind performs no lookups, so it
 * accepts any non-null view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

public final class LayoutVoiceDeviceRecordingTipBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutVoiceDeviceRecordingTipBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVoiceDeviceRecordingTipBinding inflate(@NonNull LayoutInflater inflater,
                                                               @NonNull ViewGroup parent) {
        // Checked at run time because the annotation alone does not stop a null; it fails with the
        // parameter name before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, the inflated content is attached to parent,
        // so the binding below wraps parent rather than a new view.
        inflater.inflate(R.layout.layout_voice_device_recording_tip, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutVoiceDeviceRecordingTipBinding bind(@NonNull View rootView) {
        // The only check bind makes, because no child ids are looked up.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutVoiceDeviceRecordingTipBinding(rootView);
    }
}
