package com.valrevan.immediateposition.presenter.list

import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.activity.list.CarUserSelectListActivity

/**
 * Binds the base presenter to this activity; the model type is Any.
 */
class CarUserSelectListPresenter : ModelPresenter<CarUserSelectListActivity, Any>()
