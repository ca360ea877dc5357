package com.valrevan.immediateposition.presenter.statistics

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.fragment.statistics.AlarmOverviewTypeFragment

/**
 * Binds the base presenter to this fragment; the model is any Releasable.
 */
class AlarmOverviewTypePresenter : ModelPresenter<AlarmOverviewTypeFragment, Releasable>()
