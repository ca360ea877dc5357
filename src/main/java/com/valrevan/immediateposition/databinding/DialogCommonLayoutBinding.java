/*
 * Wraps the dialog_common_layout layout, giving typed access to a LinearLayout root, a content
 * RelativeLayout and two AppCompatTextView texts. The root is exposed twice, through getRoot and
 * as the constantId field, and only the three children are looked up in bind; inflate always
 * finishes through bind.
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

public final class DialogCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the root passed to bind rather than found by lookup.
   */
  @NonNull
  public final LinearLayout constantId;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constantId, @NonNull RelativeLayout llContent,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.constantId = constantId;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which goes into the exception message.
    int id;
    missingId: {
      // Taken directly from the root, so it can never be missing and adds no id check; the cast
      // throws ClassCastException when the root is not a LinearLayout.
      LinearLayout constantId = (LinearLayout) rootView;

      // From here each lookup records its id first, so a missing ll_content, for example, produces
      // a message naming id/ll_content.
      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCommonLayoutBinding((LinearLayout) rootView, constantId, llContent,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
