// Stand-in for the app's fork of the jzxiang picker: receives the chosen entry of PickerConfig.sourArray.
package com.jzxiang.pickerview.listener;

public interface onSelectListener {

    void onSelect(int position, String value);
}
