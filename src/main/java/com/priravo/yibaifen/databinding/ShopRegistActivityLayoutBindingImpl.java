/*
 * Wires the shop registration views to ShopRegisterViewModel: it resolves the 33 view slots,
 * watches four LiveData fields of the model plus the title bar binding, and writes their values
 * into the text fields and the logo image. Change callbacks and setters record which inputs
 * changed as bits in mDirtyFlags (0x1 categoryName, 0x2 statusText, 0x4 submitVoMutableLiveData,
 * 0x8 titleLayout, 0x10 defaultImageId, 0x20 the model reference, 0x40 full invalidation) and
 * request a rebind. executeBindings then takes and clears those bits and refreshes only the view
 * groups whose masks they hit, ending with the title bar's own bindings.
 */
package com.priravo.yibaifen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priravo.yibaifen.R;

public class ShopRegistActivityLayoutBindingImpl extends ShopRegistActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 33 is the total slot count, the same figure later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The root (slot 0) contains one include of title_layout2, whose binding is stored in slot
        // 8.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout2"},
            new int[] {8},
            new int[] {R.layout.title_layout2});
        // Views that have an id but no binding expression get slots 9 to 32; slots 1 to 7 hold
        // views with expressions, which mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.edit_0, 10);
        sViewsWithIds.put(R.id.edit_imag_0, 11);
        sViewsWithIds.put(R.id.edit_1, 12);
        sViewsWithIds.put(R.id.edit_imag_1, 13);
        sViewsWithIds.put(R.id.edit_2, 14);
        sViewsWithIds.put(R.id.edit_imag_2, 15);
        sViewsWithIds.put(R.id.to_map, 16);
        sViewsWithIds.put(R.id.edit_3, 17);
        sViewsWithIds.put(R.id.edit_imag_3, 18);
        sViewsWithIds.put(R.id.edit_4, 19);
        sViewsWithIds.put(R.id.edit_imag_4, 20);
        sViewsWithIds.put(R.id.edit_5, 21);
        sViewsWithIds.put(R.id.edit_imag_5, 22);
        sViewsWithIds.put(R.id.verify_code, 23);
        sViewsWithIds.put(R.id.verify_code_sender, 24);
        sViewsWithIds.put(R.id.edit_6, 25);
        sViewsWithIds.put(R.id.edit_imag_6, 26);
        sViewsWithIds.put(R.id.edit_7, 27);
        sViewsWithIds.put(R.id.upload_hint_text, 28);
        sViewsWithIds.put(R.id.edit_8, 29);
        sViewsWithIds.put(R.id.check_agree, 30);
        sViewsWithIds.put(R.id.user_license, 31);
        sViewsWithIds.put(R.id.submit, 32);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ShopRegistActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 33-entry array indexed by the slots
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ShopRegistActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots are used, numbered 0 to 4 as in onFieldChange. Example: bindings[3]
        // becomes address and bindings[1] becomes status.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[10]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[12]
            , (com.flyco.roundview.RoundLinearLayout) bindings[14]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[17]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[19]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[21]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[25]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (com.flyco.roundview.RoundTextView) bindings[32]
            , (com.priravo.yibaifen.databinding.TitleLayout2Binding) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Only views with binding tags are cleared here, so the tags cannot be mistaken for
        // binding markers later. Id-only views keep their tags.
        this.address.setTag(null);
        this.categoryId.setTag(null);
        this.contactName.setTag(null);
        this.contactPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.shopLogo.setTag(null);
        this.status.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Makes the first pass refresh every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is set only here, and every group mask in executeBindings (0x61, 0x62,
                // 0x64, 0x74) includes it, so a full invalidation reruns all groups.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the title bar too, so its next pass is not skipped.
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
        // Pending work in the included title bar counts as pending for this binding as well.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 5, telling the caller the variable is not part of
        // this layout.
        boolean variableSet = true;
        // 5 is the binding id of the viewmodel variable
        if (5 == variableId) {
            setViewmodel((com.priravo.yibaifen.ui.mine.activity.shop.model.ShopRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, which is part of every group mask, so all LiveData fields are read again from
     * the new model and each observer slot moves to the new instances; null unregisters them all.
     */
    public void setViewmodel(@Nullable com.priravo.yibaifen.ui.mine.activity.shop.model.ShopRegisterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCategoryName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelSubmitVoMutableLiveData((androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.ShopInfoSubmitVo>) object, fieldId);
            case 3 :
                return onChangeTitleLayout((com.priravo.yibaifen.databinding.TitleLayout2Binding) object, fieldId);
            case 4 :
                return onChangeViewmodelDefaultImageId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCategoryName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelCategoryName, int fieldId) {
        // fieldId 0 means the whole object changed; setting 0x1 makes the next pass rerun the 0x61
        // group that updates categoryId.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelStatusText, int fieldId) {
        // Bit 0x2 drives the 0x62 group that updates status.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSubmitVoMutableLiveData(androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.ShopInfoSubmitVo> ViewmodelSubmitVoMutableLiveData, int fieldId) {
        // Bit 0x4 drives both the 0x74 logo group and the nested 0x64 text group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.priravo.yibaifen.databinding.TitleLayout2Binding TitleLayout, int fieldId) {
        // Bit 0x8 is in no group mask, so a title bar change only leads to
        // executeBindingsOn(titleLayout).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDefaultImageId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelDefaultImageId, int fieldId) {
        // Bit 0x10 is in 0x74 but not in 0x64, so only the logo is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logo = null;
        int viewmodelDefaultImageIdInt = 0;
        java.lang.String viewmodelStatusTextValue = null;
        java.lang.String address = null;
        java.lang.String contactName = null;
        com.priravo.yibaifen.model.ShopInfoSubmitVo viewmodelSubmitVoValue = null;
        java.lang.String viewmodelCategoryNameValue = null;
        java.lang.String contactPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelCategoryName = null;
        // Read once so the whole pass works from one model reference even if setViewmodel runs at
        // the same time.
        com.priravo.yibaifen.ui.mine.activity.shop.model.ShopRegisterViewModel viewmodel = mViewmodel;
        java.lang.Integer viewmodelDefaultImageIdGet = null;
        androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.ShopInfoSubmitVo> viewmodelSubmitVoMutableLiveData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelDefaultImageId = null;
        java.lang.String name = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelStatusText = null;

        // 0x77 combines every bit except 0x8, so a change to the title bar alone skips all model
        // reads.
        if ((dirtyFlags & 0x77L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.categoryName
                        viewmodelCategoryName = viewmodel.categoryName;
                    }
                    // Called even when the model is null, so a stale observer in slot 0 is
                    // removed; a null LiveData or value leaves the text null.
                    updateLiveDataRegistration(0, viewmodelCategoryName);


                    if (viewmodelCategoryName != null) {
                        // read viewmodel.categoryName.getValue()
                        viewmodelCategoryNameValue = viewmodelCategoryName.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.statusText
                        viewmodelStatusText = viewmodel.statusText;
                    }
                    updateLiveDataRegistration(1, viewmodelStatusText);


                    if (viewmodelStatusText != null) {
                        // read viewmodel.statusText.getValue()
                        viewmodelStatusTextValue = viewmodelStatusText.getValue();
                    }
            }
            // The logo depends on both submitVoMutableLiveData and defaultImageId, so a change to
            // either (0x4 or 0x10) reads both again.
            if ((dirtyFlags & 0x74L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.submitVoMutableLiveData
                        viewmodelSubmitVoMutableLiveData = viewmodel.submitVoMutableLiveData;
                        // read viewmodel.defaultImageId
                        viewmodelDefaultImageId = viewmodel.defaultImageId;
                    }
                    updateLiveDataRegistration(2, viewmodelSubmitVoMutableLiveData);
                    updateLiveDataRegistration(4, viewmodelDefaultImageId);


                    if (viewmodelSubmitVoMutableLiveData != null) {
                        // read viewmodel.submitVoMutableLiveData.getValue()
                        viewmodelSubmitVoValue = viewmodelSubmitVoMutableLiveData.getValue();
                    }
                    if (viewmodelDefaultImageId != null) {
                        // read viewmodel.defaultImageId.getValue()
                        viewmodelDefaultImageIdGet = viewmodelDefaultImageId.getValue();
                    }
                    if (viewmodelSubmitVoValue != null) {
                        // read viewmodel.submitVoMutableLiveData.getValue().logo
                        logo = viewmodelSubmitVoValue.getLogo();
                    }

                    // A null Integer unboxes to 0, so a missing default image id reaches the image
                    // adapter as 0.
                    viewmodelDefaultImageIdInt = ViewDataBinding.safeUnbox(viewmodelDefaultImageIdGet);

                // Nested inside the 0x74 branch because 0x64 is a subset of it. Example: dirty
                // 0x10 matches 0x74 but not 0x64, so the address, contact and name values stay
                // unread and those fields stay unchanged.
                if ((dirtyFlags & 0x64L) != 0) {


                        if (viewmodelSubmitVoValue != null) {
                            // read viewmodel.submitVoMutableLiveData.getValue().contact_phone
                            contactPhone = viewmodelSubmitVoValue.getContact_phone();
                            // read viewmodel.submitVoMutableLiveData.getValue().contact_name
                            contactName = viewmodelSubmitVoValue.getContact_name();
                            // read viewmodel.submitVoMutableLiveData.getValue().address
                            address = viewmodelSubmitVoValue.getAddress();
                            // read viewmodel.submitVoMutableLiveData.getValue().name
                            name = viewmodelSubmitVoValue.getName();
                        }
                }
            }
        }
        // The text fields are written only when the submit object or the model changed, so a
        // logo-only change does not reset what the user is typing.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactName, contactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactPhone, contactPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryId, viewmodelCategoryNameValue);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            // Takes the logo string and the default image id, which is 0 when none is set.
            com.priravo.yibaifen.bindingadapters.ImageBindingAdapter.bindImageFromUrl(this.shopLogo, logo, viewmodelDefaultImageIdInt);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, viewmodelStatusTextValue);
        }
        // Runs after this layout's own updates and flushes any pending title bar bindings in the
        // same pass.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
