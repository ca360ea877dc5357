/*
 * Tag hardware models, with NULL standing for an unknown model. getModelName maps each one to a
 * display name.
 */
package com.velviria.mcblelibrary.data

enum class McModelType {
    PRO,
    PRO2,
    PRO3,
    PRO100,
    PRO_SEA,
    // 独角兽Mini系列
    MINI,
    MINI_A,
    MINI_B,
    // 大小长毛兽
    BIG_CMS,
    BIG_CMS2,
    SMALL_CMS,
    SMALL_CMS2,
    NULL;

    fun getModelName(): String {
        return when (this) {
            PRO -> "独角兽Pro"
            PRO2 -> "独角兽Pro2"
            PRO3 -> "独角兽Pro3"
            PRO100 -> "独角兽Pro百天"
            PRO_SEA -> "独角兽PRO海外"
            // The three MINI variants share one display name. Only NULL reaches the else branch.
            MINI, MINI_A, MINI_B -> "独角兽Mini"
            BIG_CMS -> "大长毛兽"
            BIG_CMS2 -> "大长毛兽2"
            SMALL_CMS -> "小长毛兽"
            SMALL_CMS2 -> "小长毛兽2"
            else -> "未知型号"
        }
    }
}
