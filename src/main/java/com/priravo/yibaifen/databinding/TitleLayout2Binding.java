/*
 * Gives typed access to the views of the title_layout2 bar: the back image, the centre title, the
 * right-hand text and the root LinearLayout. Instances are created by inflating title_layout2 or
 * binding an existing view of it, and the shop registration binding holds one as its included
 * title bar. The constructor only stores the views resolved by the subclass. Each factory overload
 * without a component argument forwards to its sibling with DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priravo.yibaifen.R;

public abstract class TitleLayout2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView titleRight;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final LinearLayout topBar;

    /**
     * The subclass passes 0 for _localFieldCount because this layout observes no data.
     */
    protected TitleLayout2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView back, TextView titleRight, TextView titleTv, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.titleRight = titleRight;
        this.titleTv = titleTv;
        this.topBar = topBar;
    }

    @NonNull
    public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated bar.
        return DataBindingUtil.<TitleLayout2Binding>inflate(inflater, R.layout.title_layout2, root, attachToRoot, component);
    }
    @NonNull
    public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitleLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates a detached bar with no parent and no container layout parameters.
        return DataBindingUtil.<TitleLayout2Binding>inflate(inflater, R.layout.title_layout2, null, false, component);
    }
    public static TitleLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TitleLayout2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast narrows the general ViewDataBinding returned by bind; the view must come from
        // title_layout2.
        return (TitleLayout2Binding)bind(component, view, R.layout.title_layout2);
    }
}
