package com.priravo.yibaifen.base.adapter;

import android.content.Context;

/**
 * List adapter with one selected row; mCurrentSelect is -1 while nothing is selected.
 */
public abstract class BaseSingleSelectAdapter<T> extends BaseRecyclerAdapter<T> {

    protected int mCurrentSelect = -1;

    /** Selects the row (-1 none) and redraws the rows. */
    public void setCurrentSelect(int position) {
        mCurrentSelect = position;
        notifyDataSetChanged();
    }

    public BaseSingleSelectAdapter(Context context) {
        super(context);
    }
}
