/*
 * Requests the week's ranking for the current bank and subject once the view is created. The
 * server rows are shown through ExamRecordAdapter as MobileExamRecordVo items, so each row shows a
 * place and a nick name. The tip line reports an empty week or a network failure.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.fragment.BaseFragment;
import com.priravo.yibaifen.db.ExamRecordDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TExamRecord;
import com.priravo.yibaifen.model.vo.MobileExamRecordVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.exam.activity.MyExamGradeActivity;
import com.priravo.yibaifen.ui.exam.adapter.ExamRecordAdapter;
import com.priravo.yibaifen.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 考试排行: the week's best scores of all users for the chosen bank's subject, from weekTop.
 */
public class MyGradeFragment extends BaseFragment {
    private TextView mTip;
    private ExamRecordAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_grade_layout, container, false);
        mTip = view.findViewById(R.id.grade_tip);
        // This placeholder text stays when the server replies with anything other than code 200
        // and data.
        mTip.setText("本周排行");
        RecyclerView list = view.findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ExamRecordAdapter(getContext());
        list.setAdapter(mAdapter);
        // Only one request per view creation; there is no refresh.
        weekTop();
        return view;
    }

    /**
     * The subject parameter is built the same way as in 我的成绩, so both tabs show the same subject.
     */
    private void weekTop() {
        String kemu = LocalDao.queryById(1L).getUser_tiku_id();
        Map<String, Object> map = new HashMap<>();
        map.put("kemu", kemu);
        map.put("type", ExamRecordDao.subject(kemu, MyExamGradeActivity.mKemu));
        // Held in the BaseFragment field mSubscription, so the base class can reach it.
        mSubscription = NetworkUtil.getApiService().weekTop(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure shows the network text in the tip, and the list
                        // stays empty.
                        mTip.setText(R.string.network_anomalies);
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            // Parsed as MobileExamRecordVo so the adapter's instanceof check picks
                            // the place and nick name layout; the result is assigned to a
                            // TExamRecord list.
                            List<TExamRecord> top = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                    new TypeToken<List<MobileExamRecordVo>>() {
                                    }.getType());
                            // No clear is needed, because this is the only fill after the adapter
                            // is created.
                            mAdapter.addItems(top);
                            // An empty result becomes a "no ranking this week" tip instead of a
                            // blank list.
                            mTip.setText(top.isEmpty() ? "本周暂无排行" : "本周排行");
                        }
                    }
                });
    }
}
