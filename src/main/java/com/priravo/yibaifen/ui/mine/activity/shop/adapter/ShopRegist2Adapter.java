/*
 * Shows document uploads as rows, each with a label, a preview image and a delete icon that
 * appears only for some entries. Rows are built from a list of Upload entries, such as the one
 * ShopRegtister2ViewModel keeps, and ListAdapter diffs new lists by id and by image paths. Each
 * holder sends taps to one listener in two ways: a tap on the row itself, and a tap on the delete
 * icon. The preview uses the local image path first, then the server path joined to the base URL,
 * then a bundled drawable resource.
 */
package com.priravo.yibaifen.ui.mine.activity.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.databinding.ShopRegist2ItemBinding;
import com.priravo.yibaifen.ui.mine.activity.shop.model.Upload;
import com.priravo.yibaifen.utils.StringUtil;

public class ShopRegist2Adapter extends ListAdapter<Upload, ShopRegist2Adapter.ViewHolder> {
    public ShopRegist2Adapter() {
        super(new DiffCallback());
    }

    /**
     * Null until setOnItemClickListener runs, and both kinds of tap are then ignored.
     */
    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ShopRegist2ItemBinding binding = ShopRegist2ItemBinding.inflate(inflater);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindTo(getItem(position), position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ShopRegist2ItemBinding binding;

        public ViewHolder(@NonNull ShopRegist2ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registered once per holder, unlike the delete listener, which is replaced on every
            // bind.
            this.binding.getRoot().setOnClickListener(view -> {
                // The row's current position, which stays right after a row above it was deleted.
                Upload upload = getItem(getAdapterPosition());
                if (listener != null) {
                    listener.onItemClick(upload);
                }
            });
        }

        public void bindTo(Upload upload, int position) {
            binding.name.setText(upload.getLabel());
            // Only the additional documents (generated ids) can be deleted
            if (upload.getId() >= Upload.OTHER) {
                // The fixed slots 0 to 2 and the trailing add entry with id -1 fall below OTHER
                // (3); a generated id such as 125000 is at or above it.
                binding.deleteImage.setVisibility(View.VISIBLE);
                // Set again on every bind and capturing this bind's upload, so a recycled holder
                // deletes the entry it shows now and not one it showed earlier.
                binding.deleteImage.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onDeleteClick(upload);
                    }
                });
            } else {
                binding.deleteImage.setVisibility(View.GONE);
            }
            // A local path, as set by addNewUpload for a newly picked image, takes priority over
            // any server path.
            if (StringUtil.isNotEmpty(upload.getImagePath())) {
                Glide
                        .with(binding.imagePreview)
                        .load(upload.getImagePath())
                        .placeholder(R.mipmap.default_img)
                        .into(binding.imagePreview);
            } else if (StringUtil.isNotEmpty(upload.getUploadPath())) {
                // uploadPath is joined to SERVER_BASE_URL by plain concatenation, so any separator
                // between the two must come from one of the strings.
                Glide
                        .with(binding.imagePreview)
                        .load(UrlConstant.SERVER_BASE_URL + upload.getUploadPath())
                        .placeholder(R.mipmap.default_img)
                        .into(binding.imagePreview);
            } else if (upload.getDefaultImage() != null) {
                // Reached only when both paths are empty; the value is a drawable resource id,
                // such as the slot icons set in ShopRegtister2ViewModel.
                MLog.d("bindTo    upload.getDefaultImage = " + upload.getDefaultImage());
                Glide
                        .with(binding.imagePreview)
                        .load(upload.getDefaultImage())
                        .into(binding.imagePreview);
            }
        }
    }

    /**
     * Rows are paired by id, so each entry's id must be unique in the list; generated ids from
     * 100000 to 199999 cannot clash with the fixed ids 0 to 2 or -1.
     */
    private static class DiffCallback extends DiffUtil.ItemCallback<Upload> {

        public boolean areItemsTheSame(@NonNull Upload oldItem, @NonNull Upload newItem) {
            return oldItem.getId() == newItem.getId();
        }

        public boolean areContentsTheSame(@NonNull Upload oldItem, @NonNull Upload newItem) {
            // A paired row is rebound when its local or server path changed, for example after an
            // image is picked for a slot; the label and default image are not compared. equals is
            // called on the old item's paths, so both must be non-null.
            return (oldItem.getId() == newItem.getId())
                    && (oldItem.getImagePath().equals(newItem.getImagePath()))
                    && (oldItem.getUploadPath().equals(newItem.getUploadPath()));
        }
    }

    /**
     * onDeleteClick fires only from the delete icon, which is shown only for ids at or above
     * OTHER; onItemClick fires for any row, including the trailing add entry.
     */
    public interface ItemClickListener {
        void onDeleteClick(Upload upload);

        void onItemClick(Upload upload);
    }
}
