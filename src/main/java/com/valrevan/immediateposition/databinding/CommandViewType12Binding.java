/*
 * Binds command_view_type12, whose root is a TimeLimitInputView containing four text views: a name
 * label, two time fields and a connector symbol placed between them. inflate builds the tree and
 * bind resolves the four IDs in field order. The binding is created only when all four are found,
 * and the root is exposed typed as TimeLimitInputView. If a lookup fails, bind throws and names
 * the missing ID.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.command.TimeLimitInputView;

public final class CommandViewType12Binding implements ViewBinding {
  @NonNull
  private final TimeLimitInputView rootView;

  @NonNull
  public final TextView timingModeConnSymbol;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  private CommandViewType12Binding(@NonNull TimeLimitInputView rootView,
      @NonNull TextView timingModeConnSymbol, @NonNull TextView tvName, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.timingModeConnSymbol = timingModeConnSymbol;
    this.tvName = tvName;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public TimeLimitInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandViewType12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandViewType12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the TimeLimitInputView root rather than parent; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.command_view_type12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandViewType12Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.timingModeConnSymbol;
      // timingModeConnSymbol is checked first, so it is the one reported if it and any later view
      // are both missing.
      TextView timingModeConnSymbol = ViewBindings.findChildViewById(rootView, id);
      if (timingModeConnSymbol == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      // tvTime1 and tvTime2 are resolved separately, so a layout that has only one of them fails
      // on the one that is absent.
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      // The root must be a TimeLimitInputView; any other top view throws ClassCastException here,
      // after all four lookups have passed.
      return new CommandViewType12Binding((TimeLimitInputView) rootView, timingModeConnSymbol,
          tvName, tvTime1, tvTime2);
    }
    // getResourceName turns the missing numeric ID into its name, e.g. a message ending in
    // "id/tv_time2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
