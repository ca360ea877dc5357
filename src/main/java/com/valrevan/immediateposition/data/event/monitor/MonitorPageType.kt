package com.valrevan.immediateposition.data.event.monitor

/**
 * Tile and Baidu each have a track and a replay entry.
 */
enum class MonitorPageType {

    TILE_TRACK, //瓦片轨迹
    TILE_REPLAY, // 瓦片回放

    BAIDU_TRACK, // 百度轨迹
    BAIDU_REPLAY, // 百度回放

    STATISTIC_PAGER, // 统计_监控界面
}
