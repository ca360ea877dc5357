/*
 * Binds the pop_speed layout, whose root is itself a RadioGroup, to typed fields. inflate creates
 * the tree and passes its root to bind. bind stores that root twice, as rootView and as
 * radioGroup, and then resolves four required RadioButtons inside it. The binding is built only
 * when every button is present. Otherwise bind throws a NullPointerException naming the first
 * missing one.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopSpeedBinding implements ViewBinding {

  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbSpeed0;

  @NonNull
  public final RadioButton rbSpeed1;

  @NonNull
  public final RadioButton rbSpeed2;

  @NonNull
  public final RadioButton rbSpeed3;

  private PopSpeedBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbSpeed0, @NonNull RadioButton rbSpeed1, @NonNull RadioButton rbSpeed2,
      @NonNull RadioButton rbSpeed3) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbSpeed0 = rbSpeed0;
    this.rbSpeed1 = rbSpeed1;
    this.rbSpeed2 = rbSpeed2;
    this.rbSpeed3 = rbSpeed3;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding it to the parent is done
    // separately and only on request.
    View root = inflater.inflate(R.layout.pop_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpeedBinding bind(@NonNull View rootView) {
    // The root itself is the radio group; the buttons are looked up as required children.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException
      // before any missing-button check; radioGroup and rootView end up as the same object.
      RadioGroup radioGroup = (RadioGroup) rootView;

      // Buttons are checked in order 0 to 3, so with rb_speed1 and rb_speed3 both absent, id ends
      // as rb_speed1 and only that one is reported.
      id = R.id.rb_speed0;
      RadioButton rbSpeed0 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed0 == null) {
        break missingId;
      }

      id = R.id.rb_speed1;
      RadioButton rbSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed1 == null) {
        break missingId;
      }

      id = R.id.rb_speed2;
      RadioButton rbSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed2 == null) {
        break missingId;
      }

      id = R.id.rb_speed3;
      RadioButton rbSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (rbSpeed3 == null) {
        break missingId;
      }

      // All four buttons were found; the root is passed both as the root view and as the radio
      // group field.
      return new PopSpeedBinding((RadioGroup) rootView, radioGroup, rbSpeed0, rbSpeed1, rbSpeed2,
          rbSpeed3);
    }
    // The thrown message ends with the full resource name of the missing button, for example
    // package:id/rb_speed2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
