/*
 * Exposes the delete mark, image preview and label of shop_regist2_item as public fields and
 * returns that binding from static inflate and bind helpers. Each helper ends in DataBindingUtil,
 * which builds the concrete subclass for the layout id. The subclass finds the three views in the
 * inflated tree and passes them to the protected constructor in the order deleteImage,
 * imagePreview, name. No variables are declared, so the fields are the binding's whole public
 * state.
 */
package com.priravo.yibaifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priravo.yibaifen.R;

/**
 * Views of one shop_regist2_item cell: the image preview, its delete mark and its label. Shared by
 * registration step 2 and the registration info screen.
 */
public abstract class ShopRegist2ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView name;

  protected ShopRegist2ItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteImage, ImageView imagePreview, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImage = deleteImage;
    this.imagePreview = imagePreview;
    this.name = name;
  }

  @NonNull
  public static ShopRegist2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopRegist2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new root to root; false uses root only for layout params.
    return (ShopRegist2ItemBinding)DataBindingUtil.inflate(inflater, R.layout.shop_regist2_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopRegist2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopRegist2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent, so the result is detached and has no parent layout params.
    return (ShopRegist2ItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_regist2_item, null, false, component);
  }

  public static ShopRegist2ItemBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one is set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopRegist2ItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated shop_regist2_item.
    return (ShopRegist2ItemBinding)bind(component, view, R.layout.shop_regist2_item);
  }
}
