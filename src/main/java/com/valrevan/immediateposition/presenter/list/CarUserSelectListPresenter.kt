package com.valrevan.immediateposition.presenter.list

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.activity.list.CarUserSelectListActivity

/**
 * Binds the base presenter to this activity; the model is any Releasable.
 */
class CarUserSelectListPresenter : ModelPresenter<CarUserSelectListActivity, Releasable>()
