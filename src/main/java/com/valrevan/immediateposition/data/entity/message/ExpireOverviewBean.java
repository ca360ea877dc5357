/*
 * Read-only model of the expiry overview reply. OverviewBean holds the totals and CarListBean one
 * page of devices; both are filled by the JSON parser and exposed only through getters.
 */
package com.valrevan.immediateposition.data.entity.message;

import java.util.List;

/**
 * Expiry (or upgrade) overview: counts plus one page of devices.
 */
public class ExpireOverviewBean {

    private OverviewBean overview;
    /**
     * Null when the reply has no carList field, because the parser leaves missing fields unset.
     */
    private List<CarListBean> carList;

    public OverviewBean getOverview() {
        return overview;
    }

    public List<CarListBean> getCarList() {
        return carList;
    }

    public static class OverviewBean {
        private int expiredCount;
        private int expiringCount;

        public int getExpiredCount() {
            return expiredCount;
        }

        public int getExpiringCount() {
            return expiringCount;
        }
    }

    public static class CarListBean {
        private String carId;
        private String imei;
        private String machineName;
        private String platformTime;
        private String serviceTime;
        private int expireDay;
        private boolean customExpire;
        /**
         * Being transient, the row's checkbox state is skipped by Gson, so it starts false for
         * every parsed row. Only setSelected changes it.
         */
        private transient boolean selected;

        public String getCarId() {
            return carId;
        }

        public String getImei() {
            return imei;
        }

        public String getMachineName() {
            return machineName;
        }

        public String getPlatformTime() {
            return platformTime;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public int getExpireDay() {
            return expireDay;
        }

        public boolean getCustomExpire() {
            return customExpire;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
