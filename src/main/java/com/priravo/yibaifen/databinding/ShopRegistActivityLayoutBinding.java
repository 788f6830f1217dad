/*
 * Gives typed access to every view of the shop registration layout and to the
 * ShopRegisterViewModel bound to it, and creates instances by inflating that layout or binding an
 * existing view of it. A concrete subclass resolves the views, passes them to the protected
 * constructor, and implements setViewmodel together with the update logic. The constructor only
 * stores those views and attaches the included title bar binding as a contained child. Each
 * factory overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent().
 */
package com.priravo.yibaifen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.priravo.yibaifen.ui.mine.activity.shop.model.ShopRegisterViewModel;

public abstract class ShopRegistActivityLayoutBinding extends ViewDataBinding {

    /**
     * Field types must match the element types in the layout, because the subclass casts each
     * resolved view to exactly these classes; a mismatch fails with ClassCastException when the
     * binding is built.
     */
    @NonNull
    public final EditText address;
    @NonNull
    public final TextView categoryId;
    @NonNull
    public final CheckBox checkAgree;
    @NonNull
    public final EditText contactName;
    @NonNull
    public final EditText contactPhone;
    @NonNull
    public final RoundRelativeLayout edit0;
    @NonNull
    public final RoundRelativeLayout edit1;
    /**
     * Unlike its neighbours, edit2 is a RoundLinearLayout, and edit8 further down is a plain
     * RelativeLayout.
     */
    @NonNull
    public final RoundLinearLayout edit2;
    @NonNull
    public final RoundRelativeLayout edit3;
    @NonNull
    public final RoundRelativeLayout edit4;
    @NonNull
    public final RoundRelativeLayout edit5;
    @NonNull
    public final RoundRelativeLayout edit6;
    @NonNull
    public final RoundRelativeLayout edit7;
    @NonNull
    public final RelativeLayout edit8;
    @NonNull
    public final ImageView editImag0;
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
    public final EditText name;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ImageView shopLogo;
    @NonNull
    public final EditText status;
    @NonNull
    public final RoundTextView submit;
    /**
     * The included title bar is exposed as its own binding, not as a view, so its views are
     * reached as titleLayout.back, titleLayout.titleTv and so on.
     */
    @NonNull
    public final TitleLayout2Binding titleLayout;
    @NonNull
    public final ImageView toMap;
    @NonNull
    public final TextView uploadHintText;
    @NonNull
    public final TextView userLicense;
    @NonNull
    public final EditText verifyCode;
    @NonNull
    public final TextView verifyCodeSender;
    @Bindable
    protected ShopRegisterViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches;
     * ShopRegistActivityLayoutBindingImpl passes 5.
     */
    protected ShopRegistActivityLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        EditText address, TextView categoryId, CheckBox checkAgree, EditText contactName,
        EditText contactPhone, RoundRelativeLayout edit0, RoundRelativeLayout edit1,
        RoundLinearLayout edit2, RoundRelativeLayout edit3, RoundRelativeLayout edit4,
        RoundRelativeLayout edit5, RoundRelativeLayout edit6, RoundRelativeLayout edit7,
        RelativeLayout edit8, ImageView editImag0, ImageView editImag1, ImageView editImag2,
        ImageView editImag3, ImageView editImag4, ImageView editImag5, ImageView editImag6,
        EditText name, ScrollView scrollView, ImageView shopLogo, EditText status,
        RoundTextView submit, TitleLayout2Binding titleLayout, ImageView toMap,
        TextView uploadHintText, TextView userLicense, EditText verifyCode,
        TextView verifyCodeSender) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.categoryId = categoryId;
        this.checkAgree = checkAgree;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.edit0 = edit0;
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.edit3 = edit3;
        this.edit4 = edit4;
        this.edit5 = edit5;
        this.edit6 = edit6;
        this.edit7 = edit7;
        this.edit8 = edit8;
        this.editImag0 = editImag0;
        this.editImag1 = editImag1;
        this.editImag2 = editImag2;
        this.editImag3 = editImag3;
        this.editImag4 = editImag4;
        this.editImag5 = editImag5;
        this.editImag6 = editImag6;
        this.name = name;
        this.scrollView = scrollView;
        this.shopLogo = shopLogo;
        this.status = status;
        this.submit = submit;
        this.titleLayout = titleLayout;
        // Registers this binding as the container of the title bar binding, so the child's rebind
        // requests are routed through this binding instead of running on their own.
        setContainedBinding(this.titleLayout);
        this.toMap = toMap;
        this.uploadHintText = uploadHintText;
        this.userLicense = userLicense;
        this.verifyCode = verifyCode;
        this.verifyCodeSender = verifyCodeSender;
    }

    /**
     * The implementation must store the model, mark it dirty and request a rebind so the views
     * pick up its LiveData values.
     */
    public abstract void setViewmodel(@Nullable ShopRegisterViewModel viewmodel);

    @Nullable
    public ShopRegisterViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ShopRegistActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopRegistActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class registered for shop_regist_activity_layout, so
        // the cast result is the concrete subclass.
        return DataBindingUtil.<ShopRegistActivityLayoutBinding>inflate(inflater, R.layout.shop_regist_activity_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ShopRegistActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopRegistActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the root view is neither attached nor given layout parameters
        // from a container.
        return DataBindingUtil.<ShopRegistActivityLayoutBinding>inflate(inflater, R.layout.shop_regist_activity_layout, null, false, component);
    }
    /**
     * For a view already inflated from shop_regist_activity_layout; binding a view from another
     * layout does not yield this type.
     */
    public static ShopRegistActivityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShopRegistActivityLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (ShopRegistActivityLayoutBinding)bind(component, view, R.layout.shop_regist_activity_layout);
    }
}
