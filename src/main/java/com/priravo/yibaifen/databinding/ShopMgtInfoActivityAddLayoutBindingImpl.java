/*
 * Connects the add-activity screen's views to a ShopActvityAddModel. The constructor maps the
 * inflated tree into a 13-slot array and hands the typed views to the superclass. After that,
 * setViewmodel, changes to the observed activityMutableLiveData and changes in the included title
 * layout each set their own bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits in one step, reads the current TShopActivity, writes its name and
 * deduction rate into the two text fields, and then runs the included title layout's own bindings.
 * LiveData updates reach the views only after setLifecycleOwner has supplied an owner.
 */
package com.priravo.yibaifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ShopMgtInfoActivityAddLayoutBindingImpl extends ShopMgtInfoActivityAddLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include, title_layout2, whose binding is stored at array
        // index 3; the 13 matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout2"},
            new int[] {3},
            new int[] {com.priravo.yibaifen.R.layout.title_layout2});
        // Views that have an id but no bound expression, keyed by id with their array index, fill
        // indexes 4 to 12; index 1 is the name field, index 2 is the deduction-rate field and
        // index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.priravo.yibaifen.R.id.scrollView, 4);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_1, 5);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_imag_1, 6);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.name_label, 7);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_3, 8);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_imag_3, 9);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.name_label_3, 10);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.submit, 11);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.delete, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ShopMgtInfoActivityAddLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Every view is resolved into the array before delegating, and the private constructor
        // relies on each index holding the type it casts to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ShopMgtInfoActivityAddLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks: slot 0 for the activity
        // LiveData and slot 1 for the included title layout, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (com.flyco.roundview.RoundTextView) bindings[12]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[5]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[4]
            , (com.flyco.roundview.RoundTextView) bindings[11]
            , (com.priravo.yibaifen.databinding.TitleLayout2Binding) bindings[3]
            );
        // The tags of the bound fields and the root are cleared once mapBindings has placed them;
        // the root is then tagged with this binding and the first full bind is scheduled.
        this.dedutionRate.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, any pending bits with 0x8, which the 0xd masks in
                // executeBindings include, so the next pass recomputes both texts; the title
                // layout is invalidated separately because its flags live in its own binding.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A rebind is pending if any local bit is set or the included layout reports pending
            // work of its own.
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
        // Variable id 5 is the only one this layout accepts; any other id returns false and
        // changes nothing, and a value of the wrong type under id 5 fails the cast.
        if (5 == variableId) {
            setViewmodel((com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopActvityAddModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopActvityAddModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 marks the viewmodel reference itself as changed, so executeBindings re-reads
            // its LiveData field and moves the observer in slot 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title layout gets the same owner so that its LiveData-backed bindings are
        // observed too.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots counted in the constructor; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelActivityMutableLiveData((androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.TShopActivity>) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.priravo.yibaifen.databinding.TitleLayout2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelActivityMutableLiveData(androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.TShopActivity> ViewmodelActivityMutableLiveData, int fieldId) {
        // Only field id 0, a whole-object change, sets bit 0x1; returning true lets the caller
        // schedule a rebind, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.priravo.yibaifen.databinding.TitleLayout2Binding TitleLayout, int fieldId) {
        // Bit 0x2 is left out of the 0xd masks, so a title change reaches only
        // executeBindingsOn(titleLayout) and leaves the text fields as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes arriving during
            // this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelActivityDedutionRate = null;
        java.lang.Integer viewmodelActivityDedutionRateValue = null;
        com.priravo.yibaifen.model.TShopActivity viewmodelActivityValue = null;
        java.lang.String viewmodelActivityName = null;
        com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopActvityAddModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.TShopActivity> viewmodelActivityMutableLiveData = null;

        // 0xd covers 0x1, 0x4 and 0x8: a new LiveData value, a new viewmodel or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.activityMutableLiveData
                    viewmodelActivityMutableLiveData = viewmodel.activityMutableLiveData;
                }
                // Moves the observer in slot 0 to the current LiveData, or drops it when the
                // viewmodel is null, so later updates land in
                // onChangeViewmodelActivityMutableLiveData.
                updateLiveDataRegistration(0, viewmodelActivityMutableLiveData);


                if (viewmodelActivityMutableLiveData != null) {
                    // read viewmodel.activityMutableLiveData.getValue()
                    viewmodelActivityValue = viewmodelActivityMutableLiveData.getValue();
                }


                // A null at any step (viewmodel, LiveData or value) leaves both strings null,
                // which clears both fields.
                if (viewmodelActivityValue != null) {
                    // read viewmodel.activityMutableLiveData.getValue().dedution_rate
                    viewmodelActivityDedutionRateValue = viewmodelActivityValue.getDedution_rate();
                    // read viewmodel.activityMutableLiveData.getValue().name
                    viewmodelActivityName = viewmodelActivityValue.getName();
                }
                if (viewmodelActivityDedutionRateValue != null) {
                    // A deduction rate of 15 becomes the text 15, while a null rate leaves the
                    // string null.
                    viewmodelActivityDedutionRate = viewmodelActivityDedutionRateValue.toString();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dedutionRate, viewmodelActivityDedutionRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewmodelActivityName);
        }
        // Runs on every pass, after the local views, so the title layout also flushes its own
        // pending changes.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.activityMutableLiveData
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
