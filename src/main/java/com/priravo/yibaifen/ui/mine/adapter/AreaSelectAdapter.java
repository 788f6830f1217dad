/*
 * Lists districts as single-select rows: the row at the base adapter's mCurrentSelect is coloured
 * tag_blue and the others color_3. Each holder keeps a reference to the adapter so it can read
 * mCurrentSelect while binding. Clicks go to an optional listener with the bound position. The
 * selected index is kept in BaseSingleSelectAdapter and is not changed by this class.
 */
package com.priravo.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.priravo.yibaifen.model.TDistrict;

public class AreaSelectAdapter extends BaseSingleSelectAdapter<TDistrict> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public AreaSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row's XML layout parameters apply
        // and RecyclerView attaches the row itself.
        return new SingleSelectViewHolder(
                mLayoutInflater.inflate(R.layout.item_area, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleSelectViewHolder) {
            ((SingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // Set after the data is bound; the listener receives the position as of this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    class SingleSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.area_name)
        TextView mName;

        @BindView(R.id.go_img)
        ImageView mImg;

        AreaSelectAdapter mAdapter;

        /**
         * Keeps the adapter so bindViewData can compare the row with its mCurrentSelect.
         */
        SingleSelectViewHolder(View itemView, AreaSelectAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(TDistrict item, int position) {
            // The arrow image is hidden on every district row.
            mImg.setVisibility(View.GONE);
            mName.setText(item.getDistrict());
            // Both branches set a colour, so a recycled row never keeps the previous row's
            // highlight. A change of selection shows only after the affected rows are rebound.
            if (mAdapter.mCurrentSelect == position) {
                mName.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
            } else {
                mName.setTextColor(mContext.getResources().getColor(R.color.color_3));
            }
        }
    }
}
