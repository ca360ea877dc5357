/*
 * BaseWindow subclass built from a FragmentActivity. After BaseWindow's constructor runs,
 * initLayout is called but sets up no views.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public class HistoryPointTimePop extends BaseWindow {
    private View TimeView;
    public HistoryPointTimePop(FragmentActivity context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(Context context) {

    }
}
