/*
 * Shows sparring partners in DrivingAdapter's shared row, filling the photo, the name and an
 * hourly charge; row taps go to the listener set by setItemClickListener, and clicks do nothing
 * while no listener is set.
 */
package com.priravo.yibaifen.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.model.vo.MobilePartnerListVo;
import com.priravo.yibaifen.utils.LecoUtil;

/** Sparring partners, one row each: photo, name and the charge per hour. */
public class PartnerAdapter extends BaseRecyclerAdapter<MobilePartnerListVo> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public PartnerAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrivingAdapter.Holder(parent, (v, position) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MobilePartnerListVo partner = getItemData(position);
        ((DrivingAdapter.Holder) holder).show(partner.getHeadimg(), partner.getName(),
                partner.getPrice() == null ? "" : "￥" + LecoUtil.formatDouble(partner.getPrice() / 100.0) + " / 小时");
    }
}
