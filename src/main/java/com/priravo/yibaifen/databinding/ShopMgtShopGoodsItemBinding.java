/*
 * Typed access point for the shop goods list item layout, holding final references to its twelve
 * id-bearing views. These include the text fields for name, description, price and unit, the icon,
 * a label and four action buttons inside an operations row. No bindable variable is declared, so
 * the views are filled and wired by the code holding the binding. Every static inflate and bind
 * variant ends in DataBindingUtil with R.layout.shop_mgt_shop_goods_item, using either the default
 * component or a supplied one.
 */
package com.priravo.yibaifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;

public abstract class ShopMgtShopGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final RoundTextView label;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout operations;

  @NonNull
  public final TextView price;

  @NonNull
  public final RoundTextView toDown;

  @NonNull
  public final RoundTextView toTop;

  @NonNull
  public final RoundTextView toUp;

  @NonNull
  public final TextView unit;

  /**
   * The view arguments are taken in alphabetical order of field name, not layout order, so a
   * subclass must pass them in that same sequence.
   */
  protected ShopMgtShopGoodsItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundTextView delete, TextView desc, ImageView icon,
      ConstraintLayout info, RoundTextView label, TextView name, LinearLayout operations,
      TextView price, RoundTextView toDown, RoundTextView toTop, RoundTextView toUp,
      TextView unit) {
    // The local field count is supplied by the subclass and sizes its observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.desc = desc;
    this.icon = icon;
    this.info = info;
    this.label = label;
    this.name = name;
    this.operations = operations;
    this.price = price;
    this.toDown = toDown;
    this.toTop = toTop;
    this.toUp = toUp;
    this.unit = unit;
  }

  @NonNull
  public static ShopMgtShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout resource is tied to this binding type; attachToRoot true
    // adds the item to root.
    return ((ShopMgtShopGoodsItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_mgt_shop_goods_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ShopMgtShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtShopGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller attaches getRoot() where the
    // item belongs.
    return ((ShopMgtShopGoodsItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_mgt_shop_goods_item, null, false, bindingComponent));
  }

  public static ShopMgtShopGoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopMgtShopGoodsItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that must already be the root of this goods item layout.
    return (ShopMgtShopGoodsItemBinding)bind(bindingComponent, view, R.layout.shop_mgt_shop_goods_item);
  }
}
