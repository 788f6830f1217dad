/*
 * Holds observable state for a shop registration: the two chosen category levels and their joined
 * display name, a status text, a submission object, a default image resource and a logo visibility
 * flag.
 */
package com.priravo.yibaifen.ui.mine.activity.shop.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.ShopInfoSubmitVo;
import com.priravo.yibaifen.model.TShopCategory;

public class ShopRegisterViewModel extends ViewModel {
    public MutableLiveData<TShopCategory> categoryLv1 = new MutableLiveData<>();
    public MutableLiveData<TShopCategory> categoryLv2 = new MutableLiveData<>();
    public MutableLiveData<String> categoryName = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>("未提交");
    public MutableLiveData<ShopInfoSubmitVo> submitVoMutableLiveData = new MutableLiveData<>(new ShopInfoSubmitVo());
    public MutableLiveData<Integer> defaultImageId = new MutableLiveData<>(R.mipmap.default_img);
    public MutableLiveData<Boolean> logoVisiable = new MutableLiveData<>(true);

    public String logoPath;


    /**
     * Posts both levels and their joined name; for example, names "Food" and "Snacks" give
     * "Food>Snacks". Both categories must be non-null because their names are read. postValue
     * delivers later on the main thread and may be called from any thread.
     */
    public void setCategroy(TShopCategory category1, TShopCategory category2) {
        categoryLv1.postValue(category1);
        categoryLv2.postValue(category2);
        categoryName.postValue(category1.getName() + ">" + category2.getName());
    }

}
