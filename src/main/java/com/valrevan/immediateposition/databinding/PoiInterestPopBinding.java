/*
 * Binds the poi_interest_pop layout, whose root is a RelativeLayout, to typed fields: three
 * TextViews, a RecyclerView, two EditTexts and four ImageViews. inflate creates the tree and hands
 * its root to bind. bind looks up all ten children and only then calls the private constructor, so
 * every field of an instance is non-null. A missing child makes bind throw an exception that
 * carries that child's resource name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PoiInterestPopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the given root to that
   * type, so binding any other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView determineTv;

  @NonNull
  public final RecyclerView groupChooseRecycle;

  @NonNull
  public final TextView groupChooseTv;

  @NonNull
  public final EditText markEt;

  @NonNull
  public final EditText nameEt;

  /**
   * The four ImageViews come from four separate ids, point_interest1Iv through point_interest4Iv,
   * and each is stored in the field with the matching number.
   */
  @NonNull
  public final ImageView pointInterest1Iv;

  @NonNull
  public final ImageView pointInterest2Iv;

  @NonNull
  public final ImageView pointInterest3Iv;

  @NonNull
  public final ImageView pointInterest4Iv;

  /**
   * Only bind calls this constructor. Several parameters share a type (four ImageView, three
   * TextView, two EditText), so a reordered argument would still compile but would put a view in
   * the wrong field.
   */
  private PoiInterestPopBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView determineTv, @NonNull RecyclerView groupChooseRecycle,
      @NonNull TextView groupChooseTv, @NonNull EditText markEt, @NonNull EditText nameEt,
      @NonNull ImageView pointInterest1Iv, @NonNull ImageView pointInterest2Iv,
      @NonNull ImageView pointInterest3Iv, @NonNull ImageView pointInterest4Iv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.determineTv = determineTv;
    this.groupChooseRecycle = groupChooseRecycle;
    this.groupChooseTv = groupChooseTv;
    this.markEt = markEt;
    this.nameEt = nameEt;
    this.pointInterest1Iv = pointInterest1Iv;
    this.pointInterest2Iv = pointInterest2Iv;
    this.pointInterest3Iv = pointInterest3Iv;
    this.pointInterest4Iv = pointInterest4Iv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static PoiInterestPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout params. Attaching happens through addView
   * when attachToParent is true, so passing true with a null parent fails at that call.
   */
  @NonNull
  public static PoiInterestPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.poi_interest_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, from cancelTv to pointInterest4Iv, and id is set before each
   * one, so a null result breaks out with id naming that view. For example, if both markEt and
   * nameEt were absent, the message would name only markEt, because it is reached first.
   */
  @NonNull
  public static PoiInterestPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.determineTv;
      TextView determineTv = ViewBindings.findChildViewById(rootView, id);
      if (determineTv == null) {
        break missingId;
      }

      id = R.id.group_choose_recycle;
      // The generic result of findChildViewById is checked against RecyclerView at this
      // assignment. A view of another class with this id would therefore throw ClassCastException
      // here instead of yielding null.
      RecyclerView groupChooseRecycle = ViewBindings.findChildViewById(rootView, id);
      if (groupChooseRecycle == null) {
        break missingId;
      }

      id = R.id.group_chooseTv;
      TextView groupChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (groupChooseTv == null) {
        break missingId;
      }

      id = R.id.markEt;
      EditText markEt = ViewBindings.findChildViewById(rootView, id);
      if (markEt == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.point_interest1Iv;
      ImageView pointInterest1Iv = ViewBindings.findChildViewById(rootView, id);
      if (pointInterest1Iv == null) {
        break missingId;
      }

      id = R.id.point_interest2Iv;
      ImageView pointInterest2Iv = ViewBindings.findChildViewById(rootView, id);
      if (pointInterest2Iv == null) {
        break missingId;
      }

      id = R.id.point_interest3Iv;
      ImageView pointInterest3Iv = ViewBindings.findChildViewById(rootView, id);
      if (pointInterest3Iv == null) {
        break missingId;
      }

      id = R.id.point_interest4Iv;
      ImageView pointInterest4Iv = ViewBindings.findChildViewById(rootView, id);
      if (pointInterest4Iv == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded.
      return new PoiInterestPopBinding((RelativeLayout) rootView, cancelTv, determineTv,
          groupChooseRecycle, groupChooseTv, markEt, nameEt, pointInterest1Iv, pointInterest2Iv,
          pointInterest3Iv, pointInterest4Iv);
    }
    // Reached only by a break from the block. It converts the stored id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
