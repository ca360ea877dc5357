/*
 * Looks up the share dialog's views in the inflated layout and stores them in the fragment's
 * package-visible fields, then nulls those fields again on unbind. The constructor must run on the
 * UI thread before the fragment touches any bound field. unbind works only once for each binding.
 */
package com.valrevan.immediateposition.ui.dialogfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class ShareLocationDialogFragment_ViewBinding implements Unbinder {
  private ShareLocationDialogFragment target;

  @UiThread
  public ShareLocationDialogFragment_ViewBinding(ShareLocationDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // contain all eight ids with these types.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.wx_ly2, "field 'llWeixin'", LinearLayout.class);
    target.llMement = Utils.findRequiredViewAsType(source, R.id.memt_ly2, "field 'llMement'", LinearLayout.class);
    target.llWhatsapp = Utils.findRequiredViewAsType(source, R.id.whatsapp_ly2, "field 'llWhatsapp'", LinearLayout.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.line_ly2, "field 'llLine'", LinearLayout.class);
    target.llCopy = Utils.findRequiredViewAsType(source, R.id.copy_ly2, "field 'llCopy'", LinearLayout.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.mShareTimeView = Utils.findRequiredViewAsType(source, R.id.ll_share_time, "field 'mShareTimeView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareLocationDialogFragment target = this.target;
    // A second unbind fails immediately. target is nulled before the fields, so every later call
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.llWeixin = null;
    target.llMement = null;
    target.llWhatsapp = null;
    target.llLine = null;
    target.llCopy = null;
    target.tvDismiss = null;
    target.mShareTimeView = null;
  }
}
