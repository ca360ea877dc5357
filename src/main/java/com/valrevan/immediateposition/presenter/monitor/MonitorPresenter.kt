package com.valrevan.immediateposition.presenter.monitor

import com.cyriro.model.Releasable
import com.cyriro.presenter.ModelPresenter
import com.valrevan.immediateposition.ui.activity.monitor.track.MapReplayActivity

/**
 * Binds the base presenter to the replay screen; the model is any Releasable.
 */
class MonitorPresenter : ModelPresenter<MapReplayActivity, Releasable>()
