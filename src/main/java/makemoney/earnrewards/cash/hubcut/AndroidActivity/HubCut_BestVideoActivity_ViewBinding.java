/*
 * Binds a HubCut_BestVideoActivity to its layout. The constructor looks up four views under
 * source, stores them in the activity's fields, and wires two of them to the activity's onClick
 * through debounced listeners. The binding keeps its own references to those two clickable views
 * so that unbind can detach their listeners after clearing the activity's fields. unbind works
 * once; a second call throws.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.earnrewards.cash.hubcut.R;

public final class HubCut_BestVideoActivity_ViewBinding implements Unbinder {
  private HubCut_BestVideoActivity target;

  private View activityBackView;

  private View bestVideoView;

  public HubCut_BestVideoActivity_ViewBinding(final HubCut_BestVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that includes this description if the id is missing, so
    // a layout without tv_best_video stops the binding at this point.
    view = Utils.findRequiredView(source, R.id.tv_best_video, "field 'tv_best_video' and method 'onClick'");
    target.tv_best_video = Utils.castView(view, R.id.tv_best_video, "field 'tv_best_video'", TextView.class);
    bestVideoView = view;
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
    HubCut_BestVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_best_video = null;
    target.tv_app_coin = null;
    target.tv_app_title = null;
    target.lv_activity_back = null;

    // Removing each listener drops the anonymous listener, which captures target, so these views
    // no longer hold a path back to the activity.
    bestVideoView.setOnClickListener(null);
    bestVideoView = null;
    activityBackView.setOnClickListener(null);
    activityBackView = null;
  }
}
