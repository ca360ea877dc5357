/*
 * Binds the modify customer info screen: an edit field, a delete icon, an included common title
 * layout and a submit text, under a LinearLayout root. inflate passes the new root to bind. bind
 * resolves the four ids in order, wraps the title in its own binding, and throws naming the first
 * id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityModifyCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed binding of the included title layout, built in bind from the view under ly_title.
   */
  @NonNull
  public final LayoutCommonTitleBinding lyTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityModifyCustomerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivDelete,
      @NonNull LayoutCommonTitleBinding lyTitle, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivDelete = ivDelete;
    this.lyTitle = lyTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root for bind. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_modify_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyCustomerInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The id is read through a library's R class, so the layout's delete icon must carry that
      // same id resource.
      id = com.lzf.easyfloat.R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ly_title;
      // Kept as a plain View because it is only handed to LayoutCommonTitleBinding.bind.
      View lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_lyTitle = LayoutCommonTitleBinding.bind(lyTitle);

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityModifyCustomerInfoBinding((LinearLayout) rootView, etContent, ivDelete,
          binding_lyTitle, tvSubmit);
    }
    // id holds the lookup that broke out, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
