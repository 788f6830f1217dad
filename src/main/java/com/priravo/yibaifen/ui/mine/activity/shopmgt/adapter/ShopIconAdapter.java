/*
 * Lists shops (ShopInfoVo) as cells with a logo and a name, highlights the selected one, and
 * passes the clicked shop to an optional listener. ListAdapter diffs each submitted list in two
 * steps: the id decides whether two entries are the same shop, then name, logo and isSelected()
 * decide whether the cell is rebound. A selection change therefore shows only when the new list's
 * item reports a different isSelected() than the old one with the same id.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.databinding.ShopMgtShopIconItemBinding;
import com.priravo.yibaifen.model.ShopInfoVo;

import java.util.Objects;

public class ShopIconAdapter extends ListAdapter<ShopInfoVo, ShopIconAdapter.ViewHolder> {

    private ItemClickListener listener;

    public ShopIconAdapter() {
        super(new DiffCallback());
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShopIconAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent view; the RecyclerView attaches the root itself.
        return new ShopIconAdapter.ViewHolder(ShopMgtShopIconItemBinding.inflate(inflater));
    }

    @Override
    public void onBindViewHolder(@NonNull ShopIconAdapter.ViewHolder holder, int position) {
        holder.bindTo(getItem(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ShopMgtShopIconItemBinding binding;

        public ViewHolder(@NonNull ShopMgtShopIconItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The row's current position, resolved against the current list when clicked.
            this.binding.getRoot().setOnClickListener(view -> {
                // The shop is looked up before the listener check, so the lookup happens on every
                // click.
                ShopInfoVo shopInfoVo = getItem(getAdapterPosition());
                if (listener != null) {
                    listener.onItemClick(shopInfoVo);
                }
            });
        }

        public void bindTo(ShopInfoVo item, int position) {

            binding.name.setText(item.getName());
            // The logo is a path joined to UrlConstant.SERVER_URL by plain string concatenation,
            // and no placeholder is set for it.
            Glide.with(binding.icon).load(UrlConstant.SERVER_URL + item.getLogo()).into(binding.icon);

            // This sets the selected state of the name view, which selector colors or drawables in
            // the item layout can react to. It must be re-applied on every bind because holders
            // are reused.
            binding.name.setSelected(item.isSelected());
        }
    }

    private static class DiffCallback extends DiffUtil.ItemCallback<ShopInfoVo> {
        @Override
        public boolean areItemsTheSame(@NonNull ShopInfoVo oldItem, @NonNull ShopInfoVo newItem) {
            MLog.d("DiffCallback  areItemsTheSame = " + oldItem.getId()+","+newItem.getId());
            // Identity is the id alone; intValue() throws NullPointerException on a null id.
            return (oldItem.getId().intValue() == newItem.getId().intValue());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShopInfoVo oldItem, @NonNull ShopInfoVo newItem) {
            MLog.d("DiffCallback  areContentsTheSame = " + oldItem.getId()+","+newItem.getId());
            // A change to name, logo or isSelected() under the same id rebinds the row.
            return (oldItem.getId().intValue() == newItem.getId().intValue())
                    && Objects.equals(oldItem.getName(), newItem.getName())
                    && Objects.equals(oldItem.getLogo(), newItem.getLogo())
                    && oldItem.isSelected() == newItem.isSelected();
        }
    }

    public interface ItemClickListener {
        void onItemClick(ShopInfoVo item);
    }

}
