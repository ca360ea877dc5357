package com.valrevan.immediateposition.ui.fragment.fence.base;

/**
 * Base of the fence editor screens that a fence activity switches between (circle, polygon, area).
 * The host hands on the account's fence options (configItem) and its back key.
 */
public abstract class BaseFenceFragment extends FenceSettingFragment {

    /**
     * The account's fence options from getInfo's "configItem": '1' offers the entry action, '2'
     * the exit action (see parseChooseOptions).
     */
    public void refreshOilState(String configItem) {
        parseChooseOptions(configItem);
    }

    public void setConfigItem(String configItem) {
        parseChooseOptions(configItem);
    }

    public void refreshCheckBoxes(String configItem) {
        parseChooseOptions(configItem);
    }

    /**
     * Back key of the host activity. By default the activity closes.
     */
    public void onBackAction() {
        finishActivity();
    }
}
