/*
 * Collects the most-missed questions of the chosen bank's storehouses and merges them. It orders
 * them by right count, keeps at most 100, and pages through them with one YicuoFragment each.
 * Answers are cleared before display, the counter in the title bar follows the pager, and the
 * layout's hand-in button is hidden.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.ExamRecordDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.fragment.YicuoFragment;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 易错100题: the 100 questions most often missed (ExamDao's yicuo100 queries, VIP ones for "isVip") of the
 * subject of "type" (1 科目一, 4 科目四 of a subject bank; otherwise every storehouse of the bank), one
 * YicuoFragment a page.
 */
public class Yicuo100Activity extends BaseActivity {
    /**
     * Filled once in onCreate and read by the adapter; final, so the adapter always sees the same
     * list object.
     */
    private final List<TExamination> mExaminations = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_layout);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        boolean vip = intent.getBooleanExtra("isVip", false);
        String kemu = LocalDao.queryById(1L).getUser_tiku_id();
        List<TExamStorehouse> subjects = TikuDao.queryByParentId(Long.valueOf(kemu));
        if (subjects != null) {
            // When ExamRecordDao.subject reports 1 or 4, only one child storehouse is kept: index
            // 0 for type 1, index 1 otherwise. Example: type 4 gives subList(1, 2), the second
            // child.
            if (ExamRecordDao.subject(kemu, type) == 1 || ExamRecordDao.subject(kemu, type) == 4) {
                subjects = subjects.subList(type == 1 ? 0 : 1, type == 1 ? 1 : 2);
            }
            for (TExamStorehouse subject : subjects) {
                // isVip switches each storehouse to the VIP variant of the query.
                mExaminations.addAll(vip ? ExamDao.query_vip_yicuo100_bytiku(subject.getId()) : ExamDao.query_yicuo100_bytiku(subject.getId()));
            }
        }
        // Several storehouses: the most missed of them all, 100 at most.
        mExaminations.sort(Comparator.comparing(TExamination::getRight_count, Comparator.nullsLast(Comparator.naturalOrder())));
        // After the ascending sort, null right counts sit last, so trimming past 100 drops the
        // highest counts and those without a count first. Example: 150 merged questions keep the
        // 100 with the lowest right counts.
        if (mExaminations.size() > 100) {
            mExaminations.subList(100, mExaminations.size()).clear();
        }
        if (mExaminations.isEmpty()) {
            LecoUtil.showToast(getBaseContext(), "暂无试题");
            finish();
            return;
        }
        // These are the same objects handed to the fragments, so each session starts with no
        // answer shown.
        for (TExamination examination : mExaminations) {
            examination.setMy_answer("");
        }
        ((TextView) findViewById(R.id.title_tv)).setText("易错100题");
        // The layout's hand-in button is hidden; nothing on this screen is submitted.
        findViewById(R.id.hand_in).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        TextView total = findViewById(R.id.total_num);
        // The counter starts at 1/N here because ViewPager does not call onPageSelected for the
        // initial page.
        total.setText("1/" + mExaminations.size());
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return YicuoFragment.newInstance(mExaminations.get(position));
            }

            @Override
            public int getCount() {
                return mExaminations.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                total.setText((position + 1) + "/" + mExaminations.size());
            }
        });
    }
}
