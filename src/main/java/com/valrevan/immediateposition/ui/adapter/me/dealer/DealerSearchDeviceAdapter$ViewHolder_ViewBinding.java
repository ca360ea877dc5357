/*
 * Connects a DealerSearchDeviceAdapter.ViewHolder to one row's NameTv and ImeiTv TextViews and its
 * moreRv RelativeLayout, and releases them on unbind.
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

public class DealerSearchDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
   private DealerSearchDeviceAdapter.ViewHolder target;

   @UiThread
   public DealerSearchDeviceAdapter$ViewHolder_ViewBinding(DealerSearchDeviceAdapter.ViewHolder target, View source) {
      this.target = target;
      // Each lookup by id fails immediately if the inflated row lacks the view or holds another
      // type there.
      target.NameTv = Utils.findRequiredViewAsType(source, R.id.NameTv, "field 'NameTv'", TextView.class);
      target.ImeiTv = Utils.findRequiredViewAsType(source, R.id.ImeiTv, "field 'ImeiTv'", TextView.class);
      target.moreRv = Utils.findRequiredViewAsType(source, R.id.moreRv, "field 'moreRv'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DealerSearchDeviceAdapter.ViewHolder target = this.target;
      // Reached when unbind is called twice for the same binding.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.NameTv = null;
         target.ImeiTv = null;
         target.moreRv = null;
      }
   }
}
