/*
 * Concrete binding for the shop registration info layout. The constructor maps the view tree into
 * a 23-slot array, pulls in the included title layout at slot 7, and schedules a first pass. A
 * 5-bit dirty mask records what changed, whether a new view model or a change in its
 * submitVoMutableLiveData or defaultImageId. Each executeBindings run takes and clears that mask,
 * reads the two LiveData holders, moves its observers to them and writes five text fields and the
 * logo image. It then runs the title binding in the same pass.
 */
package com.priravo.yibaifen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.bindingadapters.ImageBindingAdapter;
import com.priravo.yibaifen.model.ShopInfoSubmitVo;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopRegistInfoViewModel;

public class ShopMgtRegistInfoActivityLayoutBindingImpl extends ShopMgtRegistInfoActivityLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size of 23 equals the total slot count; the include is declared under slot 0,
        // the root LinearLayout, and places title_layout2 at slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"title_layout2"},
            new int[] {7},
            new int[] {R.layout.title_layout2});
        // Maps view ids to slots 8 through 22. Slots 1 to 6 are not in this table, and the
        // constructor clears the tags of those views after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.edit_1, 9);
        sViewsWithIds.put(R.id.edit_imag_1, 10);
        sViewsWithIds.put(R.id.edit_2, 11);
        sViewsWithIds.put(R.id.edit_imag_2, 12);
        sViewsWithIds.put(R.id.edit_3, 13);
        sViewsWithIds.put(R.id.edit_imag_3, 14);
        sViewsWithIds.put(R.id.edit_4, 15);
        sViewsWithIds.put(R.id.edit_imag_4, 16);
        sViewsWithIds.put(R.id.edit_6, 17);
        sViewsWithIds.put(R.id.edit_imag_6, 18);
        sViewsWithIds.put(R.id.edit_7, 19);
        sViewsWithIds.put(R.id.edit_8, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.change_info, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 6, the image view that receives the logo.
     */
    @NonNull
    private final ImageView mboundView6;

    public ShopMgtRegistInfoActivityLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 23-element array indexed by the slot numbers from
        // the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ShopMgtRegistInfoActivityLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the observable ids 0 to 2 that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (RoundTextView) bindings[22]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RoundRelativeLayout) bindings[9]
            , (RoundRelativeLayout) bindings[11]
            , (RoundRelativeLayout) bindings[13]
            , (RoundRelativeLayout) bindings[15]
            , (RoundRelativeLayout) bindings[17]
            , (RoundRelativeLayout) bindings[19]
            , (RoundRelativeLayout) bindings[20]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[21]
            , (ScrollView) bindings[8]
            , (TitleLayout2Binding) bindings[7]
            );
        // Clears the tags on the views bound by expression once mapping is done, leaving setTag
        // free for other code.
        this.address.setTag(null);
        this.categoryId.setTag(null);
        this.contactName.setTag(null);
        this.contactPhone.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.name.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which is set in both masks 0x1d and 0x19, so the pass after this
                // writes every text and the logo.
                mDirtyFlags = 0x10L;
        }
        // Invalidates the title binding as well, so both refresh together.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the contained title binding counts.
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
        // Id 5 is the view model variable, the same id passed to notifyPropertyChanged below; any
        // other id leaves state unchanged and returns false.
        if (5 == variableId) {
            setViewmodel((ShopRegistInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ShopRegistInfoViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 3 (0x8) is in both masks, so a new view model, even null, rewrites all texts
            // and the logo on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the title binding so LiveData observed there follows the same
        // lifecycle as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, or the title binding's
        // slot 1; returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelSubmitVoMutableLiveData((MutableLiveData<ShopInfoSubmitVo>) object, fieldId);
            case 1 :
                return onChangeTitleLayout((TitleLayout2Binding) object, fieldId);
            case 2 :
                return onChangeViewmodelDefaultImageId((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelSubmitVoMutableLiveData(MutableLiveData<ShopInfoSubmitVo> ViewmodelSubmitVoMutableLiveData, int fieldId) {
        // Only fieldId 0 is handled; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(TitleLayout2Binding TitleLayout, int fieldId) {
        // Flag 1 (0x2) is in neither mask, so no view in this layout is rewritten; the title
        // binding's own bindings run through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDefaultImageId(MutableLiveData<Integer> ViewmodelDefaultImageId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 2 (0x4) is in 0x1d but not 0x19, so a change here re-runs only the logo
                    // binding and skips the text fields.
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
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelSubmitVoCategoryLv1NameGtViewmodelSubmitVoCategoryLv2Name = null;
        ShopRegistInfoViewModel viewmodel = mViewmodel;
        MutableLiveData<Integer> viewmodelDefaultImageId = null;
        String viewmodelSubmitVoContact_phone = null;
        ShopInfoSubmitVo viewmodelSubmitVoValue = null;
        String viewmodelSubmitVoCategoryLv1Name = null;
        Integer viewmodelDefaultImageIdGetValue = null;
        int viewmodelDefaultImageIdUnboxed = 0;
        String viewmodelSubmitVoCategoryLv2Name = null;
        String viewmodelSubmitVoAddress = null;
        String viewmodelSubmitVoName = null;
        MutableLiveData<ShopInfoSubmitVo> viewmodelSubmitVo = null;
        String viewmodelSubmitVoValueLogo = null;
        String viewmodelSubmitVoContact_name = null;

        // Mask 0x1d covers the submit LiveData, the default image id, the view model and the
        // initial flag.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.submitVoMutableLiveData
                    viewmodelSubmitVo = viewmodel.submitVoMutableLiveData;
                }
                if (viewmodel != null) {
                    // read viewmodel.defaultImageId
                    viewmodelDefaultImageId = viewmodel.defaultImageId;
                }
                // Moves observation to the current LiveData objects; with a null view model both
                // are null, and the registrations for slots 0 and 2 are dropped.
                updateLiveDataRegistration(0, viewmodelSubmitVo);
                updateLiveDataRegistration(2, viewmodelDefaultImageId);


                if (viewmodelSubmitVo != null) {
                    // read viewmodel.submitVoMutableLiveData.getValue()
                    viewmodelSubmitVoValue = viewmodelSubmitVo.getValue();
                }
                if (viewmodelDefaultImageId != null) {
                    // read viewmodel.defaultImageId.getValue()
                    viewmodelDefaultImageIdGetValue = viewmodelDefaultImageId.getValue();
                }

            // Mask 0x19 leaves out flag 2. The category text joins the two names with ">", for
            // example "Food" and "Snacks" give "Food>Snacks". With no submit value, Java string
            // concatenation of the two null names gives "null>null".
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodelSubmitVoValue != null) {
                    // read viewmodel.submitVoMutableLiveData.getValue().categoryLv1Name
                    viewmodelSubmitVoCategoryLv1Name = viewmodelSubmitVoValue.getCategoryLv1Name();
                    // read viewmodel.submitVoMutableLiveData.getValue().contact_phone
                    viewmodelSubmitVoContact_phone = viewmodelSubmitVoValue.getContact_phone();
                    // read viewmodel.submitVoMutableLiveData.getValue().categoryLv2Name
                    viewmodelSubmitVoCategoryLv2Name = viewmodelSubmitVoValue.getCategoryLv2Name();
                    // read viewmodel.submitVoMutableLiveData.getValue().contact_name
                    viewmodelSubmitVoContact_name = viewmodelSubmitVoValue.getContact_name();
                    // read viewmodel.submitVoMutableLiveData.getValue().address
                    viewmodelSubmitVoAddress = viewmodelSubmitVoValue.getAddress();
                    // read viewmodel.submitVoMutableLiveData.getValue().name
                    viewmodelSubmitVoName = viewmodelSubmitVoValue.getName();
                }

                // read viewmodel.submitVoMutableLiveData.getValue().categoryLv1Name + ">"
                viewmodelSubmitVoCategoryLv1NameGtViewmodelSubmitVoCategoryLv2Name = (viewmodelSubmitVoCategoryLv1Name) + (">");
                // read viewmodel.submitVoMutableLiveData.getValue().categoryLv1Name + ">" + viewmodel.submitVoMutableLiveData.getValue().categoryLv2Name
                viewmodelSubmitVoCategoryLv1NameGtViewmodelSubmitVoCategoryLv2Name = (viewmodelSubmitVoCategoryLv1NameGtViewmodelSubmitVoCategoryLv2Name) + (viewmodelSubmitVoCategoryLv2Name);
            }

                // The logo is read whenever 0x1d matched, so the image update also runs when only
                // the default image id changed.
                if (viewmodelSubmitVoValue != null) {
                    // read viewmodel.submitVoMutableLiveData.getValue().logo
                    viewmodelSubmitVoValueLogo = viewmodelSubmitVoValue.getLogo();
                }
                // null unboxes to 0
                viewmodelDefaultImageIdUnboxed = ViewDataBinding.safeUnbox(viewmodelDefaultImageIdGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so unchanged fields are not reassigned.
            TextViewBindingAdapter.setText(this.address, viewmodelSubmitVoAddress);
            TextViewBindingAdapter.setText(this.categoryId, viewmodelSubmitVoCategoryLv1NameGtViewmodelSubmitVoCategoryLv2Name);
            TextViewBindingAdapter.setText(this.contactName, viewmodelSubmitVoContact_name);
            TextViewBindingAdapter.setText(this.contactPhone, viewmodelSubmitVoContact_phone);
            TextViewBindingAdapter.setText(this.name, viewmodelSubmitVoName);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Receives the logo string and the fallback id; with no view model these are null and
            // 0.
            ImageBindingAdapter.bindImageFromUrl(this.mboundView6, viewmodelSubmitVoValueLogo, viewmodelDefaultImageIdUnboxed);
        }
        // Runs any pending bindings of the included title layout within this same pass.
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
