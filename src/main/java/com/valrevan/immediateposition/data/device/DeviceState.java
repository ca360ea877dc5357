package com.valrevan.immediateposition.data.device;

/**
 * Holds the device type and setting name of the device whose settings are being edited, for the
 * dialogs that pick their options and command by them.
 */
public class DeviceState {
    private static final DeviceState INSTANCE = new DeviceState();

    /** machineType of the device being set up. */
    public int deviceType;
    /** Name of the setting currently shown. */
    public String settingName;

    public static DeviceState getInstance() {
        return INSTANCE;
    }
}
