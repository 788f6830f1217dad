/*
 * Holds the views of shop_mgt_info_activity_add_layout as public final fields and is the type
 * callers get from the static inflate and bind helpers. Every helper ends in DataBindingUtil,
 * which picks the concrete subclass for this layout id. That subclass calls this constructor with
 * views already found in the inflated tree. The title bar is its own binding, linked as a
 * contained binding, and the viewmodel is held in a protected field that only a subclass's
 * setViewmodel writes.
 */
package com.priravo.yibaifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopActvityAddModel;

/**
 * Discount entry editor: the name and rate inputs, their rows, the save and delete buttons and the
 * title include, plus a viewmodel variable.
 */
public abstract class ShopMgtInfoActivityAddLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText dedutionRate;

  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final RoundRelativeLayout edit1;

  @NonNull
  public final RoundRelativeLayout edit3;

  @NonNull
  public final ImageView editImag1;

  @NonNull
  public final ImageView editImag3;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameLabel3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RoundTextView submit;

  /**
   * A binding of its own for the included title layout, not a view; the title bar's views are
   * reached through it.
   */
  @NonNull
  public final TitleLayout2Binding titleLayout;

  /**
   * Null until a subclass's setViewmodel stores a value.
   */
  @Bindable
  protected ShopActvityAddModel mViewmodel;

  protected ShopMgtInfoActivityAddLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText dedutionRate, RoundTextView delete, RoundRelativeLayout edit1,
      RoundRelativeLayout edit3, ImageView editImag1, ImageView editImag3, EditText name,
      TextView nameLabel, TextView nameLabel3, ScrollView scrollView, RoundTextView submit,
      TitleLayout2Binding titleLayout) {
    // The base constructor runs first, with the count of observed local fields the subclass
    // reports.
    super(_bindingComponent, _root, _localFieldCount);
    this.dedutionRate = dedutionRate;
    this.delete = delete;
    this.edit1 = edit1;
    this.edit3 = edit3;
    this.editImag1 = editImag1;
    this.editImag3 = editImag3;
    this.name = name;
    this.nameLabel = nameLabel;
    this.nameLabel3 = nameLabel3;
    this.scrollView = scrollView;
    this.submit = submit;
    this.titleLayout = titleLayout;
    // Makes this binding the container of the title binding, so the title binding's rebind
    // requests go through this one.
    setContainedBinding(this.titleLayout);
  }

  public abstract void setViewmodel(@Nullable ShopActvityAddModel viewmodel);

  @Nullable
  public ShopActvityAddModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ShopMgtInfoActivityAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtInfoActivityAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return (ShopMgtInfoActivityAddLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.shop_mgt_info_activity_add_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShopMgtInfoActivityAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMgtInfoActivityAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the result comes back detached and gets no layout params
    // from a parent.
    return (ShopMgtInfoActivityAddLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.shop_mgt_info_activity_add_layout, null, false, component);
  }

  public static ShopMgtInfoActivityAddLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopMgtInfoActivityAddLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an already inflated shop_mgt_info_activity_add_layout.
    return (ShopMgtInfoActivityAddLayoutBinding)bind(component, view, R.layout.shop_mgt_info_activity_add_layout);
  }
}
