/*
 * Binds the remote_capture_info_pop layout to a rounded image view, two text views and a nested
 * LayoutBottomButtonsPartBinding for an included section. inflate builds the tree and passes its
 * root to bind. bind returns an instance only if every required child is found, and otherwise
 * throws, naming the first missing ID.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

public final class RemoteCaptureInfoPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the makeramen RoundedImageView, so a plain ImageView under iv_image fails bind's
   * cast.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView queryContentTv;

  @NonNull
  public final TextView queryTitleTv;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private RemoteCaptureInfoPopBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull TextView queryContentTv,
      @NonNull TextView queryTitleTv, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.queryContentTv = queryContentTv;
    this.queryTitleTv = queryTitleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteCaptureInfoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteCaptureInfoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_capture_info_pop, parent, false);
    // Needs a non-null parent when attachToParent is true. The root is added before bind validates
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteCaptureInfoPopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // id tracks the current lookup so the throw below can name it, and lookups stop at the first
    // miss.
    missingId: {
      id = R.id.iv_image;
      RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.queryContentTv;
      TextView queryContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (queryContentTv == null) {
        break missingId;
      }

      id = R.id.queryTitleTv;
      TextView queryTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (queryTitleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Reached only with a non-null include; the nested binding gives typed access to that
      // section's views.
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // Only reached when all four lookups succeeded; the root is cast to LinearLayout here.
      return new RemoteCaptureInfoPopBinding((LinearLayout) rootView, ivImage, queryContentTv,
          queryTitleTv, binding_uselessIncludeId);
    }
    // For example, if iv_image exists but queryContentTv does not, id is R.id.queryContentTv, and
    // queryTitleTv and the include are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
