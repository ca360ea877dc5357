/*
 * Binds the record_item layout, whose top element is a RelativeLayout, to typed view fields.
 * inflate builds the tree and passes its root to bind. bind finds each required child in order and
 * either returns an instance with all fields set or throws, naming the first ID that was absent.
 * Every field here is a plain view, with no nested binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class RecordItemBinding implements ViewBinding {

  /**
   * bind casts the given root to RelativeLayout, but only after every child was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final RelativeLayout imeiRl;

  @NonNull
  public final TextView imeiTv;

  @NonNull
  public final TextView orderNameTv;

  @NonNull
  public final TextView sendTypeTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  private RecordItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
      @NonNull RelativeLayout contentRl, @NonNull RelativeLayout imeiRl, @NonNull TextView imeiTv,
      @NonNull TextView orderNameTv, @NonNull TextView sendTypeTv, @NonNull TextView stateTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.contentRl = contentRl;
    this.imeiRl = imeiRl;
    this.imeiTv = imeiTv;
    this.orderNameTv = orderNameTv;
    this.sendTypeTv = sendTypeTv;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams derived from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item, parent, false);
    // addView needs a non-null parent here. Passing parent to inflate above still supplies
    // matching LayoutParams when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw, with id holding that lookup's ID. For example, if
    // arrowIv and contentRl exist but imeiRl does not, the message names imeiRl and the later
    // lookups are skipped.
    missingId: {
      id = R.id.arrowIv;
      ImageView arrowIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.contentRl;
      RelativeLayout contentRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.imeiRl;
      RelativeLayout imeiRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imeiRl == null) {
        break missingId;
      }

      id = R.id.imeiTv;
      TextView imeiTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imeiTv == null) {
        break missingId;
      }

      id = R.id.orderNameTv;
      TextView orderNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNameTv == null) {
        break missingId;
      }

      id = R.id.sendTypeTv;
      TextView sendTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendTypeTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, which is what backs the @NonNull fields. The root
      // cast happens only at this point.
      return new RecordItemBinding((RelativeLayout) rootView, arrowIv, contentRl, imeiRl, imeiTv,
          orderNameTv, sendTypeTv, stateTv, timeTv);
    }
    // getResourceName gives the full name of the first missing ID, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
