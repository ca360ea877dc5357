/*
 * Result holder with a ret status, a code string and a nested SaasErrorVo that carries contact
 * details and a message.
 */
package com.valrevan.immediateposition.data.entity.me;

/**
 * 续费拦截
 */
public class InterceptData {

    /**
     * ret starts at -1, so an instance whose ret was never assigned holds -1 rather than the int
     * default of 0.
     */
    public int ret = -1;
    public String code;
    public SaasErrorVo errData;

    public static class SaasErrorVo {
        /**
         * 设备imei
         */
        public String imei;
        /**
         * 商家名称
         */
        public String serviceName;
        /**
         * 商家电话
         */
        public String tel;
        /**
         * 商家联系人姓名
         */
        public String linkName;
        /**
         * 商家联系人电话
         */
        public String linkPhone;
        /**
         * 商家邮箱
         */
        public String email;
        /**
         * 备注
         */
        public String appRemark;
        /**
         * 地址
         */
        public String address;
        /**
         * 错误信息
         */
        public String msg;
    }
}
