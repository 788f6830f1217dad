/*
 * Concrete binding for the category screen. It finds the root, the two lists and the included
 * title bar in one tree walk, and it observes only one local field, the title bar. Its pass writes
 * none of its own views and runs only the title bar's pending bindings, so its dirty bits serve
 * only to schedule that pass. The view model is stored, but no expression reads it.
 */
package com.priravo.yibaifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priravo.yibaifen.R;

public class ShopCategoryActivityLayoutBindingImpl extends ShopCategoryActivityLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the title bar include at 1, and the two lists at 2 and 3,
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout2"},
            new int[] {1},
            new int[] {com.priravo.yibaifen.R.layout.title_layout2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_1, 2);
        sViewsWithIds.put(R.id.category_2, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ShopCategoryActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopCategoryActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the title bar, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.priravo.yibaifen.databinding.TitleLayout2Binding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; executeBindings tests no bits, so any nonzero
                // value just means a pass is pending.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the title bar counts as pending here because this binding's pass runs
        // it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only accepted variable; it goes to setViewmodel and the method returns true.
        if (5 == variableId) {
            setViewmodel((com.priravo.yibaifen.ui.mine.activity.shop.model.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.priravo.yibaifen.ui.mine.activity.shop.model.CategoryViewModel Viewmodel) {
        // Stores the model without setting a dirty bit or requesting a rebind; the pass below
        // reads nothing from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Sets 0x1 for a whole-value change of the title bar, which keeps hasPendingBindings true
        // until the next pass.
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
        // Flags are cleared under the lock even though no bit is tested, so hasPendingBindings
        // reports false after the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
}
