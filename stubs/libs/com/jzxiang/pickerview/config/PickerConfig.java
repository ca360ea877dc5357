// Stand-in for the jzxiang picker (with the app's fork fields): the settings a picker is built from.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.listener.onSelectListener;

/**
 * Picker settings with defaults, set field by field by the dialog builders and handed to the
 * wheels.
 */
public class PickerConfig {
    public Type mType = Type.ALL;
    public int mThemeColor;
    public String mCancelString = "Cancel";
    public String mSureString = "OK";
    public String mTitleString = "";
    public String mYear = "";
    public String mMonth = "";
    public String mDay = "";
    public String mHour = "";
    public String mMinute = "";
    public boolean cyclic = true;
    public boolean is24HourFormat = true;
    public long mMinMillseconds;
    public long mMaxMillseconds;
    public long mCurrentMillseconds;
    public int mWheelTVNormalColor = 0xff999999;
    public int mWheelTVSelectorColor = 0xff404040;
    public int mWheelTVSize;
    public OnDateSetListener mCallBack;
    public String[] sourArray;
    public onSelectListener mSelectCallBack;
}
