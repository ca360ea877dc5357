/*
 * Connects an AlarmStatisticsAdapter.ViewHolder to the seven TextViews inside one inflated row,
 * and later releases them. The constructor looks up each view by its id under the given root and
 * stores it straight into the holder's package-visible fields. unbind nulls those fields again and
 * can run only once per binding.
 */
package com.valrevan.immediateposition.ui.adapter.me.alarmstatics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class AlarmStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
   /**
    * Held only until unbind runs; a null value is what marks the binding as already cleared.
    */
   private AlarmStatisticsAdapter.ViewHolder target;

   @UiThread
   public AlarmStatisticsAdapter$ViewHolder_ViewBinding(AlarmStatisticsAdapter.ViewHolder target, View source) {
      this.target = target;
      // Each lookup fails at once if the row layout lacks the id or holds a different view type,
      // so the holder never starts with a missing field.
      target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
      target.dataTv = Utils.findRequiredViewAsType(source, R.id.dataTv, "field 'dataTv'", TextView.class);
      target.over_speedTv = Utils.findRequiredViewAsType(source, R.id.over_speedTv, "field 'over_speedTv'", TextView.class);
      target.power_offTv = Utils.findRequiredViewAsType(source, R.id.power_offTv, "field 'power_offTv'", TextView.class);
      target.disassembleTv = Utils.findRequiredViewAsType(source, R.id.disassembleTv, "field 'disassembleTv'", TextView.class);
      target.out_fenceTv = Utils.findRequiredViewAsType(source, R.id.out_fenceTv, "field 'out_fenceTv'", TextView.class);
      target.in_fenceTv = Utils.findRequiredViewAsType(source, R.id.in_fenceTv, "field 'in_fenceTv'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      AlarmStatisticsAdapter.ViewHolder target = this.target;
      if (target == null) {
         // A second unbind call for the same binding ends here instead of passing silently.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.numTv = null;
         target.dataTv = null;
         target.over_speedTv = null;
         target.power_offTv = null;
         target.disassembleTv = null;
         target.out_fenceTv = null;
         target.in_fenceTv = null;
      }
   }
}
