/*
 * Declares the views and factory methods for the goods management screen; a subclass supplies the
 * slot mapping, dirty tracking and the setViewmodel body. Each inflate overload ends in
 * DataBindingUtil.inflate with the shop_goods_mgt_activity_layout id and substitutes the default
 * component when none is passed. The bind overloads do the same for a view that is already
 * inflated. The constructor keeps the views the subclass resolved and registers the title include
 * as contained, so it follows this binding.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopGoodsViewModel;

/**
 * Goods list screen: the pull-to-refresh list, its empty view and the title include, plus a
 * viewmodel variable.
 */
public abstract class ShopGoodsMgtActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BGARefreshLayout refresh;

  @NonNull
  public final TitleLayout2Binding titleLayout;

  /**
   * Protected so the subclass can assign it in setViewmodel; getViewmodel returns whatever was
   * last stored, or null before any assignment.
   */
  @Bindable
  protected ShopGoodsViewModel mViewmodel;

  protected ShopGoodsMgtActivityLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noData, RecyclerView recyclerView, BGARefreshLayout refresh,
      TitleLayout2Binding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.titleLayout = titleLayout;
    // Makes this binding the include's container, so the library routes the include's rebinds
    // through this binding.
    setContainedBinding(this.titleLayout);
  }

  public abstract void setViewmodel(@Nullable ShopGoodsViewModel viewmodel);

  @Nullable
  public ShopGoodsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ShopGoodsMgtActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopGoodsMgtActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil creating the binding class registered for this layout id.
    return (ShopGoodsMgtActivityLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.shop_goods_mgt_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShopGoodsMgtActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopGoodsMgtActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and attachToRoot is false, so the caller receives a detached root and
    // must add it to a container itself.
    return (ShopGoodsMgtActivityLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_goods_mgt_activity_layout, null, false, component);
  }

  public static ShopGoodsMgtActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopGoodsMgtActivityLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated shop_goods_mgt_activity_layout.
    return (ShopGoodsMgtActivityLayoutBinding)bind(component, view, R.layout.shop_goods_mgt_activity_layout);
  }
}
