/*
 * Shows coaches in DrivingAdapter's shared row, filling the photo, the name and a detail line
 * built from school name and teaching years; row taps go to the listener set by
 * setItemClickListener.
 */
package com.priravo.yibaifen.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.model.vo.MobileCoachListVo;

/** Coaches, one row each: photo, name, and school with teaching years. */
public class CoachAdapter extends BaseRecyclerAdapter<MobileCoachListVo> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public CoachAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read at click time, so one set after the rows exist still applies; with
        // none set, clicks do nothing.
        return new DrivingAdapter.Holder(parent, (v, position) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MobileCoachListVo coach = getItemData(position);
        // A null school gives "", otherwise the name plus two spaces; a non-null teach age then
        // appends 教龄N年, so 5 years with no school shows 教龄5年.
        String school = coach.getSchool_name() == null ? "" : coach.getSchool_name() + "  ";
        ((DrivingAdapter.Holder) holder).show(coach.getHeadimg(), coach.getName(),
                coach.getTeach_age() == null ? school : school + "教龄" + coach.getTeach_age() + "年");
    }
}
