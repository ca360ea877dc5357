/*
 * Carries the parameters for creating a customer account: address, contacts, parent, password,
 * account flags, token and user identity. It moves them between components as a Parcel. Strings go
 * through writeString and readString. The two boolean flags are encoded as ints, because both the
 * write and read sides use writeInt and readInt for them.
 */
package com.valrevan.immediateposition.data.entity.dealer.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备添加客户的参数类
 */

public class DealerDeviceAddCustomer implements Parcelable {

    public String address;
    public String email;
    public String linkMan;//联系人

    public String linkPhone;

    public boolean major; //区分车主账号

    public String mobileNumbers;//手机号码 车主账号不需要填
    public String name;//客户名称
    public String parentId;//上级
    public String password;//密码
    public String postcode;//邮政编码

    public String rechargeURL;/*充值地址*/
    public String remark; //备注
    public boolean subAlarm;/* 是否接受短信报警*/

    public String token;
    public String userId;//用户唯一标示ID
    public String userName;//登录名
    public String userType;//用户类型

    /**
     * The no-argument constructor leaves every string null and both flags false, so a caller sets
     * only the fields it needs.
     */
    public DealerDeviceAddCustomer() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.email);
        dest.writeString(this.linkMan);
        dest.writeString(this.linkPhone);
        // Booleans are sent as 1 for true and 0 for false. The constructor treats only 1 as true,
        // so any other int read back becomes false.
        dest.writeInt(this.major ? 1 : 0);
        dest.writeString(this.mobileNumbers);
        dest.writeString(this.name);
        dest.writeString(this.parentId);
        dest.writeString(this.password);
        dest.writeString(this.postcode);
        dest.writeString(this.rechargeURL);
        dest.writeString(this.remark);
        dest.writeInt(this.subAlarm ? 1 : 0);
        dest.writeString(this.token);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userType);
    }

    /**
     * Reads the seventeen values in exactly the write order, two of them as ints: major is the
     * fifth value and subAlarm the thirteenth. A shift on either side would put strings and ints
     * out of step.
     */
    protected DealerDeviceAddCustomer(Parcel in) {
        this.address = in.readString();
        this.email = in.readString();
        this.linkMan = in.readString();
        this.linkPhone = in.readString();
        this.major = in.readInt() == 1;
        this.mobileNumbers = in.readString();
        this.name = in.readString();
        this.parentId = in.readString();
        this.password = in.readString();
        this.postcode = in.readString();
        this.rechargeURL = in.readString();
        this.remark = in.readString();
        this.subAlarm = in.readInt() == 1;
        this.token = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.userType = in.readString();
    }

    public static final Parcelable.Creator<DealerDeviceAddCustomer> CREATOR = new Parcelable.Creator<DealerDeviceAddCustomer>() {
        @Override
        public DealerDeviceAddCustomer createFromParcel(Parcel source) {
            return new DealerDeviceAddCustomer(source);
        }

        @Override
        public DealerDeviceAddCustomer[] newArray(int size) {
            return new DealerDeviceAddCustomer[size];
        }
    };
}
