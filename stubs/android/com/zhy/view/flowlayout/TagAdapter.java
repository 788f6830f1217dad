// Stand-in for com.zhy:flowlayout-lib (not served here): the adapter that gives TagFlowLayout its tags.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** The tags of a TagFlowLayout: one view a datum. */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
