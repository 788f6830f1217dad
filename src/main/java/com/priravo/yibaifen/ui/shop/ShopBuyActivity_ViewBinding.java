/*
 * Connects ShopBuyActivity's annotated fields and click methods to views found under a root view,
 * which defaults to the window's decor view. The constructor assigns each view field, failing if a
 * required id is missing. It wires back, submit and point_rule through debouncing listeners that
 * call clickBack, clickSubmit and clickPointRule. unbind() clears the fields and listeners and can
 * run only once.
 */
package com.priravo.yibaifen.ui.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

import org.apmem.tools.layouts.FlowLayout;

public class ShopBuyActivity_ViewBinding implements Unbinder {
  private ShopBuyActivity target;

  /**
   * Holds the three clicked views so unbind() can detach their listeners.
   */
  private View view2131624190;

  private View view2131624208;

  private View view2131624226;

  @UiThread
  public ShopBuyActivity_ViewBinding(ShopBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBuyActivity_ViewBinding(final ShopBuyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleView'", TextView.class);
    target.mInputMoneyView = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'mInputMoneyView'", EditText.class);
    target.mShopActivityExchange = Utils.findRequiredViewAsType(source, R.id.shop_activity_exchange, "field 'mShopActivityExchange'", TextView.class);
    target.mDiscountPrice = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'mDiscountPrice'", TextView.class);
    target.mConsumptionPoints = Utils.findRequiredViewAsType(source, R.id.consumption_points, "field 'mConsumptionPoints'", TextView.class);
    target.mMoneyVIew = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoneyVIew'", TextView.class);
    target.mCheckUsePoints = Utils.findRequiredViewAsType(source, R.id.check_use_points, "field 'mCheckUsePoints'", CheckBox.class);
    target.mShopActivityFlowLayout = Utils.findRequiredViewAsType(source, R.id.shop_activity_layout, "field 'mShopActivityFlowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    view2131624190 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // processed, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'clickSubmit'");
    view2131624208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.point_rule, "method 'clickPointRule'");
    view2131624226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPointRule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBuyActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mInputMoneyView = null;
    target.mShopActivityExchange = null;
    target.mDiscountPrice = null;
    target.mConsumptionPoints = null;
    target.mMoneyVIew = null;
    target.mCheckUsePoints = null;
    target.mShopActivityFlowLayout = null;

    view2131624190.setOnClickListener(null);
    view2131624190 = null;
    view2131624208.setOnClickListener(null);
    view2131624208 = null;
    view2131624226.setOnClickListener(null);
    view2131624226 = null;
  }
}
