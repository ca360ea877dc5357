/*
 * Callbacks for map display controls: the first two take no arguments, and the other five each
 * receive a boolean for a toggle's state.
 */
package com.valrevan.immediateposition.ui.widget.monitor;

public interface MapControlListener {

    void onClickSatelliteMap();

    void onClickNormalMap();

    /**
     * 是否显示路况
     */
    void onClickRoad(boolean isopen);

    void onClickPOI(boolean isopen);

    void onClickClusterSwitch(boolean isopen);

    void onClickDeviceName(boolean isopen);

    void onClickPlateNumber(boolean isopen);

}
