/*
 * Builds a typed holder for the activity_feedback layout, rooted at a RelativeLayout. It covers
 * text fields, a spinner, a CommonTitleView and three sets of views named one, two and three. Each
 * inflate overload produces the tree and passes it to bind, which resolves seventeen required
 * children by id in a fixed order before calling the private constructor. The first absent id
 * stops the lookups and is reported by resource name in a NullPointerException, so a returned
 * holder never carries a null view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText contactEt;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView contentNumTv;

  @NonNull
  public final EditText feedbackTitleEt;

  /**
   * The sets one, two and three share a pattern: a LinearLayout container, a picture ImageView and
   * a delete ImageView, each under its own id.
   */
  @NonNull
  public final ImageView oneDeleteIv;

  @NonNull
  public final LinearLayout oneImageLv;

  @NonNull
  public final ImageView onePictureIv;

  @NonNull
  public final TextView pictureNumTv;

  @NonNull
  public final AppCompatSpinner recordingTimeSpinner;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final ImageView threeDeleteIv;

  @NonNull
  public final LinearLayout threeImageLv;

  @NonNull
  public final ImageView threePictureIv;

  /**
   * Typed as the app's CommonTitleView; bind assigns the view found under id title to this type,
   * so a view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final ImageView twoDeleteIv;

  @NonNull
  public final LinearLayout twoImageLv;

  @NonNull
  public final ImageView twoPictureIv;

  /**
   * Only bind calls this, once all seventeen lookups have returned views.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText contactEt,
      @NonNull EditText contentEt, @NonNull TextView contentNumTv,
      @NonNull EditText feedbackTitleEt, @NonNull ImageView oneDeleteIv,
      @NonNull LinearLayout oneImageLv, @NonNull ImageView onePictureIv,
      @NonNull TextView pictureNumTv, @NonNull AppCompatSpinner recordingTimeSpinner,
      @NonNull TextView subTv, @NonNull ImageView threeDeleteIv,
      @NonNull LinearLayout threeImageLv, @NonNull ImageView threePictureIv,
      @NonNull CommonTitleView title, @NonNull ImageView twoDeleteIv,
      @NonNull LinearLayout twoImageLv, @NonNull ImageView twoPictureIv) {
    this.rootView = rootView;
    this.contactEt = contactEt;
    this.contentEt = contentEt;
    this.contentNumTv = contentNumTv;
    this.feedbackTitleEt = feedbackTitleEt;
    this.oneDeleteIv = oneDeleteIv;
    this.oneImageLv = oneImageLv;
    this.onePictureIv = onePictureIv;
    this.pictureNumTv = pictureNumTv;
    this.recordingTimeSpinner = recordingTimeSpinner;
    this.subTv = subTv;
    this.threeDeleteIv = threeDeleteIv;
    this.threeImageLv = threeImageLv;
    this.threePictureIv = threePictureIv;
    this.title = title;
    this.twoDeleteIv = twoDeleteIv;
    this.twoImageLv = twoImageLv;
    this.twoPictureIv = twoPictureIv;
  }

  /**
   * Typed as RelativeLayout, matching the cast bind applies to rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent layout params and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; attaching,
    // when asked, happens below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names follow the ids in camel case, for example content_numTv becomes contentNumTv, and
   * lookups run from contactEt through twoPictureIv.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: this one is
      // checked first.
      id = R.id.contactEt;
      EditText contactEt = ViewBindings.findChildViewById(rootView, id);
      if (contactEt == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.content_numTv;
      TextView contentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (contentNumTv == null) {
        break missingId;
      }

      id = R.id.feedback_titleEt;
      EditText feedbackTitleEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleEt == null) {
        break missingId;
      }

      id = R.id.one_deleteIv;
      ImageView oneDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (oneDeleteIv == null) {
        break missingId;
      }

      id = R.id.one_imageLv;
      LinearLayout oneImageLv = ViewBindings.findChildViewById(rootView, id);
      if (oneImageLv == null) {
        break missingId;
      }

      id = R.id.one_pictureIv;
      ImageView onePictureIv = ViewBindings.findChildViewById(rootView, id);
      if (onePictureIv == null) {
        break missingId;
      }

      id = R.id.picture_numTv;
      TextView pictureNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pictureNumTv == null) {
        break missingId;
      }

      id = R.id.recording_time_spinner;
      AppCompatSpinner recordingTimeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeSpinner == null) {
        break missingId;
      }

      id = R.id.subTv;
      TextView subTv = ViewBindings.findChildViewById(rootView, id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.three_deleteIv;
      ImageView threeDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (threeDeleteIv == null) {
        break missingId;
      }

      id = R.id.three_imageLv;
      LinearLayout threeImageLv = ViewBindings.findChildViewById(rootView, id);
      if (threeImageLv == null) {
        break missingId;
      }

      id = R.id.three_pictureIv;
      ImageView threePictureIv = ViewBindings.findChildViewById(rootView, id);
      if (threePictureIv == null) {
        break missingId;
      }

      id = R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two_deleteIv;
      ImageView twoDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (twoDeleteIv == null) {
        break missingId;
      }

      id = R.id.two_imageLv;
      LinearLayout twoImageLv = ViewBindings.findChildViewById(rootView, id);
      if (twoImageLv == null) {
        break missingId;
      }

      id = R.id.two_pictureIv;
      ImageView twoPictureIv = ViewBindings.findChildViewById(rootView, id);
      if (twoPictureIv == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all lookups, so a missing child is reported
      // before a root of the wrong type would fail here.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, contactEt, contentEt,
          contentNumTv, feedbackTitleEt, oneDeleteIv, oneImageLv, onePictureIv, pictureNumTv,
          recordingTimeSpinner, subTv, threeDeleteIv, threeImageLv, threePictureIv, title,
          twoDeleteIv, twoImageLv, twoPictureIv);
    }
    // For example, if one_pictureIv is missing, the six lookups before it succeed and id holds
    // R.id.one_pictureIv. The message then ends with id/one_pictureIv, and picture_numTv and the
    // ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
