/*
 * Lists MobileFirstCourseTypeVo items as single-select rows inflated from item_type_choose. The
 * row at the base adapter's mCurrentSelect is coloured tag_blue and the others color_6. A row
 * shows a name only when its item has children; otherwise its text is blanked. Clicks report the
 * bound position to an optional listener, and the selected index lives in BaseSingleSelectAdapter.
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
import com.priravo.yibaifen.model.vo.MobileFirstCourseTypeVo;

public class CarTypeLeftAdapter extends BaseSingleSelectAdapter<MobileFirstCourseTypeVo> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public CarTypeLeftAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the layout's own parameters apply and
        // RecyclerView attaches the row.
        return new SingleSelectViewHolder(
                mLayoutInflater.inflate(R.layout.item_type_choose, parent, false), this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleSelectViewHolder) {
            ((SingleSelectViewHolder) holder).bindViewData(getItemData(position), position);
        }
        // The listener receives the position as of this bind; with no listener set, clicks are
        // ignored.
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

        @BindView(R.id.is_selected)
        ImageView mSelected;
        @BindView(R.id.text_tv)
        TextView mContent;

        CarTypeLeftAdapter mAdapter;

        /**
         * Keeps the adapter so bindViewData can read its mCurrentSelect.
         */
        SingleSelectViewHolder(View itemView, CarTypeLeftAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mAdapter = adapter;
        }

        public void bindViewData(MobileFirstCourseTypeVo item, int position) {
            // Only items with at least one child get text and colour set. With null or empty
            // children the row is left blank, as a new row is.
            if (item.getChildren() != null && item.getChildren().size() > 0) {
                mContent.setText(item.getName());
                // For example, with mCurrentSelect at 2, the row at position 2 turns tag_blue and
                // rows 0 and 1 get color_6.
                if (mAdapter.mCurrentSelect == position) {
                    mContent.setTextColor(mContext.getResources().getColor(R.color.tag_blue));
                } else {
                    mContent.setTextColor(mContext.getResources().getColor(R.color.color_6));
                }
            } else {
                mContent.setText("");
            }
        }
    }
}
