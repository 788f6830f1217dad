/*
 * Shows discount activities (TShopActivity) as rows that display their names, and reports a row
 * click to an optional listener. Lists go to the ListAdapter base, which diffs them with
 * DiffCallback and then calls onCreateViewHolder and onBindViewHolder. bindTo stores each row's
 * item as the root view's tag, and the click handler reads that tag back. A click therefore
 * delivers the item the row was last bound to, without any position lookup.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.databinding.ShopMgtDiscountItemBinding;
import com.priravo.yibaifen.model.TShopActivity;

public class DiscountAdapter extends ListAdapter<TShopActivity, DiscountAdapter.ViewHolder> {

    /**
     * Stays null until setOnItemClickListener is called, and clicks are dropped while it is null.
     * Handlers read the field when a click happens, so a new listener applies to rows that already
     * exist.
     */
    private ItemClickListener listener;

    public DiscountAdapter() {
        super(new DiffCallback());
    }

    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public DiscountAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MLog.d("onCreateViewHolder   onCreateViewHolder");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against the parent gives the root the parent's layout params, and
        // attachToParent is false because RecyclerView adds the row itself.
        return new DiscountAdapter.ViewHolder(ShopMgtDiscountItemBinding.inflate(inflater,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountAdapter.ViewHolder holder, int position) {
        MLog.d("onBindViewHolder  position = " + position);
        holder.bindTo(getItem(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ShopMgtDiscountItemBinding binding;

        public ViewHolder(@NonNull ShopMgtDiscountItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, but the holder is recycled, so the item comes from the tag
            // written by the latest bindTo, not from this constructor.
            this.binding.getRoot().setOnClickListener(view -> {
                TShopActivity tShopActivity = (TShopActivity) view.getTag();
                if (listener != null) {
                    listener.onItemClick(tShopActivity);
                }
            });
        }

        public void bindTo(TShopActivity item, int position) {
            // The tag must be set here before any click, since the click handler casts it back to
            // TShopActivity. The position argument is not used.
            binding.getRoot().setTag(item);
            binding.discountName.setText(item.getName());
        }
    }

    private static class DiffCallback extends DiffUtil.ItemCallback<TShopActivity> {
        @Override
        public boolean areItemsTheSame(@NonNull TShopActivity oldItem, @NonNull TShopActivity newItem) {
            // Rates and name count as identity as well as the id. So a changed name under the same
            // id is diffed as a removal plus an insertion, not as an in-place change.
            return sameFields(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull TShopActivity oldItem, @NonNull TShopActivity newItem) {
            return sameFields(oldItem, newItem);
        }

        /** Identity and contents alike: the id, both rates and the name. */
        private static boolean sameFields(TShopActivity oldItem, TShopActivity newItem) {
            // Unboxing with intValue() throws NullPointerException if either side's id or rate is
            // null, and so does a null old name.
            return (oldItem.getId().intValue() == newItem.getId().intValue())
                    && (oldItem.getPoint_rate().intValue() == newItem.getPoint_rate().intValue())
                    && (oldItem.getDedution_rate().intValue() == newItem.getDedution_rate().intValue())
                    && (oldItem.getName().equals(newItem.getName())) ;
        }
    }

    public interface ItemClickListener {
        void onItemClick(TShopActivity item);
    }

}
