/*
 * Lists goods labels (TShopGoodsLabel) as text rows and passes the clicked label to an optional
 * listener. ListAdapter diffs each submitted list with DiffCallback, where the id and the label
 * text together make up identity. bindTo only writes the label text, so rows have no other
 * per-item state.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.databinding.ShopLabelItemBinding;
import com.priravo.yibaifen.model.TShopGoodsLabel;

public class ShopLabelAdapter extends ListAdapter<TShopGoodsLabel, ShopLabelAdapter.ViewHolder> {

    private ItemClickListener listener;

    public ShopLabelAdapter() {
        super(new DiffCallback());
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShopLabelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row; passing the parent still
        // gives the root its layout params.
        return new ShopLabelAdapter.ViewHolder(ShopLabelItemBinding.inflate(inflater,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopLabelAdapter.ViewHolder holder, int position) {
        holder.bindTo(getItem(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ShopLabelItemBinding binding;

        public ViewHolder(@NonNull ShopLabelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row's current position, resolved through getItem when the row is clicked.
            this.binding.getRoot().setOnClickListener(view -> {
                TShopGoodsLabel label = getItem(getAdapterPosition());
                if (listener != null) {
                    listener.onItemClick(label);
                }
            });
        }

        public void bindTo(TShopGoodsLabel item, int position) {
            // The position argument is unused, and the label text is the only field shown.
            binding.name.setText(item.getLabel());
        }
    }

    private static class DiffCallback extends DiffUtil.ItemCallback<TShopGoodsLabel> {
        @Override
        public boolean areItemsTheSame(@NonNull TShopGoodsLabel oldItem, @NonNull TShopGoodsLabel newItem) {
            // Renaming a label under the same id counts as a different item, so the diff removes
            // the old row and inserts a new one. A null id or a null old label throws
            // NullPointerException.
            return (oldItem.getId().intValue() == newItem.getId().intValue())
                    && (oldItem.getLabel().equals(newItem.getLabel()));
        }

        @Override
        public boolean areContentsTheSame(@NonNull TShopGoodsLabel oldItem, @NonNull TShopGoodsLabel newItem) {
            // Mirrors areItemsTheSame, so matched items never report changed contents.
            return (oldItem.getId().intValue() == newItem.getId().intValue())
                    && (oldItem.getLabel().equals(newItem.getLabel()));
        }
    }

    public interface ItemClickListener {
        void onItemClick(TShopGoodsLabel item);
    }

}
