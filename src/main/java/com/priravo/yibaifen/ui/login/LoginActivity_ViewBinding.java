/*
 * Wires LoginActivity's views when built on its window or on a given root. The title and both
 * input fields are found, type-checked and stored into the activity. The back and submit views get
 * debounced listeners that call back() and login(). unbind() clears those fields and listeners
 * once.
 */
package com.priravo.yibaifen.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

/**
 * Binds LoginActivity's title and input fields, and routes back and submit to back() and
 * login().
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); that is how a repeated unbind() is detected.
   */
  private LoginActivity target;

  /**
   * The two clickable views are kept only so unbind() can remove their listeners.
   */
  private View backView;

  private View submitView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, naming the field it was meant for.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // Debounced, so a quick double tap on back or submit calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'login'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the binding counts as released from here on.
    this.target = null;

    target.mTitle = null;
    target.mPhone = null;
    target.mPassword = null;

    // Removing the listeners stops the released views from calling into the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
