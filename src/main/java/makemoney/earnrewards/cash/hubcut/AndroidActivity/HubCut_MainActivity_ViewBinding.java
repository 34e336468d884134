/*
 * Binds HubCut_MainActivity's home screen. It stores eight ImageViews, three TextViews and, for
 * ten of those views, a debounced click listener that forwards to the activity's single onClick.
 * Each clickable view is also kept in a field of this binding, so unbind can first null the
 * activity's eleven fields and then strip the ten listeners. The constructor assigns fields in
 * sequence. unbind reverses that work once and throws on any later call.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.earnrewards.cash.hubcut.R;

public final class HubCut_MainActivity_ViewBinding implements Unbinder {
  private HubCut_MainActivity target;

  /**
   * There is one View field for each clickable view. Each is kept only so unbind can remove its
   * listener. tv_app_coin has no listener, so it has no such field.
   */
  private View appOfferView;

  private View bestVideoView;

  private View bestOfferView;

  private View greatVideoView;

  private View vipBonusView;

  private View rateUsView;

  private View spinTaskView;

  private View inviteFriendsView;

  private View redeemMoneyView;

  private View profileView;

  public HubCut_MainActivity_ViewBinding(final HubCut_MainActivity target, View source) {
    this.target = target;

    View view;
    // If any required id is missing, the exception stops binding partway through, and fields
    // assigned by earlier calls stay set on the activity.
    view = Utils.findRequiredView(source, R.id.iv_main_appoffer, "field 'iv_main_appoffer' and method 'onClick'");
    target.iv_main_appoffer = Utils.castView(view, R.id.iv_main_appoffer, "field 'iv_main_appoffer'", ImageView.class);
    appOfferView = view;
    // Every listener passes the clicked View to the same target.onClick, so that one method
    // receives taps from all ten views and has to branch on the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_bestvideo, "field 'iv_main_bestvideo' and method 'onClick'");
    target.iv_main_bestvideo = Utils.castView(view, R.id.iv_main_bestvideo, "field 'iv_main_bestvideo'", ImageView.class);
    bestVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_bestoffer, "field 'iv_main_bestoffer' and method 'onClick'");
    target.iv_main_bestoffer = Utils.castView(view, R.id.iv_main_bestoffer, "field 'iv_main_bestoffer'", ImageView.class);
    bestOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_greatvideo, "field 'iv_main_greatvideo' and method 'onClick'");
    target.iv_main_greatvideo = Utils.castView(view, R.id.iv_main_greatvideo, "field 'iv_main_greatvideo'", ImageView.class);
    greatVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_vipbonus, "field 'iv_main_vipbonus' and method 'onClick'");
    target.iv_main_vipbonus = Utils.castView(view, R.id.iv_main_vipbonus, "field 'iv_main_vipbonus'", ImageView.class);
    vipBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_rateus, "field 'iv_main_rateus' and method 'onClick'");
    target.iv_main_rateus = Utils.castView(view, R.id.iv_main_rateus, "field 'iv_main_rateus'", ImageView.class);
    rateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_spintask, "field 'iv_main_spintask' and method 'onClick'");
    target.iv_main_spintask = Utils.castView(view, R.id.iv_main_spintask, "field 'iv_main_spintask'", ImageView.class);
    spinTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_main_invitefriends, "field 'iv_main_invitefriends' and method 'onClick'");
    target.iv_main_invitefriends = Utils.castView(view, R.id.iv_main_invitefriends, "field 'iv_main_invitefriends'", ImageView.class);
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last two clickable views are TextViews, not ImageViews. castView checks the type and
    // throws if the layout holds a view of another class under that id.
    view = Utils.findRequiredView(source, R.id.tv_main_redeem_money, "field 'tv_main_redeem_money' and method 'onClick'");
    target.tv_main_redeem_money = Utils.castView(view, R.id.tv_main_redeem_money, "field 'tv_main_redeem_money'", TextView.class);
    redeemMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_profile, "field 'tv_main_profile' and method 'onClick'");
    target.tv_main_profile = Utils.castView(view, R.id.tv_main_profile, "field 'tv_main_profile'", TextView.class);
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_app_coin is found and cast in one call because it needs no listener, so no untyped View
    // reference is kept for it.
    target.tv_app_coin = Utils.findRequiredViewAsType(source, R.id.tv_app_coin, "field 'tv_app_coin'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind throws at the
    // check below rather than running the clearing steps again.
    HubCut_MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The eleven activity fields are cleared first. After that, each of the ten stored views loses
    // its listener.
    target.iv_main_appoffer = null;
    target.iv_main_bestvideo = null;
    target.iv_main_bestoffer = null;
    target.iv_main_greatvideo = null;
    target.iv_main_vipbonus = null;
    target.iv_main_rateus = null;
    target.iv_main_spintask = null;
    target.iv_main_invitefriends = null;
    target.tv_main_redeem_money = null;
    target.tv_main_profile = null;
    target.tv_app_coin = null;

    // Setting each listener to null releases the anonymous listener, which captures target, so the
    // views no longer keep the activity reachable. Each stored reference is then dropped.
    appOfferView.setOnClickListener(null);
    appOfferView = null;
    bestVideoView.setOnClickListener(null);
    bestVideoView = null;
    bestOfferView.setOnClickListener(null);
    bestOfferView = null;
    greatVideoView.setOnClickListener(null);
    greatVideoView = null;
    vipBonusView.setOnClickListener(null);
    vipBonusView = null;
    rateUsView.setOnClickListener(null);
    rateUsView = null;
    spinTaskView.setOnClickListener(null);
    spinTaskView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    redeemMoneyView.setOnClickListener(null);
    redeemMoneyView = null;
    profileView.setOnClickListener(null);
    profileView = null;
  }
}
