// Stand-in for XPopup 2.x (li-xiaojun): where an attached popup sits relative to its anchor.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Top, Bottom
}
