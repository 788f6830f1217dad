/*
 * Holds the goods being edited, which start as an empty TShopGoods, together with the goods'
 * label, a local image path and a fallback image id. It also turns prices in fen into yuan text.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.TShopGoods;
import com.priravo.yibaifen.model.TShopGoodsLabel;

public class ShopGoodsEditModel extends ViewModel {

    public MutableLiveData<TShopGoods> goodsMutableLiveData = new MutableLiveData<>(new TShopGoods());
    public MutableLiveData<TShopGoodsLabel> labelMutableLiveData = new MutableLiveData<>();
    public String imageLocalPath;

    public MutableLiveData<Integer> defaultImageId = new MutableLiveData<>(R.mipmap.default_img);   // 默认图片id


    /**
     * Null gives an empty string. Otherwise the value is divided by 100.0, so 1250 gives "12.5"
     * and 100 gives "1.0".
     */
    public String priceFenToYuan(Integer fen) {
        if (fen == null) {
            return "";
        } else {
            return fen/100.0 + "";
        }
    }
}
