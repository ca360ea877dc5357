package com.valrevan.immediateposition.data.constant;

/**
 * Shared fence screen state, kept in static flags while the fence screens run.
 */
public class AppConstants {
    /** The account may use fleet fences (user-service groupAuthCheck answered "true"). */
    public static boolean designatedSupplier;
    /** The fence list was opened for one device while fleet fences are on. */
    public static boolean deviceFenceTypeEnabled;
    /** Fence type picked in the fence list: -1 all, 0 fleet, 1 single device. */
    public static int currentFenceType;
    public static boolean deviceBindEnabled;
    public static boolean fenceCheckEnabled;
    public static boolean fenceStateFlag;
    /** A fence editor was opened to add a new fence; the editors clear it when they close. */
    public static boolean isAddingFence;
    public static boolean fenceFromDevicePending;
    /** Set before the device picker opens from a fence; the count view uses it once on return. */
    public static boolean fromFenceLink;
}
