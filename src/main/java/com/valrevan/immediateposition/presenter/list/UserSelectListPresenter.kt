package com.valrevan.immediateposition.presenter.list

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity

/**
 * Binds the base presenter to this activity; the model is any Releasable.
 */
class UserSelectListPresenter : ModelPresenter<UserSelectListActivity, Releasable>()
