package com.valrevan.immediateposition.data.entity.map;

/**
 * Tencent reverse-geocoding answer (status 0 is success).
 */
public class TencentResponse {

    public int status;
    public Result result;

    public static class Result {
        public String address;
    }
}
