/*
 * Runs one end-to-end scenario on Robolectric. It answers a subject-one practice question wrongly
 * and stars it, then opens the error/collect screen and checks both tab counts. Next it practises
 * the single error on its own screen, and finally clears the error tab through its confirmation
 * dialog. Opening screens from the home activity, finding fragments, tapping options and reading
 * texts all go through the static helpers of PracticeTest. Before each click on the star, the
 * practise button and the clear button, the main looper is first advanced by one second.
 */
package com.priravo.yibaifen.ui.exam;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
import com.priravo.yibaifen.ui.exam.activity.MyErrorActivity;
import com.priravo.yibaifen.ui.exam.activity.MyErrorCollectActivity;
import com.priravo.yibaifen.ui.exam.fragment.MyCollectFragment;
import com.priravo.yibaifen.ui.exam.fragment.MyErrorFragment;
import com.priravo.yibaifen.ui.exam.fragment.QuestionFragment;
import com.priravo.yibaifen.ui.exam.fragment.Subject1Fragment;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.priravo.yibaifen.ui.exam.PracticeTest.find;
import static com.priravo.yibaifen.ui.exam.PracticeTest.fragment;
import static com.priravo.yibaifen.ui.exam.PracticeTest.home;
import static com.priravo.yibaifen.ui.exam.PracticeTest.open;
import static com.priravo.yibaifen.ui.exam.PracticeTest.question;
import static com.priravo.yibaifen.ui.exam.PracticeTest.tapOption;
import static com.priravo.yibaifen.ui.exam.PracticeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** 我的错题 / 我的收藏: the two tabs with their counts, practising the errors, clearing one tab. */
@RunWith(RobolectricTestRunner.class)
public class MyErrorCollectTest {

    @Test
    public void tabsCountPractiseAndClear() {
        // The later 共1题 and 共0题 checks rely on this setup leaving no earlier errors or collections
        // behind.
        TestServer.fresh();
        HomeActivity home = home("70");
        Exam2modelPagerActivity practice = open(home, Subject1Fragment.class, R.id.zonghe_test, Exam2modelPagerActivity.class).get();
        TExamination wrong = question(practice);
        // wrongOption gives an index other than the right answer's first letter, so this tap files
        // the question as an error.
        tapOption(practice, wrongOption(wrong));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The star collects this same question, so the collect tab also holds exactly one entry.
        practice.findViewById(R.id.shuchang).performClick();

        MyErrorCollectActivity mine = open(home, Subject1Fragment.class, R.id.my_error, MyErrorCollectActivity.class).get();
        TabLayout tabs = mine.findViewById(R.id.tab_layout);
        assertEquals("我的错题", tabs.getTabAt(0).getText().toString());
        assertEquals("我的收藏", tabs.getTabAt(1).getText().toString());
        View errors = fragment(mine, MyErrorFragment.class).getView();
        View collections = fragment(mine, MyCollectFragment.class).getView();
        // Both tabs count 1 because both come from the one question answered and starred above.
        assertEquals("共1题", text(errors, R.id.count_tv));
        assertEquals("共1题", text(collections, R.id.count_tv));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        errors.findViewById(R.id.practise).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds
        // MyErrorActivity from that intent itself.
        Intent intent = shadowOf(mine).getNextStartedActivity();
        assertEquals(MyErrorActivity.class.getName(), intent.getComponent().getClassName());
        MyErrorActivity again = Robolectric.buildActivity(MyErrorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // 1/1 shows that only the filed question is offered for practice.
        assertEquals("1/1", text(again, R.id.total_num));
        assertEquals(wrong.getId(), question(again).getId());
        // The first letter of the right answer minus 'A' is the zero-based option index, e.g. "C"
        // gives 2.
        tapOption(again, QuestionFragment.rightAnswer(wrong).charAt(0) - 'A');
        assertEquals("1", text(again, R.id.right_num));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The dialog text checked next shows that clear acts on the 我的错题 tab, which is the one at
        // index 0.
        mine.findViewById(R.id.clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "您确定要清空我的错题吗?"));
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("共0题", text(errors, R.id.count_tv));
        // The collect tab keeps its entry, so clearing touches errors only.
        assertEquals("共1题", text(collections, R.id.count_tv));
        // The database check uses the same 68L query as PracticeTest's subject-one tests and
        // confirms the error list is empty there too.
        assertEquals(0, ExamDao.queryAllError(68L).size());
    }

    /**
     * Returns 1 (option B) when the right answer starts with 'A', else 0 (option A). Right "A"
     * gives 1 and right "C" gives 0. Only the first letter is checked.
     */
    private static int wrongOption(TExamination question) {
        return QuestionFragment.rightAnswer(question).charAt(0) == 'A' ? 1 : 0;
    }
}
