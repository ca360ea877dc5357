/*
 * Keeps device-related values in one process-wide shared object: a sales customer and a transfer
 * customer, each stored as a name and a string id, plus a group of device detail fields and a
 * group of sales device fields. Every caller of instance() shares the same public fields, so a
 * value stays until some caller overwrites it. The object can also be parcelled as twelve strings.
 * A copy rebuilt through CREATOR is separate from the shared instance.
 */
package com.valrevan.immediateposition.data.entity.dealer.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存储设备公用（销售点/移交点）
 */
public class DealerDeviceData implements Parcelable {
    /**
     * An eager singleton created when the class loads, so instance() never returns null.
     */
    private static final DealerDeviceData mInstance = new DealerDeviceData();
    //销售点
    public String salesCustomer;
    public String salesCustomerId;
    //移交点
    public String transferCustomer;
    public String transferCustomerId;
    ///车牌号、定位器，手机号
    public String dealerDeviceName;//设备名称
    public String dealerDetailsSimNo;//SIM NO
    public String dealerDetailsCarNO;//车牌号

    public String dealerSalesName;//存设备名称
    public String dealerSalesCarId;//设备ID

    public String dealerSalesMachineName;//存销售设备产品的车牌号码
    public String dealerSalesSimNO;//SIM NO
    public String dealerSalesImei;//IMEI

    public DealerDeviceData() {
    }

    public static final DealerDeviceData instance() {
        return mInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The twelve strings are written in declaration order and the constructor reads them in
        // the same order, so a new field must be added to both methods at the same position.
        dest.writeString(this.salesCustomer);
        dest.writeString(this.salesCustomerId);
        dest.writeString(this.transferCustomer);
        dest.writeString(this.transferCustomerId);
        dest.writeString(this.dealerDeviceName);
        dest.writeString(this.dealerDetailsSimNo);
        dest.writeString(this.dealerDetailsCarNO);
        dest.writeString(this.dealerSalesName);
        dest.writeString(this.dealerSalesCarId);
        dest.writeString(this.dealerSalesMachineName);
        dest.writeString(this.dealerSalesSimNO);
        dest.writeString(this.dealerSalesImei);

    }

    /**
     * Called by CREATOR. It does not touch mInstance, so parcelled copies never change the shared
     * values.
     */
    protected DealerDeviceData(Parcel in) {
        this.salesCustomer = in.readString();
        this.salesCustomerId = in.readString();
        this.transferCustomer = in.readString();
        this.transferCustomerId = in.readString();
        this.dealerDeviceName = in.readString();
        this.dealerDetailsSimNo = in.readString();
        this.dealerDetailsCarNO = in.readString();
        this.dealerSalesName = in.readString();
        this.dealerSalesCarId = in.readString();
        this.dealerSalesMachineName = in.readString();
        this.dealerSalesSimNO = in.readString();
        this.dealerSalesImei = in.readString();
    }

    public static final Creator<DealerDeviceData> CREATOR = new Creator<DealerDeviceData>() {
        @Override
        public DealerDeviceData createFromParcel(Parcel source) {
            return new DealerDeviceData(source);
        }

        @Override
        public DealerDeviceData[] newArray(int size) {
            return new DealerDeviceData[size];
        }
    };
}
