package com.priravo.yibaifen.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.model.vo.MobileCoachListVo;

// Skeleton: completed by its area issue.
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
        return new RecyclerView.ViewHolder(new View(mContext)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
