/*
 * Binds command_view_type0, whose root is a PullDownView containing a name TextView and a content
 * TextView. inflate builds the tree and passes the root to bind, which resolves tv_content and
 * then tv_name. The binding is created only when both are found, and the root is returned typed as
 * PullDownView so callers can use it without casting.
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
import com.valrevan.immediateposition.ui.widget.view.command.PullDownView;

public final class CommandViewType0Binding implements ViewBinding {
  @NonNull
  private final PullDownView rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private CommandViewType0Binding(@NonNull PullDownView rootView, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public PullDownView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandViewType0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandViewType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the PullDownView root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.command_view_type0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandViewType0Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_content;
      // tv_content is checked before tv_name, so if both are missing, the exception names
      // tv_content.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a PullDownView; another top view makes this cast throw ClassCastException
      // after both lookups have succeeded.
      return new CommandViewType0Binding((PullDownView) rootView, tvContent, tvName);
    }
    // getResourceName gives the readable name of the missing ID, e.g. one ending in "id/tv_name"
    // when only the name view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
