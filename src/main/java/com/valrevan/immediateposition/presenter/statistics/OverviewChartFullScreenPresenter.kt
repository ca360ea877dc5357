package com.valrevan.immediateposition.presenter.statistics

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.activity.me.statistics.OverviewChartFullScreenActivity

/**
 * Binds the base presenter to this activity; the model is any Releasable.
 */
class OverviewChartFullScreenPresenter : ModelPresenter<OverviewChartFullScreenActivity, Releasable>()
