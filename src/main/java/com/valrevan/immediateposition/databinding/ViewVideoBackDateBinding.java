/*
 * Binds the date-picker layout, whose root is a VideoBackDateView exposed both by getRoot() and as
 * dateView. bind looks up seven children in order and takes dateView by casting the root between
 * the date and imageView lookups. It throws at the first child missing. The imported R is the QMUI
 * library's, so the unqualified bottom id comes from there. left and right use the
 * com.youth.banner R class, and the layout and remaining ids are fully qualified with the app's R.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.R;
import com.valrevan.immediateposition.ui.widget.view.VideoBackDateView;

public final class ViewVideoBackDateBinding implements ViewBinding {
  @NonNull
  private final VideoBackDateView rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView date;

  @NonNull
  public final VideoBackDateView dateView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final RelativeLayout topData;

  private ViewVideoBackDateBinding(@NonNull VideoBackDateView rootView,
      @NonNull LinearLayout bottom, @NonNull TextView date, @NonNull VideoBackDateView dateView,
      @NonNull ImageView imageView, @NonNull ImageView left, @NonNull RecyclerView recyclerView,
      @NonNull ImageView right, @NonNull RelativeLayout topData) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.date = date;
    this.dateView = dateView;
    this.imageView = imageView;
    this.left = left;
    this.recyclerView = recyclerView;
    this.right = right;
    this.topData = topData;
  }

  @Override
  @NonNull
  public VideoBackDateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBackDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBackDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is fully qualified because the bare R in this file refers to the QMUI library's
    // class.
    View root = inflater.inflate(com.valrevan.gljdw.R.layout.view_video_back_date, parent, false);
    // If attachToParent is true, parent must be non-null; addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBackDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Through the import, this bare R resolves to the QMUI library's R class, not the app's.
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of the wrong type throws ClassCastException
      // even when imageView and later children would also be missing.
      VideoBackDateView dateView = (VideoBackDateView) rootView;

      id = com.valrevan.gljdw.R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // left and right take their ids from the com.youth.banner R class. The lookup only succeeds
      // if a child in this layout carries that id value.
      id = com.youth.banner.R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.recyclerView;
      // RecyclerView is resolved like the others: a child with this id of another class throws
      // ClassCastException, not the missing-view exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.top_data;
      RelativeLayout topData = ViewBindings.findChildViewById(rootView, id);
      if (topData == null) {
        break missingId;
      }

      // Everything passed here was found or cast successfully. rootView and dateView are the same
      // object.
      return new ViewVideoBackDateBinding((VideoBackDateView) rootView, bottom, date, dateView,
          imageView, left, recyclerView, right, topData);
    }
    // Example: if only top_data is missing, the six earlier lookups and the cast pass, and the
    // message names top_data's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
