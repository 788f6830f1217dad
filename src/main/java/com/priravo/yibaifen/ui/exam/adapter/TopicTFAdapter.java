/*
 * Draws the question-number grid, one square per TExamination in the shared single-select adapter.
 * Colours come from each question's stored my_answer compared with QuestionFragment.rightAnswer.
 * The blue text follows mCurrentSelect, which the host moves through setCurrentSelect as the pager
 * turns. Taps are passed to an optional ItemClickListener.
 */
package com.priravo.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.BaseSingleSelectAdapter;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.fragment.QuestionFragment;

/**
 * The numbered grid of the question panel: grey while unanswered in this session, green when
 * answered right, red when answered wrong; the current question's number is blue.
 */
public class TopicTFAdapter extends BaseSingleSelectAdapter<TExamination> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private ItemClickListener mItemClickListener;

    public TopicTFAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * The whole grid is redrawn, so the old current number loses its blue and the new one gains it
     * in the same pass.
     */
    public void setCurrentSelect(int position) {
        mCurrentSelect = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView number = new TextView(mContext);
        // Each square is 40 dp turned into pixels. At a density of 3.0 that is 120 px, with 15 px
        // margins on each side.
        int size = (int) (40 * mContext.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        number.setLayoutParams(params);
        number.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(number) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView number = (TextView) holder.itemView;
        TExamination examination = getItemData(position);
        String mine = examination.getMy_answer();
        int background = R.color.divider_color;
        // A null or empty answer keeps the square grey.
        if (mine != null && !mine.isEmpty()) {
            // The comparison is exact, which works because QuestionFragment stores multiple-choice
            // answers in A–G order. For example, "ABD" against a right answer of "ABD" gives
            // green, and "AB" gives red.
            background = mine.equals(QuestionFragment.rightAnswer(examination)) ? R.color.answer_right : R.color.activity_red;
        }
        number.setBackgroundColor(mContext.getResources().getColor(background));
        number.setTextColor(mContext.getResources().getColor(position == mCurrentSelect ? R.color.tag_blue : R.color.color_3));
        number.setText(String.valueOf(position + 1));
        // The listener is set again on each bind and reads the position at tap time, so it stays
        // right after the holder is reused.
        number.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
