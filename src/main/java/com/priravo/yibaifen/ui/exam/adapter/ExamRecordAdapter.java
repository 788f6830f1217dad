/*
 * Fills the rows of two lists with the same layout. The personal record list passes plain
 * TExamRecord items, and the weekly ranking passes MobileExamRecordVo items. The runtime type of
 * each item decides whether a row shows a date or a place and nick name. Time taken goes through
 * clock, which other code can also call.
 */
package com.priravo.yibaifen.ui.exam.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.model.TExamRecord;
import com.priravo.yibaifen.model.vo.MobileExamRecordVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Exam records, one a row: the date (my records) or the place and name (the ranking), the time taken
 * and the score.
 */
public class ExamRecordAdapter extends BaseRecyclerAdapter<TExamRecord> {

    public ExamRecordAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No click handling: the rows are display only.
        return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.exam_record_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A ranking row's place is its adapter position plus one, so the list must arrive already
        // in ranking order. A personal row treats create_time as epoch milliseconds and formats
        // it, e.g. as "2024-01-05 09:30".
        TExamRecord record = getItemData(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.item_name)).setText(record instanceof MobileExamRecordVo
                ? (position + 1) + ". " + ((MobileExamRecordVo) record).getNick_name()
                : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(record.getCreate_time())));
        ((TextView) view.findViewById(R.id.item_info)).setText("用时 " + clock(record.getUse_time()));
        ((TextView) view.findViewById(R.id.item_score)).setText(record.getScore() + "分");
    }

    /** Seconds as mm:ss. */
    public static String clock(int seconds) {
        // Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
