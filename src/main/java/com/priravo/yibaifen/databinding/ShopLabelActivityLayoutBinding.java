/*
 * Declares the views and factory methods for the label picker screen, leaving slot mapping, dirty
 * tracking and the setViewmodel body to a subclass. The inflate overloads all reach
 * DataBindingUtil.inflate with the shop_label_activity_layout id; the two-argument and
 * one-argument forms fill in the default component. The bind overloads bind a view that has
 * already been inflated. The title include is stored and registered as contained during
 * construction.
 */
package com.priravo.yibaifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopLabelModel;

/**
 * Goods label picker: the label list, its empty view and the title include, plus a viewmodel
 * variable.
 */
public abstract class ShopLabelActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout2Binding titleLayout;

  /**
   * Assigned by the subclass's setViewmodel; getViewmodel hands back the last stored model, or
   * null until one is set.
   */
  @Bindable
  protected ShopLabelModel mViewmodel;

  protected ShopLabelActivityLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noData, RecyclerView recyclerView,
      TitleLayout2Binding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    // Registers the include under this binding, so its rebind requests are handled through this
    // binding instead of on their own.
    setContainedBinding(this.titleLayout);
  }

  public abstract void setViewmodel(@Nullable ShopLabelModel viewmodel);

  @Nullable
  public ShopLabelModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ShopLabelActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopLabelActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root with attachToRoot true attaches the inflated layout to root as part of
    // inflation.
    return (ShopLabelActivityLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.shop_label_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShopLabelActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopLabelActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so layout params on the layout's root are not resolved against a
    // container and the caller must attach the returned root.
    return (ShopLabelActivityLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_label_activity_layout, null, false, component);
  }

  public static ShopLabelActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopLabelActivityLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated shop_label_activity_layout.
    return (ShopLabelActivityLayoutBinding)bind(component, view, R.layout.shop_label_activity_layout);
  }
}
