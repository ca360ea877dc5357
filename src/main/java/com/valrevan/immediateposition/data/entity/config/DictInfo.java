/*
 * Describes one configurable display field: its id, labels, raw value, icon and placement flags.
 * getValue turns the raw string into display text by id, and equals and hashCode compare only id,
 * versionControl, iconUrl and value. The object moves as a Parcelable, with the Parcel constructor
 * reading fields in the order writeToParcel writes them.
 */
package com.valrevan.immediateposition.data.entity.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;

public class DictInfo implements Parcelable {
    /**
     * Plain int constants 1 to 4, one per screen position.
     */
    public interface DisplayLocation {
        int TITLE = 1;
        int TITLE_SUB = 2;
        int BOTTOM = 3;
        int SENSOR = 4;
    }


    public long id;
    public String fieldName;
    public String fieldDesc;
    public String value;
    public String valueExample;
    public String iconUrl;
    public boolean isChecked;
    public long title;
    public long subTitle;
    public long bottomContent;
    public String sensor;
    public String openSensor;
    public boolean versionControl;


    @Override
    public boolean equals(Object o) {
        // Only id, versionControl, iconUrl and value count, so two entries differing in labels,
        // isChecked or placement fields are equal; hashCode hashes the same four fields to stay
        // consistent.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DictInfo dictInfo = (DictInfo) o;
        return id == dictInfo.id
                && versionControl == dictInfo.versionControl
                && Objects.equals(iconUrl, dictInfo.iconUrl)
                && Objects.equals(value, dictInfo.value);
    }

    /**
     * Null or non-positive input gives "0". Otherwise DeviceAppUtils.formatHours output is parsed
     * as a double and printed with exactly two decimals. For example, "1.5" becomes "1.50". The
     * decimal separator follows the default locale. Unparseable output also gives "0".
     */
    private String formatRuntimeValue(Float runtime) {

        if (runtime == null || runtime <= 0) {
            return "0";
        }
        double hours;
        try {
            hours = Double.parseDouble(DeviceAppUtils.formatHours(runtime.floatValue()));
        } catch (NumberFormatException ignored) {
            return "0";
        }
        return new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.getDefault())).format(hours);
    }

    public String getValue() {
        try {
            // 13/14: timestamps, 11/12: distances in metres, 47: runtime in hours
            if (id == 13L || id == 14L)
                return DateUtils.toLocalDisplayTime(DateUtils.formatLocalized(Long.parseLong(value)));
            else if (id == 11L || id == 12L)
                return DeviceAppUtils.formatDistanceWithUnit(Double.parseDouble(value) / 1000, false);
            else if(id == 47L)
                return formatRuntimeValue(Float.parseFloat(value)) + "h";
            else
                return value;
        } catch (Exception e) {
            // Every parse failure for the converted ids, including a null value, ends here and
            // yields an empty string instead of throwing; ids outside the converted set return
            // value unchanged, null included.
            LogUtils.e(e.getMessage());
            return "";
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, iconUrl, value, versionControl);
    }

    /**
     * Any other subTitle or bottomContent value, or an openSensor holding non-whitespace text,
     * returns false.
     */
    public boolean isConfigNull() {
        // Requires both subTitle and bottomContent to equal 1, together with the StringUtils.isSpace check on
        // openSensor.
        return subTitle == 1 && bottomContent == 1 && StringUtils.isSpace(openSensor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.fieldName);
        dest.writeString(this.fieldDesc);
        dest.writeString(this.value);
        dest.writeString(this.valueExample);
        dest.writeString(this.iconUrl);
        // Booleans are stored as one byte; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
        dest.writeLong(this.title);
        dest.writeLong(this.subTitle);
        dest.writeLong(this.bottomContent);
        dest.writeString(this.sensor);
        dest.writeString(this.openSensor);
        dest.writeByte((byte) (this.versionControl ? 1 : 0));
    }

    public DictInfo() {
    }

    /**
     * Reads must follow writeToParcel field for field; CREATOR calls this.
     */
    protected DictInfo(Parcel in) {
        this.id = in.readLong();
        this.fieldName = in.readString();
        this.fieldDesc = in.readString();
        this.value = in.readString();
        this.valueExample = in.readString();
        this.iconUrl = in.readString();
        this.isChecked = in.readByte() != 0;
        this.title = in.readLong();
        this.subTitle = in.readLong();
        this.bottomContent = in.readLong();
        this.sensor = in.readString();
        this.openSensor = in.readString();
        this.versionControl = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DictInfo> CREATOR = new Parcelable.Creator<DictInfo>() {
        @Override
        public DictInfo createFromParcel(Parcel source) {
            return new DictInfo(source);
        }

        @Override
        public DictInfo[] newArray(int size) {
            return new DictInfo[size];
        }
    };
}
