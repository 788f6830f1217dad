/*
 * Holds the list of shop goods as observable data; getValue returns null until a list is set or
 * posted.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priravo.yibaifen.model.TShopGoods;

import java.util.List;

public class ShopGoodsViewModel extends ViewModel {

    public MutableLiveData<List<TShopGoods>> goodsListMutableLiveData = new MutableLiveData<>();

}
