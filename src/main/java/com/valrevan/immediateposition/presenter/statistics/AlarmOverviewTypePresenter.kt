package com.valrevan.immediateposition.presenter.statistics

import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.fragment.statistics.AlarmOverviewTypeFragment

/**
 * Binds the base presenter to this fragment; the model type is Any.
 */
class AlarmOverviewTypePresenter : ModelPresenter<AlarmOverviewTypeFragment, Any>()
