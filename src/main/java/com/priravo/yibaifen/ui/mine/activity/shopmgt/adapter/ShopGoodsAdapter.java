package com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.databinding.ShopMgtShopGoodsItemBinding;
import com.priravo.yibaifen.model.TShopGoods;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Goods rows with up, down, top and delete buttons. Each click reports the item at its row's
 * current position to the listener.
 */
public class ShopGoodsAdapter extends ListAdapter<TShopGoods, ShopGoodsAdapter.ViewHolder> {

    private ItemClickListener listener;

    public ShopGoodsAdapter() {
        super(new DiffCallback());
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShopGoodsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ShopGoodsAdapter.ViewHolder(ShopMgtShopGoodsItemBinding.inflate(inflater,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopGoodsAdapter.ViewHolder holder, int position) {
        MLog.d("onBindViewHolder  position = " + position);
        holder.bindTo(getItem(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ShopMgtShopGoodsItemBinding binding;

        public ViewHolder(@NonNull ShopMgtShopGoodsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Clicks resolve the item from the row's current position, which stays right after
            // rows above it were moved or deleted.
            this.binding.getRoot().setOnClickListener(view -> {
                TShopGoods shopGoods = getItem(getAdapterPosition());
                if (listener != null) {
                    listener.onItemClick(shopGoods);
                }
            });

            // Sequence and delete clicks only look up the item when a listener is set.
            this.binding.toUp.setOnClickListener(view -> {
                if (listener != null) {
                    TShopGoods shopGoods = getItem(getAdapterPosition());
                    listener.onItemSetSequenceClick(shopGoods, SEQUENCE_ACTIONS.UP);
                }
            });
            this.binding.toDown.setOnClickListener(view -> {
                if (listener != null) {
                    TShopGoods shopGoods = getItem(getAdapterPosition());
                    listener.onItemSetSequenceClick(shopGoods, SEQUENCE_ACTIONS.DOWN);
                }
            });
            this.binding.toTop.setOnClickListener(view -> {
                if (listener != null) {
                    TShopGoods shopGoods = getItem(getAdapterPosition());
                    listener.onItemSetSequenceClick(shopGoods, SEQUENCE_ACTIONS.TOP);
                }
            });
            this.binding.delete.setOnClickListener(view -> {
                if (listener != null) {
                    TShopGoods shopGoods = getItem(getAdapterPosition());
                    listener.onItemDeleteClick(shopGoods);
                }
            });
        }

        /**
         * Price is stored in fen and shown in yuan with its two decimals, e.g. 1999 as "￥19.99".
         */
        public void bindTo(TShopGoods item, int position) {
            // The image path is appended to SERVER_URL. The placeholder shows while loading, and
            // into() cancels the recycled view's earlier request.
            Glide.with(binding.icon).load(UrlConstant.SERVER_URL + item.getImage()).placeholder(R.mipmap.default_img).into(binding.icon);
            binding.name.setText(item.getName());
            binding.label.setText(item.getLabel());
            binding.desc.setText(item.getDescription());
            binding.unit.setText(item.getUnit());
            // price is stored in cents
            binding.price.setText("￥" + BigDecimal.valueOf(item.getPrice(), 2));
        }
    }

    private static class DiffCallback extends DiffUtil.ItemCallback<TShopGoods> {
        @Override
        public boolean areItemsTheSame(@NonNull TShopGoods oldItem, @NonNull TShopGoods newItem) {
            MLog.d("DiffCallback  areItemsTheSame = " + oldItem.getId()+","+newItem.getId());
            // Every listed field is part of identity, so any edit, including a sequence change,
            // makes the diff remove and re-insert the row. Only the id must be non-null; the other
            // fields, such as the optional label, may be empty.
            return sameFields(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull TShopGoods oldItem, @NonNull TShopGoods newItem) {
            MLog.d("DiffCallback  areContentsTheSame = " + oldItem.getId()+","+newItem.getId());
            return sameFields(oldItem, newItem);
        }

        /** Identity and contents alike: the id and every listed field, null-safe but for the id. */
        private static boolean sameFields(TShopGoods oldItem, TShopGoods newItem) {
            return (oldItem.getId().intValue() == newItem.getId().intValue())
                    && Objects.equals(oldItem.getName(), newItem.getName())
                    && Objects.equals(oldItem.getLabel(), newItem.getLabel())
                    && Objects.equals(oldItem.getDescription(), newItem.getDescription())
                    && Objects.equals(oldItem.getPrice(), newItem.getPrice())
                    && Objects.equals(oldItem.getSell_count(), newItem.getSell_count())
                    && Objects.equals(oldItem.getSequence(), newItem.getSequence())
                    && Objects.equals(oldItem.getUnit(), newItem.getUnit())
                    && Objects.equals(oldItem.getShop_id(), newItem.getShop_id());
        }
    }

    /**
     * Values passed as relative_value to onItemSetSequenceClick: UP is 1, DOWN is -1 and TOP is 0.
     */
    public static interface SEQUENCE_ACTIONS{
        int UP = 1;
        int DOWN = -1;
        int TOP = 0;
    }
    public interface ItemClickListener {
        void onItemClick(TShopGoods item);
        void onItemDeleteClick(TShopGoods item);
        /**
         * relative_value is one of the SEQUENCE_ACTIONS constants.
         */
        void onItemSetSequenceClick(TShopGoods item, int relative_value);
    }

}
