package com.priravo.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.model.vo.MobileCommentVo;

import java.util.List;

// Skeleton: completed by its area issue.
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemHeadClick(View view, int position);

        void onItemClick(View view, int position);
    }

    public CommentAdapter(Context context) {
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
    }

    public void addItems(List<MobileCommentVo> items) {
    }

    public void clearItems() {
    }

    public MobileCommentVo getItemData(int position) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
