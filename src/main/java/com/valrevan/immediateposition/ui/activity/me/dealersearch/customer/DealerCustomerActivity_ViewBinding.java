/*
 * Connects DealerCustomerActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor finds each required view by id, fills the activity's view fields, and sends clicks
 * from ten views to the activity's onViewClicked. device_details_Lv and dealer_balanceLv are
 * clickable but have no activity field. titleTv, backIv, ll_for_user and ll_for_password are
 * fields with no listener here. unbind must follow construction and may run once; it clears the
 * fields and detaches each listener through the stored View references.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class DealerCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled as the first step of unbind, which is how a second unbind is
   * detected.
   */
  private DealerCustomerActivity target;

  /**
   * Each of these ten references lets unbind reach a view whose listener it installed, including
   * the two views with no activity field.
   */
  private View dealer_transferLvView;

  private View dealer_salesLvView;

  private View dealer_addLvView;

  private View dealer_transfer_customerLvView;

  private View dealer_instructionLvView;

  private View resetPassLvView;

  private View modify_passwordLvView;

  private View deleteLvView;

  private View device_details_LvView;

  private View dealer_balanceLvView;

  /**
   * Must run on the UI thread after the activity's layout is set. Each lookup throws with the
   * quoted description if its id is missing or the view is not the expected class, so a mismatched
   * layout fails here.
   */
  @UiThread
  public DealerCustomerActivity_ViewBinding(DealerCustomerActivity target, View source) {
    this.target = target;

    View view;
    // titleTv and backIv get no listener here; the activity sets backIv's click handler itself in
    // onCreate, after binding.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dealer_transferLv, "field 'dealer_transferLv' and method 'onViewClicked'");
    target.dealer_transferLv = Utils.castView(view, R.id.dealer_transferLv, "field 'dealer_transferLv'", LinearLayout.class);
    dealer_transferLvView = view;
    // All listeners forward to the one onViewClicked, whose switch on the view id picks the
    // action. The debouncing listener drops rapid repeats before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_salesLv, "field 'dealer_salesLv' and method 'onViewClicked'");
    target.dealer_salesLv = Utils.castView(view, R.id.dealer_salesLv, "field 'dealer_salesLv'", LinearLayout.class);
    dealer_salesLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Group containers are looked up only as fields; the activity hides them when all of their
    // entries are hidden.
    target.ll_for_user = Utils.findRequiredViewAsType(source, R.id.ll_for_user, "field 'll_for_user'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dealer_addLv, "field 'dealer_addLv' and method 'onViewClicked'");
    target.dealer_addLv = Utils.castView(view, R.id.dealer_addLv, "field 'dealer_addLv'", LinearLayout.class);
    dealer_addLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_transfer_customerLv, "field 'dealer_transfer_customerLv' and method 'onViewClicked'");
    target.dealer_transfer_customerLv = Utils.castView(view, R.id.dealer_transfer_customerLv, "field 'dealer_transfer_customerLv'", LinearLayout.class);
    dealer_transfer_customerLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_instructionLv, "field 'dealer_instructionLv' and method 'onViewClicked'");
    target.dealer_instructionLv = Utils.castView(view, R.id.dealer_instructionLv, "field 'dealer_instructionLv'", LinearLayout.class);
    dealer_instructionLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_for_password = Utils.findRequiredViewAsType(source, R.id.ll_for_password, "field 'll_for_password'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.resetPassLv, "field 'resetPassLv' and method 'onViewClicked'");
    target.resetPassLv = Utils.castView(view, R.id.resetPassLv, "field 'resetPassLv'", LinearLayout.class);
    resetPassLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_passwordLv, "field 'modify_passwordLv' and method 'onViewClicked'");
    target.modify_passwordLv = Utils.castView(view, R.id.modify_passwordLv, "field 'modify_passwordLv'", LinearLayout.class);
    modify_passwordLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteLv, "field 'deleteLv' and method 'onViewClicked'");
    target.deleteLv = Utils.castView(view, R.id.deleteLv, "field 'deleteLv'", LinearLayout.class);
    deleteLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A listener-only lookup with no field on the activity, so the View field below is the only
    // reference unbind has to this view.
    view = Utils.findRequiredView(source, R.id.device_details_Lv, "method 'onViewClicked'");
    device_details_LvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dealer_balanceLv, "method 'onViewClicked'");
    dealer_balanceLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerCustomerActivity target = this.target;
    // Nulling this.target before the rest makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references; any code reading these fields afterward sees null.
    target.titleTv = null;
    target.backIv = null;
    target.dealer_transferLv = null;
    target.dealer_salesLv = null;
    target.ll_for_user = null;
    target.dealer_addLv = null;
    target.dealer_transfer_customerLv = null;
    target.dealer_instructionLv = null;
    target.ll_for_password = null;
    target.resetPassLv = null;
    target.modify_passwordLv = null;
    target.deleteLv = null;

    // Detaching listeners breaks the link from each view back to the activity, which the anonymous
    // listeners hold.
    dealer_transferLvView.setOnClickListener(null);
    dealer_transferLvView = null;
    dealer_salesLvView.setOnClickListener(null);
    dealer_salesLvView = null;
    dealer_addLvView.setOnClickListener(null);
    dealer_addLvView = null;
    dealer_transfer_customerLvView.setOnClickListener(null);
    dealer_transfer_customerLvView = null;
    dealer_instructionLvView.setOnClickListener(null);
    dealer_instructionLvView = null;
    resetPassLvView.setOnClickListener(null);
    resetPassLvView = null;
    modify_passwordLvView.setOnClickListener(null);
    modify_passwordLvView = null;
    deleteLvView.setOnClickListener(null);
    deleteLvView = null;
    device_details_LvView.setOnClickListener(null);
    device_details_LvView = null;
    dealer_balanceLvView.setOnClickListener(null);
    dealer_balanceLvView = null;
  }
}
