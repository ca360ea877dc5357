/*
 * Holds typed references into the music_list layout: a default entry plus five numbered entries,
 * each with a RelativeLayout and an ImageView, and an included title section wrapped in its own
 * LayoutCommonTitleBinding. Both inflate overloads end in bind, which resolves every child in a
 * fixed order. Only then does it call the private constructor, so a holder exists only when all
 * thirteen views were found.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class MusicListBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; every other field here is found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView musicDefaultIv;

  @NonNull
  public final RelativeLayout musicDefaultRv;

  @NonNull
  public final ImageView musicIv1;

  @NonNull
  public final ImageView musicIv2;

  @NonNull
  public final ImageView musicIv3;

  @NonNull
  public final ImageView musicIv4;

  @NonNull
  public final ImageView musicIv5;

  @NonNull
  public final RelativeLayout musicRv1;

  @NonNull
  public final RelativeLayout musicRv2;

  @NonNull
  public final RelativeLayout musicRv3;

  @NonNull
  public final RelativeLayout musicRv4;

  @NonNull
  public final RelativeLayout musicRv5;

  /**
   * Holds a nested holder rather than the raw view; it is built by LayoutCommonTitleBinding.bind
   * from the view found under title_view.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleView;

  private MusicListBinding(@NonNull LinearLayout rootView, @NonNull ImageView musicDefaultIv,
      @NonNull RelativeLayout musicDefaultRv, @NonNull ImageView musicIv1,
      @NonNull ImageView musicIv2, @NonNull ImageView musicIv3, @NonNull ImageView musicIv4,
      @NonNull ImageView musicIv5, @NonNull RelativeLayout musicRv1,
      @NonNull RelativeLayout musicRv2, @NonNull RelativeLayout musicRv3,
      @NonNull RelativeLayout musicRv4, @NonNull RelativeLayout musicRv5,
      @NonNull LayoutCommonTitleBinding titleView) {
    this.rootView = rootView;
    this.musicDefaultIv = musicDefaultIv;
    this.musicDefaultRv = musicDefaultRv;
    this.musicIv1 = musicIv1;
    this.musicIv2 = musicIv2;
    this.musicIv3 = musicIv3;
    this.musicIv4 = musicIv4;
    this.musicIv5 = musicIv5;
    this.musicRv1 = musicRv1;
    this.musicRv2 = musicRv2;
    this.musicRv3 = musicRv3;
    this.musicRv4 = musicRv4;
    this.musicRv5 = musicRv5;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only contributes layout params. The explicit
    // addView is what attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break out of the labeled block, it still holds
    // the failing ID. Lookups run top to bottom, so with both musicIv2 and musicRv4 absent, the
    // error names musicIv2.
    int id;
    missingId: {
      id = R.id.music_defaultIv;
      ImageView musicDefaultIv = ViewBindings.findChildViewById(rootView, id);
      if (musicDefaultIv == null) {
        break missingId;
      }

      id = R.id.music_defaultRv;
      RelativeLayout musicDefaultRv = ViewBindings.findChildViewById(rootView, id);
      if (musicDefaultRv == null) {
        break missingId;
      }

      id = R.id.musicIv1;
      ImageView musicIv1 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv1 == null) {
        break missingId;
      }

      id = R.id.musicIv2;
      ImageView musicIv2 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv2 == null) {
        break missingId;
      }

      id = R.id.musicIv3;
      ImageView musicIv3 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv3 == null) {
        break missingId;
      }

      id = R.id.musicIv4;
      ImageView musicIv4 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv4 == null) {
        break missingId;
      }

      id = R.id.musicIv5;
      ImageView musicIv5 = ViewBindings.findChildViewById(rootView, id);
      if (musicIv5 == null) {
        break missingId;
      }

      id = R.id.musicRv1;
      RelativeLayout musicRv1 = ViewBindings.findChildViewById(rootView, id);
      if (musicRv1 == null) {
        break missingId;
      }

      id = R.id.musicRv2;
      RelativeLayout musicRv2 = ViewBindings.findChildViewById(rootView, id);
      if (musicRv2 == null) {
        break missingId;
      }

      id = R.id.musicRv3;
      RelativeLayout musicRv3 = ViewBindings.findChildViewById(rootView, id);
      if (musicRv3 == null) {
        break missingId;
      }

      id = R.id.musicRv4;
      RelativeLayout musicRv4 = ViewBindings.findChildViewById(rootView, id);
      if (musicRv4 == null) {
        break missingId;
      }

      id = R.id.musicRv5;
      RelativeLayout musicRv5 = ViewBindings.findChildViewById(rootView, id);
      if (musicRv5 == null) {
        break missingId;
      }

      // The include is first found as a plain View and checked for null, so a missing include is
      // reported by this method's own message. Anything thrown inside
      // LayoutCommonTitleBinding.bind propagates unchanged.
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

      // Reached only when all thirteen lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new MusicListBinding((LinearLayout) rootView, musicDefaultIv, musicDefaultRv,
          musicIv1, musicIv2, musicIv3, musicIv4, musicIv5, musicRv1, musicRv2, musicRv3, musicRv4,
          musicRv5, binding_titleView);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, which becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
