/*
 * Binds VipCourseActivity to its layout. Thirteen views are stored into the activity's fields:
 * title, refresh layout, list, price and quota labels, two checkboxes, and several containers and
 * tips. Three views get debounced click listeners calling back, toBuy and goLicense. Those three
 * are kept here so unbind can remove their listeners, and unbind also nulls every bound field on
 * the activity. Unbind works only once per binding.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.priravo.yibaifen.R;

public class VipCourseActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to reject a second call.
   */
  private VipCourseActivity target;

  private View backView;

  private View buyView;

  private View licenseView;

  @UiThread
  public VipCourseActivity_ViewBinding(VipCourseActivity target) {
    // Looks views up from the decor view, so the activity must have set its content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCourseActivity_ViewBinding(final VipCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // The class passed in is checked against the found view, so a refresh view of another class
    // makes this throw.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mquota = Utils.findRequiredViewAsType(source, R.id.quota, "field 'mquota'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    target.mLicenseCheckbox = Utils.findRequiredViewAsType(source, R.id.license_checkbox, "field 'mLicenseCheckbox'", CheckBox.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    // tip_tv is bound as a LinearLayout, not a TextView, so the layout must declare it as one or
    // binding fails.
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTip'", LinearLayout.class);
    target.mBuyContainer = Utils.findRequiredViewAsType(source, R.id.buy_container, "field 'mBuyContainer'", LinearLayout.class);
    target.mEnableBuyContainer = Utils.findRequiredViewAsType(source, R.id.enable_buy_container, "field 'mEnableBuyContainer'", LinearLayout.class);
    target.mBuyDisabledTip = Utils.findRequiredViewAsType(source, R.id.buy_disabled_tip, "field 'mBuyDisabledTip'", TextView.class);
    target.mBuyDisabled = Utils.findRequiredViewAsType(source, R.id.buy_disabled, "field 'mBuyDisabled'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Only back, buy and license get listeners; the two checkboxes are bound as fields without
    // handlers here.
    view = Utils.findRequiredView(source, R.id.buy, "method 'toBuy'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.license, "method 'goLicense'");
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLicense();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCourseActivity target = this.target;
    // A repeat unbind throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled, including views that never had listeners.
    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mPrice = null;
    target.mquota = null;
    target.mCheckbox = null;
    target.mLicenseCheckbox = null;
    target.mLoading = null;
    target.mTip = null;
    target.mBuyContainer = null;
    target.mEnableBuyContainer = null;
    target.mBuyDisabledTip = null;
    target.mBuyDisabled = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
  }
}
