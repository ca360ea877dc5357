package com.valrevan.immediateposition.presenter.statistics

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.fragment.statistics.RunOverviewSpeedingFragment

/**
 * Binds the base presenter to this fragment; the model is any Releasable.
 */
class RunOverviewSpeedingPresenter : ModelPresenter<RunOverviewSpeedingFragment, Releasable>()
