/*
 * Attaches the fragment's layout views to its fields. The two recycler views, the refresh layout
 * and the more-shops view are looked up by id in the inflated root, and unbind sets every one of
 * these fields back to null.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.priravo.yibaifen.R;

public class DiscountShopFragment_ViewBinding implements Unbinder {
  private DiscountShopFragment target;

  @UiThread
  public DiscountShopFragment_ViewBinding(DiscountShopFragment target, View source) {
    this.target = target;

    target.mGridRecyclerView = Utils.findRequiredViewAsType(source, R.id.shop_grid_recyclerview, "field 'mGridRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommand_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshVIew = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshVIew'", BGARefreshLayout.class);
    // The more-shops view is fetched as a plain View, since the fragment only attaches a click
    // listener to it, so any view type is accepted for this id.
    target.mMoreShops = Utils.findRequiredView(source, R.id.more_shops, "field 'mMoreShops'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountShopFragment target = this.target;
    // A second unbind throws here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridRecyclerView = null;
    target.mRecyclerView = null;
    target.mRefreshVIew = null;
    target.mMoreShops = null;
  }
}
