/*
 * Binds the alarm_setting layout. It holds a RecyclerView list, a search row with an edit field
 * and three images, a select-all row with a circle image and text, and an included common title
 * bar. The inflate overloads inflate the layout without attaching it, optionally add it to the
 * parent, and pass the root to bind. bind resolves nine children in a fixed order and converts the
 * title include into a LayoutCommonTitleBinding. It then returns a fully populated binding or
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AlarmSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same ID name is typed as ListView in AlarmSettingCarBinding. Each binding depends on its
   * own layout declaring the matching widget class, because assigning the result of
   * findChildViewById casts to the field type.
   */
  @NonNull
  public final RecyclerView alarmLv;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBackground;

  @NonNull
  public final ImageView iveSelectedCircle;

  /**
   * Looked up as a LinearLayout, so the layout must declare this row with that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llSelectedAll;

  /**
   * A nested binding for the included title bar; its inner views are reached through
   * LayoutCommonTitleBinding's own fields.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleView;

  @NonNull
  public final TextView tvSelectedText;

  private AlarmSettingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView alarmLv,
      @NonNull EditText etSearch, @NonNull ImageView ivCloseSearch, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchBackground, @NonNull ImageView iveSelectedCircle,
      @NonNull LinearLayout llSelectedAll, @NonNull LayoutCommonTitleBinding titleView,
      @NonNull TextView tvSelectedText) {
    this.rootView = rootView;
    this.alarmLv = alarmLv;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.ivSearchBackground = ivSearchBackground;
    this.iveSelectedCircle = iveSelectedCircle;
    this.llSelectedAll = llSelectedAll;
    this.titleView = titleView;
    this.tvSelectedText = tvSelectedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static AlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root while still letting parent supply
    // LayoutParams.
    View root = inflater.inflate(R.layout.alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.alarmLv;
      RecyclerView alarmLv = ViewBindings.findChildViewById(rootView, id);
      if (alarmLv == null) {
        break missingId;
      }

      // Resource names here are snake_case (et_search) while the fields are camelCase (etSearch).
      // Renaming a view in the layout changes the R.id reference, not necessarily the field
      // callers use.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close_search;
      ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_background;
      ImageView ivSearchBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBackground == null) {
        break missingId;
      }

      id = R.id.ive_selected_circle;
      ImageView iveSelectedCircle = ViewBindings.findChildViewById(rootView, id);
      if (iveSelectedCircle == null) {
        break missingId;
      }

      id = R.id.ll_selected_all;
      LinearLayout llSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedAll == null) {
        break missingId;
      }

      // The include is found by its include ID and only then bound as a separate layout.
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Any failure inside this nested bind is not caught by the labeled block and reaches the
      // caller as is.
      LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

      id = R.id.tv_selected_text;
      TextView tvSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedText == null) {
        break missingId;
      }

      // The cast requires the alarm_setting root element to be a LinearLayout. Arguments must
      // follow the constructor's parameter order, since several share the type ImageView and a
      // swap would still compile.
      return new AlarmSettingBinding((LinearLayout) rootView, alarmLv, etSearch, ivCloseSearch,
          ivSearch, ivSearchBackground, iveSelectedCircle, llSelectedAll, binding_titleView,
          tvSelectedText);
    }
    // Runs only after a break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
