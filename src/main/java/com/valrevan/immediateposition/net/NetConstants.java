package com.valrevan.immediateposition.net;

/**
 * Analytics (Sensors) receiver URLs for the two regions. Left empty: no analytics server is
 * configured for this build.
 */
public class NetConstants {
    public static final String SENSORS_SERVER_URL = "";
    public static final String SENSORS_SERVER_URL_ALT = "";
}
