package com.priravo.yibaifen.ui.mine.adapter;

import android.content.Context;

import com.priravo.yibaifen.ui.home.adapter.DrivingAdapter;

/**
 * The driving schools of SchoolListActivity: the rows of the 报名 tab's school list (logo, name, address).
 */
public class MySchoolAdapter extends DrivingAdapter {

    public MySchoolAdapter(Context context) {
        super(context);
    }
}
