package com.valrevan.immediateposition.presenter.statistics

import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.fragment.statistics.RunOverviewSpeedingFragment

/**
 * Binds the base presenter to this fragment; the model type is Any.
 */
class RunOverviewSpeedingPresenter : ModelPresenter<RunOverviewSpeedingFragment, Any>()
