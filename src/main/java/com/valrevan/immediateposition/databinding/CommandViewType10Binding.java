/*
 * Binds command_view_type10, whose root is a PasswordInputView holding a LoginPasswordInputView
 * for entry, an ImageView and two TextView labels. inflate builds the tree, and bind resolves the
 * four children by ID in field order. The binding is constructed only when all four exist;
 * otherwise bind throws and names the first missing ID. getRoot returns the root typed as
 * PasswordInputView, so callers can reach its own methods directly.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.LoginPasswordInputView;
import com.valrevan.immediateposition.ui.widget.view.command.PasswordInputView;

public final class CommandViewType10Binding implements ViewBinding {
  @NonNull
  private final PasswordInputView rootView;

  @NonNull
  public final LoginPasswordInputView editPassword;

  @NonNull
  public final ImageView redStarPassword;

  @NonNull
  public final TextView textViewPassword;

  @NonNull
  public final TextView textViewPasswordColon;

  private CommandViewType10Binding(@NonNull PasswordInputView rootView,
      @NonNull LoginPasswordInputView editPassword, @NonNull ImageView redStarPassword,
      @NonNull TextView textViewPassword, @NonNull TextView textViewPasswordColon) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.redStarPassword = redStarPassword;
    this.textViewPassword = textViewPassword;
    this.textViewPasswordColon = textViewPasswordColon;
  }

  @Override
  @NonNull
  public PasswordInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandViewType10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandViewType10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the PasswordInputView root rather than parent; if attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.command_view_type10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandViewType10Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edit_password;
      // The entry view must be a LoginPasswordInputView, since the result is assigned to that
      // type; a view of another type under this ID fails with ClassCastException.
      LoginPasswordInputView editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.red_star_password;
      ImageView redStarPassword = ViewBindings.findChildViewById(rootView, id);
      if (redStarPassword == null) {
        break missingId;
      }

      id = R.id.text_view_password;
      // The two labels have separate IDs and are checked in turn, so a layout that has
      // text_view_password but not text_view_password_colon fails on the second lookup.
      TextView textViewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textViewPassword == null) {
        break missingId;
      }

      id = R.id.text_view_password_colon;
      TextView textViewPasswordColon = ViewBindings.findChildViewById(rootView, id);
      if (textViewPasswordColon == null) {
        break missingId;
      }

      // The root cast to PasswordInputView happens only here, after all four children have been
      // found; a different top view throws ClassCastException.
      return new CommandViewType10Binding((PasswordInputView) rootView, editPassword,
          redStarPassword, textViewPassword, textViewPasswordColon);
    }
    // id still holds the ID of the failed lookup, e.g. a missing red_star_password gives a message
    // ending in "id/red_star_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
