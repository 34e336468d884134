/*
 * Binds a HubCut_LoginActivity's email EditText and done TextView to its fields. Both views get
 * debounced listeners that pass the clicked view to the activity's onClick. unbind clears the
 * fields, detaches both listeners and throws if it is called twice.
 */
package makemoney.earnrewards.cash.hubcut.AndroidActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import makemoney.earnrewards.cash.hubcut.R;

public final class HubCut_LoginActivity_ViewBinding implements Unbinder {
  private HubCut_LoginActivity target;

  private View emailAddressView;

  private View loginDoneView;

  public HubCut_LoginActivity_ViewBinding(final HubCut_LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_login_emailaddress, "field 'et_login_emailaddress' and method 'onClick'");
    target.et_login_emailaddress = Utils.castView(view, R.id.et_login_emailaddress, "field 'et_login_emailaddress'", EditText.class);
    emailAddressView = view;
    // The EditText also gets a click listener, so a tap on the email field reaches target.onClick
    // in the same way as a tap on tv_login_done. The debouncing wrapper drops further debounced
    // clicks until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_done, "field 'tv_login_done' and method 'onClick'");
    target.tv_login_done = Utils.castView(view, R.id.tv_login_done, "field 'tv_login_done'", TextView.class);
    loginDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HubCut_LoginActivity target = this.target;
    // A null target means unbind has already run. The check turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_login_emailaddress = null;
    target.tv_login_done = null;

    emailAddressView.setOnClickListener(null);
    emailAddressView = null;
    loginDoneView.setOnClickListener(null);
    loginDoneView = null;
  }
}
