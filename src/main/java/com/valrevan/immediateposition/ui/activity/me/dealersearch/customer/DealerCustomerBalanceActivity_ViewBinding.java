/*
 * Looks up the title, back arrow and four count views of DealerCustomerBalanceActivity in the
 * source view and assigns them to its fields; unbind nulls them again. No click listener is set
 * here, since the activity wires its back arrow itself.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class DealerCustomerBalanceActivity_ViewBinding implements Unbinder {
  private DealerCustomerBalanceActivity target;

  /**
   * Each lookup is required, so a missing id or a view of another type throws at bind time with
   * the field named.
   */
  @UiThread
  public DealerCustomerBalanceActivity_ViewBinding(DealerCustomerBalanceActivity target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.dealer_lifetimeTv = Utils.findRequiredViewAsType(source, R.id.dealer_lifetimeTv, "field 'dealer_lifetimeTv'", TextView.class);
    target.dealer_yearTv = Utils.findRequiredViewAsType(source, R.id.dealer_yearTv, "field 'dealer_yearTv'", TextView.class);
    target.dealer_life_pointTv = Utils.findRequiredViewAsType(source, R.id.dealer_life_pointTv, "field 'dealer_life_pointTv'", TextView.class);
    target.dealer_pointTv = Utils.findRequiredViewAsType(source, R.id.dealer_pointTv, "field 'dealer_pointTv'", TextView.class);
  }

  /**
   * Callable once; a second call throws IllegalStateException because target is already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    DealerCustomerBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.dealer_lifetimeTv = null;
    target.dealer_yearTv = null;
    target.dealer_life_pointTv = null;
    target.dealer_pointTv = null;
  }
}
