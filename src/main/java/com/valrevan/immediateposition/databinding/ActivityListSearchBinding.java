/*
 * Binds activity_list_search, which has a LinearLayout root, to typed fields. These are a search
 * row (searchLv, searchEt, searchIv), a SmartRefreshLayout with its ClassicsHeader and
 * ClassicsFooter, the RecyclerView carTree, the onLoadmore TextView and an included title layout.
 * The title child is found as a plain View and wrapped by TitleBinding.bind, so title holds a
 * binding rather than a view. Inflate builds the tree and defers to bind. Bind is the only caller
 * of the private constructor, and it throws on the first of its nine ids it cannot find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public final class ActivityListSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView carTree;

    @NonNull
    public final ClassicsFooter footer;

    @NonNull
    public final ClassicsHeader header;

    @NonNull
    public final TextView onLoadmore;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final EditText searchEt;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final LinearLayout searchLv;

    /**
     * A nested binding for the included title layout, not a View; it is built by TitleBinding.bind
     * from the view found under the title id.
     */
    @NonNull
    public final TitleBinding title;

    /**
     * Private, so a binding exists only once every lookup in bind has succeeded.
     */
    private ActivityListSearchBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView carTree,
            @NonNull ClassicsFooter footer, @NonNull ClassicsHeader header, @NonNull TextView onLoadmore,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull EditText searchEt, @NonNull ImageView searchIv,
            @NonNull LinearLayout searchLv, @NonNull TitleBinding title) {
        this.rootView = rootView;
        this.carTree = carTree;
        this.footer = footer;
        this.header = header;
        this.onLoadmore = onLoadmore;
        this.refreshLayout = refreshLayout;
        this.searchEt = searchEt;
        this.searchIv = searchIv;
        this.searchLv = searchLv;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only provides layout params, since attachToRoot is false. With attachToParent true, a
     * null parent makes addView throw.
     */
    @NonNull
    public static ActivityListSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_list_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListSearchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // A break leaves id naming the failed child for the error code after the block; success
        // returns from within.
        missingId: {
            id = R.id.car_tree;
            RecyclerView carTree = ViewBindings.findChildViewById(rootView, id);
            if (carTree == null) {
                break missingId;
            }

            id = R.id.footer;
            ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.header;
            ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Each id is looked up independently of the others, so a view nested inside
            // refreshLayout is still found from the root.
            id = R.id.onLoadmore;
            TextView onLoadmore = ViewBindings.findChildViewById(rootView, id);
            if (onLoadmore == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.searchEt;
            EditText searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.searchIv;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.searchLv;
            LinearLayout searchLv = ViewBindings.findChildViewById(rootView, id);
            if (searchLv == null) {
                break missingId;
            }

            // The id comes from com.youth.banner.R; the match is on its integer value, which must
            // equal the id given to the included title in this layout.
            id = com.youth.banner.R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only after every other lookup has succeeded and the null check has passed,
            // so TitleBinding.bind always receives a found view.
            TitleBinding binding_title = TitleBinding.bind(title);

            // The cast assumes a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new ActivityListSearchBinding((LinearLayout) rootView, carTree, footer, header, onLoadmore,
                    refreshLayout, searchEt, searchIv, searchLv, binding_title);
        }
        // Example: without searchEt, id stays R.id.searchEt and the message reads "Missing
        // required view with ID: package:id/searchEt"; carTree and the other views found earlier
        // are dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
