/*
 * Typed access point for the shop function list item layout, exposing its icon and name views with
 * no bindable variables. Every static inflate and bind variant ends in DataBindingUtil with
 * R.layout.shop_mgt_shop_functions_item, using either the default component or one the caller
 * supplies, and callers fill the two views directly.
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

public abstract class ShopMgtShopFunctionsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * The local field count comes from the subclass; the icon and name references are fixed once the
   * object is built.
   */
  protected ShopMgtShopFunctionsItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  @NonNull
  public static ShopMgtShopFunctionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtShopFunctionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout resource is tied to this binding type; attachToRoot true
    // adds the item view to root.
    return ((ShopMgtShopFunctionsItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_mgt_shop_functions_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ShopMgtShopFunctionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtShopFunctionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, so a caller such as a list adapter
    // attaches getRoot() itself.
    return ((ShopMgtShopFunctionsItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_mgt_shop_functions_item, null, false, bindingComponent));
  }

  public static ShopMgtShopFunctionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopMgtShopFunctionsItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already the root of this item layout.
    return (ShopMgtShopFunctionsItemBinding)bind(bindingComponent, view, R.layout.shop_mgt_shop_functions_item);
  }
}
