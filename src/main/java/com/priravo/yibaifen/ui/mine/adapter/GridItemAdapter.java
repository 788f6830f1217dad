/*
 * Binds each TGridItem into a cell of the "我的" grid, showing its icon resource and its name.
 * Clicks are forwarded to one optional listener with the cell's current adapter position, and the
 * caller maps that position back to an item.
 */
package com.priravo.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.model.TGridItem;

/**
 * The entries grid of the "我的" tab: one cell per TGridItem, its icon above its name. A click
 * reports the cell's position; the caller switches on getItemData(position).getId().
 */
public class GridItemAdapter extends BaseRecyclerAdapter<TGridItem> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public GridItemAdapter(Context context) {
        super(context);
    }

    /**
     * The listener may be set or replaced at any time, because each click reads the field when it
     * happens.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.mine_grid_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TGridItem item = getItemData(position);
        ((ImageView) holder.itemView.findViewById(R.id.grid_icon)).setImageResource(item.getResId());
        ((TextView) holder.itemView.findViewById(R.id.grid_name)).setText(item.getName());
        // A new listener is attached on every bind. It reads the position at click time instead of
        // capturing the bound position, so it stays right after items move.
        holder.itemView.setOnClickListener(v -> {
            // The click is dropped if no listener is set, or if the holder is being removed or
            // laid out and has NO_POSITION.
            if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
