/*
 * Binds a HubCut_GreatVideoActivity to its layout. The watch-video TextView and the back
 * LinearLayout are looked up, stored on the activity and given debounced click listeners, while
 * the coin and title TextViews are only stored. Both clickable views are also kept here so that
 * unbind can remove their listeners. The constructor must run before unbind, and unbind may run
 * only once.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.earnrewards.cash.hubcut.R;

public final class HubCut_GreatVideoActivity_ViewBinding implements Unbinder {
  private HubCut_GreatVideoActivity target;

  private View activityBackView;

  private View greatWatchVideoView;

  public HubCut_GreatVideoActivity_ViewBinding(final HubCut_GreatVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_great_watchvideo, "field 'tv_great_watchvideo' and method 'onClick'");
    target.tv_great_watchvideo = Utils.castView(view, R.id.tv_great_watchvideo, "field 'tv_great_watchvideo'", TextView.class);
    greatWatchVideoView = view;
    // Both clickable views forward the clicked View to the same target.onClick, so the activity
    // has to tell tv_great_watchvideo and lv_activity_back apart from that argument.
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
    HubCut_GreatVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before anything else, so any later unbind call fails the check above
    // instead of nulling fields a second time.
    this.target = null;

    target.tv_great_watchvideo = null;
    target.tv_app_coin = null;
    target.tv_app_title = null;
    target.lv_activity_back = null;

    greatWatchVideoView.setOnClickListener(null);
    greatWatchVideoView = null;
    activityBackView.setOnClickListener(null);
    activityBackView = null;
  }
}
