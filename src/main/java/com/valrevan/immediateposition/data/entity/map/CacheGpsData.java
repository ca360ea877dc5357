package com.valrevan.immediateposition.data.entity.map;

/**
 * A resolved address of one point, sent to the server's address cache.
 */
public class CacheGpsData {

    public double lat;
    public double lon;
    public String address;
}
