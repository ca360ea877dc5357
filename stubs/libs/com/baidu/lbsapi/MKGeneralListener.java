// Stand-in for the Baidu Panorama SDK (not served here): hears the result of the key check.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int error);
}
