/*
 * Shows sign-ups as rows from the item_sign_up layout. Each row has two text lines: the student's
 * name and phone, and the creation time followed by the remark when there is one.
 */
package com.priravo.yibaifen.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.model.vo.MobileSignUpVo;

/** Lists sign-ups: the student's name and phone, the time and the remark. */
public class SignUpAdapter extends BaseRecyclerAdapter<MobileSignUpVo> {

    public SignUpAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.item_sign_up, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Name and phone are joined by two spaces. The remark and its two-space separator are
        // added only when the remark is non-empty. For example, time T with remark R shows "T  R",
        // and with an empty or null remark shows just "T".
        MobileSignUpVo signUp = getItemData(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.sign_name)).setText(signUp.getName() + "  " + signUp.getPhone());
        ((TextView) row.findViewById(R.id.sign_info)).setText(signUp.getCreate_time()
                + (TextUtils.isEmpty(signUp.getRemark()) ? "" : "  " + signUp.getRemark()));
    }
}
