package com.valrevan.immediateposition.presenter.statistics

import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.fragment.statistics.RunOverviewMileageFragment

/**
 * Binds the base presenter to this fragment; the model type is Any.
 */
class RunOverviewMileagePresenter : ModelPresenter<RunOverviewMileageFragment, Any>()
