/*
 * Binds the fence_generic_widget_collection_baidu layout to final fields. Its RelativeLayout root
 * holds plus and minus ImageViews inside a LinearLayout, together with three custom views:
 * PositionCarView, PositionItselfView and ZoomView. The root is exposed both privately as rootView
 * and publicly as fenceGenericWidgetCollectionRv. Inflation always routes through bind, which
 * resolves the six children in a fixed order and returns a binding only when every one exists.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing
 * child.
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

public final class FenceGenericWidgetCollectionBaiduBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, made public under this name.
   */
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

  private FenceGenericWidgetCollectionBaiduBinding(@NonNull RelativeLayout rootView,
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
  public static FenceGenericWidgetCollectionBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceGenericWidgetCollectionBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the RelativeLayout root rather than the
    // parent; attaching is done manually below, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fence_generic_widget_collection_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceGenericWidgetCollectionBaiduBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A null lookup breaks out with id naming that view, and success returns from inside. If both
    // image_plus2 and v_zoom are missing, the message names image_plus2, since it is checked
    // earlier.
    missingId: {
      // The root is cast instead of looked up, so it has no missing-view check; a root that is not
      // a RelativeLayout throws ClassCastException.
      RelativeLayout fenceGenericWidgetCollectionRv = (RelativeLayout) rootView;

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
      // The generic lookup is cast to the declared type on assignment, so a view under
      // v_position_car that is not a PositionCarView fails with ClassCastException instead of the
      // missing-view message.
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

      return new FenceGenericWidgetCollectionBaiduBinding((RelativeLayout) rootView,
          fenceGenericWidgetCollectionRv, imageMinus2, imagePlus2, plusMinus2, vPositionCar,
          vPositionItself, vZoom);
    }
    // Converts the numeric id to its resource name so the exception names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
