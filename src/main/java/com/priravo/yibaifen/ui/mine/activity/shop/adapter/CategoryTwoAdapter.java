/*
 * Displays shop categories as RecyclerView rows through ListAdapter, with each row showing a name
 * and sending taps to an optional listener. Here an item's identity is its id together with its
 * name, so when a category keeps its id but gets a new name, DiffUtil treats it as one row removed
 * and another inserted rather than one row changed.
 */
package com.priravo.yibaifen.ui.mine.activity.shop.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.databinding.ShopCategoryTwoItemBinding;
import com.priravo.yibaifen.model.TShopCategory;

public class CategoryTwoAdapter extends ListAdapter<TShopCategory, CategoryTwoAdapter.CategoryTwoHolder> {

    public CategoryTwoAdapter() {
        super(new DiffCallback());
    }

    /**
     * Null until setOnItemClickListener runs, and taps are then ignored.
     */
    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public CategoryTwoAdapter.CategoryTwoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ShopCategoryTwoItemBinding binding = ShopCategoryTwoItemBinding.inflate(inflater);
        return new CategoryTwoHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryTwoAdapter.CategoryTwoHolder holder, int position) {
        holder.bindTo(getItem(position), position);
    }

    class CategoryTwoHolder extends RecyclerView.ViewHolder {
        private ShopCategoryTwoItemBinding binding;

        public CategoryTwoHolder(@NonNull ShopCategoryTwoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(view -> {
                // The row's current position, which stays right after rows above it shifted.
                TShopCategory category = getItem(getAdapterPosition());
                if (listener != null) {
                    listener.onItemClick(category);
                }
            });
        }

        public void bindTo(TShopCategory category, int position) {
            binding.name.setText(category.getName());
        }
    }

    private static class DiffCallback extends DiffUtil.ItemCallback<TShopCategory> {

        public boolean areItemsTheSame(@NonNull TShopCategory oldItem, @NonNull TShopCategory newItem) {
            MLog.d("DiffCallback  areItemsTheSame = " + oldItem.getId() + "," + newItem.getId());
            // Both parts must match; for example id 7 with two different names is two different
            // items. The name is compared with equals on the old item, so an old item with a null
            // name would throw.
            return (oldItem.getId().intValue() == newItem.getId().intValue()) && (oldItem.getName().equals(newItem.getName()));
        }

        public boolean areContentsTheSame(@NonNull TShopCategory oldItem, @NonNull TShopCategory newItem) {
            // Same test as areItemsTheSame, so any pair DiffUtil has already matched is always
            // judged unchanged and is never rebound with new content.
            return (oldItem.getId().intValue() == newItem.getId().intValue()) && (oldItem.getName().equals(newItem.getName()));
        }
    }

    public interface ItemClickListener {
        void onItemClick(TShopCategory category);
    }
}
