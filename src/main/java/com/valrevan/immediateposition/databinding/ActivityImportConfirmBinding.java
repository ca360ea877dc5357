/*
 * Binds the import confirmation screen, R.layout.activity_import_confirm, whose ConstraintLayout
 * root holds seventeen named views. These are a confirm button, four LinearLayout sections, a
 * RecyclerView, a RelativeLayout version row, a title bar and nine text views. inflate builds the
 * tree and passes the root to bind, which fetches each view by id in a fixed sequence and only
 * then calls the private constructor, so every public field of a returned binding is non-null. The
 * first id that cannot be found ends bind with a NullPointerException naming it, and no partial
 * binding is produced.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

/**
 * 导入确认
 */
public final class ActivityImportConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView rcTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlVersion;

  /**
   * Filled from the view whose id is read from com.youth.banner.R.id.title, not from the app's own
   * R class like the other fields.
   */
  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCarTypeInfo;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is private, so instances come only from bind, which supplies each argument
   * after a successful lookup.
   */
  private ActivityImportConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull LinearLayout llBottom, @NonNull LinearLayout llConfirm,
      @NonNull LinearLayout llMiddle, @NonNull LinearLayout llTop, @NonNull TextView rcTitle,
      @NonNull RecyclerView recycleView, @NonNull RelativeLayout rlVersion,
      @NonNull CommonTitleView title, @NonNull TextView tvAll, @NonNull TextView tvAmount,
      @NonNull TextView tvCarTypeInfo, @NonNull TextView tvFail, @NonNull TextView tvPayType,
      @NonNull TextView tvPeriod, @NonNull TextView tvSuccess, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.llBottom = llBottom;
    this.llConfirm = llConfirm;
    this.llMiddle = llMiddle;
    this.llTop = llTop;
    this.rcTitle = rcTitle;
    this.recycleView = recycleView;
    this.rlVersion = rlVersion;
    this.title = title;
    this.tvAll = tvAll;
    this.tvAmount = tvAmount;
    this.tvCarTypeInfo = tvCarTypeInfo;
    this.tvFail = tvFail;
    this.tvPayType = tvPayType;
    this.tvPeriod = tvPeriod;
    this.tvSuccess = tvSuccess;
    this.tvVersion = tvVersion;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build matching layout params, but false keeps
    // inflate returning the layout's own root. Attaching then happens through addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_import_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are tested in the order of the fields. For example, with both tv_fail and tv_version
    // absent, bind stops at tv_fail and reports only that name.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_version;
      RelativeLayout rlVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlVersion == null) {
        break missingId;
      }

      // Unlike every other lookup here, this id comes from com.youth.banner.R. findChildViewById
      // matches on the int value, so the layout's title view must carry that same id.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_car_type_info;
      TextView tvCarTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast needs a ConstraintLayout root,
      // or ClassCastException is thrown.
      return new ActivityImportConfirmBinding((ConstraintLayout) rootView, btConfirm, llBottom,
          llConfirm, llMiddle, llTop, rcTitle, recycleView, rlVersion, title, tvAll, tvAmount,
          tvCarTypeInfo, tvFail, tvPayType, tvPeriod, tvSuccess, tvVersion);
    }
    // getResourceName maps the stored id back to a package:type/entry string. Because id is set
    // before each lookup, it always holds the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
