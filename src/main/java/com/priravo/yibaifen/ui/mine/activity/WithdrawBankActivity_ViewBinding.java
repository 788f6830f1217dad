/*
 * Connects WithdrawBankActivity to its layout. The constructor looks up the title view and the
 * four input fields by id and assigns them to the activity. It also wires the back and submit
 * views to the activity's back and submit methods through debouncing click listeners. unbind
 * reverses this, clearing the fields and listeners so the views no longer refer to the activity.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

public class WithdrawBankActivity_ViewBinding implements Unbinder {
  private WithdrawBankActivity target;

  private View view7f09007f;

  private View view7f0903e9;

  @UiThread
  public WithdrawBankActivity_ViewBinding(WithdrawBankActivity target) {
    // The single-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawBankActivity_ViewBinding(final WithdrawBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mAccount = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'mAccount'", EditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", EditText.class);
    target.mKaihuhang = Utils.findRequiredViewAsType(source, R.id.kaihuhang, "field 'mKaihuhang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // The view is kept in view7f09007f so unbind can detach its listener.
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawBankActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mAccount = null;
    target.mName = null;
    target.mBankName = null;
    target.mKaihuhang = null;

    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
  }
}
