/*
 * Shows shop function entries (ShopFunctionItem) as cells with an icon and a name, and passes the
 * clicked item to an optional listener. ListAdapter diffs each submitted list with DiffCallback,
 * which matches items only by name. bindTo sets the text and starts a Glide load of the icon into
 * the cell's image view.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priravo.yibaifen.databinding.ShopMgtShopIconItemBinding;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopFunctionItem;

public class ShopFuntionsIconAdapter extends ListAdapter<ShopFunctionItem, ShopFuntionsIconAdapter.ViewHolder> {

    private ItemClickListener listener;

    public ShopFuntionsIconAdapter() {
        super(new DiffCallback());
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShopFuntionsIconAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent view, so the RecyclerView attaches the returned root itself.
        return new ShopFuntionsIconAdapter.ViewHolder(ShopMgtShopIconItemBinding.inflate(inflater));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopFuntionsIconAdapter.ViewHolder holder, int position) {
        holder.bindTo(getItem(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ShopMgtShopIconItemBinding binding;

        public ViewHolder(@NonNull ShopMgtShopIconItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row's current position is resolved through getItem at click time, and the
            // listener receives the item, not the position.
            this.binding.getRoot().setOnClickListener(view -> {
                // getItem belongs to the enclosing adapter, which this non-static inner class can
                // reach. The lookup runs even when no listener is set.
                ShopFunctionItem functionItem = getItem(getAdapterPosition());
                if (listener != null) {
                    listener.onItemClick(functionItem);
                }
            });
        }

        public void bindTo(ShopFunctionItem item, int position) {

            // Glide is given the cell's own ImageView as the target, so a recycled cell's earlier
            // request is replaced by this one. The position argument is unused.
            binding.name.setText(item.getName());
            Glide.with(binding.icon).load(item.getIcon()).into(binding.icon);
        }
    }

    private static class DiffCallback extends DiffUtil.ItemCallback<ShopFunctionItem> {
        @Override
        public boolean areItemsTheSame(@NonNull ShopFunctionItem oldItem, @NonNull ShopFunctionItem newItem) {
            // The name is the only key, so two entries with equal names count as the same item. A
            // changed icon alone is not seen as a content change, so the cell is not rebound for
            // it. A null old name throws NullPointerException.
            return (oldItem.getName().equals(newItem.getName()));
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShopFunctionItem oldItem, @NonNull ShopFunctionItem newItem) {
            // Same check as areItemsTheSame, so once two items match their contents are never
            // treated as different.
            return (oldItem.getName().equals(newItem.getName()));
        }
    }

    public interface ItemClickListener {
        void onItemClick(ShopFunctionItem item);
    }
}
