/*
 * Connects a DealerHistoryInstructionDeviceAdapter.ViewHolder to the state, type and time
 * TextViews of one row, and nulls those fields again on unbind.
 */
package com.valrevan.immediateposition.ui.adapter.me.dealer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class DealerHistoryInstructionDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
   private DealerHistoryInstructionDeviceAdapter.ViewHolder target;

   @UiThread
   public DealerHistoryInstructionDeviceAdapter$ViewHolder_ViewBinding(DealerHistoryInstructionDeviceAdapter.ViewHolder target, View source) {
      this.target = target;
      // Each required lookup fails at once if the layout lacks that id or the view there is not a
      // TextView.
      target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
      target.alarm_TypeTv = Utils.findRequiredViewAsType(source, R.id.alarm_TypeTv, "field 'alarm_TypeTv'", TextView.class);
      target.alarm_timeTv = Utils.findRequiredViewAsType(source, R.id.alarm_timeTv, "field 'alarm_timeTv'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DealerHistoryInstructionDeviceAdapter.ViewHolder target = this.target;
      // A null target means unbind already ran; a second call throws instead of passing silently.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.stateTv = null;
         target.alarm_TypeTv = null;
         target.alarm_timeTv = null;
      }
   }
}
