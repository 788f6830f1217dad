/*
 * Binds the add-goods form to a ShopGoodsEditModel by observing its goods, label and default-image
 * LiveData and pushing their values into the name, description, unit, price, sell count, label and
 * image views. Each source sets its own bit in mDirtyFlags: goods 0x1, label 0x2, title bar 0x4,
 * default image 0x8, model replaced 0x10, full invalidate 0x20. A change or a new model requests a
 * rebind. executeBindings snapshots and clears those bits, re-reads only the sources whose masks
 * are hit, re-registers observers, writes the views, then runs the included title bar binding.
 */
package com.priravo.yibaifen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priravo.yibaifen.R;

public class ShopAddGoodsLayoutBindingImpl extends ShopAddGoodsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-six slots in the bindings array. Slot 0 is the root LinearLayout, slots 1 to 7
        // are the views filled from expressions, and slot 8 is the included title bar. Slots 9 to
        // 25 are the views found by id below. The casts in the private constructor depend on this
        // numbering.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        // The include sits under the root (index 0), is stored in slot 8 and is built from
        // title_layout2.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout2"},
            new int[] {8},
            new int[] {com.priravo.yibaifen.R.layout.title_layout2});
        // Maps view ids to slots for views that no expression in this binding writes; they are
        // exposed as fields only.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.edit_1, 10);
        sViewsWithIds.put(R.id.edit_imag_1, 11);
        sViewsWithIds.put(R.id.edit_2, 12);
        sViewsWithIds.put(R.id.desc_title, 13);
        sViewsWithIds.put(R.id.edit_imag_2, 14);
        sViewsWithIds.put(R.id.edit_3, 15);
        sViewsWithIds.put(R.id.edit_imag_3, 16);
        sViewsWithIds.put(R.id.edit_4, 17);
        sViewsWithIds.put(R.id.edit_imag_4, 18);
        sViewsWithIds.put(R.id.edit_5, 19);
        sViewsWithIds.put(R.id.edit_imag_5, 20);
        sViewsWithIds.put(R.id.edit_6, 21);
        sViewsWithIds.put(R.id.edit_imag_6, 22);
        sViewsWithIds.put(R.id.edit_7, 23);
        sViewsWithIds.put(R.id.upload_hint_text, 24);
        sViewsWithIds.put(R.id.submit, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag, all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used after inflation; mapBindings walks the view tree once and fills the 26-slot
     * array from the include table and the id map.
     */
    public ShopAddGoodsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ShopAddGoodsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable local fields are tracked, matching ids 0 to 3 in onFieldChange. Each
        // cast must match the view type at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (com.flyco.roundview.RoundLinearLayout) bindings[10]
            , (com.flyco.roundview.RoundLinearLayout) bindings[12]
            , (com.flyco.roundview.RoundLinearLayout) bindings[15]
            , (com.flyco.roundview.RoundLinearLayout) bindings[17]
            , (com.flyco.roundview.RoundLinearLayout) bindings[19]
            , (com.flyco.roundview.RoundLinearLayout) bindings[21]
            , (com.flyco.roundview.RoundRelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (com.flyco.roundview.RoundTextView) bindings[25]
            , (com.priravo.yibaifen.databinding.TitleLayout2Binding) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tags through which these expression-bound views were located in the tree.
        this.description.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.sellCount.setTag(null);
        this.unit.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are written once even
        // before a model is set, then with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x3b, 0x39, 0x31, 0x32),
                // so this one bit forces every view write and every LiveData re-registration.
                mDirtyFlags = 0x20L;
        }
        // The included title bar keeps its own dirty flags, so it is invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock the writers use; the title bar is checked
            // second because its pending work also runs in this binding's pass.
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
        // Id 5 is the only id this binding accepts; any other id returns false so the caller knows
        // nothing was applied.
        if (5 == variableId) {
            setViewmodel((com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopGoodsEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopGoodsEditModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in every mask of executeBindings, so a new model causes all sources to be
            // re-read from it and the observers to move to its LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners that id 5 changed, then schedules a pass instead of binding
        // immediately.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar uses the same owner; LiveData sources in a binding are only
        // observed once a lifecycle owner is set.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the source was registered under: 0 goods, 1 label and 3 default
        // image via updateLiveDataRegistration, and 2 the title bar; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelGoodsMutableLiveData((androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.TShopGoods>) object, fieldId);
            case 1 :
                return onChangeViewmodelLabelMutableLiveData((androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.TShopGoodsLabel>) object, fieldId);
            case 2 :
                return onChangeTitleLayout((com.priravo.yibaifen.databinding.TitleLayout2Binding) object, fieldId);
            case 3 :
                return onChangeViewmodelDefaultImageId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelGoodsMutableLiveData(androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.TShopGoods> ViewmodelGoodsMutableLiveData, int fieldId) {
        // Field id 0 means the whole value changed, which is what a LiveData update reports; other
        // ids return false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLabelMutableLiveData(androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.TShopGoodsLabel> ViewmodelLabelMutableLiveData, int fieldId) {
        // Same rule for the label LiveData, setting 0x2, which selects the label branch (mask
        // 0x32).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.priravo.yibaifen.databinding.TitleLayout2Binding TitleLayout, int fieldId) {
        // Sets 0x4, which none of the masks in executeBindings contain; the title bar is refreshed
        // instead through executeBindingsOn at the end of each pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDefaultImageId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelDefaultImageId, int fieldId) {
        // Sets 0x8, which is only in 0x39, so a new default image id reloads the image but leaves
        // the text fields alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a change that arrives while the views are
        // being written sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelGoodsGetDescription = null;
        com.priravo.yibaifen.model.TShopGoods viewmodelGoodsGetValue = null;
        java.lang.String viewmodelPriceFenToYuanGoodsGetPrice = null;
        com.priravo.yibaifen.model.TShopGoodsLabel viewmodelLabelMutableLiveDataGetValue = null;
        java.lang.Integer viewmodelDefaultImageIdGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelDefaultImageIdGetValue = 0;
        androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.TShopGoods> viewmodelGoodsMutableLiveData = null;
        androidx.lifecycle.MutableLiveData<com.priravo.yibaifen.model.TShopGoodsLabel> viewmodelLabelMutableLiveData = null;
        com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopGoodsEditModel viewmodel = mViewmodel;
        java.lang.String viewmodelGoodsGetImage = null;
        java.lang.String viewmodelLabelMutableLiveDataGetValueGetLabel = null;
        java.lang.Integer viewmodelGoodsGetPrice = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewmodelDefaultImageId = null;
        java.lang.String viewmodelGoodsGetName = null;
        java.lang.Integer viewmodelGoodsGetSellCount = null;
        java.lang.String viewmodelGoodsGetSellCountToString = null;
        java.lang.String viewmodelGoodsGetUnit = null;

        // 0x3b covers every source bit except the title bar's 0x4, so a change to the title bar
        // alone skips all model reads.
        if ((dirtyFlags & 0x3bL) != 0) {


            // Goods and default image are re-read together. Example: a goods update alone leaves
            // dirtyFlags at 0x1, which hits 0x3b, 0x39 and 0x31 but not 0x32, so name, price and
            // image are refreshed while the label is not read.
            if ((dirtyFlags & 0x39L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.goodsMutableLiveData
                    viewmodelGoodsMutableLiveData = viewmodel.goodsMutableLiveData;
                    // read viewmodel.defaultImageId
                    viewmodelDefaultImageId = viewmodel.defaultImageId;
                }
                // Re-registering here moves the observers to the current model's LiveData; with no
                // model the argument is null and the old observer is dropped.
                updateLiveDataRegistration(0, viewmodelGoodsMutableLiveData);
                updateLiveDataRegistration(3, viewmodelDefaultImageId);


                if (viewmodelGoodsMutableLiveData != null) {
                    // read viewmodel.goodsMutableLiveData.getValue()
                    viewmodelGoodsGetValue = viewmodelGoodsMutableLiveData.getValue();
                }
                if (viewmodelDefaultImageId != null) {
                    // read viewmodel.defaultImageId.getValue()
                    viewmodelDefaultImageIdGetValue = viewmodelDefaultImageId.getValue();
                }


                // Text values are recomputed only when the goods value or the model changed, not
                // for a default-image change.
                if ((dirtyFlags & 0x31L) != 0) {


                        if (viewmodelGoodsGetValue != null) {
                            // read viewmodel.goodsMutableLiveData.getValue().Unit
                            viewmodelGoodsGetUnit = viewmodelGoodsGetValue.getUnit();
                            // read viewmodel.goodsMutableLiveData.getValue().Price
                            viewmodelGoodsGetPrice = viewmodelGoodsGetValue.getPrice();
                            // read viewmodel.goodsMutableLiveData.getValue().Name
                            viewmodelGoodsGetName = viewmodelGoodsGetValue.getName();
                            // read viewmodel.goodsMutableLiveData.getValue().Description
                            viewmodelGoodsGetDescription = viewmodelGoodsGetValue.getDescription();
                            // read viewmodel.goodsMutableLiveData.getValue().SellCount
                            viewmodelGoodsGetSellCount = viewmodelGoodsGetValue.getSell_count();
                        }
                        // priceFenToYuan receives null when the goods value is null, so the
                        // model's method decides what a missing price shows.
                        if (viewmodel != null) {
                            // read viewmodel.priceFenToYuan(viewmodel.goodsMutableLiveData.getValue().Price)
                            viewmodelPriceFenToYuanGoodsGetPrice = viewmodel.priceFenToYuan(viewmodelGoodsGetPrice);
                        }
                        // The count is converted to a String for setText; a null count leaves the
                        // text null.
                        if (viewmodelGoodsGetSellCount != null) {
                            // read viewmodel.goodsMutableLiveData.getValue().SellCount.toString()
                            viewmodelGoodsGetSellCountToString = viewmodelGoodsGetSellCount.toString();
                        }
                }


                if (viewmodelGoodsGetValue != null) {
                    // read viewmodel.goodsMutableLiveData.getValue().Image
                    viewmodelGoodsGetImage = viewmodelGoodsGetValue.getImage();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.defaultImageId.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelDefaultImageIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDefaultImageIdGetValue);
            }
                // Label branch: runs for a label LiveData change (0x2), a new model or a full
                // invalidate.
                if ((dirtyFlags & 0x32L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.labelMutableLiveData
                        viewmodelLabelMutableLiveData = viewmodel.labelMutableLiveData;
                    }
                    // Registers slot 1 so later label updates reach
                    // onChangeViewmodelLabelMutableLiveData.
                    updateLiveDataRegistration(1, viewmodelLabelMutableLiveData);


                    if (viewmodelLabelMutableLiveData != null) {
                        // read viewmodel.labelMutableLiveData.getValue()
                        viewmodelLabelMutableLiveDataGetValue = viewmodelLabelMutableLiveData.getValue();
                    }


                    if (viewmodelLabelMutableLiveDataGetValue != null) {
                        // read viewmodel.labelMutableLiveData.getValue().Label
                        viewmodelLabelMutableLiveDataGetValueGetLabel = viewmodelLabelMutableLiveDataGetValue.getLabel();
                    }
                }
        }
        // All five goods text views are written together, each with null when the goods value is
        // missing.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewmodelGoodsGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewmodelGoodsGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, viewmodelPriceFenToYuanGoodsGetPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellCount, viewmodelGoodsGetSellCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unit, viewmodelGoodsGetUnit);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // Passes the image string and the fallback image id to the app's image adapter; with
            // no model these are null and 0.
            com.priravo.yibaifen.bindingadapters.ImageBindingAdapter.bindImageFromUrl(this.image, viewmodelGoodsGetImage, androidxDatabindingViewDataBindingSafeUnboxViewmodelDefaultImageIdGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewmodelLabelMutableLiveDataGetValueGetLabel);
        }
        // Runs the included title bar's pending bindings after this layout's own views, on every
        // pass.
        executeBindingsOn(titleLayout);
    }
}
