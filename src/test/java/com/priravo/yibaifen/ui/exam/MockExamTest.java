/*
 * Runs the mock exams, the grade and ranking screens, the error-prone question list and the quick
 * course, with Robolectric, a stub server and the local question database. Each test calls start,
 * which resets the server, sets the local question bank and marks the app as already started, and
 * only then opens its screens. Exams are reached either through their entry screens, via
 * fromSubjectOne and next, or by building ExamActivity directly with intent extras. The tests read
 * the built paper from the static ExamActivity.mExaminations. page, choose, withText and
 * dialogText let a test turn to a question, tap an option and press a dialog button.
 */
package com.priravo.yibaifen.ui.exam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.ExamRecordDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.TExamRecord;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.model.TExaminationDao;
import com.priravo.yibaifen.server.StubServer;
import com.priravo.yibaifen.ui.exam.activity.ExamActivity;
import com.priravo.yibaifen.ui.exam.activity.MyExamGradeActivity;
import com.priravo.yibaifen.ui.exam.activity.Subject1SimActivity;
import com.priravo.yibaifen.ui.exam.activity.Subject4SimActivity;
import com.priravo.yibaifen.ui.exam.activity.SuchengActivity;
import com.priravo.yibaifen.ui.exam.activity.SuchengTestActivity;
import com.priravo.yibaifen.ui.exam.activity.Yicuo100Activity;
import com.priravo.yibaifen.ui.exam.activity.ZigeSimActivity;
import com.priravo.yibaifen.ui.exam.fragment.QuestionFragment;
import com.priravo.yibaifen.ui.exam.fragment.Subject1Fragment;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.DriveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.priravo.yibaifen.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mock exams from their entry screens, the grades and the ranking, the 100 error-prone questions. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * The bank string selects which question bank the local database serves. The tests use 70 (科目
     * one and four) and 19 (资格证).
     */
    static StubServer start(String bank) {
        StubServer server = TestServer.fresh();
        // Updates the single LocalInfo row with id 1. This must happen after the reset and before
        // any screen reads the bank.
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id(bank);
        info.setApp_version_code("1"); // not the first start
        LocalDao.updateLocal(info);
        return server;
    }

    /**
     * Takes a root View rather than an activity, so it also works on pages, rows and dialog
     * windows.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under root whose text is the given one. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the second child of the first child of the dialog's content view. This only works for
     * the dialog layout these exams use, where that child holds the message.
     */
    static String dialogText(Dialog dialog) {
        return ((TextView) ((ViewGroup) ((ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1)).getText().toString();
    }

    /** The question page of the host's view_pager at position, turned to. */
    static View page(Activity host, int position) {
        ViewPager pager = host.findViewById(host instanceof SuchengActivity ? R.id.view_pager_beiti : R.id.view_pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
        page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        page.layout(0, 0, 480, page.getMeasuredHeight());
        return page;
    }

    /** Taps the page's option with this letter (A, B, ...). */
    static void choose(View page, char letter) {
        RecyclerView options = page.findViewById(R.id.answer_list);
        options.findViewHolderForAdapterPosition(letter - 'A').itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent, so a second call needs a second start.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Home on the 科一 page: taps its entry and opens the screen it starts. */
    static <T extends Activity> T fromSubjectOne(int entry, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.waitFor(() -> PracticeTest.fragment(home, Subject1Fragment.class) != null);
        tap(PracticeTest.fragment(home, Subject1Fragment.class).getView().findViewById(entry));
        return next(home, type);
    }

    /**
     * Returns the cache so tests can later check isLogined, for example after a session has
     * expired.
     */
    static UserCache logIn() {
        UserCache cache = UserCache.getInstance(RuntimeEnvironment.getApplication());
        cache.login("13800000000", "123456", null);
        TestServer.waitFor(cache::isLogined);
        return cache;
    }

    @Test
    public void subjectOneExamIsTimedScoredStoredAndUploaded() {
        StubServer server = start("70");
        logIn();
        Subject1SimActivity entry = fromSubjectOne(R.id.mock_exam, Subject1SimActivity.class);
        // The entry shows 100 questions and a time of 45 for 科目一, and the user's nickname once
        // logged in.
        assertEquals("100", text(entry.getWindow().getDecorView(), R.id.exam_count));
        assertEquals("45", text(entry.getWindow().getDecorView(), R.id.time_tv));
        assertEquals("学员小王", text(entry.getWindow().getDecorView(), R.id.user_name));
        tap(entry.findViewById(R.id.sim_exam));
        ExamActivity exam = next(entry, ExamActivity.class);

        // query_kemu1 of 科目一 (storehouse 68): 40 judge questions, then 60 single-choice ones.
        List<TExamination> paper = ExamActivity.mExaminations;
        assertEquals(100, paper.size());
        for (int i = 0; i < 100; i++) {
            // Category 2 (judge) fills positions 0 to 39 and category 1 (single choice) fills 40
            // to 99.
            assertEquals((long) (i < 40 ? 2 : 1), (long) paper.get(i).getExam_category_id());
            assertEquals(68L, (long) paper.get(i).getThird_exam_storehouse_id());
        }
        View root = exam.getWindow().getDecorView();
        assertEquals("剩余时间 45:00", text(root, R.id.time_tv));
        // The countdown ticks on the main looper, so 3 idled seconds move 45:00 to 44:57.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("剩余时间 44:57", text(root, R.id.time_tv));

        // A right answer moves on; a wrong one stays and is stored as an error.
        choose(page(exam, 0), QuestionFragment.rightAnswer(paper.get(0)).charAt(0));
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("2/100", text(root, R.id.total_num));
        TExamination missed = paper.get(1);
        // Picks B when the right answer is A and A otherwise, so the chosen option is wrong either
        // way.
        choose(page(exam, 1), QuestionFragment.rightAnswer(missed).equals("A") ? 'B' : 'A');
        // A wrong answer leaves the pager on this question and sets errored to 1 in the local
        // table.
        assertEquals(1L, (long) ExamDao.queryById(missed.getId()).get(0).getErrored());

        tap(exam.findViewById(R.id.hand_in));
        // Two of the 100 questions have been answered, which leaves 98.
        assertEquals("您还有98题未做，确定要交卷吗？", dialogText(dialog()));
        withText(dialog().getWindow().getDecorView(), "确定").performClick();
        // Waits until the stub has one exam record and one wrong question, the one missed above.
        TestServer.waitFor(() -> server.store().table("examRecords").size() == 1
                && server.store().table("wrongExams").size() == 1);
        List<TExamRecord> records = ExamRecordDao.queryByKemu("70", 1);
        assertEquals(1, records.size());
        // One right answer scores 1.
        assertEquals(1, (int) records.get(0).getScore());
        int used = records.get(0).getUse_time();
        // At least the 3 idled seconds have passed, plus the waits since. Staying under 10 keeps
        // the time in the form 00:0N that the next line builds.
        assertTrue(used >= 4 && used < 10);
        assertEquals("本次考试得分：1分\n用时：00:0" + used + "\n很遗憾，考试不合格！", dialogText(dialog()));
        JsonObject uploaded = server.store().table("examRecords").get(0);
        assertEquals(1, uploaded.get("user_id").getAsInt());
        assertEquals(1, uploaded.get("score").getAsInt());
        assertEquals(used, uploaded.get("use_time").getAsInt());
        assertEquals((long) missed.getId(), server.store().table("wrongExams").get(0).get("examination_id").getAsLong());
        withText(dialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void subjectFourNotDoneExamTakesTheUnansweredFirst() {
        start("70");
        // Five judge questions of 科目四 already answered in practice.
        List<TExamination> done = ExamDao.queryPanduan(5, 69L, false, null);
        for (TExamination e : done) {
            e.setIs_answer(1L);
            ExamDao.insertExamination(e);
        }
        Subject4SimActivity entry = Robolectric.buildActivity(Subject4SimActivity.class).setup().get();
        assertEquals("50", text(entry.getWindow().getDecorView(), R.id.exam_count));
        tap(entry.findViewById(R.id.sim_exam_notdo));
        // peekNextStartedActivity leaves the intent in place, so next() can still consume it.
        Intent intent = shadowOf(entry).peekNextStartedActivity();
        assertEquals(4, intent.getIntExtra("type", 0));
        assertFalse(intent.getBooleanExtra("do", true));
        ExamActivity exam = next(entry, ExamActivity.class);

        // query_kemu4Not: 20 judge (the 15 unanswered first, topped up with answered ones), 20 single, 10 multiple.
        List<TExamination> paper = ExamActivity.mExaminations;
        assertEquals(50, paper.size());
        for (int i = 0; i < 50; i++) {
            // 50 = 20 judge + 20 single + 10 multiple, in that order by category 2, 1 and 3.
            assertEquals((long) (i < 20 ? 2 : i < 40 ? 1 : 3), (long) paper.get(i).getExam_category_id());
            assertEquals(69L, (long) paper.get(i).getThird_exam_storehouse_id());
            // Only the five answered questions have is_answer set, and they fill positions 15 to
            // 19 after the 15 unanswered judge questions.
            assertEquals(i >= 15 && i < 20, paper.get(i).getIs_answer() != null);
        }
        assertEquals("50", text(exam.getWindow().getDecorView(), R.id.total_num).split("/")[1]);
    }

    @Test
    public void notDonePapersTopUpWithAnsweredQuestionsOnceFewOrNoneAreLeft() {
        start("70");
        TExaminationDao questions = APP.getDaoInstance().getTExaminationDao();
        List<TExamination> all = questions.loadAll();
        TExamination left = null;
        for (TExamination e : all) {
            // A question counts as VIP when either of its VIP ids is set.
            boolean vip = e.getBase_exercise_vip_id() != null || e.getIntensify_exercise_vip_id() != null;
            // Leaves exactly one question unanswered, the first VIP single-choice question of
            // storehouse 37. Every other question is marked answered.
            if (left == null && vip && e.getThird_exam_storehouse_id() == 37 && e.getExam_category_id() == 1) {
                left = e;
            } else {
                e.setIs_answer(1L);
            }
        }
        questions.updateInTx(all);
        Subject1SimActivity entry = fromSubjectOne(R.id.mock_exam, Subject1SimActivity.class);
        tap(entry.findViewById(R.id.sim_exam_notdo));
        next(entry, ExamActivity.class);
        // Every question of 科目一 answered: the paper is the answered ones, 40 judge and 60 single.
        assertEquals(100, ExamActivity.mExaminations.size());
        // Position 39 is the last of the 40 judge questions.
        assertEquals(2L, (long) ExamActivity.mExaminations.get(39).getExam_category_id());

        // A VIP 资格证 paper of bank 19 with one VIP single question left: VIP questions only, that one first.
        start("19");
        // ExamActivity is built straight from the intent, with do=false and isVip=true and no type
        // extra.
        Robolectric.buildActivity(ExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class)
                .putExtra("do", false).putExtra("isVip", true)).setup();
        List<TExamination> paper = ExamActivity.mExaminations;
        // The paper holds 10 questions, all of them VIP.
        assertEquals(10, paper.size());
        for (TExamination e : paper) {
            assertTrue(e.getBase_exercise_vip_id() != null || e.getIntensify_exercise_vip_id() != null);
        }
        // The one question left unanswered must be at position 2.
        assertEquals(left.getId(), paper.get(2).getId());
    }

    @Test
    public void notDoneMultipleChoiceTopUpsHoldNoQuestionTwice() {
        // Storehouses 37 and 38 have two multiple-choice questions each, 69 three VIP ones: all unanswered.
        start("19");
        Robolectric.buildActivity(ExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class)
                .putExtra("do", false)).setup();
        // The paper's size must equal the number of distinct ids, so no question appears twice.
        assertEquals(ExamActivity.mExaminations.size(), ExamActivity.mExaminations.stream().map(TExamination::getId).distinct().count());
        start("70");
        Robolectric.buildActivity(ExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class)
                .putExtra("type", 4).putExtra("do", false).putExtra("isVip", true)).setup();
        assertEquals(ExamActivity.mExaminations.size(), ExamActivity.mExaminations.stream().map(TExamination::getId).distinct().count());
    }

    @Test
    public void qualificationExamOfBank19FromTheDriveTab() {
        start("19");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The Drive tab's fragment is added asynchronously, so the test waits for it before
        // reading its view.
        TestServer.waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DriveFragment));
        View tab = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DriveFragment)
                .findFirst().get().getView();
        tap(tab.findViewById(R.id.to_mock_exam));
        ZigeSimActivity entry = next(home, ZigeSimActivity.class);
        View root = entry.getWindow().getDecorView();
        assertEquals("资格证模拟考试", text(root, R.id.title_tv));
        assertEquals("60", text(root, R.id.time_tv));
        tap(entry.findViewById(R.id.sim_exam));
        ExamActivity exam = next(entry, ExamActivity.class);

        // query_zige of each of the bank's storehouses (37, 38): its judge, single and multiple blocks.
        List<TExamination> paper = ExamActivity.mExaminations;
        // Storehouses 37 and 38 each give 12 questions, so index / 12 picks the storehouse and
        // index % 12 picks the category.
        assertEquals(24, paper.size());
        long[] storehouses = {37, 38};
        // Each storehouse block is 5 judge, then 5 single, then 2 multiple.
        long[] kinds = {2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 3, 3};
        for (int i = 0; i < 24; i++) {
            assertEquals(storehouses[i / 12], (long) paper.get(i).getThird_exam_storehouse_id());
            assertEquals(kinds[i % 12], (long) paper.get(i).getExam_category_id());
        }
        assertEquals("剩余时间 60:00", text(exam.getWindow().getDecorView(), R.id.time_tv));
    }

    @Test
    public void anExpiredSessionKeepsTheRecordHereAndLogsOut() {
        StubServer server = start("70");
        UserCache cache = logIn();
        // Clearing the stub's sessions makes the logged-in user's token no longer valid on the
        // server.
        server.store().sessions().clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class).putExtra("type", 4);
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        tap(exam.findViewById(R.id.hand_in));
        // type 4 gives a 50-question paper, and none of it is answered.
        assertEquals("您还有50题未做，确定要交卷吗？", dialogText(dialog()));
        withText(dialog().getWindow().getDecorView(), "确定").performClick();
        // The failed upload logs the user out, yet the record stays in the local table with a
        // score of 0.
        TestServer.waitFor(() -> !cache.isLogined());
        assertEquals(0, (int) ExamRecordDao.queryByKemu("70", 4).get(0).getScore());
        // Neither the record nor any wrong question reaches the server.
        assertTrue(server.store().table("examRecords").isEmpty());
        assertTrue(server.store().table("wrongExams").isEmpty());
    }

    @Test
    public void timeOutHandsThePaperInByItself() {
        start("70");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamActivity.class).putExtra("type", 4);
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, intent).setup().get();
        // Idling the whole 45 minutes runs the countdown to zero, which hands the paper in without
        // a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(45));
        assertEquals("考试时间到，自动交卷", ShadowToast.getTextOfLatestToast());
        assertEquals("剩余时间 00:00", text(exam.getWindow().getDecorView(), R.id.time_tv));
        assertTrue(dialogText(dialog()).startsWith("本次考试得分：0分\n用时：45:00"));
        List<TExamRecord> records = ExamRecordDao.queryByKemu("70", 4);
        assertEquals(1, records.size());
        // 45 minutes × 60 = 2700 seconds are stored as the time used.
        assertEquals(2700, (int) records.get(0).getUse_time());
    }

    @Test
    public void gradesListMyRecordsClearThemAndRankTheWeek() {
        StubServer server = start("70");
        // Two local type-1 records of 85 and 95 give a best score of 95 and an average of (85 +
        // 95) / 2 = 90.
        for (int score : new int[]{85, 95}) {
            TExamRecord record = new TExamRecord();
            record.setKemu("70");
            record.setType(1);
            record.setScore(score);
            record.setUse_time(600);
            record.setCreate_time(System.currentTimeMillis());
            ExamRecordDao.insert(record);
        }
        // The second user is a deep copy of user 1 with a new id and nickname, so it has every
        // field a user row needs.
        JsonObject other = server.store().find("users", "id", "1").deepCopy();
        other.addProperty("id", 2);
        other.addProperty("nick_name", "学员小李");
        server.store().table("users").add(other);
        long now = System.currentTimeMillis();
        // Each row is {user_id, type, score, create_time}. Only the type-1 rows from this week
        // should rank, which leaves user 2 with 96 and user 1 with 92. User 2's 100 is eight days
        // old and user 1's 99 is type 4, so neither counts.
        Object[][] uploads = {{1, 1, 92, now}, {2, 1, 96, now}, {2, 1, 100, now - Duration.ofDays(8).toMillis()}, {1, 4, 99, now}};
        for (Object[] u : uploads) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", (Integer) u[0]);
            row.addProperty("kemu", 70);
            row.addProperty("type", (Integer) u[1]);
            row.addProperty("score", (Integer) u[2]);
            row.addProperty("use_time", 900);
            row.addProperty("create_time", (Long) u[3]);
            server.store().table("examRecords").add(row);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyExamGradeActivity.class)
                .putExtra("index", 0).putExtra("type", 1);
        MyExamGradeActivity grades = Robolectric.buildActivity(MyExamGradeActivity.class, intent).setup().get();
        View root = grades.getWindow().getDecorView();
        assertEquals("最好成绩：95分    平均成绩：90分", text(root, R.id.grade_tip));
        View clear = grades.findViewById(R.id.clear);
        // The clear button shows while local records exist. Confirming it empties the local
        // records for kemu 70, type 1.
        assertEquals(View.VISIBLE, clear.getVisibility());
        tap(clear);
        withText(dialog().getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ExamRecordDao.queryByKemu("70", 1).isEmpty());
        assertEquals("暂无考试成绩", text(root, R.id.grade_tip));

        ViewPager pager = grades.findViewById(R.id.view_pager);
        // Page 1 of the pager is the ranking fragment.
        RecyclerView rank = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.recyclerview);
        // Two rows rank, with the higher score first.
        TestServer.waitFor(() -> rank.getAdapter().getItemCount() == 2);
        // Measuring with 0, 0 gives UNSPECIFIED specs, and laying out 800 px tall binds both rows
        // so that their view holders can be found.
        rank.measure(0, 0);
        rank.layout(0, 0, 480, 800);
        View first = rank.findViewHolderForAdapterPosition(0).itemView, second = rank.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("1. 学员小李", text(first, R.id.item_name));
        assertEquals("96分", text(first, R.id.item_score));
        assertEquals("2. 学员小王", text(second, R.id.item_name));
        assertEquals("92分", text(second, R.id.item_score));
    }

    @Test
    public void errorProneQuestionsComeMostMissedFirst() {
        start("70");
        Yicuo100Activity yicuo = fromSubjectOne(R.id.yicuo_100, Yicuo100Activity.class);
        assertEquals("1/100", text(yicuo.getWindow().getDecorView(), R.id.total_num));
        // The seeded right rates of 科目一: 10042 (18%), 10085 (26%), 10007 (31%), 10023 (42%), 10060 (55%).
        long[] expected = {10042, 10085, 10007, 10023, 10060};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(ExamDao.queryById(expected[i]).get(0).getContent(), text(page(yicuo, i), R.id.title_tv));
        }
        // A right answer on the first page turns the pager to position 1.
        choose(page(yicuo, 0), QuestionFragment.rightAnswer(ExamDao.queryById(10042).get(0)).charAt(0));
        assertEquals(1, ((ViewPager) yicuo.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void quickCourseOpensFromSuchengAndPagesThroughQuestionsAndTips() {
        start("70");
        SuchengTestActivity entry = fromSubjectOne(R.id.sucheng_test, SuchengTestActivity.class);
        // The course list comes from query_All_jichu on storehouse 68, and its size sets both the
        // count on the entry and the N/size counter.
        List<TExamination> course = ExamDao.query_All_jichu(68L);
        assertEquals("共" + course.size() + "题", text(entry.getWindow().getDecorView(), R.id.exam_count));
        tap(entry.findViewById(R.id.sim_exam));
        SuchengActivity sucheng = next(entry, SuchengActivity.class);
        View root = sucheng.getWindow().getDecorView();
        assertEquals("1/" + course.size(), text(root, R.id.total_num));
        View first = page(sucheng, 0);
        assertEquals(course.get(0).getContent(), text(first, R.id.title_tv));
        // The explanation starts hidden. Tapping jiqiao shows it with the question's analysis.
        assertEquals(View.GONE, first.findViewById(R.id.explain_layout).getVisibility());
        assertEquals("技巧", ((TextView) ((ViewGroup) sucheng.findViewById(R.id.jiqiao)).getChildAt(0)).getText().toString());
        tap(sucheng.findViewById(R.id.jiqiao));
        assertEquals(View.VISIBLE, first.findViewById(R.id.explain_layout).getVisibility());
        assertEquals(course.get(0).getAnalysis(), text(first, R.id.explain_tv));

        // Turning to page 2 updates the counter, and the new page's explanation is hidden again.
        View second = page(sucheng, 1);
        assertEquals("2/" + course.size(), text(root, R.id.total_num));
        assertEquals(course.get(1).getContent(), text(second, R.id.title_tv));
        assertEquals(View.GONE, second.findViewById(R.id.explain_layout).getVisibility());
    }
}
