package com.valrevan.immediateposition.presenter.list

import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity

/**
 * Binds the base presenter to this activity; the model type is Any.
 */
class UserSelectListPresenter : ModelPresenter<UserSelectListActivity, Any>()
