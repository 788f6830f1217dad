/*
 * Connects a category grid cell's views to its holder. The constructor looks up the icon image and
 * the name text by id inside the cell's view and stores them on the holder, and unbind drops both
 * references.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

public class DiscountShopFragment$GridRecyclerViewHolder_ViewBinding implements Unbinder {
  private DiscountShopFragment.GridRecyclerViewHolder target;

  @UiThread
  public DiscountShopFragment$GridRecyclerViewHolder_ViewBinding(
      DiscountShopFragment.GridRecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the given field text, when the id is absent from the view or the
    // view found there is not of the requested type.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.shop_category_img, "field 'iconView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.shop_categroy_text, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountShopFragment.GridRecyclerViewHolder target = this.target;
    // Clearing the target first means a second unbind fails here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.nameView = null;
  }
}
