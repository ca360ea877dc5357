/*
 * Binds the fragment_input_account layout, a RelativeLayout root with one Button, one EditText and
 * two TextViews. inflate builds the view tree and passes it to bind. bind finds the four children
 * by id and casts each one. It then either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class FragmentInputAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNextStep;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvBackLogin;

  @NonNull
  public final TextView tvName;

  private FragmentInputAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btNextStep, @NonNull EditText etName, @NonNull TextView tvBackLogin,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btNextStep = btNextStep;
    this.etName = etName;
    this.tvBackLogin = tvBackLogin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and its layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_input_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // For example, a layout lacking tv_back_login fails with that id even if tv_name is also
    // missing, since tv_name is looked up later.
    missingId: {
      id = R.id.bt_next_step;
      Button btNextStep = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btNextStep == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_back_login;
      TextView tvBackLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBackLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast without a check, so bind accepts only a RelativeLayout root.
      return new FragmentInputAccountBinding((RelativeLayout) rootView, btNextStep, etName,
          tvBackLogin, tvName);
    }
    // Reached only through a break. getResourceName converts the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
