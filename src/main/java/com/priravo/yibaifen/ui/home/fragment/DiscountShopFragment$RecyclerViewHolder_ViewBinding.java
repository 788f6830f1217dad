/*
 * Connects a shop-list cell's views to its holder. The constructor finds the item layout, image,
 * name and sales text by id in the cell's view and stores them on the holder. Unbind drops the
 * holder and all four view references, so the binding is single-use.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

public class DiscountShopFragment$RecyclerViewHolder_ViewBinding implements Unbinder {
  private DiscountShopFragment.RecyclerViewHolder target;

  @UiThread
  public DiscountShopFragment$RecyclerViewHolder_ViewBinding(
      DiscountShopFragment.RecyclerViewHolder target, View source) {
    this.target = target;

    // Lookups run in the constructor. A cell layout that lacks any of these ids, or holds a view
    // of another type under one of them, therefore fails when the holder is created rather than
    // when it is bound.
    target.shopItemLayout = Utils.findRequiredViewAsType(source, R.id.shop_item_layout, "field 'shopItemLayout'", LinearLayout.class);
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopSell = Utils.findRequiredViewAsType(source, R.id.shop_sell, "field 'shopSell'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountShopFragment.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopItemLayout = null;
    target.shopImage = null;
    target.shopName = null;
    target.shopSell = null;
  }
}
