/*
 * Wraps the root LinearLayout of the dialog_general_layout resource together with six views found
 * beneath it, so callers reach them through final fields instead of repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind finds each required child in a fixed
 * order and either returns a fully populated instance or throws NullPointerException naming the
 * first child it could not find. Every field is set once in the private constructor.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DialogGeneralLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView: bind casts the root itself rather than searching for a child,
     * so this field and getRoot() return one view.
     */
    @NonNull
    public final LinearLayout constantId;

    @NonNull
    public final RelativeLayout llContent;

    @NonNull
    public final LinearLayout llMiddle;

    @NonNull
    public final AppCompatTextView tvDealer;

    @NonNull
    public final AppCompatTextView tvPhone;

    @NonNull
    public final AppCompatTextView tvPhoneDescribe;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogGeneralLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout constantId,
            @NonNull RelativeLayout llContent,
            @NonNull LinearLayout llMiddle,
            @NonNull AppCompatTextView tvDealer,
            @NonNull AppCompatTextView tvPhone,
            @NonNull AppCompatTextView tvPhoneDescribe,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.constantId = constantId;
        this.llContent = llContent;
        this.llMiddle = llMiddle;
        this.tvDealer = tvDealer;
        this.tvPhone = tvPhone;
        this.tvPhoneDescribe = tvPhoneDescribe;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogGeneralLayoutBinding bind(@NonNull View view) {
        // Casting before any lookup means a root that is not a LinearLayout fails here with
        // ClassCastException, ahead of any missing-view check.
        LinearLayout constantId = (LinearLayout) view;
        int id;
        // id is reassigned just before each lookup, so when a lookup returns null and control
        // drops out of this block, id still holds the missing view; for example, if tv_phone is
        // absent the message names tv_phone, and tv_phone_describe and tv_title are never searched
        // for.
        missingId:
        {
            id = R.id.ll_content;
            RelativeLayout llContent = ViewBindings.findChildViewById(view, R.id.ll_content);
            if (llContent != null) {
                id = R.id.ll_middle;
                LinearLayout llMiddle = ViewBindings.findChildViewById(view, R.id.ll_middle);
                if (llMiddle != null) {
                    id = R.id.tv_dealer;
                    AppCompatTextView tvDealer = ViewBindings.findChildViewById(view, R.id.tv_dealer);
                    if (tvDealer != null) {
                        id = R.id.tv_phone;
                        AppCompatTextView tvPhone = ViewBindings.findChildViewById(view, R.id.tv_phone);
                        if (tvPhone != null) {
                            id = R.id.tv_phone_describe;
                            AppCompatTextView tvPhoneDescribe = ViewBindings.findChildViewById(view, R.id.tv_phone_describe);
                            if (tvPhoneDescribe != null) {
                                id = R.id.tv_title;
                                AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    return new DialogGeneralLayoutBinding((LinearLayout) view, constantId,
                                            llContent, llMiddle, tvDealer, tvPhone, tvPhoneDescribe, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName yields the full package:type/entry form, so the message reads
        // like "Missing required view with ID: <package>:id/tv_phone".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent without
        // attaching; when attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_general_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
