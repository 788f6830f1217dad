/*
 * Declares the discount row's binding type: the discountName TextView plus inflate and bind
 * factories for the shop_mgt_discount_item layout. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout id, and the overloads without a component use the
 * default one. The stored TextView comes from whichever subclass DataBindingUtil creates for the
 * layout.
 */
package com.priravo.yibaifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priravo.yibaifen.R;

/**
 * Views of one shop_mgt_discount_item row: the discount name.
 */
public abstract class ShopMgtDiscountItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountName;

  protected ShopMgtDiscountItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView discountName) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final, so the view stays fixed for the life of the binding.
    this.discountName = discountName;
  }

  @NonNull
  public static ShopMgtDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a parent given, the row root gets layout params from it whether or not it is attached.
    return (ShopMgtDiscountItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_mgt_discount_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopMgtDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // itself.
    return (ShopMgtDiscountItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_mgt_discount_item, null, false, component);
  }

  public static ShopMgtDiscountItemBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopMgtDiscountItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated shop_mgt_discount_item.
    return (ShopMgtDiscountItemBinding)bind(component, view, R.layout.shop_mgt_discount_item);
  }
}
