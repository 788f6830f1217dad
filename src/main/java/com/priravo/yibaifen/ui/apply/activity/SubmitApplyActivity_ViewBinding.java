/*
 * A ButterKnife binding, created by ButterKnife.bind in SubmitApplyActivity.onCreate, that looks
 * up seven views into the activity's fields. It routes clicks on the back view to back() and
 * clicks on the submit view to signUp(). It keeps both clickable views so unbind can remove their
 * listeners and clear every field; a second unbind throws.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

public class SubmitApplyActivity_ViewBinding implements Unbinder {
  private SubmitApplyActivity target;

  private View view7f09007f;

  private View view7f0903e9;

  @UiThread
  public SubmitApplyActivity_ViewBinding(SubmitApplyActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitApplyActivity_ViewBinding(final SubmitApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its view is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mType'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mSchool'", TextView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Debouncing here drops rapid repeated clicks. signUp also checks noDoubleClick itself before
    // any request.
    view = Utils.findRequiredView(source, R.id.submit, "method 'signUp'");
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitApplyActivity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mType = null;
    target.mPrice = null;
    target.mSchool = null;
    target.mRealName = null;
    target.mPhone = null;

    // Both listeners are removed so neither view keeps a reference to the activity.
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
  }
}
