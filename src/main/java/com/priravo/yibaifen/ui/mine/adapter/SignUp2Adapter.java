/*
 * Adds tap reporting to SignUpAdapter's rows. The parent's binding runs first, then a click
 * listener forwards the holder's current adapter position to the optional listener.
 */
package com.priravo.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** SignUpAdapter's rows, each telling the listener of a tap. */
public class SignUp2Adapter extends SignUpAdapter {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public SignUp2Adapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The row text comes from the parent binding; only the click listener is added here.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(v -> {
            // If no listener has been set, taps do nothing.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
