// Stand-in for XPopup 2.x (li-xiaojun): the options a builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Plain option fields with defaults; nothing in this class reads or checks them.
 */
public class PopupInfo {
    public View atView;
    public PopupPosition popupPosition;
    public boolean hasShadowBg = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean isCenterHorizontal;
    public boolean isClickThrough;
    public boolean isDestroyOnDismiss;
    public boolean isRequestFocus = true;
    public XPopupCallback xPopupCallback;
}
