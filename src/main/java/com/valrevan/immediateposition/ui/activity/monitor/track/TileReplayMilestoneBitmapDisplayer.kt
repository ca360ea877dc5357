/*
 * Subclass of osmdroid's MilestoneBitmapDisplayer that passes step, first-point flag, prototype
 * bitmap and both size offsets to its parent unchanged and adds no behavior.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.graphics.Bitmap

import org.osmdroid.views.overlay.milestones.MilestoneBitmapDisplayer

class TileReplayMilestoneBitmapDisplayer(
    private val bitmap: Bitmap,
    step: Double,
    alwaysDisplayFirstPoint: Boolean,
    milestonePrototype: Bitmap,
    halfSize: Int,
    quarterSize: Int
) : MilestoneBitmapDisplayer(step, alwaysDisplayFirstPoint, milestonePrototype, halfSize, quarterSize)
