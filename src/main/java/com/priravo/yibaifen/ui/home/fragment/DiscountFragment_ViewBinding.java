/*
 * Connects a DiscountFragment to its layout. It stores the area label, tab layout and view pager
 * in the fragment's fields, and routes clicks on the area label, search and message-centre views
 * to toSelectCity, search and tomsg_center. The three clicked views are kept here so unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.R;

public class DiscountFragment_ViewBinding implements Unbinder {
  private DiscountFragment target;

  private View view7f090072;

  private View view7f09037f;

  private View view7f09029e;

  @UiThread
  public DiscountFragment_ViewBinding(final DiscountFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup both fills mArea and receives the toSelectCity listener, so the label and
    // the city button are the same view.
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'mArea' and method 'toSelectCity'");
    target.mArea = Utils.castView(view, R.id.area_tv, "field 'mArea'", TextView.class);
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectCity();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_center, "method 'tomsg_center'");
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomsg_center();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArea = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The listeners capture the fragment directly, so they are removed here to drop that reference
    // along with the views.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
  }
}
