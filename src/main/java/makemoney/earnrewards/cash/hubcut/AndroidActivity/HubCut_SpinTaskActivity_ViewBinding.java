/*
 * Binds HubCut_SpinTaskActivity to its layout. It stores five views, and only the spin-now
 * TextView gets a debounced click listener that forwards to the activity's onClick. unbind clears
 * all five fields, detaches that single listener, and throws if it has already run.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.earnrewards.cash.hubcut.R;

public final class HubCut_SpinTaskActivity_ViewBinding implements Unbinder {
  private HubCut_SpinTaskActivity target;

  private View spinNowView;

  public HubCut_SpinTaskActivity_ViewBinding(final HubCut_SpinTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_spin_now, "field 'tv_spin_now' and method 'onClick'");
    target.tv_spin_now = Utils.castView(view, R.id.tv_spin_now, "field 'tv_spin_now'", TextView.class);
    spinNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_spin and lv_activity_back are bound here without listeners, so in this activity only
    // tv_spin_now sends clicks to onClick.
    target.iv_spin = Utils.findRequiredViewAsType(source, R.id.iv_spin, "field 'iv_spin'", ImageView.class);
    target.tv_app_coin = Utils.findRequiredViewAsType(source, R.id.tv_app_coin, "field 'tv_app_coin'", TextView.class);
    target.tv_app_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tv_app_title'", TextView.class);
    target.lv_activity_back = Utils.findRequiredViewAsType(source, R.id.lv_activity_back, "field 'lv_activity_back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HubCut_SpinTaskActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_spin_now = null;
    target.iv_spin = null;
    target.tv_app_coin = null;
    target.tv_app_title = null;
    target.lv_activity_back = null;

    // spinNowView is the only view carrying a listener, so it is the only one detached here.
    spinNowView.setOnClickListener(null);
    spinNowView = null;
  }
}
