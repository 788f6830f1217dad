/*
 * Robolectric tests of practising from the home screen's subject pages. They also provide the
 * static helpers that MyErrorCollectTest imports. Each test calls TestServer.fresh(), picks a bank
 * with home() and starts a screen with open(). open() taps an entry, captures the intent
 * HomeActivity starts and builds the target activity from it, returning the controller so tests
 * can later destroy it. The shown question is found as the QuestionFragment whose user-visible
 * hint is set, and its TExamination comes from the "examination" argument. Because RecyclerViews
 * are measured and laid out by hand, the view holders exist before they are clicked, and the main
 * looper is idled after clicks so posted UI work runs before assertions.
 */
package com.priravo.yibaifen.ui.exam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.TestServer;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
import com.priravo.yibaifen.ui.exam.activity.MyErrorCollectActivity;
import com.priravo.yibaifen.ui.exam.fragment.MyCollectFragment;
import com.priravo.yibaifen.ui.exam.fragment.QuestionFragment;
import com.priravo.yibaifen.ui.exam.fragment.Subject1Fragment;
import com.priravo.yibaifen.ui.exam.fragment.Subject4Fragment;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.ui.home.fragment.DriveFragment;
import com.priravo.yibaifen.view.slidingup.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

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
        // This query gives the expected count and order of the questions the subject-one entry
        // pages through.
        List<TExamination> kemu1 = ExamDao.query_All_kemu(68L);
        assertEquals("1/" + kemu1.size(), text(practice, R.id.total_num));
        assertEquals(kemu1.get(0).getContent(), text(page(practice), R.id.title_tv));

        TExamination first = question(practice);
        // A right answer raises right_num and moves the pager on, which is why total_num reads 2/
        // next.
        tapOption(practice, QuestionFragment.rightAnswer(first).charAt(0) - 'A');
        assertEquals("1", text(practice, R.id.right_num));
        assertEquals("2/" + kemu1.size(), text(practice, R.id.total_num));
        TExamination stored = ExamDao.queryById(first.getId()).get(0);
        assertEquals(Long.valueOf(1), stored.getIs_answer());

        TExamination second = question(practice);
        assertEquals(kemu1.get(1).getId(), second.getId());
        // Choosing B when the answer starts with A, else A, makes the tap wrong for a
        // single-letter answer.
        int wrong = QuestionFragment.rightAnswer(second).charAt(0) == 'A' ? 1 : 0;
        tapOption(practice, wrong);
        assertEquals("1", text(practice, R.id.error_num));
        // A wrong answer reveals the explanation at once, marks the question errored and adds it
        // to the error list.
        assertEquals(View.VISIBLE, page(practice).findViewById(R.id.explain_layout).getVisibility());
        assertEquals(Long.valueOf(1), ExamDao.queryById(second.getId()).get(0).getErrored());
        assertEquals(1, ExamDao.queryAllError(68L).size());
    }

    @Test
    public void subjectFourMultipleChoiceIsJudgedOnSubmit() {
        TestServer.fresh();
        Exam2modelPagerActivity practice = practise(Subject4Fragment.class, R.id.zonghe_test);
        List<TExamination> kemu4 = ExamDao.query_All_kemu(69L);
        assertEquals("1/" + kemu4.size(), text(practice, R.id.total_num));
        int multiple = 0;
        // Finds the first question whose exam_category_id is 3. The check below shows its answer
        // has more than one letter. If there is no such question, get() throws
        // IndexOutOfBoundsException.
        while (kemu4.get(multiple).getExam_category_id() != 3) {
            multiple++;
        }
        ((View) practice.findViewById(R.id.total_num).getParent()).performClick();
        RecyclerView grid = practice.findViewById(R.id.topic_list);
        grid.measure(0, 0);
        // The tall layout makes RecyclerView bind a holder for position multiple even when it lies
        // far down. findViewHolderForAdapterPosition returns null for positions that are not laid
        // out.
        grid.layout(0, 0, 480, 20000);
        grid.findViewHolderForAdapterPosition(multiple).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String right = QuestionFragment.rightAnswer(question(practice));
        assertTrue(right.length() > 1);
        // Taps every letter of the answer, e.g. "ABD" taps options 0, 1 and 3.
        for (char option : right.toCharArray()) {
            tapOption(practice, option - 'A');
        }
        assertEquals("0", text(practice, R.id.right_num)); // nothing judged before 提交
        page(practice).findViewById(R.id.multi_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(practice, R.id.right_num));
        // The stored my_answer is the same letter string as the right answer.
        assertEquals(right, ExamDao.queryById(kemu4.get(multiple).getId()).get(0).getMy_answer());
    }

    @Test
    public void beitiShowsTheAnswerAndExplanationAndDatiHidesThem() {
        TestServer.fresh();
        Exam2modelPagerActivity practice = practise(Subject1Fragment.class, R.id.zonghe_test);
        TExamination first = question(practice);
        View page = page(practice);
        // In answer mode (答题), the explanation starts hidden.
        assertEquals(View.GONE, page.findViewById(R.id.explain_layout).getVisibility());

        practice.findViewById(R.id.beiti).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.explain_layout).getVisibility());
        assertEquals("答案：" + QuestionFragment.rightAnswer(first), text(page, R.id.answer_tv));
        assertEquals(first.getAnalysis(), text(page, R.id.explain_tv));
        // The option tap is ignored here, so right_num stays 0 and is_answer stays null.
        tapOption(practice, 0); // 背题 takes no answer
        assertEquals("0", text(practice, R.id.right_num));
        assertEquals(null, ExamDao.queryById(first.getId()).get(0).getIs_answer());

        practice.findViewById(R.id.dati).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.explain_layout).getVisibility());
    }

    @Test
    public void reopeningOffersToGoOnAtTheLastQuestion() {
        TestServer.fresh();
        HomeActivity home = home("70");
        ActivityController<Exam2modelPagerActivity> first = open(home, Subject1Fragment.class, R.id.zonghe_test, Exam2modelPagerActivity.class);
        tapOption(first.get(), QuestionFragment.rightAnswer(question(first.get())).charAt(0) - 'A');
        // Answering question 1 moves the pager to question 2. The first screen is fully torn down
        // before reopening, and the reopened screen then offers to resume at 第2题.
        first.pause().stop().destroy();

        Exam2modelPagerActivity again = open(home, Subject1Fragment.class, R.id.zonghe_test, Exam2modelPagerActivity.class).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "您上次做到第2题，需要接上次开始做吗？"));
        // Confirming jumps to the second question of the same list used above.
        find(dialog.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(again, R.id.total_num).startsWith("2/"));
        assertEquals(ExamDao.query_All_kemu(68L).get(1).getId(), question(again).getId());
    }

    @Test
    public void aPracticeKeepsWorkingWhenAnEarlierOneIsDestroyedAfterItOpened() {
        TestServer.fresh();
        HomeActivity home = home("70");
        ActivityController<Exam2modelPagerActivity> first = open(home, Subject1Fragment.class, R.id.zonghe_test, Exam2modelPagerActivity.class);
        Exam2modelPagerActivity second = open(home, Subject1Fragment.class, R.id.zonghe_test, Exam2modelPagerActivity.class).get();
        // The question list is held in the static field mExaminations (read later in this file),
        // so this checks that destroying the older screen leaves the newer one counting and
        // advancing.
        first.pause().stop().destroy();
        tapOption(second, QuestionFragment.rightAnswer(question(second)).charAt(0) - 'A');
        assertEquals("1", text(second, R.id.right_num));
        assertTrue(text(second, R.id.total_num).startsWith("2/"));
    }

    @Test
    public void theGridShowsRightAndWrongAndJumps() {
        TestServer.fresh();
        Exam2modelPagerActivity practice = practise(Subject1Fragment.class, R.id.zonghe_test);
        tapOption(practice, QuestionFragment.rightAnswer(question(practice)).charAt(0) - 'A');
        // The first tap is right and the second is wrong. In the grid this gives position 0 the
        // right colour, position 1 red, and the untouched position 2 the divider colour.
        tapOption(practice, QuestionFragment.rightAnswer(question(practice)).charAt(0) == 'A' ? 1 : 0);

        ((View) practice.findViewById(R.id.total_num).getParent()).performClick(); // the panel's bar
        SlidingUpPanelLayout panel = practice.findViewById(R.id.sliding_panel);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        RecyclerView grid = practice.findViewById(R.id.topic_list);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 2000);
        assertEquals(color(practice, R.color.answer_right), background(grid, 0));
        assertEquals(color(practice, R.color.activity_red), background(grid, 1));
        assertEquals(color(practice, R.color.divider_color), background(grid, 2));

        // Clicking position 5 collapses the panel and shows 6/, which is the sixth question of the
        // list.
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        assertTrue(text(practice, R.id.total_num).startsWith("6/"));
        assertEquals(ExamDao.query_All_kemu(68L).get(5).getId(), question(practice).getId());
    }

    @Test
    public void theStarCollectsAndUncollectsAndMyCollectionsListIt() {
        TestServer.fresh();
        HomeActivity home = home("70");
        Exam2modelPagerActivity practice = open(home, Subject1Fragment.class, R.id.zonghe_test, Exam2modelPagerActivity.class).get();
        TExamination first = question(practice);
        // Advances the main looper by one second before the star click, as the other star, voice
        // and clear clicks do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        practice.findViewById(R.id.shuchang).performClick();
        // The star sets collected to 1 and switches the label to 已收藏.
        assertEquals("已收藏", text(practice, R.id.collected_tv));
        assertEquals(Long.valueOf(1), ExamDao.queryById(first.getId()).get(0).getCollected());

        MyErrorCollectActivity mine = open(home, Subject1Fragment.class, R.id.my_collect, MyErrorCollectActivity.class).get();
        View collections = fragment(mine, MyCollectFragment.class).getView();
        assertEquals("共1题", text(collections, R.id.count_tv));
        RecyclerView list = collections.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // Each collection row shows its position from 1, then ". " and the question content.
        assertEquals("1. " + first.getContent(), ((TextView) list.findViewHolderForAdapterPosition(0).itemView).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A second click on the star toggles the collection off and sets collected to 0.
        practice.findViewById(R.id.shuchang).performClick();
        assertEquals("收藏", text(practice, R.id.collected_tv));
        assertEquals(Long.valueOf(0), ExamDao.queryById(first.getId()).get(0).getCollected());
    }

    @Test
    public void notDoneHoldsOnlyUnansweredQuestionsAlsoForOtherBanks() {
        TestServer.fresh();
        HomeActivity home = home("70");
        ActivityController<Exam2modelPagerActivity> all = open(home, Subject1Fragment.class, R.id.zonghe_test, Exam2modelPagerActivity.class);
        TExamination answered = question(all.get());
        // Option 0 is tapped whether it is right or wrong, because any answer removes the question
        // from 未做题.
        tapOption(all.get(), 0);
        all.pause().stop().destroy();
        Exam2modelPagerActivity notDone = open(home, Subject1Fragment.class, R.id.not_do_test, Exam2modelPagerActivity.class).get();
        int kemu1 = ExamDao.query_All_kemu(68L).size();
        // One of the kemu1 questions has been answered, so the not-done list holds kemu1 - 1
        // questions and excludes that one.
        assertEquals("1/" + (kemu1 - 1), text(notDone, R.id.total_num));
        assertEquals(kemu1 - 1, Exam2modelPagerActivity.mExaminations.size());
        for (TExamination e : Exam2modelPagerActivity.mExaminations) {
            assertTrue(!e.getId().equals(answered.getId()));
        }

        // Bank 19 (道路客运资格证): the tab's own 综合 and 未做题 over both its storehouses.
        HomeActivity other = home("19");
        // Bank 19's 综合 spans the storehouses queried with 37L and 38L, so the expected total is
        // their sum.
        int zige = ExamDao.query_All_kemu(37L).size() + ExamDao.query_All_kemu(38L).size();
        ActivityController<Exam2modelPagerActivity> zonghe = open(other, DriveFragment.class, R.id.zonghe, Exam2modelPagerActivity.class);
        assertEquals("1/" + zige, text(zonghe.get(), R.id.total_num));
        tapOption(zonghe.get(), 0);
        zonghe.pause().stop().destroy();
        Exam2modelPagerActivity weizuoti = open(other, DriveFragment.class, R.id.weizuoti, Exam2modelPagerActivity.class).get();
        assertEquals("1/" + (zige - 1), text(weizuoti, R.id.total_num));
    }

    @Test
    public void playHandsTheVoiceToThePlayerAndNeedsTheNetwork() {
        TestServer.fresh();
        Exam2modelPagerActivity practice = practise(Subject1Fragment.class, R.id.zonghe_test);
        String url = UrlConstant.SERVER_SOURCE + question(practice).getVoice_path();
        // The voice URL is SERVER_SOURCE plus the question's voice_path.
        assertEquals(UrlConstant.SERVER_SOURCE + "upload/voice/10001.mp3", url);
        // ShadowMediaPlayer needs media info registered for a data source before the player can
        // use it. Here it is 1000 ms long and has no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] created = new MediaPlayer[1];
        // The create listener captures the player the screen builds, so its data source and state
        // can be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        practice.findViewById(R.id.play_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(url), shadowOf(created[0]).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(created[0]).getState());

        ConnectivityManager cm = (ConnectivityManager) practice
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the play button only shows the 请检查网络 toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        practice.findViewById(R.id.play_img).performClick();
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Opens home on bank 70, taps the entry on the given subject page and opens the practice it starts. */
    static Exam2modelPagerActivity practise(Class<? extends Fragment> subject, int entry) {
        // Uses bank 70 and returns the built activity rather than its controller.
        return open(home("70"), subject, entry, Exam2modelPagerActivity.class).get();
    }

    /** The home screen on the given bank, past the first start. */
    static HomeActivity home(String bank) {
        // Row 1 of LocalDao gets the bank and version code before buildActivity, so these values
        // are in place when HomeActivity runs setup.
        LocalInfo info = LocalDao.queryById(1L);
        info.setUser_tiku_id(bank);
        info.setApp_version_code("1");
        LocalDao.updateLocal(info);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the entry on the page of the home screen and starts the screen it opens. */
    static <T extends Activity> ActivityController<T> open(HomeActivity home, Class<? extends Fragment> page, int entry, Class<T> screen) {
        // Waits until the page fragment exists with a view, then lets two seconds of posted
        // main-looper work run before tapping.
        TestServer.waitFor(() -> fragment(home, page) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        fragment(home, page).getView().findViewById(entry).performClick();
        // getNextStartedActivity returns the intent the home screen started. The class-name check
        // fails fast if the entry opened a different screen.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Checks the top-level fragments and then one level of their children. It returns the first
     * fragment of the given type that has a view, or null if none matches. Children are read only
     * from added fragments.
     */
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

    /** The question page the pager shows (the one page its adapter marks visible). */
    static Fragment current(FragmentActivity activity) {
        // Of the QuestionFragments with a view, returns the first one whose user-visible hint is
        // set.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuestionFragment && f.getView() != null && f.getUserVisibleHint()) {
                return f;
            }
        }
        throw new AssertionError("no question page shown");
    }

    static TExamination question(FragmentActivity activity) {
        // The question comes from the page's "examination" argument, not from the views.
        return (TExamination) current(activity).getArguments().getSerializable("examination");
    }

    static View page(FragmentActivity activity) {
        return current(activity).getView();
    }

    static void tapOption(FragmentActivity activity, int option) {
        // Measuring and laying out the options list creates the holders that the click needs.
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

    static int color(Context context, int id) {
        return context.getResources().getColor(id);
    }

    static int background(RecyclerView grid, int position) {
        // Expects the grid cell's background to be a ColorDrawable. Any other drawable fails with
        // ClassCastException.
        return ((ColorDrawable) grid.findViewHolderForAdapterPosition(position).itemView.getBackground()).getColor();
    }

    /**
     * Searches depth-first for a TextView whose text matches exactly, and returns null if there is
     * none.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
