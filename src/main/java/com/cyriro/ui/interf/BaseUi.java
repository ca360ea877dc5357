package com.cyriro.ui.interf;

/**
 * 页面的基类接口
 */
public interface BaseUi {

    /**
     * 布局文件ID
     */
    int getLayoutRes();

    /**
     * 初始化组件
     */
    void initView();

    /**
     * 初始化监听
     */
    void initListener();

    /**
     * 初始化数据
     */
    void initData();
}
