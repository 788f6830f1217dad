/*
 * Displays shop categories as RecyclerView rows through ListAdapter, which diffs each new list
 * against the current one with DiffCallback and redraws only rows it finds changed. Each row shows
 * a category name, and taps go to the listener set through setOnItemClickListener. Items are
 * paired, and judged unchanged, by numeric id alone.
 */
package com.priravo.yibaifen.ui.mine.activity.shop.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.databinding.ShopCategoryOneItemBinding;
import com.priravo.yibaifen.model.TShopCategory;

/**
 * Shows one category per row. One click listener per holder serves whichever item the holder
 * currently shows, found at the row's current position.
 */
public class CategoryOneAdapter extends ListAdapter<TShopCategory, CategoryOneAdapter.CategoryOneHolder> {

    public CategoryOneAdapter() {
        super(new DiffCallback());
    }

    /**
     * Null until setOnItemClickListener runs, and taps are then ignored; it is read at tap time,
     * so a listener set after rows exist still gets their taps.
     */
    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public CategoryOneAdapter.CategoryOneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with no parent, so the row root gets default layout params rather than those
        // declared on the item layout's root.
        ShopCategoryOneItemBinding binding = ShopCategoryOneItemBinding.inflate(inflater);
        return new CategoryOneHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryOneAdapter.CategoryOneHolder holder, int position) {
        holder.bindTo(getItem(position), position);
    }

    class CategoryOneHolder extends RecyclerView.ViewHolder {
        private ShopCategoryOneItemBinding binding;

        public CategoryOneHolder(@NonNull ShopCategoryOneItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once per holder in the constructor rather than in bindTo, so a recycled
            // holder never collects extra listeners.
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
            // Ids are unboxed with intValue so two Integer objects holding the same number compare
            // equal; a null id would throw here.
            return oldItem.getId().intValue() == newItem.getId().intValue();
        }

        public boolean areContentsTheSame(@NonNull TShopCategory oldItem, @NonNull TShopCategory newItem) {
            MLog.d("DiffCallback  areContentsTheSame = " + oldItem.getId() + "," + newItem.getId());
            return oldItem.getId().intValue() == newItem.getId().intValue();
        }
    }

    /**
     * Receives the category shown by the tapped row at the moment of the tap.
     */
    public interface ItemClickListener {
        void onItemClick(TShopCategory category);
    }
}
