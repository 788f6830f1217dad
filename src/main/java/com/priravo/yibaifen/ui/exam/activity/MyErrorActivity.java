/*
 * Lets the user practise their wrong questions ("index" 0) or their collected ones (1) from the
 * current bank, one fragment per question in a swipeable pager. A slide-up panel holds a
 * six-column grid of questions for jumping between them. Question pages report each answer through
 * answered, which updates the right and wrong counters and moves on after a right answer.
 * changeModel switches between answer mode and recite mode and broadcasts the change. shouchang
 * toggles a question's collected flag in the database. load and page are the hooks SuchengActivity
 * overrides to show its course.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.adapter.TopicTFAdapter;
import com.priravo.yibaifen.ui.exam.fragment.CollectedFragment;
import com.priravo.yibaifen.ui.exam.fragment.ErrorFragment;
import com.priravo.yibaifen.ui.exam.fragment.MyCollectFragment;
import com.priravo.yibaifen.ui.exam.fragment.QuestionFragment;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.Player;
import com.priravo.yibaifen.view.slidingup.SlidingUpPanelLayout;
import com.priravo.yibaifen.view.viewpager.ReaderViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Practice of my wrong questions ("index" 0, ErrorFragment pages) or my collected ones ("index" 1,
 * CollectedFragment pages) of the subject and kind MyErrorCollectActivity shows, with the same
 * 答题/背题 switch, counters, grid, collect and voice as Exam2modelPagerActivity.
 */
public class MyErrorActivity extends BaseActivity {
    SlidingUpPanelLayout mSlidingUpPanelLayout;
    ImageView mShadowView;
    TextView mRightNum;
    TextView mErrorNum;
    TextView mTotalNum;
    TextView mDati;
    TextView mBeiti;
    RecyclerView mTopicList;
    ImageView mCollectedImg;
    TextView mCollectedTv;
    LinearLayout mJiqiao;
    View mLine1;
    View mLine2;

    /** True in 答题 mode, false in 背题 mode; read by the question pages. */
    public boolean mCanEdit = true;
    /**
     * Right and wrong answers counted in this visit only; they start at zero and are never saved.
     */
    private int mCount_OK;
    private int mCount_ERROR;
    private List<TExamination> mExaminations;
    private ReaderViewPager mPager;
    private TopicTFAdapter mTopicAdapter;
    private Player mPlayer;

    /**
     * My wrong (or collected) questions of the current bank, for MyErrorCollectActivity's type: 1
     * the first child storehouse, 4 the second, any other all of them; VIP marks when it is VIP.
     */
    public static List<TExamination> questions(boolean collected) {
        List<TExamination> list = new ArrayList<>();
        List<TExamStorehouse> children = TikuDao.queryByParentId(Long.valueOf(LocalDao.queryById(1L).getUser_tiku_id()));
        int type = MyErrorCollectActivity.mType;
        boolean vip = MyErrorCollectActivity.isVip;
        // A null storehouse list leaves the result empty.
        for (int i = 0; children != null && i < children.size(); i++) {
            // With type 1, only index 0 passes; with type 4, only index 1; with any other type,
            // every storehouse is read.
            if ((type == 1 && i != 0) || (type == 4 && i != 1)) {
                continue;
            }
            long id = children.get(i).getId();
            if (collected) {
                list.addAll(vip ? ExamDao.queryAllCollectedVip(id) : ExamDao.queryAllCollected(id));
            } else {
                list.addAll(vip ? ExamDao.queryAllErrorVip(id) : ExamDao.queryAllError(id));
            }
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_error_layout);
        mUnbinder = ButterKnife.bind(this);
        // Any index other than 1, including a missing extra, shows the wrong questions.
        boolean collected = getIntent().getIntExtra("index", 0) == 1;
        mExaminations = load(collected);
        // With nothing to practise, the activity closes before the grid and the pager are built.
        if (mExaminations.isEmpty()) {
            LecoUtil.showToast(getBaseContext(), "暂无试题");
            finish();
            return;
        }
        // Clears stored answers, so each visit starts with every question unanswered.
        for (TExamination examination : mExaminations) {
            examination.setMy_answer("");
        }
        mTopicAdapter = new TopicTFAdapter(this);
        // Six columns per row in the question grid.
        mTopicList.setLayoutManager(new GridLayoutManager(this, 6));
        mTopicAdapter.addItems(mExaminations);
        mTopicList.setAdapter(mTopicAdapter);
        // mPager is read when a grid item is clicked, after it has been assigned below, so it is
        // not null at that point.
        mTopicAdapter.setItemClickListener((view, position) -> {
            mPager.setCurrentItem(position);
            hidePanel();
        });
        mSlidingUpPanelLayout.setFadeOnClickListener(v -> hidePanel());

        mPager = findViewById(R.id.view_pager_beiti);
        mPager.setVisibility(View.VISIBLE);
        // This pager adapter keeps every fragment it has created, so pages the user has already
        // visited are not rebuilt when they come back into view.
        mPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return page(mExaminations.get(position), collected);
            }

