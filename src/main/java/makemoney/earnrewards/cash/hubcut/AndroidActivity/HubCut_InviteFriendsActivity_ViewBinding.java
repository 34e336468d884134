/*
 * Binds a HubCut_InviteFriendsActivity to its layout. The invite TextView and the back
 * LinearLayout route clicks to the activity's onClick through debounced listeners. The coin and
 * title TextViews are only assigned to fields. unbind clears all four fields and detaches both
 * listeners, and it throws if it is called again.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.earnrewards.cash.hubcut.R;

public final class HubCut_InviteFriendsActivity_ViewBinding implements Unbinder {
  private HubCut_InviteFriendsActivity target;

  private View activityBackView;

  private View inviteFriendsView;

  public HubCut_InviteFriendsActivity_ViewBinding(final HubCut_InviteFriendsActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps because the untyped View is also kept in
    // inviteFriendsView for unbind. castView throws if the view under this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_invitefriends, "field 'tv_invitefriends' and method 'onClick'");
    target.tv_invitefriends = Utils.castView(view, R.id.tv_invitefriends, "field 'tv_invitefriends'", TextView.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
    HubCut_InviteFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_invitefriends = null;
    target.tv_app_coin = null;
    target.tv_app_title = null;
    target.lv_activity_back = null;

    // Listeners are removed only after the activity's fields are cleared. Because each stored view
    // is still referenced here, removing its listener needs no further lookup.
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    activityBackView.setOnClickListener(null);
    activityBackView = null;
  }
}
