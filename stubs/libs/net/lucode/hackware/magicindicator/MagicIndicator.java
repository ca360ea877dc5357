// Stand-in for MagicIndicator (hackware1993): a frame that hosts a navigator and forwards page changes.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {

    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(IPagerNavigator navigator) {
        this.navigator = navigator;
        // Unlike the library, the old and new navigators get no detach or attach calls.
        removeAllViews();
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }
}
