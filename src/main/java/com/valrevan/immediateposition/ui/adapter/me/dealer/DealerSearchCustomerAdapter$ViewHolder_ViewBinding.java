/*
 * Connects a DealerSearchCustomerAdapter.ViewHolder to one row's name and account TextViews and
 * its moreRv RelativeLayout, and clears them again on unbind.
 */
package com.valrevan.immediateposition.ui.adapter.me.dealer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class DealerSearchCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
   private DealerSearchCustomerAdapter.ViewHolder target;

   @UiThread
   public DealerSearchCustomerAdapter$ViewHolder_ViewBinding(DealerSearchCustomerAdapter.ViewHolder target, View source) {
      this.target = target;
      target.NameTv = Utils.findRequiredViewAsType(source, R.id.NameTv, "field 'NameTv'", TextView.class);
      target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
      // moreRv must be a RelativeLayout in the layout, or this lookup fails when the row is bound.
      target.moreRv = Utils.findRequiredViewAsType(source, R.id.moreRv, "field 'moreRv'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DealerSearchCustomerAdapter.ViewHolder target = this.target;
      // A null target means the fields were already cleared, so unbind can run only once per
      // binding.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.NameTv = null;
         target.accountTv = null;
         target.moreRv = null;
      }
   }
}
