package com.velviria.mcblelibrary.callback

import com.velviria.mcblelibrary.data.TemperatureBatch

/**
 * 读取全部标签数据回调
 */
interface ReadFinishCallback {
    /**
     * @param successList 有数据返回的成功
     * @param failedList mcid 没有数据返回
     */
    fun onReadFinish(successList: List<TemperatureBatch>, failedList: List<String>)
}
