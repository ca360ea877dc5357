package com.valrevan.immediateposition.ui.widget.view.rvIndicate;

import androidx.recyclerview.widget.PagerSnapHelper;

/** Snaps a paged statistics grid to whole pages. */
public class IndicatorSnapHelper extends PagerSnapHelper {
}
