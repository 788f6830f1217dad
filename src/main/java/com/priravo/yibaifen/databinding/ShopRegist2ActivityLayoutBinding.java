/*
 * Exposes the recycler, submit button and title include of shop_regist2_activity_layout as public
 * fields, and is the type returned by its static inflate and bind helpers. DataBindingUtil picks
 * the concrete subclass for the layout id. That subclass locates the views and the included title
 * binding and hands them to the protected constructor. The viewmodel variable is stored by that
 * subclass's setViewmodel and read back through getViewmodel.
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

import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.ui.mine.activity.shop.model.ShopRegtister2ViewModel;

/**
 * Registration step 2: the document image grid, the submit button and the title include, plus a
 * viewmodel variable.
 */
public abstract class ShopRegist2ActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView submit;

  /**
   * An included binding, not a view; reach the title bar's own views through it.
   */
  @NonNull
  public final TitleLayout2Binding titleLayout;

  /**
   * Null until setViewmodel stores one.
   */
  @Bindable
  protected ShopRegtister2ViewModel mViewmodel;

  protected ShopRegist2ActivityLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, RoundTextView submit,
      TitleLayout2Binding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.titleLayout = titleLayout;
    // Makes this binding the container of the title binding, so rebind requests from the title
    // binding go through this one.
    setContainedBinding(this.titleLayout);
  }

  public abstract void setViewmodel(@Nullable ShopRegtister2ViewModel viewmodel);

  /**
   * Returns whatever setViewmodel stored last, possibly null.
   */
  @Nullable
  public ShopRegtister2ViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ShopRegist2ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopRegist2ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new root to root; false only borrows its layout params.
    return (ShopRegist2ActivityLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.shop_regist2_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShopRegist2ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopRegist2ActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null parent: the view comes back detached, without parent layout params.
    return (ShopRegist2ActivityLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_regist2_activity_layout, null, false, component);
  }

  public static ShopRegist2ActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopRegist2ActivityLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated shop_regist2_activity_layout.
    return (ShopRegist2ActivityLayoutBinding)bind(component, view, R.layout.shop_regist2_activity_layout);
  }
}
