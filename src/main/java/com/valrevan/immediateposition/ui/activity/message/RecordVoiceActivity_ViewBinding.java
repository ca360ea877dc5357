/*
 * Assigns the seven views that RecordVoiceActivity declares with @BindView by looking up their ids
 * in the source view, and clears them again in unbind. No listeners are attached, so unbind only
 * nulls fields; the view with id titleTv goes into the field named textView.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public class RecordVoiceActivity_ViewBinding implements Unbinder {
  private RecordVoiceActivity target;

  @UiThread
  public RecordVoiceActivity_ViewBinding(RecordVoiceActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has another type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'textView'", TextView.class);
    target.voiceRv = Utils.findRequiredViewAsType(source, R.id.voiceRv, "field 'voiceRv'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method clear the fields after nulling this.target, so a second
    // unbind call throws instead of passing silently.
    RecordVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.textView = null;
    target.voiceRv = null;
    target.header = null;
    target.footer = null;
    target.refreshLayout = null;
    target.onLoadmore = null;
  }
}
