/*
 * Holds the activity being added and makes negative temporary ids for new activities.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priravo.yibaifen.model.TShopActivity;

public class ShopActvityAddModel extends ViewModel {

    public MutableLiveData<TShopActivity> activityMutableLiveData = new MutableLiveData<>();

    /**
     * The result runs from -100000 down to -199999; for example, a random value of 0.5 gives
     * -150000.
     */
    public int genId() {
        return -(int)(100000 * (1+ Math.random()));
    }

}
