/*
 * Holds the first-level and second-level shop category lists as observable LiveData; neither has a
 * value until one is set.
 */
package com.priravo.yibaifen.ui.mine.activity.shop.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priravo.yibaifen.model.TShopCategory;

import java.util.List;

public class CategoryViewModel  extends ViewModel {
    public MutableLiveData<List<TShopCategory>> category1LiveData = new MutableLiveData<>();
    public MutableLiveData<List<TShopCategory>> category2LiveData = new MutableLiveData<>();

}
