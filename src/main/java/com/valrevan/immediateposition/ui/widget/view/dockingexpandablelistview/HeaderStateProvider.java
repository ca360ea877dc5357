package com.valrevan.immediateposition.ui.widget.view.dockingexpandablelistview;

/**
 * Provide state of group header view when updating
 */

public interface HeaderStateProvider {

    // Header hidden
    static final int GONE = 1;
    // Header shown fixed at the top and clickable
    static final int VISABLE = 3;
    // Header being pushed up by the next group
    static final int DOCKING = 2;

    /**
     * Get the state of group header view
     */
    int getHeaderState(int groupPosition, int childPosition);
}
