/*
 * Keeps a shop's submitted info and its editable activity list as observable data. init posts both
 * from one ShopInfoSubmitVo. deleteActivity and saveActivity each copy the current list, change
 * the copy and post it, so observers receive a new list object. Because postValue applies the
 * value later on the main thread, a getValue read just after init or an edit can still return the
 * previous list.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.ShopInfoSubmitVo;
import com.priravo.yibaifen.model.TShopActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoViewModel extends ViewModel {

    public MutableLiveData<List<TShopActivity>> activityListMutableLiveData = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<ShopInfoSubmitVo> submitVoMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> defaultImageId = new MutableLiveData<>(R.mipmap.default_img);

    /**
     * Starts as an empty string rather than null, so a bound view shows no tip before any value is
     * set.
     */
    public MutableLiveData<String> noActivityTip = new MutableLiveData<>("");
    public String localShopImagePath;


    /**
     * vo must be non-null, since its activity list is read here.
     */
    public void init(ShopInfoSubmitVo vo) {
        this.submitVoMutableLiveData.postValue(vo);
        // A null activity list is replaced by an empty one, so deleteActivity and saveActivity get
        // a list to iterate.
        this.activityListMutableLiveData.postValue(vo.getActivityList() == null ? new ArrayList<>() : vo.getActivityList());
    }

    /**
     * Builds a new list without every entry whose id matches, so duplicates of that id are all
     * dropped. The ids must be non-null, or unboxing throws.
     */
    public void deleteActivity(TShopActivity tShopActivity) {
        List<TShopActivity> activityList = activityListMutableLiveData.getValue();
        List<TShopActivity> newActivityList = new ArrayList<>();
        for (TShopActivity activity: activityList) {
            if (activity.getId().intValue() != tShopActivity.getId().intValue()) {
                newActivityList.add(activity);
            }
        }
        activityListMutableLiveData.postValue(newActivityList);
    }

    /**
     * Replaces every entry whose id equals the given one, keeping its place, or appends the
     * activity at the end when no id matches. For example, ids [3, 7] with an activity of id 7
     * gives [3, new 7], and with id 9 gives [3, 7, 9].
     */
    public void saveActivity(TShopActivity activity) {
        List<TShopActivity> activityList = activityListMutableLiveData.getValue();
        List<TShopActivity> newActivityList = new ArrayList<>();
        boolean isReplace = false;
        for (TShopActivity item: activityList) {
            // Both ids are unboxed for this comparison, so a null id on either side throws.
            if (item.getId().intValue() == activity.getId()) {
                isReplace = true;
                newActivityList.add(activity);
            } else {
                newActivityList.add(item);
            }
        }
        // Appending happens only after the whole list has been checked, so a matching id anywhere
        // is replaced instead of being added twice.
        if (!isReplace) {
            newActivityList.add(activity);
        }
        activityListMutableLiveData.postValue(newActivityList);
    }

}
