/*
 * Binds a layout whose root view is itself the MediumBoldTextView used as a tab title, so getRoot
 * and tvTabTitle return the same object. No child lookup takes place, so bind cannot fail for a
 * missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class TabArticleTextBinding implements ViewBinding {
  @NonNull
  private final MediumBoldTextView rootView;

  @NonNull
  public final MediumBoldTextView tvTabTitle;

  private TabArticleTextBinding(@NonNull MediumBoldTextView rootView,
      @NonNull MediumBoldTextView tvTabTitle) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public MediumBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabArticleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabArticleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_article_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabArticleTextBinding bind(@NonNull View rootView) {
    // There is no findChildViewById call to report a missing view, so a null root is checked
    // explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    MediumBoldTextView tvTabTitle = (MediumBoldTextView) rootView;

    return new TabArticleTextBinding((MediumBoldTextView) rootView, tvTabTitle);
  }
}
