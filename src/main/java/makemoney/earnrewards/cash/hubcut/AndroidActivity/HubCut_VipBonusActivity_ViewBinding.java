/*
 * Wires the VIP bonus screen's views into the activity's fields and routes clicks to the activity,
 * then undoes all of it in unbind. The constructor looks up four views in source and keeps the two
 * clickable ones, so unbind can detach their listeners later. unbind can run once; it clears
 * target, so a second call throws IllegalStateException.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.earnrewards.cash.hubcut.R;

/**
 * Binds the VIP bonus screen. The claim text and the back layout share the activity's onClick.
 */
public final class HubCut_VipBonusActivity_ViewBinding implements Unbinder {
  private HubCut_VipBonusActivity target;

  private View activityBackView;

  private View vipBonusClaimView;

  public HubCut_VipBonusActivity_ViewBinding(final HubCut_VipBonusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source lacks the id or holds a view of another type, and
    // the description string names the field in that error.
    target.tv_app_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title, "field 'tv_app_title'", TextView.class);
    target.tv_app_coin = Utils.findRequiredViewAsType(source, R.id.tv_app_coin, "field 'tv_app_coin'", TextView.class);
    // The view is looked up once and serves both the field and the listener, so the description
    // names both uses.
    view = Utils.findRequiredView(source, R.id.lv_activity_back, "field 'lv_activity_back' and method 'onClick'");
    target.lv_activity_back = Utils.castView(view, R.id.lv_activity_back, "field 'lv_activity_back'", LinearLayout.class);
    activityBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main looper has run after the
    // first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vipbonus_claim, "field 'tv_vipbonus_claim' and method 'onClick'");
    target.tv_vipbonus_claim = Utils.castView(view, R.id.tv_vipbonus_claim, "field 'tv_vipbonus_claim'", TextView.class);
    vipBonusClaimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HubCut_VipBonusActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling fields on an
    // activity that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_title = null;
    target.tv_app_coin = null;
    target.lv_activity_back = null;
    target.tv_vipbonus_claim = null;

    // Removing the listeners from the kept views drops the anonymous listeners, which hold a
    // reference to the activity.
    activityBackView.setOnClickListener(null);
    activityBackView = null;
    vipBonusClaimView.setOnClickListener(null);
    vipBonusClaimView = null;
  }
}
