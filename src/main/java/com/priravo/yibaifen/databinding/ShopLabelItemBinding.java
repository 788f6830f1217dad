/*
 * Declares the label row's binding type: the name TextView plus inflate and bind factories for the
 * shop_label_item layout. All inflate overloads end in DataBindingUtil.inflate, with the shorter
 * ones supplying the default component. The subclass that DataBindingUtil instantiates supplies
 * the view lookup.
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
 * Views of one shop_label_item row: the label text.
 */
public abstract class ShopLabelItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  protected ShopLabelItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    // Filled in by the subclass from the mapped view slots before any caller sees the binding.
    this.name = name;
  }

  @NonNull
  public static ShopLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A parent lets the row root take its layout params from it even with attachToRoot false.
    return (ShopLabelItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_label_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the row is inflated detached and its root layout params are not
    // resolved against a container.
    return (ShopLabelItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_label_item, null, false, component);
  }

  public static ShopLabelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopLabelItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated shop_label_item.
    return (ShopLabelItemBinding)bind(component, view, R.layout.shop_label_item);
  }
}
