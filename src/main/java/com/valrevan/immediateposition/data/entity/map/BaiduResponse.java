/*
 * Maps a geocoding reply: a status code and message, plus a result holding a location, a formatted
 * address, business text and address parts.
 */
package com.valrevan.immediateposition.data.entity.map;

public class BaiduResponse {
    public int status;
    public String message;
    public Data result;

    public static class Data{
        public Location location;
        public String formatted_address;
        public String business;
        public Component addressComponent;
    }

    /**
     * Location and Component are inner, non-static classes, so each instance belongs to an
     * enclosing BaiduResponse.
     */
    public class Location{
        public String lng,lat;
    }

    public class Component{
        public String province,city,country,district;
    }

}
