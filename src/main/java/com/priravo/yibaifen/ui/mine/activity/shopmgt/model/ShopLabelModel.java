/*
 * Holds the list of goods labels as observable data; getValue returns null until a list is set or
 * posted.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priravo.yibaifen.model.TShopGoodsLabel;

import java.util.List;

public class ShopLabelModel extends ViewModel {

    public MutableLiveData<List<TShopGoodsLabel>> labelMutableLiveData = new MutableLiveData<>();
}
