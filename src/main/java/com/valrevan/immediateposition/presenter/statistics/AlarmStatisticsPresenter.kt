package com.valrevan.immediateposition.presenter.statistics

import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.fragment.statistics.AlarmOverviewStatisticsFragment2

/**
 * Binds the base presenter to this fragment; the model type is Any.
 */
class AlarmStatisticsPresenter : ModelPresenter<AlarmOverviewStatisticsFragment2, Any>()
