/*
 * Binds HubCut_ProfileActivity's form: five EditTexts, the coin and title TextViews, a save
 * TextView and a back LinearLayout. Only the save and back views get debounced listeners, and both
 * call the activity's onClick. The constructor fills nine activity fields, keeps the two clickable
 * views itself, and unbind reverses both steps once and throws on a second call.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.earnrewards.cash.hubcut.R;

public final class HubCut_ProfileActivity_ViewBinding implements Unbinder {
  private HubCut_ProfileActivity target;

  private View activityBackView;

  private View profileSaveView;

  public HubCut_ProfileActivity_ViewBinding(final HubCut_ProfileActivity target, View source) {
    this.target = target;

    View view;
    // The save button is bound first and gets its listener before the form fields are looked up. A
    // missing id further down therefore still leaves this listener attached.
    view = Utils.findRequiredView(source, R.id.tv_profile_save, "field 'tv_profile_save' and method 'onClick'");
    target.tv_profile_save = Utils.castView(view, R.id.tv_profile_save, "field 'tv_profile_save'", TextView.class);
    profileSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The five EditTexts get no listeners, so only tv_profile_save and lv_activity_back reach
    // onClick. findRequiredViewAsType finds and type-checks each view in a single call.
    target.et_profile_firstname = Utils.findRequiredViewAsType(source, R.id.et_profile_firstname, "field 'et_profile_firstname'", EditText.class);
    target.et_profile_lastname = Utils.findRequiredViewAsType(source, R.id.et_profile_lastname, "field 'et_profile_lastname'", EditText.class);
    target.et_profile_emailaddress = Utils.findRequiredViewAsType(source, R.id.et_profile_emailaddress, "field 'et_profile_emailaddress'", EditText.class);
    target.et_profile_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_profile_mobilenumber, "field 'et_profile_mobilenumber'", EditText.class);
    target.et_profile_country = Utils.findRequiredViewAsType(source, R.id.et_profile_country, "field 'et_profile_country'", EditText.class);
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
    HubCut_ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are cleared, but only the two stored clickable views need their listeners
    // removed.
    target.tv_profile_save = null;
    target.et_profile_firstname = null;
    target.et_profile_lastname = null;
    target.et_profile_emailaddress = null;
    target.et_profile_mobilenumber = null;
    target.et_profile_country = null;
    target.tv_app_coin = null;
    target.tv_app_title = null;
    target.lv_activity_back = null;

    // Detaching these two listeners drops the anonymous listeners that capture target, so the save
    // and back views stop reaching the activity.
    profileSaveView.setOnClickListener(null);
    profileSaveView = null;
    activityBackView.setOnClickListener(null);
    activityBackView = null;
  }
}
