/*
 * Supplies the rows of a comment list through the shared BaseRecyclerAdapter, which holds the
 * items that getItemData reads. Click handling is attached once, when a holder is created, while
 * the data is filled in on every bind. A caller sets an ItemClickListener to learn which row was
 * tapped. Until a listener is set, taps do nothing.
 */
package com.priravo.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.model.vo.MobileCommentVo;

/**
 * Comments, one row each: the writer's head and name, the stars, the text and the time. A tap on the
 * head reports onItemHeadClick, a tap elsewhere on the row onItemClick.
 */
public class CommentAdapter extends BaseRecyclerAdapter<MobileCommentVo> {

    public interface ItemClickListener {
        void onItemHeadClick(View view, int position);

        void onItemClick(View view, int position);
    }

    /**
     * Null until setItemClickListener is called; both click handlers check for null before each
     * call.
     */
    private ItemClickListener mItemClickListener;

    public CommentAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the row
        // needs no holder fields, since binding looks views up by id.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.comment_item, parent, false)) {
        };
        // The head's own click listener takes the tap, so a tap on the head fires only
        // onItemHeadClick and not the row's onItemClick as well.
        holder.itemView.findViewById(R.id.item_head).setOnClickListener(v -> {
            // The position is read when the tap happens, not captured here, so it stays right
            // after the holder is reused for another item. NO_POSITION (a row being removed or not
            // yet laid out) is dropped.
            if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemHeadClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every text and the rating are set on each bind, so a reused row keeps nothing from its
        // previous comment. A null star count shows as zero stars.
        MobileCommentVo comment = getItemData(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.item_name)).setText(comment.getNick_name());
        ((TextView) row.findViewById(R.id.item_info)).setText(comment.getContent());
        ((TextView) row.findViewById(R.id.item_time)).setText(comment.getCreate_time());
        ((RatingBar) row.findViewById(R.id.item_star)).setRating(comment.getStar() == null ? 0 : comment.getStar());
        ImageView head = row.findViewById(R.id.item_head);
        // The head path is appended to the server base URL. While loading, and on failure, the
        // default head shows, cropped to a circle.
        Glide.with(head).load(UrlConstant.SERVER_URL + comment.getHeadimg()).placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default).circleCrop().into(head);
    }
}
