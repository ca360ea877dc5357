/*
 * Bundles a target enterprise id, a remark and the point card list for a transfer or unbind
 * request; the constructor stores the list reference as given.
 */
package com.valrevan.immediateposition.data.entity.asset;

import java.util.List;

/*
 * 卡点转赠，解绑参数
 * */
public class TransferBody {
    public Long targetEntId;    //受赠企业
    public String remark;//备注
    public List<CardElement> pointCardList;

    public TransferBody(Long targetEntId, String remark, List<CardElement> pointCardList) {
        this.targetEntId = targetEntId;
        this.remark = remark;
        this.pointCardList = pointCardList;
    }
}
