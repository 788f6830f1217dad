/*
 * Drives the shop info screen from a ShopInfoViewModel. The constructor maps the inflated tree
 * into 23 slots and hands typed views to the superclass. After that, four sources of change each
 * set their own bit in mDirtyFlags and request a rebind: the viewmodel reference, its
 * submitVoMutableLiveData, its defaultImageId LiveData and the included title layout.
 * executeBindings takes and clears the bits under a lock, re-registers both LiveData observers and
 * uses two masks to decide what to refresh. The logo and shop images are rebound when the submit
 * object, the default image id or the viewmodel changes, but the notice and reserve-phone fields
 * only when the submit object or the viewmodel changes. The title layout's bindings run last on
 * every pass.
 */
package com.priravo.yibaifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ShopMgtInfoActivityLayoutBindingImpl extends ShopMgtInfoActivityLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds one include, title_layout2, with its binding at index 5; the 23 matches the
        // count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout2"},
            new int[] {5},
            new int[] {com.priravo.yibaifen.R.layout.title_layout2});
        // Unbound views with ids fill indexes 6 to 22; indexes 1 to 4 are the bound icon,
        // reserve-phone field, notice field and shop image, and index 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.priravo.yibaifen.R.id.scrollView, 6);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.logo, 7);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_1, 8);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_imag_1, 9);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.name_label, 10);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_2, 11);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_imag_2, 12);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.name_label_2, 13);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_3, 14);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_imag_3, 15);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.name_label_3, 16);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.discount, 17);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.add_discount, 18);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.recyclerView, 19);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.edit_6, 20);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.upload_hint_text, 21);
        sViewsWithIds.put(com.priravo.yibaifen.R.id.submit, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ShopMgtInfoActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ShopMgtInfoActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots: 0 for submitVoMutableLiveData, 1 for the title layout and
        // 2 for defaultImageId, matching onFieldChange. The arguments follow the superclass
        // parameter order rather than index order, so each index must match the view its parameter
        // names.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[8]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[11]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[14]
            , (com.flyco.roundview.RoundLinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.github.siyamed.shapeimageview.CircularImageView) bindings[1]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.flyco.roundview.RoundTextView) bindings[22]
            , (com.priravo.yibaifen.databinding.TitleLayout2Binding) bindings[5]
            , (android.widget.TextView) bindings[21]
            );
        // The tags of the root and the four bound views are cleared after mapping; the root is
        // then tagged with this binding and the first full bind is scheduled.
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.notice.setTag(null);
        this.reservePhone.setTag(null);
        this.shopImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, the full-invalidate bit, which both masks in executeBindings
                // include, so the next pass refreshes images and text; the all-ones starting value
                // is replaced here.
                mDirtyFlags = 0x10L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A rebind is pending if any local bit is set or the included title layout has pending
        // work.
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
        // Only variable id 5 is accepted; another id returns false, and a value that is not a
        // ShopInfoViewModel fails the cast.
        if (5 == variableId) {
            setViewmodel((com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in both masks, so a new viewmodel refreshes images and text and moves
            // both LiveData observers to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers follow the updateLiveDataRegistration calls (0 and 2) and the contained
        // title layout (1); an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSubmitVoMutableLiveData((androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.ShopInfoSubmitVo>) object, fieldId);
            case 1 :
                return onChangeTitleLayout((com.priravo.yibaifen.databinding.TitleLayout2Binding) object, fieldId);
            case 2 :
                return onChangeViewmodelDefaultImageId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSubmitVoMutableLiveData(androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.ShopInfoSubmitVo> ViewmodelSubmitVoMutableLiveData, int fieldId) {
        // A whole-object change (field id 0) of the submit object sets 0x1, which is in both
        // masks; returning true lets the caller schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.priravo.yibaifen.databinding.TitleLayout2Binding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDefaultImageId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelDefaultImageId, int fieldId) {
        // Bit 0x4 is in 0x1d but not in 0x19, so a new default image id reloads both images
        // without rewriting the notice and phone fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared together under the lock, so a change arriving
            // mid-pass sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelSubmitVoValueReservePhone = null;
        com.priravo.yibaifen.model.ShopInfoSubmitVo viewmodelSubmitVoValue = null;
        int viewmodelDefaultImageIdValueInt0Int0 = 0;
        java.lang.String viewmodelSubmitVoValueShopImg = null;
        com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopInfoViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelSubmitVoValueNotice = null;
        java.lang.String viewmodelSubmitVoValueLogo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelDefaultImageId = null;
        androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.ShopInfoSubmitVo> viewmodelSubmitVoMutableLiveData = null;
        java.lang.Integer viewmodelDefaultImageIdValueInt0Boolean0Item = null;

        // 0x1d is 0x1, 0x4, 0x8 and 0x10, that is, every bit except the title layout's 0x2.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.submitVoMutableLiveData
                    viewmodelSubmitVoMutableLiveData = viewmodel.submitVoMutableLiveData;
                    // read viewmodel.defaultImageId
                    viewmodelDefaultImageId = viewmodel.defaultImageId;
                }
                // Both registrations run on every matching pass; they move the observers in slots
                // 0 and 2 to the current LiveData objects, or drop them when the viewmodel is
                // null.
                updateLiveDataRegistration(0, viewmodelSubmitVoMutableLiveData);
                updateLiveDataRegistration(2, viewmodelDefaultImageId);


                if (viewmodelSubmitVoMutableLiveData != null) {
                    // read viewmodel.submitVoMutableLiveData.getValue()
                    viewmodelSubmitVoValue = viewmodelSubmitVoMutableLiveData.getValue();
                }
                // When the LiveData or its value is null, safeUnbox below turns the id into 0, so
                // the image adapter then receives 0 as the default image id.
                if (viewmodelDefaultImageId != null) {
                    // read viewmodel.defaultImageId.getValue()
                    viewmodelDefaultImageIdValueInt0Boolean0Item = viewmodelDefaultImageId.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.defaultImageId.getValue())
                viewmodelDefaultImageIdValueInt0Int0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDefaultImageIdValueInt0Boolean0Item);
                // 0x19 leaves out 0x4. With dirty flags of exactly 0x4, 0x4 & 0x19 is 0, so the
                // phone and notice strings stay null here and the text block below is skipped
                // rather than writing nulls.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodelSubmitVoValue != null) {
                        // read viewmodel.submitVoMutableLiveData.getValue().reservePhone
                        viewmodelSubmitVoValueReservePhone = viewmodelSubmitVoValue.getReserve_phone();
                        // read viewmodel.submitVoMutableLiveData.getValue().notice
                        viewmodelSubmitVoValueNotice = viewmodelSubmitVoValue.getNotice();
                    }
                }
            // The logo and shop image URLs are read whenever the outer mask matched, including on
            // a defaultImageId-only pass, because the image calls need both the URLs and the
            // default id.
            if (viewmodelSubmitVoValue != null) {
                // read viewmodel.submitVoMutableLiveData.getValue().logo
                viewmodelSubmitVoValueLogo = viewmodelSubmitVoValue.getLogo();
                // read viewmodel.submitVoMutableLiveData.getValue().shopImg
                viewmodelSubmitVoValueShopImg = viewmodelSubmitVoValue.getShop_img();
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Each image receives its URL and the unboxed default image id; a null submit object
            // passes null URLs.
            com.priravo.yibaifen.bindingadapters.ImageBindingAdapter.bindImageFromUrl(this.icon, viewmodelSubmitVoValueLogo, viewmodelDefaultImageIdValueInt0Int0);
            com.priravo.yibaifen.bindingadapters.ImageBindingAdapter.bindImageFromUrl(this.shopImage, viewmodelSubmitVoValueShopImg, viewmodelDefaultImageIdValueInt0Int0);
        }
        // Written only under 0x19, so the EditText contents survive a defaultImageId-only change;
        // setText also leaves a field alone when its text is unchanged.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notice, viewmodelSubmitVoValueNotice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reservePhone, viewmodelSubmitVoValueReservePhone);
        }
        // Runs on every pass, after the local views, so the included title layout flushes its own
        // pending bindings.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.submitVoMutableLiveData
        flag 1 (0x2L): titleLayout
        flag 2 (0x4L): viewmodel.defaultImageId
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
