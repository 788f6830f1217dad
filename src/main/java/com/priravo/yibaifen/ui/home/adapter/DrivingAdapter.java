/*
 * Lists schools in the row defined by Holder, which the coach and partner adapters also create
 * with their own detail text. Each created Holder gets a callback that forwards clicks to the
 * listener set by setItemClickListener, and onBindViewHolder passes the school's logo, name and
 * address to Holder.show().
 */
package com.priravo.yibaifen.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.model.vo.MobileSchoolListVo;

/**
 * Driving schools, one row each: logo, name and address. The row layout and its holder serve the
 * coach and partner lists too.
 */
public class DrivingAdapter extends BaseRecyclerAdapter<MobileSchoolListVo> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public DrivingAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read when a click happens, so one set after the rows exist still
        // applies; with none set, clicks are ignored.
        return new Holder(parent, (v, position) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MobileSchoolListVo school = getItemData(position);
        ((Holder) holder).show(school.getLogo(), school.getName(), school.getAddress());
    }

    /**
     * A row of R.layout.apply_list_item: picture (a path under SERVER_URL), name and one line of
     * detail. A click reports the row's position.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        private final ImageView mImage;
        private final TextView mName;
        private final TextView mInfo;

        /**
         * The click callback is called without a null check, so callers must pass one; each
         * adapter in these files passes a lambda.
         */
        public Holder(ViewGroup parent, ItemClickListener click) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_list_item, parent, false));
            mImage = itemView.findViewById(R.id.item_img);
            mName = itemView.findViewById(R.id.item_name);
            mInfo = itemView.findViewById(R.id.item_info);
            itemView.setOnClickListener(v -> {
                // getAdapterPosition() returns NO_POSITION while a row is being removed or the
                // data is changing; such clicks are skipped, so the listener never receives -1.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    click.onItemClick(v, getAdapterPosition());
                }
            });
        }

        public void show(String image, String name, String info) {
            mName.setText(name);
            mInfo.setText(info);
            // The image path is appended to SERVER_URL, e.g. "a.png" becomes SERVER_URL + "a.png";
            // default_img shows until it loads, and a reused row starts a new load for its new
            // picture.
            Glide.with(mImage).load(UrlConstant.SERVER_URL + image).placeholder(R.mipmap.default_img)
                    .centerCrop().into(mImage);
        }
    }
}
