package com.valrevan.immediateposition.data.entity.map;

import java.util.List;

/**
 * The map keys set up for one device's platform (ret 1 is success).
 */
public class SpecificGeoKeyBean {

    private int ret;
    private List<DataBean> data;

    public int getRet() {
        return ret;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String key;
    }
}
