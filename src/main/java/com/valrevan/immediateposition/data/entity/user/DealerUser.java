/*
 * Holds the working state for dealer customer operations: ids, names and IMEI strings for renewal,
 * sales, transfer and import, plus flags that control checkboxes, search and confirmation display.
 * One eagerly created static instance, returned by instance(), is shared, so every caller of
 * instance() reads and writes the same fields. The message constructor instead builds separate
 * objects that carry only a prompt text. deviceList and list start empty rather than null.
 */
package com.valrevan.immediateposition.data.entity.user;

import com.valrevan.immediateposition.data.entity.car.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 大客户的信息
 */
public class DealerUser {
    public Long transferTargetCustomers;
    public Long importUserId;

    public Long transferRenewalPointId;
    public String transferRenewalPointName;

    public Long userId;//要授权的用户
    public boolean isHideSearch;//隐藏搜索框
    public Long targetUserId;//转移目标id

    public String userIds;//多个用户ID  导入和转移会用到


    public String playSwitch;//回放开关
    public String trackSwitch;//轨迹开关
    public int activityType;//视频激活类型

    public long batchRenewalUserId;//客户批量续费 用户名
    public String batchRenewalUserName;
    public String batchRenewalImeis;


    public long batchSalesUserId;//客户批量销售 用户名
    public Long batchSalesLongId;//取消销售其中一个传（长整型）
    public String batchSalesImeis;
    public String targetCustormName;//目标客户用户名
    public long batchTransferUserId;//客户转移 用户ID
    public String batchTransferImeis;
    public String batchTransferCurrentName;//当前转到的用户名
    public String lifelongNumberTv;
    public String yearNumberTv;
    public String ordinaryNumberTv;
    public String lifeNumberTv;
    public String selectSuperiorLeadersId;//选择的上级id

    public String deviceCount;

    public String allDeviceCount;
    public String superiorCustomer;
    public String transferCustomer;
    public String transferTargetCustomer;

    /**
     * A separate String field from the int activityType; assigning one does not update the other.
     */
    public String ActivityType;//视频激活  1单独购买套餐2被迫激活
    /**
     * 权限设备的信息列表，该列表数据不为持久化数据,仅供保存申请权限的设备列表
     */
    public HashMap<String, Device> deviceList = new HashMap<>();

    /**
     * Starts as an empty ArrayList, so callers can add selected ids without a null check.
     */
    public List<String> list = new ArrayList<>();//多个被选中ID
    public String message;//提示信息
    public boolean isShowCheckbox;//是否显示/隐藏checkBox
    public boolean isCheckBoxEnable;//checkbox能否点击
    public int pointHistoryType;//0: 视频激活记录 1：流量充值记录
    public int transferImportUserType;//用户类型：1-物联网，2-全球眼 类型 9-合作伙伴 8-服务商
    public boolean isDiss;
    public String userNameRenewal;
    public String userNameSales;
    public String userNameTransfer;
    public String transfercustomer;
    public boolean isShowDealerCheck;//续费
    public String userType;
    public int renewalCardType;//1 按年度 2终身


    /**
     * Builds an independent object that holds only a message; it does not touch the shared
     * instance.
     */
    public DealerUser(String message) {
        this.message = message;
    }

    /**
     * Created once when the class loads, so instance() never returns null. Its fields keep their
     * last values until someone overwrites them, so values from an earlier operation remain unless
     * they are reset.
     */
    final static private DealerUser mInstance = new DealerUser();

    public static final DealerUser instance() {
        return mInstance;
    }

    public DealerUser() {
    }
}
