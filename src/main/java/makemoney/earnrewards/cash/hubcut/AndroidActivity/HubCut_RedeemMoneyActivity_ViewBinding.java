/*
 * Binds HubCut_RedeemMoneyActivity to a GridView of items plus coin, title and back views. Item
 * taps on the grid go to the activity's onItemClick$app_release with the tapped position, and back
 * taps go through a debounced listener to onClick. The grid and back views are kept here so that
 * unbind can remove their listeners after clearing the four activity fields. A second unbind
 * throws.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.earnrewards.cash.hubcut.R;

public final class HubCut_RedeemMoneyActivity_ViewBinding implements Unbinder {
  private HubCut_RedeemMoneyActivity target;

  private View activityBackView;

  private View redeemGridView;

  public HubCut_RedeemMoneyActivity_ViewBinding(final HubCut_RedeemMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    // This lookup is needed for the item-click wiring, so a layout without grid_redeemmoney fails
    // here with a message naming that method.
    view = Utils.findRequiredView(source, R.id.grid_redeemmoney, "field 'grid_redeemmoney' and method 'onItemClick$app_release'");
    target.grid_redeemmoney = Utils.castView(view, R.id.grid_redeemmoney, "field 'grid_redeemmoney'", GridView.class);
    redeemGridView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only position is forwarded; parent, itemView and id are dropped. Tapping the third cell
        // passes position 2, because AdapterView positions start at 0. This listener is not
        // debounced, unlike the click listeners.
        target.onItemClick$app_release(position);
      }
    });
    target.tv_app_coin = Utils.findRequiredViewAsType(source, R.id.tv_app_coin, "field 'tv_app_coin'", TextView.class);
    target.tv_app_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tv_app_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_activity_back, "field 'lv_activity_back' and method 'onClick'");
    target.lv_activity_back = Utils.castView(view, R.id.lv_activity_back, "field 'lv_activity_back'", LinearLayout.class);
    activityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HubCut_RedeemMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_redeemmoney = null;
    target.tv_app_coin = null;
    target.tv_app_title = null;
    target.lv_activity_back = null;

    ((AdapterView<?>) redeemGridView).setOnItemClickListener(null);
    // The item listener has just been removed through the same AdapterView cast used in the
    // constructor, so the stored reference can now be dropped.
    redeemGridView = null;
    activityBackView.setOnClickListener(null);
    activityBackView = null;
  }
}
