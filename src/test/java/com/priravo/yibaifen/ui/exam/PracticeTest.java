package com.priravo.yibaifen.ui.exam;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
import com.priravo.yibaifen.ui.exam.fragment.QuestionFragment;
import com.priravo.yibaifen.ui.exam.fragment.Subject1Fragment;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Practice from the 考驾照 tab's subject pages: 答题/背题, resume, the grid, collect, not done, voice. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Test
    public void subjectOnePracticeCountsStoresAndFilesErrors() {
        TestServer.fresh();
        Exam2modelPagerActivity practice = practise(Subject1Fragment.class, R.id.zonghe_test);
        List<TExamination> kemu1 = ExamDao.query_All_kemu(68L);
        assertEquals("1/" + kemu1.size(), text(practice, R.id.total_num));
        assertEquals(kemu1.get(0).getContent(), text(page(practice), R.id.title_tv));

        TExamination first = question(practice);
        tapOption(practice, QuestionFragment.rightAnswer(first).charAt(0) - 'A');
        assertEquals("1", text(practice, R.id.right_num));
        assertEquals("2/" + kemu1.size(), text(practice, R.id.total_num));
        TExamination stored = ExamDao.queryById(first.getId()).get(0);
        assertEquals(Long.valueOf(1), stored.getIs_answer());

        TExamination second = question(practice);
        assertEquals(kemu1.get(1).getId(), second.getId());
        int wrong = QuestionFragment.rightAnswer(second).charAt(0) == 'A' ? 1 : 0;
        tapOption(practice, wrong);
        assertEquals("1", text(practice, R.id.error_num));
        assertEquals(View.VISIBLE, page(practice).findViewById(R.id.explain_layout).getVisibility());
        assertEquals(Long.valueOf(1), ExamDao.queryById(second.getId()).get(0).getErrored());
        assertEquals(1, ExamDao.queryAllError(68L).size());
    }

    // ---- helpers ----

    /** Opens home on bank 70, taps the entry on the given subject page and opens the practice it starts. */
    static Exam2modelPagerActivity practise(Class<? extends Fragment> subject, int entry) {
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id("70");
        info.setApp_version_code("1");
        LocalDao.updateLocal(info);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.waitFor(() -> fragment(home, subject) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fragment(home, subject).getView().findViewById(entry).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Exam2modelPagerActivity.class.getName(), intent.getComponent().getClassName());
        Exam2modelPagerActivity practice = Robolectric.buildActivity(Exam2modelPagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return practice;
    }

    static Fragment fragment(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                if (type.isInstance(child) && child.getView() != null) {
                    return child;
                }
            }
        }
        return null;
    }

    static TExamination question(Exam2modelPagerActivity practice) {
        return Exam2modelPagerActivity.mExaminations.get(Exam2modelPagerActivity.mBeitiViewpager.getCurrentItem());
    }

    /** The view of the question page the pager shows. */
    static View page(FragmentActivity activity) {
        TExamination current = question(null);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionFragment && f.getView() != null
                    && ((TExamination) f.getArguments().getSerializable("examination")).getId().equals(current.getId())) {
                return f.getView();
            }
        }
        throw new AssertionError("no page for question " + current.getId());
    }

    static void tapOption(FragmentActivity activity, int option) {
        RecyclerView options = page(activity).findViewById(R.id.answer_list);
        options.measure(0, 0);
        options.layout(0, 0, 480, 2000);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
