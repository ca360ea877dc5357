/*
 * Exposes the twelve children of the service-info layout under a LinearLayout root. The children
 * are a back-to-login Button, a TextView named tvChangeWay, and five TextView pairs, each a title
 * and a value, for address, company, email, name and phone. Both inflate overloads end in bind,
 * which finds each child by id before building the object, so no public field is ever null. If any
 * child is missing, bind throws an exception naming the first id it could not find. getRoot
 * returns the LinearLayout for the fragment to show.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FragmentServiceInfoBinding implements ViewBinding {

    @NonNull
    public final Button btnBackLogin;

    /**
     * Separate from the title and value pairs below; it has its own id and is looked up second,
     * right after the button.
     */
    @NonNull
    public final TextView tvChangeWay;

    /**
     * Each value view is paired with a Title view; the two are looked up one after the other, and
     * bind checks both.
     */
    @NonNull
    public final TextView tvServiceAddress;

    @NonNull
    public final TextView tvServiceAddressTitle;

    @NonNull
    public final TextView tvServiceCompany;

    @NonNull
    public final TextView tvServiceCompanyTitle;

    @NonNull
    public final TextView tvServiceEmail;

    @NonNull
    public final TextView tvServiceEmailTitle;

    @NonNull
    public final TextView tvServiceName;

    @NonNull
    public final TextView tvServiceNameTitle;

    @NonNull
    public final TextView tvServicePhone;

    @NonNull
    public final TextView tvServicePhoneTitle;

    /**
     * Cast from the view passed to bind, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private; bind calls it only after all twelve lookups have returned non-null.
     */
    private FragmentServiceInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackLogin, @NonNull TextView tvChangeWay, @NonNull TextView tvServiceAddress, @NonNull TextView tvServiceAddressTitle, @NonNull TextView tvServiceCompany, @NonNull TextView tvServiceCompanyTitle, @NonNull TextView tvServiceEmail, @NonNull TextView tvServiceEmailTitle, @NonNull TextView tvServiceName, @NonNull TextView tvServiceNameTitle, @NonNull TextView tvServicePhone, @NonNull TextView tvServicePhoneTitle) {
        this.rootView = rootView;
        this.btnBackLogin = btnBackLogin;
        this.tvChangeWay = tvChangeWay;
        this.tvServiceAddress = tvServiceAddress;
        this.tvServiceAddressTitle = tvServiceAddressTitle;
        this.tvServiceCompany = tvServiceCompany;
        this.tvServiceCompanyTitle = tvServiceCompanyTitle;
        this.tvServiceEmail = tvServiceEmail;
        this.tvServiceEmailTitle = tvServiceEmailTitle;
        this.tvServiceName = tvServiceName;
        this.tvServiceNameTitle = tvServiceNameTitle;
        this.tvServicePhone = tvServicePhone;
        this.tvServicePhoneTitle = tvServicePhoneTitle;
    }

    @NonNull
    public static FragmentServiceInfoBinding bind(@NonNull View view) {
        // Before each lookup, id is set to that view's id, so the exception reports the first
        // missing view. Lookups go button, change-way text, then address, company, email, name and
        // phone, each value before its title, and stop at the first null.
        int id = R.id.btn_back_login;
        // findChildViewById searches the descendants of view and returns null when none has the
        // id; a view of another class under the id makes the cast throw ClassCastException.
        Button btnBackLogin = (Button) ViewBindings.findChildViewById(view, R.id.btn_back_login);
        if (btnBackLogin != null) {
            id = R.id.tv_change_way;
            TextView tvChangeWay = (TextView) ViewBindings.findChildViewById(view, R.id.tv_change_way);
            if (tvChangeWay != null) {
                id = R.id.tv_service_address;
                TextView tvServiceAddress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_address);
                if (tvServiceAddress != null) {
                    id = R.id.tv_service_address_title;
                    TextView tvServiceAddressTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_address_title);
                    if (tvServiceAddressTitle != null) {
                        id = R.id.tv_service_company;
                        TextView tvServiceCompany = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_company);
                        if (tvServiceCompany != null) {
                            id = R.id.tv_service_company_title;
                            TextView tvServiceCompanyTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_company_title);
                            if (tvServiceCompanyTitle != null) {
                                id = R.id.tv_service_email;
                                TextView tvServiceEmail = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_email);
                                if (tvServiceEmail != null) {
                                    id = R.id.tv_service_email_title;
                                    // Example: if only tv_service_email_title is missing, the
                                    // seven earlier lookups succeed, this eighth one returns null,
                                    // and id still holds R.id.tv_service_email_title. The name and
                                    // phone lookups never run, and the message names
                                    // tv_service_email_title.
                                    TextView tvServiceEmailTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_email_title);
                                    if (tvServiceEmailTitle != null) {
                                        id = R.id.tv_service_name;
                                        TextView tvServiceName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_name);
                                        if (tvServiceName != null) {
                                            id = R.id.tv_service_name_title;
                                            TextView tvServiceNameTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_name_title);
                                            if (tvServiceNameTitle != null) {
                                                id = R.id.tv_service_phone;
                                                TextView tvServicePhone = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_phone);
                                                if (tvServicePhone != null) {
                                                    id = R.id.tv_service_phone_title;
                                                    TextView tvServicePhoneTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_service_phone_title);
                                                    if (tvServicePhoneTitle != null) {
                                                        // Reached only when every child was found; view
                                                        // itself becomes the root through the LinearLayout
                                                        // cast.
                                                        return new FragmentServiceInfoBinding((LinearLayout) view, btnBackLogin, tvChangeWay, tvServiceAddress, tvServiceAddressTitle, tvServiceCompany, tvServiceCompanyTitle, tvServiceEmail, tvServiceEmailTitle, tvServiceName, tvServiceNameTitle, tvServicePhone, tvServicePhoneTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentServiceInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentServiceInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the view passed to bind is the layout's own root and
        // never the parent.
        View root = layoutInflater.inflate(R.layout.fragment_service_info, viewGroup, false);
        if (attachToParent) {
            // Attaching is done by hand; attachToParent true requires a non-null viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
