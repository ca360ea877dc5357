package com.valrevan.immediateposition.presenter

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.cyriro.ui.interf.PresenterProvider

/**
 * Binds the base presenter to the account recovery screens; the model is any Releasable.
 */
class AccountPresenter : ModelPresenter<PresenterProvider<*>, Releasable>()
