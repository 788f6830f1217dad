/*
 * Shows shop images (TShopImages) as cells with a name and a preview, and reports clicks to an
 * optional listener. The listener gets a row position rather than an item, unlike the other
 * adapters here. ListAdapter matches items by id and rebinds a cell when its name or image path
 * changes. bindTo always loads something into the preview: the remote image when a path is
 * present, otherwise the default picture.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.databinding.ShopRegist2ItemBinding;
import com.priravo.yibaifen.model.TShopImages;
import com.priravo.yibaifen.utils.StringUtil;

import java.util.Objects;

public class ShopImageAdapter extends ListAdapter<TShopImages, ShopImageAdapter.ViewHolder> {

    private ItemClickListener listener;

    public ShopImageAdapter() {
        super(new DiffCallback());
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent view; the RecyclerView attaches the root itself.
        return new ShopImageAdapter.ViewHolder(ShopRegist2ItemBinding.inflate(inflater));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopImageAdapter.ViewHolder holder, int position) {
        holder.bindTo(getItem(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ShopRegist2ItemBinding binding;

        public ViewHolder(@NonNull ShopRegist2ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(view -> {
                if (listener != null) {
                    // Passes the row's current position.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }

        public void bindTo(TShopImages item, int position) {

            binding.name.setText(item.getName());
            // Both branches load into the preview, so a recycled cell never keeps the previous
            // row's picture. When StringUtil.isNotEmpty rejects the path, no network request is
            // made.
            if (StringUtil.isNotEmpty(item.getImage_path())) {
                // Image paths are joined to UrlConstant.SERVER_BASE_URL, and the default picture
                // shows while the load runs.
                Glide.with(binding.imagePreview).load(UrlConstant.SERVER_BASE_URL + item.getImage_path()).placeholder(R.mipmap.default_img).into(binding.imagePreview);
            }else{
                Glide.with(binding.imagePreview).load(R.mipmap.default_img).into(binding.imagePreview);
            }
        }
    }

    private static class DiffCallback extends DiffUtil.ItemCallback<TShopImages> {
        @Override
        public boolean areItemsTheSame(@NonNull TShopImages oldItem, @NonNull TShopImages newItem) {
            // Identity is the id alone; a null id throws NullPointerException when unboxed.
            return (oldItem.getId().intValue() == newItem.getId().intValue());
        }

        @Override
        public boolean areContentsTheSame(@NonNull TShopImages oldItem, @NonNull TShopImages newItem) {
            // A new name or image path under the same id rebinds the row.
            return (oldItem.getId().intValue() == newItem.getId().intValue())
                    && Objects.equals(oldItem.getName(), newItem.getName())
                    && Objects.equals(oldItem.getImage_path(), newItem.getImage_path());
        }
    }

    public interface ItemClickListener {
        /**
         * The position is an adapter position, so the receiver has to index into the list most
         * recently submitted to this adapter to get the item.
         */
        void onItemClick(int position);
    }

}
