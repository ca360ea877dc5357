package com.valrevan.immediateposition.data.entity.dealer;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

public class DealerImportUser {
    public String busTradeNo;
    public String orderId;
    public String targetName;
    public String targetUserId;
    public List<String> validList;
    public List<Invalid> invalidList;
    public String version;
    public int deviceCount;
    public String totalAmount;
    public String period;
    public int type = 1; //1:余额导入 2:在线支付导入

    /**
     * When CollectionUtils.isEmpty(invalidList) holds, only deviceCount is returned. Otherwise the invalid entries are
     * added on top: deviceCount 8 with 2 invalid entries gives 10.
     */
    public int getTotalCount() {
        if (CollectionUtils.isEmpty(invalidList)) {
            return deviceCount;
        } else {
            return deviceCount + invalidList.size();
        }
    }

    public static class Invalid {
        public String msg;
        public String imei;

        public Invalid() {
        }

        public Invalid(String msg, String imei) {
            this.msg = msg;
            this.imei = imei;
        }
    }
}
