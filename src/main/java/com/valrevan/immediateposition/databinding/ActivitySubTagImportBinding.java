/*
 * Binds the activity_sub_tag_import layout, a ConstraintLayout root with four required children,
 * to typed final fields. Both inflate overloads create the root and delegate to bind. bind looks
 * up each child in order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.NoPasteWithLimitEditText;

public final class ActivitySubTagImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView associationTitle;

  /**
   * Typed as NoPasteWithLimitEditText, so the view with id et_association in the layout must be of
   * that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final NoPasteWithLimitEditText etAssociation;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvBatchSettings;

  private ActivitySubTagImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView associationTitle, @NonNull NoPasteWithLimitEditText etAssociation,
      @NonNull CommonTitleView titleView, @NonNull TextView tvBatchSettings) {
    this.rootView = rootView;
    this.associationTitle = associationTitle;
    this.etAssociation = etAssociation;
    this.titleView = titleView;
    this.tvBatchSettings = tvBatchSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubTagImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubTagImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only to generate layout parameters. When
    // attachToParent is true, the caller must supply a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_sub_tag_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubTagImportBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup leaves this labeled block, which skips construction and
    // reaches the throw with id still naming the view that was not found.
    missingId: {
      id = R.id.association_title;
      TextView associationTitle = ViewBindings.findChildViewById(rootView, id);
      if (associationTitle == null) {
        break missingId;
      }

      id = R.id.et_association;
      NoPasteWithLimitEditText etAssociation = ViewBindings.findChildViewById(rootView, id);
      if (etAssociation == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_batch_settings;
      TextView tvBatchSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSettings == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySubTagImportBinding((ConstraintLayout) rootView, associationTitle,
          etAssociation, titleView, tvBatchSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
