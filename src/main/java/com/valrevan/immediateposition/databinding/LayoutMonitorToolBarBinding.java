/*
 * Binds the layout_monitor_tool_bar layout, which has a RelativeLayout root and eight required
 * children, to final fields. The inflate overloads inflate the layout and, if asked, add its root
 * to a parent before handing it to bind. bind resolves the children one by one and builds the
 * instance through the private constructor, or throws a NullPointerException naming the first id
 * it could not resolve.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutMonitorToolBarBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;
@NonNull
public final FrameLayout flMenu;
@NonNull
public final FrameLayout flRightSearch;
@NonNull
public final FrameLayout flSearch;
@NonNull
public final ImageView ivMenu;
@NonNull
public final ImageView ivSearch;
@NonNull
public final LinearLayout llSearch;
@NonNull
public final LinearLayout llTitle;
@NonNull
public final TextView tvTitle;

    /**
     * Reachable only from bind, so each argument has already been checked for null.
     */
    private LayoutMonitorToolBarBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flMenu, @NonNull FrameLayout flRightSearch,
            @NonNull FrameLayout flSearch, @NonNull ImageView ivMenu, @NonNull ImageView ivSearch,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llTitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flMenu = flMenu;
        this.flRightSearch = flRightSearch;
        this.flSearch = flSearch;
        this.ivMenu = ivMenu;
        this.ivSearch = ivSearch;
        this.llSearch = llSearch;
        this.llTitle = llTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMonitorToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment; the caller must add getRoot to a
        // view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMonitorToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the toolbar root rather than the
        // parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.layout_monitor_tool_bar, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMonitorToolBarBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // A miss at any of the eight lookups breaks to the code after this block. For example, if
        // ll_search is missing, fl_menu through iv_search are found, id equals R.id.ll_search, and
        // the thrown message names ll_search.
        missingId: {
            id = R.id.fl_menu;
            FrameLayout flMenu = ViewBindings.findChildViewById(rootView, id);
            if (flMenu == null) {
                break missingId;
            }

            id = R.id.fl_right_search;
            FrameLayout flRightSearch = ViewBindings.findChildViewById(rootView, id);
            if (flRightSearch == null) {
                break missingId;
            }

            id = R.id.fl_search;
            FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
            if (flSearch == null) {
                break missingId;
            }

            id = R.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The RelativeLayout cast assumes the layout's root element type; a different root
            // type fails here with a ClassCastException.
            return new LayoutMonitorToolBarBinding((RelativeLayout) rootView, flMenu, flRightSearch,
                    flSearch, ivMenu, ivSearch, llSearch, llTitle, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
