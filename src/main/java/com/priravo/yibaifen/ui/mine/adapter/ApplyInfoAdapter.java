/*
 * Shows a list of strings, one TextView row each, inflated from item_apply_info, and reports row
 * clicks to an optional listener. onBindViewHolder sets the click handler and then fills the row
 * through MyViewHolder.bindViewData.
 */
package com.priravo.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;

public class ApplyInfoAdapter extends BaseRecyclerAdapter<String> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public ApplyInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        // The listener receives the position as of this bind, not the holder's current adapter
        // position.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a click does nothing.
            if (null != mItemClickListener) {
                mItemClickListener.onItemClick(v, position);
            }
        });
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder)
                    .bindViewData(getItemData(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_ parameters on the layout's root are not
        // applied to the row.
        View view = View.inflate(mContext, R.layout.item_apply_info, null);
        return new MyViewHolder(view);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView mName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills mName from the row view so bindViewData can set its text.
            ButterKnife.bind(this, itemView);
        }

        public void bindViewData(String info, int position) {
            mName.setText(info);
        }
    }
}
