/*
 * Chooses where call audio plays from the output devices that are connected: a Bluetooth headset
 * first, then a wired or USB headset, and otherwise the loudspeaker. Two private probes answer the
 * connection questions, using AudioManager device lists from API 23 on and older adapter or
 * headset queries before that. addBluetoothActions adds the broadcast actions that report these
 * connection changes to a caller's filter.
 */
package com.valrevan.immediateposition.core.util;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AudioRouteUtils {

    /**
     * A null filter is ignored; otherwise it gains the adapter, headset and A2DP connection-state
     * actions and the wired headset plug action.
     */
    public static void addBluetoothActions(@Nullable IntentFilter filter) {
        if (filter == null) {
            return;
        }
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
    }

    /**
     * Classic SCO and A2DP outputs, as well as BLE headsets and BLE speakers, all count as a
     * Bluetooth headset.
     */
    private static boolean isBluetoothHeadsetConnected(@NonNull AudioManager audioManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            for (AudioDeviceInfo device : devices) {
                int type = device.getType();
                if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                        || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                        || type == AudioDeviceInfo.TYPE_BLE_HEADSET
                        || type == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                    return true;
                }
            }
            return false;
        }
        // Before API 23: no adapter, or a disabled one, means not connected; otherwise a connected
        // headset profile or a connected A2DP profile is enough.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return false;
        }
        return adapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                == BluetoothProfile.STATE_CONNECTED
                || adapter.getProfileConnectionState(BluetoothProfile.A2DP)
                == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * USB devices and USB headsets count as wired here, so a USB output also keeps audio off the
     * speaker.
     */
    private static boolean isWiredHeadsetConnected(@NonNull AudioManager audioManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
            for (AudioDeviceInfo device : devices) {
                int type = device.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || type == AudioDeviceInfo.TYPE_USB_DEVICE
                        || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    return true;
                }
            }
            return false;
        }
        // Below API 23 this relies on the legacy wired headset flag.
        return audioManager.isWiredHeadsetOn();
    }

    /**
     * Does nothing when the context or the manager is null. audioMode is applied only on the
     * Bluetooth branch, and adjustStreamVolume matters only on the speaker branch.
     */
    public static void switchAudioRoute(@Nullable Context context,
                                        @Nullable AudioManager audioManager,
                                        int audioMode,
                                        boolean adjustStreamVolume) {
        if (context == null || audioManager == null) {
            return;
        }
        try {
            // Bluetooth wins when a wired headset is also present: SCO is started and switched on,
            // and the speaker is turned off.
            if (isBluetoothHeadsetConnected(audioManager)) {
                audioManager.setMode(audioMode);
                audioManager.startBluetoothSco();
                audioManager.setBluetoothScoOn(true);
                audioManager.setSpeakerphoneOn(false);
                return;
            }
            // The wired route first tears down any SCO link; the audio mode is left as it is.
            if (isWiredHeadsetConnected(audioManager)) {
                audioManager.stopBluetoothSco();
                audioManager.setBluetoothScoOn(false);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    audioManager.setWiredHeadsetOn(true);
                }
                audioManager.setSpeakerphoneOn(false);
                return;
            }
            // No headset: switch to normal mode, drop SCO and send output to the speaker.
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                audioManager.setWiredHeadsetOn(false);
            }
            audioManager.setSpeakerphoneOn(true);
            // When requested, voice call volume is set to the stream's maximum and the system
            // volume UI is shown.
            if (adjustStreamVolume) {
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, AudioManager.FLAG_SHOW_UI);
            }
        } catch (Exception ignored) {
        }
    }
}
