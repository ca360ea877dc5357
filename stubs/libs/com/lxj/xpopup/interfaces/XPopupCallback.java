// Stand-in for XPopup 2.x (li-xiaojun): told when a popup has shown and when it is gone.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);
}
