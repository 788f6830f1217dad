/*
 * Typed access point for the shop registration info screen layout. It holds a final reference to
 * each view that has an id in that layout, plus the nested binding of the included title layout
 * and a bindable view model slot. Every static inflate and bind variant ends in DataBindingUtil
 * with R.layout.shop_mgt_regist_info_activity_layout, using either the default component or one
 * the caller passes. The concrete subclass supplies setViewmodel and the logic that copies view
 * model data into these views, so callers work through this type.
 */
package com.priravo.yibaifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopRegistInfoViewModel;

public abstract class ShopMgtRegistInfoActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView categoryId;

  @NonNull
  public final RoundTextView changeInfo;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final RoundRelativeLayout edit1;

  @NonNull
  public final RoundRelativeLayout edit2;

  @NonNull
  public final RoundRelativeLayout edit3;

  @NonNull
  public final RoundRelativeLayout edit4;

  @NonNull
  public final RoundRelativeLayout edit6;

  @NonNull
  public final RoundRelativeLayout edit7;

  @NonNull
  public final RoundRelativeLayout edit8;

  @NonNull
  public final ImageView editImag1;

  @NonNull
  public final ImageView editImag2;

  @NonNull
  public final ImageView editImag3;

  @NonNull
  public final ImageView editImag4;

  @NonNull
  public final ImageView editImag6;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Binding of the included title layout; its views are reached through it rather than as fields
   * here.
   */
  @NonNull
  public final TitleLayout2Binding titleLayout;

  /**
   * Written only by the subclass's setViewmodel and read back by getViewmodel; it stays null until
   * a view model is assigned.
   */
  @Bindable
  protected ShopRegistInfoViewModel mViewmodel;

  protected ShopMgtRegistInfoActivityLayoutBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView address, TextView categoryId,
      RoundTextView changeInfo, TextView contactName, TextView contactPhone,
      RoundRelativeLayout edit1, RoundRelativeLayout edit2, RoundRelativeLayout edit3,
      RoundRelativeLayout edit4, RoundRelativeLayout edit6, RoundRelativeLayout edit7,
      RoundRelativeLayout edit8, ImageView editImag1, ImageView editImag2, ImageView editImag3,
      ImageView editImag4, ImageView editImag6, TextView name, RecyclerView recyclerView,
      ScrollView scrollView, TitleLayout2Binding titleLayout) {
    // The local field count tells the base class how many observable slots the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.categoryId = categoryId;
    this.changeInfo = changeInfo;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.edit6 = edit6;
    this.edit7 = edit7;
    this.edit8 = edit8;
    this.editImag1 = editImag1;
    this.editImag2 = editImag2;
    this.editImag3 = editImag3;
    this.editImag4 = editImag4;
    this.editImag6 = editImag6;
    this.name = name;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    // Registers the title binding as contained by this one, so the title's rebind requests run
    // through this binding's rebind cycle.
    setContainedBinding(this.titleLayout);
  }

  /**
   * The implementation also marks the view model dirty and schedules a rebind, so assigning the
   * field directly would not refresh the views.
   */
  public abstract void setViewmodel(@Nullable ShopRegistInfoViewModel viewmodel);

  @Nullable
  public ShopRegistInfoViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ShopMgtRegistInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtRegistInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout resource is tied to this binding type; passing
    // attachToRoot true adds the inflated tree to root.
    return ((ShopMgtRegistInfoActivityLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.shop_mgt_regist_info_activity_layout, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ShopMgtRegistInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtRegistInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ((ShopMgtRegistInfoActivityLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_mgt_regist_info_activity_layout, null, false, bindingComponent));
  }

  /**
   * Binds an already inflated view of this layout, using the default binding component.
   */
  public static ShopMgtRegistInfoActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopMgtRegistInfoActivityLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of this layout; the result is cast to this type.
    return (ShopMgtRegistInfoActivityLayoutBinding)bind(bindingComponent, view, R.layout.shop_mgt_regist_info_activity_layout);
  }
}
