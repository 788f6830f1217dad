/*
 * Holds the shop list and the shop's function items as observable data.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priravo.yibaifen.model.ShopInfoVo;

import java.util.List;

public class ShopViewModel extends ViewModel {

    public MutableLiveData<List<ShopInfoVo>> shopListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ShopFunctionItem>> shopFunctionListLiveData = new MutableLiveData<>();

    /**
     * Uses setValue, so this must run on the main thread, and observers see the new list at once
     * rather than after a posted update.
     */
    public void setFunctions(List<ShopFunctionItem> shopFunctionItems) {
        shopFunctionListLiveData.setValue(shopFunctionItems);
    }
}
