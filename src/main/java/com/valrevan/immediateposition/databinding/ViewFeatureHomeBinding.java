/*
 * Wraps the home feature layout. Its root is a FeatureContainView, also exposed as
 * flFeatureContainer, and it holds a frame, an indicator view and a RecyclerView. inflate builds
 * the layout and passes its root to bind. bind casts the root, then looks up the three children by
 * id and throws with the resource name of the first one that is absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.updownlayout.FeatureContainView;

public final class ViewFeatureHomeBinding implements ViewBinding {
  @NonNull
  private final FeatureContainView rootView;

  /**
   * Refers to the same object as rootView, because bind takes both from the view passed in.
   */
  @NonNull
  public final FeatureContainView flFeatureContainer;

  @NonNull
  public final FrameLayout flIndicate;

  @NonNull
  public final View indicator;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewFeatureHomeBinding(@NonNull FeatureContainView rootView,
      @NonNull FeatureContainView flFeatureContainer, @NonNull FrameLayout flIndicate,
      @NonNull View indicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flFeatureContainer = flFeatureContainer;
    this.flIndicate = flIndicate;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  /**
   * Create binding from a view group which includes the target view.
   */
  @NonNull
  public static ViewFeatureHomeBinding bind(@NonNull View view) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any missing children are checked.
    FeatureContainView flFeatureContainer = (FeatureContainView) view;

    int id;
    // A null lookup breaks out of this block and skips the return. At that point id still holds
    // the id that failed.
    missingId: {
      id = R.id.fl_indicate;
      FrameLayout flIndicate = ViewBindings.findChildViewById(view, id);
      if (flIndicate == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(view, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as
      // flFeatureContainer.
      return new ViewFeatureHomeBinding((FeatureContainView) view, flFeatureContainer, flIndicate,
          indicator, recyclerView);
    }
    // Builds the message from the resource name of the failed id, e.g. one ending in id/indicator
    // when only that child is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static ViewFeatureHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw {@link
   * NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
   */
  @NonNull
  public static ViewFeatureHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A parent, if given, only supplies layout params, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.view_feature_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public FeatureContainView getRoot() {
    return rootView;
  }
}
