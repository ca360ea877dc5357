package com.valrevan.immediateposition.ui.widget.view.horizontalGV;

/**
 * One cell of a HorizontalGridView: a text under an icon, given as a drawable resource or, when
 * set, an image url.
 */
public class IconTextItem {

    private final String iconUrl;
    private final int iconRes;
    private final String text;

    public IconTextItem(String iconUrl, int iconRes, String text) {
        this.iconUrl = iconUrl;
        this.iconRes = iconRes;
        this.text = text;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }
}
