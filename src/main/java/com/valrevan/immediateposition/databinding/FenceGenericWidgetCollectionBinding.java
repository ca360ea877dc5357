/*
 * Holds typed references to the views of the fence_generic_widget_collection layout, so callers
 * reach them without repeated lookups. Both inflate overloads inflate that layout and pass its
 * root to bind. bind resolves each required child by ID in a fixed order and throws on the first
 * one it cannot find. Otherwise it builds an immutable holder whose fields are assigned once in
 * the private constructor.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

public final class FenceGenericWidgetCollectionBinding implements ViewBinding {
  /**
   * Same object as fenceGenericWidgetCollectionRv, because bind passes the root view for both;
   * getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fenceGenericWidgetCollectionRv;

  @NonNull
  public final ImageView imageMinus2;

  @NonNull
  public final ImageView imagePlus2;

  @NonNull
  public final LinearLayout plusMinus2;

  @NonNull
  public final PositionCarView vPositionCar;

  @NonNull
  public final PositionItselfView vPositionItself;

  @NonNull
  public final ZoomView vZoom;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaches
   * here as null.
   */
  private FenceGenericWidgetCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fenceGenericWidgetCollectionRv, @NonNull ImageView imageMinus2,
      @NonNull ImageView imagePlus2, @NonNull LinearLayout plusMinus2,
      @NonNull PositionCarView vPositionCar, @NonNull PositionItselfView vPositionItself,
      @NonNull ZoomView vZoom) {
    this.rootView = rootView;
    this.fenceGenericWidgetCollectionRv = fenceGenericWidgetCollectionRv;
    this.imageMinus2 = imageMinus2;
    this.imagePlus2 = imagePlus2;
    this.plusMinus2 = plusMinus2;
    this.vPositionCar = vPositionCar;
    this.vPositionItself = vPositionItself;
    this.vZoom = vZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceGenericWidgetCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root whose LayoutParams do not come from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceGenericWidgetCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies LayoutParams for the root, and the
    // root itself is returned rather than the parent; attaching is then done explicitly. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fence_generic_widget_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceGenericWidgetCollectionBinding bind(@NonNull View rootView) {
    // The root gets no ID lookup of its own; it is cast, so bind requires a RelativeLayout root or
    // this line throws ClassCastException.
    RelativeLayout fenceGenericWidgetCollectionRv = (RelativeLayout) rootView;

    // id always holds the ID of the latest lookup, so after a break it still names the view that
    // was not found.
    int id;
    // Any failed check breaks out of this labeled block and skips the return inside it, landing on
    // the error path below; full success returns from within the block.
    missingId: {
      id = R.id.image_minus2;
      ImageView imageMinus2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMinus2 == null) {
        break missingId;
      }

      id = R.id.image_plus2;
      ImageView imagePlus2 = ViewBindings.findChildViewById(rootView, id);
      if (imagePlus2 == null) {
        break missingId;
      }

      id = R.id.plus_minus2;
      LinearLayout plusMinus2 = ViewBindings.findChildViewById(rootView, id);
      if (plusMinus2 == null) {
        break missingId;
      }

      id = R.id.v_position_car;
      PositionCarView vPositionCar = ViewBindings.findChildViewById(rootView, id);
      if (vPositionCar == null) {
        break missingId;
      }

      id = R.id.v_position_itself;
      PositionItselfView vPositionItself = ViewBindings.findChildViewById(rootView, id);
      if (vPositionItself == null) {
        break missingId;
      }

      id = R.id.v_zoom;
      ZoomView vZoom = ViewBindings.findChildViewById(rootView, id);
      if (vZoom == null) {
        break missingId;
      }

      return new FenceGenericWidgetCollectionBinding((RelativeLayout) rootView,
          fenceGenericWidgetCollectionRv, imageMinus2, imagePlus2, plusMinus2, vPositionCar,
          vPositionItself, vZoom);
    }
    // If, say, image_minus2 and image_plus2 are both found but plus_minus2 is not, id equals
    // R.id.plus_minus2 here and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
