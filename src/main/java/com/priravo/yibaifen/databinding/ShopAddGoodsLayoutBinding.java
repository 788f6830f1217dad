/*
 * Declares the typed view holder for the add-goods form layout. It exposes each identified view of
 * that layout as a final field and holds the current ShopGoodsEditModel. Static inflate and bind
 * methods return the concrete subclass that DataBindingUtil selects for
 * R.layout.shop_add_goods_layout. The constructor receives views the subclass has already located
 * and links the included title bar in as a child binding. Callers inflate or bind first, then pass
 * a model to setViewmodel, which the subclass implements and which drives the text and image
 * updates.
 */
package com.priravo.yibaifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopGoodsEditModel;

public abstract class ShopAddGoodsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout descTitle;

  @NonNull
  public final EditText description;

  @NonNull
  public final RoundLinearLayout edit1;

  @NonNull
  public final RoundLinearLayout edit2;

  @NonNull
  public final RoundLinearLayout edit3;

  @NonNull
  public final RoundLinearLayout edit4;

  @NonNull
  public final RoundLinearLayout edit5;

  @NonNull
  public final RoundLinearLayout edit6;

  @NonNull
  public final RoundRelativeLayout edit7;

  @NonNull
  public final ImageView editImag1;

  @NonNull
  public final ImageView editImag2;

  @NonNull
  public final ImageView editImag3;

  @NonNull
  public final ImageView editImag4;

  @NonNull
  public final ImageView editImag5;

  @NonNull
  public final ImageView editImag6;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText price;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText sellCount;

  @NonNull
  public final RoundTextView submit;

  @NonNull
  public final TitleLayout2Binding titleLayout;

  @NonNull
  public final EditText unit;

  @NonNull
  public final TextView uploadHintText;

  /**
   * Model read by the layout's expressions; null until setViewmodel assigns it, and it may be set
   * back to null.
   */
  @Bindable
  protected ShopGoodsEditModel mViewmodel;

  /**
   * Views arrive in the order the subclass takes them from its bindings array; _localFieldCount is
   * the number of observable fields the subclass tracks, four in ShopAddGoodsLayoutBindingImpl.
   */
  protected ShopAddGoodsLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout descTitle, EditText description, RoundLinearLayout edit1,
      RoundLinearLayout edit2, RoundLinearLayout edit3, RoundLinearLayout edit4,
      RoundLinearLayout edit5, RoundLinearLayout edit6, RoundRelativeLayout edit7,
      ImageView editImag1, ImageView editImag2, ImageView editImag3, ImageView editImag4,
      ImageView editImag5, ImageView editImag6, ImageView image, TextView label, EditText name,
      EditText price, ScrollView scrollView, EditText sellCount, RoundTextView submit,
      TitleLayout2Binding titleLayout, EditText unit, TextView uploadHintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTitle = descTitle;
    this.description = description;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.edit5 = edit5;
    this.edit6 = edit6;
    this.edit7 = edit7;
    this.editImag1 = editImag1;
    this.editImag2 = editImag2;
    this.editImag3 = editImag3;
    this.editImag4 = editImag4;
    this.editImag5 = editImag5;
    this.editImag6 = editImag6;
    this.image = image;
    this.label = label;
    this.name = name;
    this.price = price;
    this.scrollView = scrollView;
    this.sellCount = sellCount;
    this.submit = submit;
    this.titleLayout = titleLayout;
    // Registers the included title bar binding as a child of this binding, so the title layout is
    // tied to this parent for rebinding and lifecycle handling.
    setContainedBinding(this.titleLayout);
    this.unit = unit;
    this.uploadHintText = uploadHintText;
  }

  /**
   * Implemented in the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable ShopGoodsEditModel viewmodel);

  @Nullable
  public ShopGoodsEditModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ShopAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the concrete class registered for this layout id, which is what makes
    // the cast hold; when attachToRoot is true the inflated tree is added to root.
    return (ShopAddGoodsLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.shop_add_goods_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShopAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as above, for callers that have no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopAddGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so no parent layout params are applied and the root view stays detached
    // until the caller adds it.
    return (ShopAddGoodsLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.shop_add_goods_layout, null, false, component);
  }

  public static ShopAddGoodsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopAddGoodsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated view; the layout id selects which concrete binding class is used.
    return (ShopAddGoodsLayoutBinding)bind(component, view, R.layout.shop_add_goods_layout);
  }
}
