/*
 * Gives typed access to the views of the customzie_command_pop layout: the command and password
 * inputs, their image and text views, and an included bottom-button section. The inflate methods
 * create the view tree and pass its root to bind, which resolves each id in turn. bind either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find. The include is wrapped in its own LayoutBottomButtonsPartBinding, so its views are reached
 * through that nested object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.LoginPasswordInputView;

public final class CustomzieCommandPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCommand;

  /**
   * Typed as the app's LoginPasswordInputView; the lookup in bind casts to this type, so the
   * layout must place that class at edit_password.
   */
  @NonNull
  public final LoginPasswordInputView editPassword;

  @NonNull
  public final ImageView redStarCommand;

  @NonNull
  public final ImageView redStarPassword;

  @NonNull
  public final TextView textViewCommand;

  @NonNull
  public final TextView textViewCommandColon;

  @NonNull
  public final TextView textViewPassword;

  @NonNull
  public final TextView textViewPasswordColon;

  /**
   * Nested binding over the included view with id useless_include_id, built by
   * LayoutBottomButtonsPartBinding.bind inside bind.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private CustomzieCommandPopBinding(@NonNull LinearLayout rootView, @NonNull EditText editCommand,
      @NonNull LoginPasswordInputView editPassword, @NonNull ImageView redStarCommand,
      @NonNull ImageView redStarPassword, @NonNull TextView textViewCommand,
      @NonNull TextView textViewCommandColon, @NonNull TextView textViewPassword,
      @NonNull TextView textViewPasswordColon,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.editCommand = editCommand;
    this.editPassword = editPassword;
    this.redStarCommand = redStarCommand;
    this.redStarPassword = redStarPassword;
    this.textViewCommand = textViewCommand;
    this.textViewCommandColon = textViewCommandColon;
    this.textViewPassword = textViewPassword;
    this.textViewPasswordColon = textViewPasswordColon;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given: the root is inflated detached and without layout parameters from a
   * container.
   */
  @NonNull
  public static CustomzieCommandPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static CustomzieCommandPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root even when a parent is given;
    // the parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.customzie_command_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nine child ids in a fixed order; the first absent one ends the block and is
   * reported after it.
   */
  @NonNull
  public static CustomzieCommandPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.edit_command;
      EditText editCommand = ViewBindings.findChildViewById(rootView, id);
      if (editCommand == null) {
        break missingId;
      }

      id = R.id.edit_password;
      LoginPasswordInputView editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.red_star_command;
      ImageView redStarCommand = ViewBindings.findChildViewById(rootView, id);
      if (redStarCommand == null) {
        break missingId;
      }

      id = R.id.red_star_password;
      ImageView redStarPassword = ViewBindings.findChildViewById(rootView, id);
      if (redStarPassword == null) {
        break missingId;
      }

      id = R.id.text_view_command;
      TextView textViewCommand = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommand == null) {
        break missingId;
      }

      id = R.id.text_view_command_colon;
      TextView textViewCommandColon = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommandColon == null) {
        break missingId;
      }

      id = R.id.text_view_password;
      TextView textViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassword == null) {
        break missingId;
      }

      id = R.id.text_view_password_colon;
      TextView textViewPasswordColon = ViewBindings.findChildViewById(rootView, id);
      if (textViewPasswordColon == null) {
        break missingId;
      }

      // The include is found as a plain View and then bound to its own binding class before the
      // outer binding is constructed.
      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new CustomzieCommandPopBinding((LinearLayout) rootView, editCommand, editPassword,
          redStarCommand, redStarPassword, textViewCommand, textViewCommandColon, textViewPassword,
          textViewPasswordColon, binding_uselessIncludeId);
    }
    // Reached only through a break, with id holding the last id tried; for example
    // R.id.red_star_command when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
