/*
 * Binds the pop_voice_task layout: one editable field, several text views and three RelativeLayout
 * rows, plus an included bottom-button layout that has its own binding. The inflate overloads
 * inflate the layout and hand the root to bind. Bind looks up all eleven ids in order and throws
 * for the first one it cannot find. The included layout is wrapped in a nested binding object
 * instead of being stored as a plain view, so callers reach its buttons through uselessIncludeId.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopVoiceTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final TextView edTo;

  @NonNull
  public final TextView etForm;

  @NonNull
  public final RelativeLayout llForm;

  @NonNull
  public final RelativeLayout llNum1;

  @NonNull
  public final RelativeLayout llTo;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvForm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTo;

  /**
   * Binding of the included layout found under useless_include_id, built by
   * LayoutBottomButtonsPart1Binding.bind during this class's bind.
   */
  @NonNull
  public final LayoutBottomButtonsPart1Binding uselessIncludeId;

  /**
   * Receives only views that bind has already found, together with the already built nested
   * binding.
   */
  private PopVoiceTaskBinding(@NonNull LinearLayout rootView, @NonNull EditText edName,
      @NonNull TextView edTo, @NonNull TextView etForm, @NonNull RelativeLayout llForm,
      @NonNull RelativeLayout llNum1, @NonNull RelativeLayout llTo, @NonNull TextView titleTv,
      @NonNull TextView tvForm, @NonNull TextView tvName, @NonNull TextView tvTo,
      @NonNull LayoutBottomButtonsPart1Binding uselessIncludeId) {
    this.rootView = rootView;
    this.edName = edName;
    this.edTo = edTo;
    this.etForm = etForm;
    this.llForm = llForm;
    this.llNum1 = llNum1;
    this.llTo = llTo;
    this.titleTv = titleTv;
    this.tvForm = tvForm;
    this.tvName = tvName;
    this.tvTo = tvTo;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVoiceTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVoiceTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; a true attachToParent adds it afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_voice_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVoiceTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one sets id first. A break therefore reports the
    // earliest absent view, and the later ones are never searched.
    missingId: {
      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_to;
      TextView edTo = ViewBindings.findChildViewById(rootView, id);
      if (edTo == null) {
        break missingId;
      }

      id = R.id.et_form;
      TextView etForm = ViewBindings.findChildViewById(rootView, id);
      if (etForm == null) {
        break missingId;
      }

      id = R.id.ll_form;
      RelativeLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.llNum1;
      RelativeLayout llNum1 = ViewBindings.findChildViewById(rootView, id);
      if (llNum1 == null) {
        break missingId;
      }

      id = R.id.ll_to;
      RelativeLayout llTo = ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_form;
      TextView tvForm = ViewBindings.findChildViewById(rootView, id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // The include is looked up as a plain View because only its root is needed here; the nested
      // binding resolves the views inside it.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // The nested binding is created only after the include's root has been found, so it never
      // receives null from this method.
      LayoutBottomButtonsPart1Binding binduselessIncludeId = LayoutBottomButtonsPart1Binding.bind(uselessIncludeId);

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException.
      return new PopVoiceTaskBinding((LinearLayout) rootView, edName, edTo, etForm, llForm, llNum1,
          llTo, titleTv, tvForm, tvName, tvTo, binduselessIncludeId);
    }
    // id still holds the id of the lookup that failed, and it is turned into its resource name for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
