/*
 * Shows the mock-exam records stored on the device for the current bank and subject, with the best
 * and average scores. load runs once when the view is created and again on each broadcast of the
 * cleared action. The subject comes from MyExamGradeActivity.mKemu, a static that must be set
 * before this view is created.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.db.ExamRecordDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.TExamRecord;
import com.priravo.yibaifen.ui.exam.activity.MyExamGradeActivity;
import com.priravo.yibaifen.ui.exam.adapter.ExamRecordAdapter;

import java.util.List;

/**
 * 我的成绩: the stored mock-exam records of the chosen bank's subject (MyExamGradeActivity.mKemu), newest
 * first, with the best and the average score; reloads on the activity's "cleared" broadcast.
 */
public class MyExamTongjiFragment extends Fragment {
    private TextView mTip;
    private ExamRecordAdapter mAdapter;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            load();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_grade_layout, container, false);
        mTip = view.findViewById(R.id.grade_tip);
        RecyclerView list = view.findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExamRecordAdapter(getContext());
        list.setAdapter(mAdapter);
        // This action string must match the one the grade activity sends after clearing the
        // records; otherwise the list goes stale.
        getActivity().registerReceiver(mReceiver, new IntentFilter("exam chengji model updated broadcast action com.priravo.yibaifen"));
        // Loaded only here and on the broadcast, not on resume.
        load();
        return view;
    }

    private void load() {
        // The bank id comes from the local user record with id 1, which must exist.
        String kemu = LocalDao.queryById(1L).getUser_tiku_id();
        List<TExamRecord> records = ExamRecordDao.queryByKemu(kemu, ExamRecordDao.subject(kemu, MyExamGradeActivity.mKemu));
        mAdapter.clearItems();
        mAdapter.addItems(records);
        // The best score starts at 0, so when every score is below zero the best still shows 0.
        int best = 0, sum = 0;
        for (TExamRecord record : records) {
            best = Math.max(best, record.getScore());
            sum += record.getScore();
        }
        // The average uses integer division. Scores 90, 85 and 82 sum to 257, and 257 / 3 shows
        // 85. The empty case is handled first, so there is no division by zero.
        mTip.setText(records.isEmpty() ? "暂无考试成绩"
                : "最好成绩：" + best + "分    平均成绩：" + sum / records.size() + "分");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered after super, but still against the same activity that registered it.
        getActivity().unregisterReceiver(mReceiver);
    }
}
