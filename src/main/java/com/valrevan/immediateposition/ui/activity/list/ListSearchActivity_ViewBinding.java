/*
 * Binds ten views of a ListSearchActivity layout into the activity's fields and clears them again
 * on unbind. These include a search field, a RecyclerView, and a SmartRefresh layout with its
 * classic header and footer. No click listeners are attached here, so the binding keeps no views
 * of its own and unbind only nulls activity fields. A second unbind throws IllegalStateException.
 */
package com.valrevan.immediateposition.ui.activity.list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public class ListSearchActivity_ViewBinding implements Unbinder {
    private ListSearchActivity activity;

    @UiThread
    public ListSearchActivity_ViewBinding(ListSearchActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws with the quoted field name when the id is missing or the view has
        // another type, which stops construction at that field.
        activity.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
        activity.backIv = Utils.findRequiredViewAsType(view, R.id.backIv, "field 'backIv'", ImageView.class);
        activity.searchLv = Utils.findRequiredViewAsType(view, R.id.search_lv, "field 'searchLv'", LinearLayout.class);
        activity.searchEt = Utils.findRequiredViewAsType(view, R.id.searchEt, "field 'searchEt'", EditText.class);
        activity.searchIv = Utils.findRequiredViewAsType(view, R.id.searchIv, "field 'searchIv'", ImageView.class);
        activity.car_tree = Utils.findRequiredViewAsType(view, R.id.car_tree, "field 'car_tree'", RecyclerView.class);
        activity.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", ClassicsHeader.class);
        activity.footer = Utils.findRequiredViewAsType(view, R.id.footer, "field 'footer'", ClassicsFooter.class);
        // refreshLayout is typed as the RefreshLayout interface, so the check is made against that
        // interface rather than a concrete view class.
        activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        activity.onLoadmore = Utils.findRequiredViewAsType(view, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be nulled at once while the activity's fields are still
        // reached through it.
        ListSearchActivity listSearchActivity = this.activity;
        if (listSearchActivity != null) {
            // Nulling this first makes any later unbind fall through to the exception, so each
            // binding clears at most once.
            this.activity = null;
            listSearchActivity.titleTv = null;
            listSearchActivity.backIv = null;
            listSearchActivity.searchLv = null;
            listSearchActivity.searchEt = null;
            listSearchActivity.searchIv = null;
            listSearchActivity.car_tree = null;
            listSearchActivity.header = null;
            listSearchActivity.footer = null;
            listSearchActivity.refreshLayout = null;
            listSearchActivity.onLoadmore = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
