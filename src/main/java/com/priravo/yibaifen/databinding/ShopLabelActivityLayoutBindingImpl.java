/*
 * Maps the label picker's inflated views into a four-slot array: the root, the title include, the
 * list and the empty view. mDirtyFlags records pending work, with bit 0x1 set when the observed
 * title include changes and 0x4 set by invalidateAll. Invalidation, the pending check, the
 * lifecycle owner and binding execution are each passed on to the title include as well.
 */
package com.priravo.yibaifen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priravo.yibaifen.R;

public class ShopLabelActivityLayoutBindingImpl extends ShopLabelActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root in slot 0 includes title_layout2 at slot 1, so mapBindings creates a
        // TitleLayout2Binding there.
        sIncludes.setIncludes(0,
            new String[] {"title_layout2"},
            new int[] {1},
            new int[] {com.priravo.yibaifen.R.layout.title_layout2});
        sViewsWithIds = new SparseIntArray();
        // The list and the empty view take slots 2 and 3, matching the bindings[2] and bindings[3]
        // casts in the private constructor.
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.no_data, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShopLabelActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopLabelActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.priravo.yibaifen.databinding.TitleLayout2Binding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the views and root tag are in place, marking 0x4 and asking for the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full invalidate of this screen also rebinds
        // title_layout2.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, cast to ShopLabelModel; another id returns false so a caller can
        // tell the variable was not taken.
        if (5 == variableId) {
            setViewmodel((com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopLabelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopLabelModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings observe lifecycle-aware data under it.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.priravo.yibaifen.databinding.TitleLayout2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.priravo.yibaifen.databinding.TitleLayout2Binding TitleLayout, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to ask for a rebind; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so after the flags are cleared the pass only
        // executes the include's pending bindings.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
