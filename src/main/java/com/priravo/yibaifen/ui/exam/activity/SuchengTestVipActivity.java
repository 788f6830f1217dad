/*
 * Runs a VIP practice session after first checking that the user may open it. The questions come
 * from one VIP exercise or from every VIP exercise of the subject. Each question is shown by a
 * Page fragment in a ViewPager. When a Page reports an answer, answered counts it, moves forward
 * on a right answer and refreshes the title and the right/wrong tally through show. vipCategories
 * is static and package-visible, and the two experience screens use it to list their exercises.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;

import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.FenleiDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.model.TExerciseCategory;
import com.priravo.yibaifen.model.vo.MobileUserVo;
import com.priravo.yibaifen.ui.exam.fragment.Beiti11Fragment;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP quick test: the VIP questions of the subject ("type" 1 or 4) in order, or of one VIP
 * exercise ("id", basic or "qianghua"), paged like practice. Open to a VIP user, to one with free
 * minutes left, and for an exercise open to try (vip_experience_on 1).
 */
public class SuchengTestVipActivity extends BaseActivity {

    /** The VIP exercises of the subject of the chosen bank: its first child for 科一, second for 科四. */
    static List<TExerciseCategory> vipCategories(int type) {
        // The children of the chosen bank are its subjects; the bank id comes from the local
        // record with id 1, and Long.valueOf throws NumberFormatException if it is not a number.
        List<TExamStorehouse> subjects = TikuDao.queryByParentId(Long.valueOf(LocalDao.queryById(1L).getUser_tiku_id()));
        if (subjects == null) {
            return new ArrayList<>();
        }
        // Index 1 is used only for type 4 when at least two subjects exist; any other type, or a
        // bank with a single subject, uses the first. Example: type 4 with subjects [A] picks A.
        return FenleiDao.queryByTikuVip(subjects.get(type == 4 && subjects.size() > 1 ? 1 : 0).getId());
    }

    /** The questions of one VIP exercise, or of all the subject's VIP exercises. */
    static List<TExamination> questions(int type, String id, boolean qianghua) {
        // Always returns a new list, never null, so callers can test isEmpty on it directly.
        List<TExamination> list = new ArrayList<>();
        if (id != null) {
            // qianghua selects the intensive-exercise query, otherwise the basic one; a null
            // result leaves the list empty.
            List<TExamination> some = qianghua ? ExamDao.queryByVipQianghuaId(id) : ExamDao.queryByVipJichuId(id);
            if (some != null) {
                list.addAll(some);
            }
            return list;
        }
        // With no id, recurses once per VIP exercise with its id as a string and qianghua false,
        // so every exercise is read through the basic query and questions keep category order.
        for (TExerciseCategory category : vipCategories(type)) {
            list.addAll(questions(type, "" + category.getId(), false));
        }
        return list;
    }

    /** Whether this user may practise these VIP questions. */
    private boolean allowed(String id) {
        UserCache cache = UserCache.getInstance(this);
        // A logged-in user with is_vip exactly 1, or whose phone still has stored free seconds,
        // may open anything; Integer.valueOf(1).equals is false for a null is_vip instead of
        // throwing on unboxing.
        if (cache.isLogined()) {
            MobileUserVo user = cache.getmUserSession().getUser();
            if (Integer.valueOf(1).equals(user.getIs_vip()) || SharedPreUtil.getUserSeconds(this, user.getPhone()) > 0) {
                return true;
            }
        }
        // Otherwise only an exercise flagged vip_experience_on 1 is open; with no id (the whole
        // subject) the result is false.
        TExerciseCategory category = id == null ? null : FenleiDao.queryById(id);
        return category != null && Integer.valueOf(1).equals(category.getVip_experience_on());
    }

    /**
     * mQuestions is set once in onCreate and read by the adapter, show and answered; mRight and
     * mWrong count only this session's answers.
     */
    private List<TExamination> mQuestions;
    private ViewPager mPager;
    private TextView mTitle;
    private TextView mCounts;
    private int mRight, mWrong;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // The check runs before setContentView, so a refused user never sees the test layout and
        // is sent to VipCourseActivity instead.
        if (!allowed(id)) {
            LecoUtil.showToast(getBaseContext(), "请先购买VIP课程");
            startActivity(new Intent(this, VipCourseActivity.class));
            finish();
            return;
        }
        // type defaults to 1 here, so the first subject is used when the extra is absent; qianghua
        // defaults to the basic query.
        mQuestions = questions(intent.getIntExtra("type", 1), id, intent.getBooleanExtra("qianghua", false));
        // Leaving on an empty list keeps the pager and answered away from a size of zero, where
        // size() - 1 would be -1.
        if (mQuestions.isEmpty()) {
            LecoUtil.showToast(getBaseContext(), "暂无试题");
            finish();
            return;
        }
        for (TExamination question : mQuestions) {
            // Each test starts unanswered, whatever was answered before.
            question.setMy_answer("");
        }
        setContentView(R.layout.vip_test_layout);
        APP.getInstance().addActivityVip(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mTitle = findViewById(R.id.title_tv);
        mCounts = findViewById(R.id.total_num);
        mPager = findViewById(R.id.view_pager_beiti);
        // The state pager adapter builds each page from its position, handing the question to Page
        // as the serializable argument "examination".
        mPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                Page page = new Page();
                Bundle args = new Bundle();
                args.putSerializable("examination", mQuestions.get(position));
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return mQuestions.size();
            }
        });
        // answered also calls show itself, which covers the last page, where setCurrentItem keeps
        // the same index.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show();
            }
        });
        show();
    }

    private void show() {
        // The title position is one-based: page index 0 of 20 questions shows 1/20.
        mTitle.setText("VIP速成 " + (mPager.getCurrentItem() + 1) + "/" + mQuestions.size());
        mCounts.setText("答对 " + mRight + "  答错 " + mWrong);
    }

    /** Counts an answer and moves on after a right one. */
    void answered(boolean right) {
        if (right) {
            mRight++;
            // Clamped at the last index: a right answer on question 20 of 20 stays at index 19. A
            // wrong answer leaves the page in place.
            mPager.setCurrentItem(Math.min(mPager.getCurrentItem() + 1, mQuestions.size() - 1));
        } else {
            mWrong++;
        }
        show();
    }

    /** A question of the test, answered at once (答题). */
    public static class Page extends Beiti11Fragment {
        @Override
        protected boolean canEdit() {
            return true;
        }

        /**
         * Casts the host activity, so Page works only inside SuchengTestVipActivity.
         */
        @Override
        protected void onAnswered(boolean right) {
            ((SuchengTestVipActivity) getActivity()).answered(right);
        }
    }
}
