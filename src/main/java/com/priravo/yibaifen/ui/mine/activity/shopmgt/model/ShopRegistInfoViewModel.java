/*
 * Keeps a shop's registration info and its images as observable data. init fills both from one
 * ShopInfoSubmitVo, and getImagePaths turns the stored image paths into full URLs by prefixing the
 * server address.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.model.ShopInfoSubmitVo;
import com.priravo.yibaifen.model.TShopImages;

import java.util.ArrayList;
import java.util.List;

public class ShopRegistInfoViewModel extends ViewModel {

    public MutableLiveData<List<TShopImages>> shopImagesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ShopInfoSubmitVo> submitVoMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> defaultImageId = new MutableLiveData<>(R.mipmap.default_img);



    public void init(ShopInfoSubmitVo vo) {
        this.submitVoMutableLiveData.postValue(vo);
        // Unlike the activity list in ShopInfoViewModel, a null image list is posted as null.
        this.shopImagesMutableLiveData.postValue(vo.getShopImages());
    }

    /**
     * Returns null, not an empty list, when there are no images or none have been posted yet.
     * Otherwise each image_path is appended to UrlConstant.SERVER_URL, in list order. Since init
     * uses postValue, a call right after init can still see the earlier list.
     */
    public ArrayList<String> getImagePaths() {
        List<TShopImages> shopImages = shopImagesMutableLiveData.getValue();
        if (shopImages != null && shopImages.size() > 0) {
            ArrayList<String> imagePaths = new ArrayList<>();
            for (int i = 0; i < shopImages.size(); i++) {
                imagePaths.add(UrlConstant.SERVER_URL + shopImages.get(i).getImage_path());
            }
            return imagePaths;
        } else {
            return null;
        }
    }

}
