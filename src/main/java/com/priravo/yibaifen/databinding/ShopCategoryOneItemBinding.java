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
 * Views of one shop_category_one_item row: the level-1 category name.
 */
public abstract class ShopCategoryOneItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  protected ShopCategoryOneItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ShopCategoryOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopCategoryOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ShopCategoryOneItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_category_one_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopCategoryOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopCategoryOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ShopCategoryOneItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_category_one_item, null, false, component);
  }

  public static ShopCategoryOneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopCategoryOneItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated shop_category_one_item.
    return (ShopCategoryOneItemBinding)bind(component, view, R.layout.shop_category_one_item);
  }
}