            @Override
            public int getCount() {
                return mExaminations.size();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the shadow view in step with the swipe: it sits at the pager's right edge
                // at rest and slides left as the next page is dragged in.
                mShadowView.setTranslationX(mPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                showQuestion(position);
            }
        });
        // onPageSelected does not fire for the first page, so that page's state is set up here.
        showQuestion(0);
    }

    /** The questions to practise; SuchengActivity gives its course instead. */
    protected List<TExamination> load(boolean collected) {
        return questions(collected);
    }

    protected Fragment page(TExamination examination, boolean collected) {
        return collected ? CollectedFragment.newInstance(examination) : ErrorFragment.newInstance(examination);
    }

    private void showQuestion(int position) {
        mTotalNum.setText(position + 1 + "/" + mExaminations.size());
        mTopicAdapter.setCurrentSelect(position);
        Long collected = mExaminations.get(position).getCollected();
        // A null or 0 collected value means not collected; any other value shows the collected
        // icon and text.
        mCollectedImg.setImageResource(collected != null && collected != 0 ? R.mipmap.shoucang_down : R.mipmap.zuti_shoucang);
        mCollectedTv.setText(collected != null && collected != 0 ? "已收藏" : "收藏");
        // Stops the voice clip of the previous question when the page changes.
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    /** Called by the question page after an answer is stored: count it and move on after a right one. */
    public void answered(boolean right) {
        if (right) {
            mCount_OK++;
            // Advances only when a next question exists; a right answer on the last page stays
            // there.
            if (mPager.getCurrentItem() + 1 < mExaminations.size()) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            }
        } else {
            mCount_ERROR++;
        }
        mRightNum.setText(mCount_OK + "");
        mErrorNum.setText(mCount_ERROR + "");
    }

    void changeModel(View view) {
        // The dati view turns on answer mode; any other caller turns on recite mode.
        mCanEdit = view.getId() == R.id.dati;
        mDati.setTextColor(getResources().getColor(mCanEdit ? R.color.color_3 : R.color.color_6));
        mBeiti.setTextColor(getResources().getColor(mCanEdit ? R.color.color_6 : R.color.color_3));
        mLine1.setVisibility(mCanEdit ? View.VISIBLE : View.INVISIBLE);
        mLine2.setVisibility(mCanEdit ? View.INVISIBLE : View.VISIBLE);
        // Broadcasts the mode change so that open question pages can redraw for the new mode.
        sendBroadcast(new Intent(QuestionFragment.MODEL_UPDATED_BROADCAST_ACTION));
    }

    /** Plays the current question's voice explanation; the same button closes an open panel. */
    void showExplainImg() {
        // While the panel is open, this button collapses it instead of playing.
        if (mSlidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            hidePanel();
        } else if (LecoUtil.isNetworkAvailable(getBaseContext())) {
            String url = UrlConstant.SERVER_SOURCE + mExaminations.get(mPager.getCurrentItem()).getVoice_path();
            // The Player is created once, with the first URL; later calls pass the current
            // question's URL to play.
            if (mPlayer == null) {
                mPlayer = new Player(url);
            }
            mPlayer.play(url);
        } else {
            LecoUtil.showToast(getBaseContext(), "请检查网络");
        }
    }

    void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
        // Back collapses an open panel first; only when the panel is collapsed does it leave the
        // activity.
        if (mSlidingUpPanelLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            hidePanel();
        } else {
            super.onBackPressed();
        }
    }

    void hidePanel() {
        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    void shouchang() {
        TExamination examination = mExaminations.get(mPager.getCurrentItem());
        // Toggles between 1 and 0; a null value counts as not collected and becomes 1.
        examination.setCollected(examination.getCollected() != null && examination.getCollected() != 0 ? 0L : 1L);
        // Stores the changed question in the database, so the new flag outlasts this screen.
        ExamDao.insertExamination(examination);
        showQuestion(mPager.getCurrentItem());
        // Tells other screens that the number of collected questions has changed.
        sendBroadcast(new Intent(MyCollectFragment.COLLECT_COUNT_UPDATED_BROADCAST_ACTION));
    }

    @Override
    protected void onDestroy() {
        // Stops any voice clip that is still playing, so it does not go on after the screen is
        // gone.
        if (mPlayer != null) {
            mPlayer.stop();
        }
        super.onDestroy();
    }
}
