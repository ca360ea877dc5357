package com.valrevan.immediateposition.presenter.statistics

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.fragment.statistics.AlarmOverviewStatisticsFragment2

/**
 * Binds the base presenter to this fragment; the model is any Releasable.
 */
class AlarmStatisticsPresenter : ModelPresenter<AlarmOverviewStatisticsFragment2, Releasable>()
