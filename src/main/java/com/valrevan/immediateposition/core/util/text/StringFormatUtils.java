/*
 * Formatting and validation helpers: clipboard copy with a toast, a message dialog, and
 * fixed-length string chunking. They also cover decimal rounding that always uses '.' as the
 * separator whatever the locale, password and phone checks, coordinate list serialization, and
 * mapping of status codes to string resources. The methods are independent of one another.
 * latLngListToString writes the "longitude,latitude;..." form that MapUtils2.parseLatLngList
 * reads.
 */
package com.valrevan.immediateposition.core.util.text;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.map.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class StringFormatUtils {
    /**
     * 复制
     * @param mContext
     * @param text
     */
    public static void copyToClipboard(Context mContext,String text) {
        // When the clipboard service is missing, nothing is copied and no toast appears. On
        // success the toast shows the copy_success string followed by the copied text.
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(mContext.CLIPBOARD_SERVICE);
        if (clipboardManager != null){
            //创建一个新的文本clip对象
            ClipData clip = ClipData.newPlainText("Simple text", text);
            //把clip对象放在剪贴板中
            clipboardManager.setPrimaryClip(clip);
            Toast.makeText(mContext, mContext.getString(R.string.copy_success) + ":" + text, Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows a longer text, such as a command's response, in a plain dialog.
     */
    public static void showText(Context context, String text) {
        // The OK button has a null listener, so it only dismisses the dialog.
        new android.app.AlertDialog.Builder(context).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
    }

    //截取字符串行数
    public static List<String> splitByLength(String str, int subLength) {
        // Only '\n' is removed before chunking; '\r' stays. The chunk count rounds up, so
        // "abcdefg" with 3 gives "abc", "def" and "g". A subLength of 0 throws
        // ArithmeticException.
        str = str.replaceAll("\n", "");
        int length = str.length();
        int size = length / subLength;
        int mode = length % subLength;
        if (mode != 0) {
            size++;
        }

        List<String> subStrs = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int fromIndex = i * subLength;
            // Clamps the last chunk's end to the string length.
            int toIndex = (i + 1) * subLength > length ?
                    length : (i + 1) * subLength;
            String subStr = TextUtils.substring(str, fromIndex, toIndex);
            subStrs.add(subStr);
        }
        return subStrs;
    }

    //两位小数
    public static String formatKilometers(String value) {
        // value is parsed as a number and divided by 1000 with HALF_UP rounding to two places.
        // "1234.5" gives "1.23" and "1235" gives "1.24". Empty or non-numeric input gives "0.00".
        if (TextUtils.isEmpty(value))
            return "0.00";

        try {
            BigDecimal val = new BigDecimal(value);
            val = val.divide(new BigDecimal("1000"), 2, RoundingMode.HALF_UP);

            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            // Forcing '.' keeps output like "1.23" on locales that use a comma.
            symbols.setDecimalSeparator('.');

            DecimalFormat format = new DecimalFormat("0.00");
            format.setDecimalFormatSymbols(symbols);
            return format.format(val);
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /**
     * //6位
     *
     * @param data
     * @return
     */
    public static double roundTo6Decimals(Double data) {
        // A null data throws NullPointerException here, outside the try. Double.toString supplies
        // the decimal text, so 0.1 stays exactly 0.1 rather than becoming its binary expansion.
        BigDecimal bigDecimal = new BigDecimal(data.toString());
        try {
            // DecimalFormat rounds HALF_EVEN by default. So 113.1234565 becomes 113.123456, while
            // 113.1234575 becomes 113.123458.
            DecimalFormat decimalFormat = new DecimalFormat("0.000000");
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            String format = decimalFormat.format(bigDecimal);
            if (!TextUtils.isEmpty(format)) {
                return new BigDecimal(format).doubleValue();
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
        return 0;
    }

    //截取字符串行数
    public static List<String> splitFixedLength(String str, int subLength) {
        // Works like splitByLength, but the chunk count rounds down, so a shorter tail is dropped.
        // "abcdefg" with 3 gives only "abc" and "def".
        str = str.replaceAll("\n", "");
        int length = str.length();
        int size = length / subLength;
        List<String> subStrs = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            int fromIndex = i * subLength;
            int toIndex = (i + 1) * subLength;
            String subStr = TextUtils.substring(str, fromIndex, toIndex);
            subStrs.add(subStr);
        }
        return subStrs;
    }

    //两位小数
    public static double roundTo2Decimals(double data) {
        BigDecimal bigDecimal = new BigDecimal(Double.toString(data));
        // Zero returns 0 without formatting. Other values get the same HALF_EVEN rounding, so
        // 2.345 gives 2.34 and 2.355 gives 2.36.
        if (data != 0) {
            try {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                decimalFormatSymbols.setDecimalSeparator('.');
                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                String format = decimalFormat.format(bigDecimal);
                if (!TextUtils.isEmpty(format)) {
                    return new BigDecimal(format).doubleValue();
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        return 0;
    }

    public static boolean isPasswordLength(String password) {
        // Both bounds on the char count are inclusive. A null password throws
        // NullPointerException.
        if (password.length() >= 8 && password.length() <= 20) {
            return true;
        } else {
            return false;
        }
    }

    /** 电话号码：可带 + 号的 5 到 20 位数字 */
    public static boolean isPhoneValid(String phone) {
        return phone != null && phone.matches("^\\+?[0-9]{5,20}$");
    }

    public static String latLngListToString(List<LatLng> latLngList) {
        if (latLngList == null || latLngList.size() == 0)
            return "";

        // Each point becomes "longitude,latitude", with both values rounded to six places, and
        // points are joined by ';'. A one-point list produces a single segment, which
        // MapUtils2.parseLatLngList returns as null. Null or empty input gives "".
        String text = new String();
        for (int i = 0; i < latLngList.size(); i++) {
            if (i != 0) text += ";";
            text += roundTo6Decimals(latLngList.get(i).longitude) + "," + roundTo6Decimals(latLngList.get(i).latitude);
        }
        return text;
    }

    public static String getChargingStatusText(Context context, String chargingStatus){
        if (chargingStatus == null || chargingStatus.isEmpty()){
            return "-";
        }
        // Codes "1" to "4" and "-1" map to charging status resources. Any other code, like null or
        // empty input, gives "-".
        switch (chargingStatus){
            case "1":
                return context.getResources().getString(R.string.charging_status_not);
            case "2":
                return context.getResources().getString(R.string.charging_status_alternating_current);
            case "3":
                return context.getResources().getString(R.string.charging_status_direct_current);
            case "4":
                return context.getResources().getString(R.string.charging_status_finish);
            case "-1":
                return context.getResources().getString(R.string.charging_status_invalid);
            default:
                return "-";
        }
    }

    public static String getBrakeStatusText(Context context, String brakeStatus){
        if (brakeStatus == null || brakeStatus.isEmpty()){
            return "-";
        }
        // Only "0" and "1" have texts; anything else gives "-".
        switch (brakeStatus){
            case "0":
                return context.getResources().getString(R.string.release_the_foot_brake);
            case "1":
                return context.getResources().getString(R.string.depress_the_foot_brake);
            default:
                return "-";
        }
    }

    /**
     * An empty or null first part gives "-" even when the second part is set. An empty second part
     * returns the first part alone.
     */
    public static String joinOrDash(String str1, String str2){
        if (str1 == null || str1.isEmpty()){
            return  "-";
        }
        if (str2 == null || str2.isEmpty()){
            return str1;
        }
        return str1 + str2;
    }
}
