/*
 * Declares the view holder for the shop category screen layout: two RecyclerView fields, the
 * included title bar binding and a CategoryViewModel slot. Static inflate and bind methods return
 * the concrete subclass that DataBindingUtil selects for R.layout.shop_category_activity_layout,
 * and setViewmodel is left to that subclass.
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
import com.priravo.yibaifen.ui.mine.activity.shop.model.CategoryViewModel;

public abstract class ShopCategoryActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView category1;

  @NonNull
  public final RecyclerView category2;

  @NonNull
  public final TitleLayout2Binding titleLayout;

  /**
   * Holds the model passed to setViewmodel; null until then.
   */
  @Bindable
  protected CategoryViewModel mViewmodel;

  protected ShopCategoryActivityLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView category1, RecyclerView category2,
      TitleLayout2Binding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category1 = category1;
    this.category2 = category2;
    this.titleLayout = titleLayout;
    // Registers the included title bar as a child of this binding so it is handled together with
    // this parent.
    setContainedBinding(this.titleLayout);
  }

  public abstract void setViewmodel(@Nullable CategoryViewModel viewmodel);

  @Nullable
  public CategoryViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ShopCategoryActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopCategoryActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil mapping this layout id to this binding type; attachToRoot
    // controls whether the new tree is added to root.
    return (ShopCategoryActivityLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.shop_category_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShopCategoryActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null if the app never set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopCategoryActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return (ShopCategoryActivityLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.shop_category_activity_layout, null, false, component);
  }

  public static ShopCategoryActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopCategoryActivityLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated view of this layout.
    return (ShopCategoryActivityLayoutBinding)bind(component, view, R.layout.shop_category_activity_layout);
  }
}
