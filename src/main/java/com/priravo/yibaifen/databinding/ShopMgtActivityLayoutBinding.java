/*
 * Declares the views and factory methods for the merchant hub screen, with the slot mapping, dirty
 * tracking and setViewmodel body left to a subclass. Both RecyclerViews and the title include are
 * passed in by that subclass and stored as final fields, and the include is registered as
 * contained. The inflate overloads all reach DataBindingUtil.inflate with the
 * shop_mgt_activity_layout id, and the bind overloads bind an existing view.
 */
package com.priravo.yibaifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopViewModel;

/**
 * Merchant hub: the shop strip, the function grid and the title include, plus a viewmodel
 * variable.
 */
public abstract class ShopMgtActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shopFunctions;

  @NonNull
  public final RecyclerView shops;

  @NonNull
  public final TitleLayout2Binding titleLayout;

  /**
   * Written by the subclass's setViewmodel and read back by getViewmodel; null until a model is
   * assigned.
   */
  @Bindable
  protected ShopViewModel mViewmodel;

  /**
   * The parameter order, shopFunctions before shops, must match the order in which the subclass
   * passes its slots.
   */
  protected ShopMgtActivityLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView shopFunctions, RecyclerView shops,
      TitleLayout2Binding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopFunctions = shopFunctions;
    this.shops = shops;
    this.titleLayout = titleLayout;
    // Marks this binding as the include's container so the include's rebinds go through this
    // binding.
    setContainedBinding(this.titleLayout);
  }

  public abstract void setViewmodel(@Nullable ShopViewModel viewmodel);

  @Nullable
  public ShopViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ShopMgtActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ShopMgtActivityLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.shop_mgt_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShopMgtActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached root, since no parent is given and attachToRoot is false.
    return (ShopMgtActivityLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_mgt_activity_layout, null, false, component);
  }

  public static ShopMgtActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopMgtActivityLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated shop_mgt_activity_layout.
    return (ShopMgtActivityLayoutBinding)bind(component, view, R.layout.shop_mgt_activity_layout);
  }
}
