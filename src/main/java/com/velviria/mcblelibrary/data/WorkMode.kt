package com.velviria.mcblelibrary.data

/**
 * 连接管理 工作模式
 */
enum class WorkMode {
    // 正常
    NORMAL,

    // 搜索
    SCAN,

    // 连接
    CONNECT
}
