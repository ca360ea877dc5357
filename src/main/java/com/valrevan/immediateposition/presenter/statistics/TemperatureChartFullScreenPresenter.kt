package com.valrevan.immediateposition.presenter.statistics

import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.activity.me.statistics.TemperatureChartFullScreenActivity

/**
 * Binds the base presenter to this activity; the model type is Any.
 */
class TemperatureChartFullScreenPresenter : ModelPresenter<TemperatureChartFullScreenActivity, Any>()
