/*
 * Binds the views of a layout with a title bar, number and unit texts, time and content texts, and
 * a pull-to-refresh message list, to typed fields. inflate builds the tree from
 * R.layout.activity_bandwidth_message and passes its root to bind. bind finds each required child
 * by id in a fixed order and passes the results to the private constructor. A missing child stops
 * bind with a NullPointerException naming that id, so every public field of a returned binding is
 * set. The root must be a ConstraintLayout.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivityBandwidthMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llNum;

  /**
   * The footer and header are bound as separate children by their own ids, apart from srlMessage,
   * so each can be configured directly.
   */
  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SmartRefreshLayout srlMessage;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvContent;

  /**
   * tvNum and tvUnit share the MediumBoldTextView type and are distinguished only by their ids.
   */
  @NonNull
  public final MediumBoldTextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final MediumBoldTextView tvUnit;

  /**
   * Held as a plain View, so bind applies no cast, and any view type that carries the v_dividing
   * id is accepted.
   */
  @NonNull
  public final View vDividing;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ActivityBandwidthMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llNum,
      @NonNull ClassicsFooter refreshFooter, @NonNull ClassicsHeader refreshHeader,
      @NonNull RecyclerView rvMessage, @NonNull SmartRefreshLayout srlMessage,
      @NonNull CommonTitleView titleView, @NonNull TextView tvContent,
      @NonNull MediumBoldTextView tvNum, @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull MediumBoldTextView tvUnit, @NonNull View vDividing) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.llNum = llNum;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.rvMessage = rvMessage;
    this.srlMessage = srlMessage;
    this.titleView = titleView;
    this.tvContent = tvContent;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvUnit = tvUnit;
    this.vDividing = vDividing;
  }

  /**
   * Typed as ConstraintLayout because bind casts the root to that type when building the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandwidthMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityBandwidthMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and handed to
    // bind. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_bandwidth_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBandwidthMessageBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a failed lookup it holds the id that was not found.
    int id;
    // Breaking out of this block skips the return and reaches the throw. The lookups are ordered,
    // so only the first missing view is named.
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.refresh_footer;
      ClassicsFooter refreshFooter = (ClassicsFooter) ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = (ClassicsHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.srl_message;
      SmartRefreshLayout srlMessage =
          (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (srlMessage == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = (CommonTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      MediumBoldTextView tvNum = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      MediumBoldTextView tvUnit = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_dividing;
      // No cast is needed here, unlike the other lookups.
      View vDividing = ViewBindings.findChildViewById(rootView, id);
      if (vDividing == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even though all
      // children were found.
      return new ActivityBandwidthMessageBinding((ConstraintLayout) rootView, ivBackground, llNum,
          refreshFooter, refreshHeader, rvMessage, srlMessage, titleView, tvContent, tvNum, tvTime,
          tvTimeTitle, tvUnit, vDividing);
    }
    // For example, if tv_time is missing, the lookups from iv_background through tv_num succeed,
    // id is left at R.id.tv_time, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
