package com.priravo.yibaifen.ui.exam.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.ExamRecordDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.fragment.SuchengFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick course (速成): the basic-exercise questions of the "type" subject in their order, practised
 * like my errors (答题/背题, counters, grid, collect), one SuchengFragment a page; 技巧 shows the current
 * question's tips.
 */
public class SuchengActivity extends MyErrorActivity {

    /** The course: 1 科目一 / 4 科目四 of a subject bank, otherwise every storehouse of the bank. */
    public static List<TExamination> course(int type) {
        List<TExamination> list = new ArrayList<>();
        String kemu = LocalDao.queryById(1L).getUser_tiku_id();
        List<TExamStorehouse> subjects = TikuDao.queryByParentId(Long.valueOf(kemu));
        for (int i = 0; subjects != null && i < subjects.size(); i++) {
            int subject = ExamRecordDao.subject(kemu, type);
            if ((subject == 1 && i != 0) || (subject == 4 && i != 1)) {
                continue;
            }
            list.addAll(ExamDao.query_All_jichu(subjects.get(i).getId()));
        }
        return list;
    }

    @Override
    protected List<TExamination> load(boolean collected) {
        ((TextView) mJiqiao.getChildAt(0)).setText("技巧");
        return course(getIntent().getIntExtra("type", 0));
    }

    @Override
    protected Fragment page(TExamination examination, boolean collected) {
        return SuchengFragment.newInstance(examination);
    }

    @Override
    void showExplainImg() {
        ViewPager pager = findViewById(R.id.view_pager_beiti);
        ((SuchengFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).showJiqiao();
    }
}
