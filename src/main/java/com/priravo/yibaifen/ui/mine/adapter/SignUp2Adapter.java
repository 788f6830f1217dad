package com.priravo.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.model.vo.MobileSignUpVo;

import java.util.List;

// Skeleton: completed by its area issue.
public class SignUp2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public SignUp2Adapter(Context context) {
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
    }

    public void addItems(List<MobileSignUpVo> items) {
    }

    public void clearItems() {
    }

    public MobileSignUpVo getItemData(int position) {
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
