/*
 * Connects MyErrorCollectActivity's tab layout and pager fields and routes clicks on back and
 * clear to back() and toClear(), the targets its @BindView and @OnClick annotations name. unbind
 * nulls both fields and takes both listeners off again; a second call throws
 * IllegalStateException.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.R;

public class MyErrorCollectActivity_ViewBinding implements Unbinder {
  private MyErrorCollectActivity target;

  private View view2131296383;

  private View view2131296458;

  @UiThread
  public MyErrorCollectActivity_ViewBinding(MyErrorCollectActivity target) {
    // The decor view root means ids are searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyErrorCollectActivity_ViewBinding(final MyErrorCollectActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'toClear'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyErrorCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind is caught by the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // The listeners are removed through the stored views because the activity keeps no field for
    // back or clear.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
