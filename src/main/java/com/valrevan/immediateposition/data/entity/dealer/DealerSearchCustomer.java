/*
 * Holds one customer record (contact details, account name, parent id, user type and two boolean
 * flags) and carries it across Android components as a Parcelable. The parcel order is not the
 * declaration order: id is declared near the top but is written and read last. writeToParcel and
 * the Parcel constructor must keep that same sequence.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerSearchCustomer implements Parcelable {
    //根据关键字查询属于该用户或该用户的所有下级的用户（包括直属用户与间接用户）

    // 	用户信息
    public String address; //true	String 地址
    public String email; //true String 电邮
    public String id; //true String id
    public String joinTime;
    public String linkMan; //true	String 联系人
    public String linkPhone; //true	String 电话
    public boolean major;
    public String mobileNumbers; //true	String 手机号
    public String name; //true	String 昵称
    public int parentId; //true	 int 上级id
    public String password;
    public String postcode;
    public String rechargeURL;
    public String remark; //true	String 备注
    public boolean subAlarm;
    public String updateTime;
    public int userId; //true  int 用户id
    public String userName; //true	String 用户账号
    public int userType; //0表示管理员

    public DealerSearchCustomer() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address);
        dest.writeString(this.email);
        // id is skipped at this point and written at the very end, and the constructor reads it
        // last to match. Inserting it here on only one side would shift every later string.
        dest.writeString(this.joinTime);
        dest.writeString(this.linkMan);
        dest.writeString(this.linkPhone);
        // Booleans are written as one byte each, 1 or 0, and read back as true only when the byte
        // is 1.
        dest.writeByte(this.major ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobileNumbers);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
        dest.writeString(this.password);
        dest.writeString(this.postcode);
        dest.writeString(this.rechargeURL);
        dest.writeString(this.remark);
        dest.writeByte(this.subAlarm ? (byte) 1 : (byte) 0);
        dest.writeString(this.updateTime);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.userType);
        // id closes the parcel. Moving this write requires moving the matching final read in the
        // constructor.
        dest.writeString(this.id);
    }

    /**
     * Mirrors writeToParcel step by step. It uses readByte for major and subAlarm because they
     * were written as bytes, and reads id last.
     */
    protected DealerSearchCustomer(Parcel in) {
        this.address = in.readString();
        this.email = in.readString();
        this.joinTime = in.readString();
        this.linkMan = in.readString();
        this.linkPhone = in.readString();
        this.major = in.readByte() == 1;
        this.mobileNumbers = in.readString();
        this.name = in.readString();
        this.parentId = in.readInt();
        this.password = in.readString();
        this.postcode = in.readString();
        this.rechargeURL = in.readString();
        this.remark = in.readString();
        this.subAlarm = in.readByte() == 1;
        this.updateTime = in.readString();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.userType = in.readInt();
        this.id = in.readString();
    }

    public static final Parcelable.Creator<DealerSearchCustomer> CREATOR = new Parcelable.Creator<DealerSearchCustomer>() {
        @Override
        public DealerSearchCustomer createFromParcel(Parcel source) {
            return new DealerSearchCustomer(source);
        }

        @Override
        public DealerSearchCustomer[] newArray(int size) {
            return new DealerSearchCustomer[size];
        }
    };
}
