/*
 * Declares the typed view references and the bindable viewmodel for the shop info layout, along
 * with static factories that inflate or bind that layout through DataBindingUtil. A subclass
 * receives the already-located views in the constructor, which stores them in final fields, and
 * the subclass implements setViewmodel to store the viewmodel and trigger rebinding. getViewmodel
 * returns whatever the last setViewmodel stored. The included title layout is registered as a
 * contained binding, so it takes part in this binding's rebinds.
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

import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopInfoViewModel;

/**
 * Every public view field is final and assigned once in the constructor, so these references stay
 * fixed for the binding's life; only mViewmodel changes.
 */
public abstract class ShopMgtInfoActivityLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView addDiscount;
    @NonNull
    public final android.widget.TextView discount;
    @NonNull
    public final com.flyco.roundview.RoundRelativeLayout edit1;
    @NonNull
    public final com.flyco.roundview.RoundRelativeLayout edit2;
    @NonNull
    public final com.flyco.roundview.RoundRelativeLayout edit3;
    @NonNull
    public final com.flyco.roundview.RoundLinearLayout edit6;
    @NonNull
    public final android.widget.ImageView editImag1;
    @NonNull
    public final android.widget.ImageView editImag2;
    @NonNull
    public final android.widget.ImageView editImag3;
    @NonNull
    public final com.github.siyamed.shapeimageview.CircularImageView icon;
    @NonNull
    public final com.flyco.roundview.RoundRelativeLayout logo;
    @NonNull
    public final android.widget.TextView nameLabel;
    @NonNull
    public final android.widget.TextView nameLabel2;
    @NonNull
    public final android.widget.TextView nameLabel3;
    @NonNull
    public final android.widget.EditText notice;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.EditText reservePhone;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.ImageView shopImage;
    @NonNull
    public final com.flyco.roundview.RoundTextView submit;
    /**
     * This is a binding of its own for the included title_layout2, not a plain view, and its
     * pending changes are run by the subclass's executeBindings.
     */
    @NonNull
    public final com.priravo.yibaifen.databinding.TitleLayout2Binding titleLayout;
    @NonNull
    public final android.widget.TextView uploadHintText;
    @Bindable
    protected ShopInfoViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected ShopMgtInfoActivityLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addDiscount
        , android.widget.TextView discount
        , com.flyco.roundview.RoundRelativeLayout edit1
        , com.flyco.roundview.RoundRelativeLayout edit2
        , com.flyco.roundview.RoundRelativeLayout edit3
        , com.flyco.roundview.RoundLinearLayout edit6
        , android.widget.ImageView editImag1
        , android.widget.ImageView editImag2
        , android.widget.ImageView editImag3
        , com.github.siyamed.shapeimageview.CircularImageView icon
        , com.flyco.roundview.RoundRelativeLayout logo
        , android.widget.TextView nameLabel
        , android.widget.TextView nameLabel2
        , android.widget.TextView nameLabel3
        , android.widget.EditText notice
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.EditText reservePhone
        , android.widget.ScrollView scrollView
        , android.widget.ImageView shopImage
        , com.flyco.roundview.RoundTextView submit
        , com.priravo.yibaifen.databinding.TitleLayout2Binding titleLayout
        , android.widget.TextView uploadHintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDiscount = addDiscount;
        this.discount = discount;
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.edit3 = edit3;
        this.edit6 = edit6;
        this.editImag1 = editImag1;
        this.editImag2 = editImag2;
        this.editImag3 = editImag3;
        this.icon = icon;
        this.logo = logo;
        this.nameLabel = nameLabel;
        this.nameLabel2 = nameLabel2;
        this.nameLabel3 = nameLabel3;
        this.notice = notice;
        this.recyclerView = recyclerView;
        this.reservePhone = reservePhone;
        this.scrollView = scrollView;
        this.shopImage = shopImage;
        this.submit = submit;
        this.titleLayout = titleLayout;
        // Registering the include as contained routes its rebind requests through this binding
        // instead of scheduling them on its own.
        setContainedBinding(this.titleLayout);
        this.uploadHintText = uploadHintText;
    }
    /**
     * Implementations store the viewmodel and request a rebind; null is allowed and leaves the
     * bound views cleared.
     */
    public abstract void setViewmodel(@Nullable ShopInfoViewModel viewmodel);
    @Nullable
    public ShopInfoViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static ShopMgtInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopMgtInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only because this layout id produces this binding type.
        return (ShopMgtInfoActivityLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.priravo.yibaifen.R.layout.shop_mgt_info_activity_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ShopMgtInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopMgtInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ShopMgtInfoActivityLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.priravo.yibaifen.R.layout.shop_mgt_info_activity_layout, null, false, component);
    }
    public static ShopMgtInfoActivityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShopMgtInfoActivityLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds to a view that has already been inflated instead of inflating a new one; the view
        // must come from shop_mgt_info_activity_layout for the cast to succeed.
        return (ShopMgtInfoActivityLayoutBinding)bind(component, view, com.priravo.yibaifen.R.layout.shop_mgt_info_activity_layout);
    }
}
