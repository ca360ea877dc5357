package com.valrevan.immediateposition.presenter.statistics

import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.activity.me.statistics.OverviewChartFullScreenActivity

/**
 * Binds the base presenter to this activity; the model type is Any.
 */
class OverviewChartFullScreenPresenter : ModelPresenter<OverviewChartFullScreenActivity, Any>()
