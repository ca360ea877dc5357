// Stand-in for MagicIndicator (hackware1993): a tab title shown in its clip colour while selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int textColor;
    private int clipColor;
    private boolean selected;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        super.setTextColor(selected ? clipColor : color);
    }

    public void setClipColor(int color) {
        clipColor = color;
        if (selected) super.setTextColor(color);
    }

    /**
     * The library changes the clip colour gradually as pages scroll and ignores selection; this
     * stub swaps the whole text colour on selection.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        super.setTextColor(clipColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        super.setTextColor(textColor);
    }
}
