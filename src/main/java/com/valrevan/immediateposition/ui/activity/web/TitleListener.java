package com.valrevan.immediateposition.ui.activity.web;

/**
 * 自定义回调接口
 */
public interface TitleListener {
    /**
     * 获取web页面的title
     */
    void onTitleReceived(String title);
}
