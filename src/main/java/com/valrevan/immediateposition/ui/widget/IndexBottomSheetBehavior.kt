/*
 * A subclass of the material BottomSheetBehavior that adds no behaviour of its own.
 */
package com.valrevan.immediateposition.ui.widget

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class IndexBottomSheetBehavior<V : View?> : BottomSheetBehavior<V>()
