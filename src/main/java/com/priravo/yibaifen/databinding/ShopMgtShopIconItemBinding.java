/*
 * Gives typed access to the icon and name views of shop_mgt_shop_icon_item and returns that
 * binding from the static inflate and bind helpers. Each helper routes through DataBindingUtil,
 * which builds the concrete subclass for this layout id. That subclass finds the two views and
 * passes them to the protected constructor. The binding declares no variables, and the two fields
 * are its whole public state.
 */
package com.priravo.yibaifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priravo.yibaifen.R;

/**
 * Views of one shop_mgt_shop_icon_item cell: an icon over a name. Shared by the shop strip and the
 * function grid.
 */
public abstract class ShopMgtShopIconItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ShopMgtShopIconItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static ShopMgtShopIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtShopIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new root to root; false uses root only for layout params.
    return (ShopMgtShopIconItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_mgt_shop_icon_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopMgtShopIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtShopIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the result is detached and gets no parent layout params.
    return (ShopMgtShopIconItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_mgt_shop_icon_item, null, false, component);
  }

  public static ShopMgtShopIconItemBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopMgtShopIconItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated shop_mgt_shop_icon_item.
    return (ShopMgtShopIconItemBinding)bind(component, view, R.layout.shop_mgt_shop_icon_item);
  }
}
