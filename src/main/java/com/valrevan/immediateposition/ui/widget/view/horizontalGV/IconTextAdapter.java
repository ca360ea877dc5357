/*
 * Fills the shared item layout with an item's icon and text through the holder base class.
 */
package com.valrevan.immediateposition.ui.widget.view.horizontalGV;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrevan.gljdw.R;

import java.util.List;

public class IconTextAdapter
        extends ArrayHolderAdapter<IconTextItem> {

    public IconTextAdapter(List<IconTextItem> items) {
        super(items);
    }

    @Override
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        IconTextItem item = items.get(position);
        String url = item.getIconUrl();
        int res = item.getIconRes();
        ImageView icon = holder.findView(R.id.hgv_item_icon);
        // The icon resource is used only when the item has no URL.
        if (TextUtils.isEmpty(url)) {
            icon.setImageResource(res);
        } else {
            // Clears any image left over from a recycled row when the item has a URL.
            icon.setImageDrawable(null);
        }
        TextView textView = holder.findView(R.id.hgv_item_text);
        textView.setText(item.getText());
    }

    @NonNull
    @Override
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflating with no parent means layout params from the item root are not applied until
        // the grid adds the view.
        View itemView = View.inflate(parent.getContext(), R.layout.hgv_item, null);
        return new ViewHolder(itemView);
    }
}
