/*
 * Fills a redeem-grid view holder's two TextViews from its item view and clears them in unbind.
 * Neither view gets a click listener, so unbind only nulls the fields. A second unbind throws
 * IllegalStateException, because the first call clears target.
 */
package makemoney.earnrewards.cash.hubcut.AndroidAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import makemoney.earnrewards.cash.hubcut.R;

/**
 * Binds one card of the redeem grid. ButterKnife names it after the inner class's binary name.
 */
public final class HubCut_RedeemAdapterActivity$viewHolder_ViewBinding implements Unbinder {
  private HubCut_RedeemAdapterActivity.viewHolder target;

  public HubCut_RedeemAdapterActivity$viewHolder_ViewBinding(HubCut_RedeemAdapterActivity.viewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the item layout lacks the id or holds a view of another type there.
    target.tv_dollors = Utils.findRequiredViewAsType(source, R.id.tv_dollors, "field 'tv_dollors'", TextView.class);
    target.tv_coins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tv_coins'", TextView.class);
  }

  @Override
  public void unbind() {
    HubCut_RedeemAdapterActivity.viewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dollors = null;
    target.tv_coins = null;
  }
}
