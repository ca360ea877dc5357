package com.valrevan.immediateposition.ui.widget.view.dockingexpandablelistview;

import android.view.View;

/**
 * Call back when header view updating
 */

public interface HeaderUpdateListener {

    /**
     * The view that will be update when group is moving
     */
    void onHeaderUpdate(View header, int position, boolean isExpanded);
}
