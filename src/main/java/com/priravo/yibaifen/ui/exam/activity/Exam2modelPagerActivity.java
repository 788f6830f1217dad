/*
 * Runs a paged question screen for the subject saved in the local record with id 1. initUI loads
 * that subject's questions into a static list, then shows one fragment per question in a pager,
 * with a six-column index grid in a sliding panel. The list, pager, player, counters and edit flag
 * are static, so the question fragments can reach them. When the broadcast action declared here
 * arrives, the receiver refreshes the right and wrong labels and saves the current page per
 * subject as JSON in the local record. In "do" mode, initUI reads that saved page back and offers
 * to resume there.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.adapter.TopicTFAdapter;
import com.priravo.yibaifen.ui.exam.fragment.Beiti11Fragment;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.Player;
import com.priravo.yibaifen.utils.ThreadUtil;
import com.priravo.yibaifen.view.slidingup.SlidingUpPanelLayout;
import com.priravo.yibaifen.view.viewpager.ReaderViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen does nothing when user info changes, because onUserInfoUpdated is empty.
 */
public class Exam2modelPagerActivity extends UserInfoBasedActvity {

    /**
     * These static fields are shared with the question fragments. onDestroy sets the view and
     * player references and the list to null unless a newer instance holds them, and initUI
     * rebuilds the list when it is null.
     */
    public static List<TExamination> mExaminations = new ArrayList<>();

    /**
     * Kept static and found with findViewById rather than bound, because ButterKnife cannot bind
     * static fields. onDestroy compares it with this activity's view to decide whether the shared
     * statics still belong to this instance.
     */
    public static ReaderViewPager mBeitiViewpager;
    @BindView(R.id.dati)
    TextView mDati;

    /**
     * True in the answering tab and false in the reviewing tab; initUI resets it to true on every
     * start.
     */
    public static boolean mCanEdit;

    /**
     * In this file they are only reset to zero in initUI and read to fill the right and wrong
     * labels.
     */
    public static int mCount_OK;
    public static int mCount_ERROR;

    /**
     * Created on the first explanation play and reused after that; a page change or back press
     * stops it.
     */
    public static Player mPlayer;
    @BindView(R.id.total_num)
    TextView mTotalNum;

    private MyFragmentAdapter mAdapter;
    @BindView(R.id.beiti)
    TextView mBeiti;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.shadowView)
    ImageView mShadowView;

    @BindView(R.id.topic_list)
    RecyclerView mTopicList;
    private TopicTFAdapter mTopicAdapter;

    /**
     * The action mReceiver listens for. It is registered in onCreate and unregistered in
     * onDestroy.
     */
    public static final String EXAM_dtPOINT_UPDATED_BROADCAST_ACTION = "exam dati model point updated broadcast action com.priravo.yibaifen";
    @BindView(R.id.sliding_panel)
    SlidingUpPanelLayout mSlidingUpPanelLayout;
    /**
     * Never changed here, so the pager opens at the first question unless the resume dialog moves
     * it.
     */
    private int mCurrent = 0;

    /**
     * Read from the "type" extra, default 1. For subjects 70, 8, 9 and 10, 1 picks the first child
     * storehouse and 4 the second. Any other value leaves the list empty, and the screen closes.
     */
    private int mType = 1;

    /**
     * Read from the "do" extra, default true. It chooses between query_All_kemu and
     * query_All_kemuNot and decides whether the resume prompt is offered.
     */
    private boolean isDo = true;
    @BindView(R.id.right_num)
    TextView mRightNum;
    @BindView(R.id.error_num)
    TextView mErrorNum;
    @BindView(R.id.collected_img)
    ImageView mCollectedImg;
    @BindView(R.id.collected_tv)
    TextView mCollectedTv;
    /**
     * On each broadcast, refreshes the counters and upserts a {kemu, index} entry for the current
     * subject into the exam_index JSON array. The index is the pager's current item. For example,
     * [{kemu:"8",index:3}] with item 12 showing becomes [{kemu:"8",index:12}].
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mRightNum.setText(mCount_OK + "");
            mErrorNum.setText(mCount_ERROR + "");
            // Assumes the local record with id 1 exists; both the subject id and the saved
            // positions live on it.
            LocalInfo localInfo = LocalDao.queryById(1L);
            String exam_index=localInfo.getExam_index();
            if(exam_index!=null&&!exam_index.isEmpty()){
                try {
                    JSONArray array = new JSONArray(exam_index);
                    boolean isEx=false;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = (JSONObject) array.get(i);
                        if(jsonObject.get("kemu").equals(localInfo.getUser_tiku_id())){
                            // The matching entry is removed and a copy with the new index is
                            // appended, so an updated subject moves to the end of the array.
                            array.remove(i);
                            jsonObject.put("kemu",localInfo.getUser_tiku_id());
                            jsonObject.put("index",mBeitiViewpager.getCurrentItem());
                            array.put(jsonObject);
                            isEx=true;
                        }
                    }
                    // No entry matched this subject, so a new one is appended and entries for
                    // other subjects are kept.
                    if(!isEx){
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("kemu",localInfo.getUser_tiku_id());
                        jsonObject.put("index",mBeitiViewpager.getCurrentItem());
                        array.put(jsonObject);
                    }
                    localInfo.setExam_index(array.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                // Nothing saved yet (null or empty), so a one-entry array is started.
                JSONArray array = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("kemu",localInfo.getUser_tiku_id());
                    jsonObject.put("index",mBeitiViewpager.getCurrentItem());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                array.put(jsonObject);
                localInfo.setExam_index(array.toString());
            }
            // Writes to the database on every broadcast, so the saved position tracks the last one
            // reported.
            LocalDao.updateLocal(localInfo);
        }
    };

    @Override
    public void onUserInfoUpdated(boolean clearBackStack, int reqType) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserCache = UserCache.getInstance(this);
        setContentView(R.layout.exam_viewpager_layout);
        // Must run after setContentView so the @BindView fields can find their views.
        mUnbinder = ButterKnife.bind(this);

        mBeitiViewpager = findViewById(R.id.view_pager_beiti);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(Exam2modelPagerActivity.this,getResources().getColor(R.color.white));
        IntentFilter filter = new IntentFilter(
                EXAM_dtPOINT_UPDATED_BROADCAST_ACTION);
        // Registered before initUI, which can jump the pager, so broadcasts from the first
        // fragments are not missed.
        registerReceiver(mReceiver, filter);
        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getIntExtra("type", 1);
            isDo = intent.getBooleanExtra("do", true);
        }
        // Runs after the extras are read, because initUI depends on mType and isDo.
        initUI(mType);
    }

    @Override
    protected void onDestroy() {
        if (mReceiver != null)
            this.unregisterReceiver(mReceiver);
        // A newer instance may already have taken the static fields over; they are then its own.
        if (mBeitiViewpager == findViewById(R.id.view_pager_beiti)) {
            mPlayer = null;
            mBeitiViewpager = null;
            mExaminations=null;
        }
        super.onDestroy();
    }

    /**
     * Resets the shared counters and flag, rebuilds the question list, builds the pager on the UI
     * thread, wires the panel's fade tap and, in do mode, offers to resume.
     */
    private void initUI(int type) {
        mCanEdit = true;
        mCount_OK = 0;
        mCount_ERROR = 0;
        // The list can be null here if an earlier instance's onDestroy cleared it.
        if (mExaminations == null) {
            mExaminations = new ArrayList<>();
        } else {
            mExaminations.clear();
        }
        String kemu=LocalDao.queryById(1L).getUser_tiku_id();
        try{
            // These four subjects use a single child storehouse: index 0 for type 1 and index 1
            // for type 4. The query result replaces the static list reference instead of filling
            // it.
            if(kemu.equals("70")||kemu.equals("8")||kemu.equals("9")||kemu.equals("10")){
                if (isDo) {
                    if (type == 1) {
                        TExamStorehouse examStorehouse = TikuDao.queryByParentId(Long.valueOf(kemu)).get(0);
                        mExaminations = ExamDao.query_All_kemu(examStorehouse.getId());
                    } else if (type == 4) {
                        TExamStorehouse examStorehouse = TikuDao.queryByParentId(Long.valueOf(kemu)).get(1);
                        mExaminations = ExamDao.query_All_kemu(examStorehouse.getId());
                    }
                } else {
                    if (type == 1) {
                        TExamStorehouse examStorehouse = TikuDao.queryByParentId(Long.valueOf(kemu)).get(0);
                        mExaminations = ExamDao.query_All_kemuNot(examStorehouse.getId());
                    } else if (type == 4) {
                        TExamStorehouse examStorehouse = TikuDao.queryByParentId(Long.valueOf(kemu)).get(1);
                        mExaminations = ExamDao.query_All_kemuNot(examStorehouse.getId());
                    }
                }
            }else {
                // For other subjects, questions from every child storehouse are joined in the
                // order TikuDao returns them. Each query runs twice: once for the null check and
                // once to add.
                if (isDo) {
                    List<TExamStorehouse> mlist = TikuDao.queryByParentId(Long.valueOf(kemu));
                    if (mlist != null && mlist.size() > 0) {
                        for (TExamStorehouse examStorehouse : mlist) {
                            if (ExamDao.query_All_kemu(examStorehouse.getId()) != null)
                                mExaminations.addAll(ExamDao.query_All_kemu(examStorehouse.getId()));
                        }
                    }
                } else {
                    List<TExamStorehouse> mlist = TikuDao.queryByParentId(Long.valueOf(kemu));
                    if (mlist != null && mlist.size() > 0) {
                        for (TExamStorehouse examStorehouse : mlist) {
                            if (ExamDao.query_All_kemuNot(examStorehouse.getId()) != null)
                                mExaminations.addAll(ExamDao.query_All_kemuNot(examStorehouse.getId()));
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // No questions: shows a "no questions" toast and finishes. Execution still continues, so
        // the UI-thread block checks the list again before using it.
        if (mExaminations == null || mExaminations.size() <= 0) {
            LecoUtil.showToast(getBaseContext(), "暂无试题");
            finish();
        }
        // Each question's answer is set to an empty string so a session starts blank. mAdapter
        // must exist before initBeitiExam attaches it to the pager.
        ThreadUtil.runInUIThread(() -> {
            if (mExaminations != null && mExaminations.size() > 0) {
                initTopicList();
                for (TExamination examination : mExaminations) {
                    examination.setMy_answer("");
                }
                mAdapter = new MyFragmentAdapter(getSupportFragmentManager());
                initBeitiExam();
            } else {
                finish();
            }
        });
        // Tapping the faded area outside the panel collapses it.
        mSlidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        // The last entry whose kemu equals the subject id supplies the index. An index of 0, or no
        // entry, shows no prompt. For example, a saved index of 11 asks about question 12, and
        // confirming jumps to page 11. Any exception while reading is swallowed.
        if(isDo){
            String kemu_=LocalDao.queryById(1L).getUser_tiku_id();
            String exam_index=LocalDao.queryById(1L).getExam_index();
            try {
                JSONArray array = new JSONArray(exam_index);
                int index=0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = (JSONObject) array.get(i);
                    if(jsonObject.get("kemu").equals(kemu_)){
                        index=jsonObject.getInt("index");
                    }
                }
                if(index>0){
                    // Copied because index is reassigned in the loop, and the lambda needs an
                    // effectively final value.
                    int current=index;
                    final NormalDialog dialog = new NormalDialog(Exam2modelPagerActivity.this);
                    dialog.content("您上次做到第"+(index+1)+"题，需要接上次开始做吗？").style(NormalDialog.STYLE_TWO).btnNum(2).btnTextColor(getResources().getColor(R.color.color_6),getResources().getColor(R.color.tag_blue)).btnText("取消", "确定").show();
                    dialog.setOnBtnClickL(
                            () -> dialog.dismiss(),
                            () -> {
                                dialog.dismiss();
                                mBeitiViewpager.setCurrentItem(current);
                            });
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Attaches the adapter, shows "1/N" for the starting page and sets the collect button from the
     * current question. A non-null, non-zero collected value counts as collected.
     */
    private void initBeitiExam() {
        mRightNum.setText("0");
        mErrorNum.setText("0");
        mBeitiViewpager.setVisibility(View.VISIBLE);
        mTotalNum.setText(mCurrent + 1 + "/" + mExaminations.size());
        mBeitiViewpager.setAdapter(mAdapter);
        mBeitiViewpager.setCurrentItem(mCurrent);
        TExamination examination = mExaminations.get(mBeitiViewpager.getCurrentItem());
        if (examination.getCollected() != null && examination.getCollected() != 0) {
            mCollectedImg.setImageResource(R.mipmap.shoucang_down);
            mCollectedTv.setText("已收藏");
        } else {
            mCollectedImg.setImageResource(R.mipmap.zuti_shoucang);
            mCollectedTv.setText("收藏");
        }
        mBeitiViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

                // Moves the shadow with the drag. At offset 0 it sits one full pager width to the
                // right; at width 1080 and offset 270 it sits at 810.
                mShadowView.setTranslationX(mBeitiViewpager.getWidth() - positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter, the grid highlight and the collect button in step with the
                // page. Audio is stopped so an explanation does not keep playing over the next
                // question.
                mTotalNum.setText(position + 1 + "/" + mExaminations.size());
                mTopicAdapter.setCurrentSelect(position);
                TExamination examination = mExaminations.get(mBeitiViewpager.getCurrentItem());
                if (examination.getCollected() != null && examination.getCollected() != 0) {
                    mCollectedImg.setImageResource(R.mipmap.shoucang_down);
                    mCollectedTv.setText("已收藏");
                } else {
                    mCollectedImg.setImageResource(R.mipmap.zuti_shoucang);
                    mCollectedTv.setText("收藏");
                }
                if (mPlayer != null)
                    mPlayer.stop();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * If the panel is open, this button only closes it. Otherwise, when the network is available,
     * it plays the current question's voice_path appended to SERVER_SOURCE.
     */
    @OnClick(R.id.play_img)
    void showExplainImg() {
        if (LecoUtil.noDoubleClick()) {
            if (mSlidingUpPanelLayout != null && (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                if (LecoUtil.isNetworkAvailable(getBaseContext())) {
                    TExamination examination = mExaminations.get(mBeitiViewpager.getCurrentItem());
                    if (mPlayer == null) {
                        mPlayer = new Player(UrlConstant.SERVER_SOURCE + examination.getVoice_path());
                        mPlayer.play(UrlConstant.SERVER_SOURCE + examination.getVoice_path());
                    } else {
                        mPlayer.play(UrlConstant.SERVER_SOURCE + examination.getVoice_path());

                    }
                } else {
                    LecoUtil.showToast(getBaseContext(), "请检查网络");

                }
            }
        }

    }

    /**
     * Stops audio first. If the panel is expanded or anchored, the first back press only collapses
     * it.
     */
    @Override
    public void onBackPressed() {
        if (mPlayer != null)
            mPlayer.stop();
        if (mSlidingUpPanelLayout != null && (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Both tabs send the same model-changed broadcast. sendBroadcast delivers asynchronously, so
     * mCanEdit is already updated when receivers run. Returning to answering redisplays the
     * counters.
     */
    @OnClick({R.id.beiti, R.id.dati})
    void changeModel(View v) {
        switch (v.getId()) {
            case R.id.beiti:
                mDati.setTextColor(getResources().getColor(R.color.color_6));
                mBeiti.setTextColor(getResources().getColor(R.color.color_3));
                mLine1.setVisibility(View.INVISIBLE);
                mLine2.setVisibility(View.VISIBLE);
                sendBroadcast(new Intent("exam model updated broadcast action com.priravo.yibaifen"));
                mCanEdit = false;
                break;
            case R.id.dati:
                mDati.setTextColor(getResources().getColor(R.color.color_3));
                mBeiti.setTextColor(getResources().getColor(R.color.color_6));
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.INVISIBLE);
                sendBroadcast(new Intent("exam model updated broadcast action com.priravo.yibaifen"));
                mCanEdit = true;
                mRightNum.setText(mCount_OK + "");
                mErrorNum.setText(mCount_ERROR + "");
                break;

        }
    }

    /**
     * Builds a fresh Beiti11Fragment for each position from the static list. The count falls back
     * to 0 if the list was cleared.
     */
    private class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return Beiti11Fragment.newInstance(mExaminations.get(position));
        }

        @Override
        public int getCount() {
            if (mExaminations != null) {
                return mExaminations.size();
            } else {
                return 0;
            }
        }

    }

    /**
     * Shows every question in a six-column grid, starting with the first selected. Tapping a cell
     * jumps the pager there and collapses the panel.
     */
    private void initTopicList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        mTopicAdapter = new TopicTFAdapter(this);
        mTopicList.setLayoutManager(gridLayoutManager);
        mTopicAdapter.addItems(mExaminations);
        mTopicAdapter.setCurrentSelect(0);
        mTopicList.setAdapter(mTopicAdapter);
        mTopicAdapter.setItemClickListener((view, position) -> {
            mBeitiViewpager.setCurrentItem(position);
            mTopicAdapter.setCurrentSelect(position);
            if (mSlidingUpPanelLayout != null && (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

            }
        });
    }

    @OnClick({R.id.quanbuzuoti, R.id.quanbuzuoti1})
    void hidePanel() {
        if (mSlidingUpPanelLayout != null) {
            mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    /**
     * Debounced with noDoubleClick so a quick double tap does not toggle twice.
     */
    @OnClick(R.id.shuchang)
    void shouchang() {
        if (LecoUtil.noDoubleClick()) {
            collected();
            if (mSlidingUpPanelLayout != null) {
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
    }

    /**
     * 收藏
     */
    private void collected() {
        // Toggles the current question's collected flag between 1 and 0, treating null as not
        // collected. It updates the button and saves the whole question through insertExamination.
        TExamination examination = mExaminations.get(mBeitiViewpager.getCurrentItem());
        if (examination.getCollected() != null && examination.getCollected() != 0) {
            examination.setCollected(0L);
            mCollectedImg.setImageResource(R.mipmap.zuti_shoucang);
            mCollectedTv.setText("收藏");
        } else {
            examination.setCollected(1L);
            mCollectedImg.setImageResource(R.mipmap.shoucang_down);
            mCollectedTv.setText("已收藏");
        }
        ExamDao.insertExamination(examination);

    }

    /**
     * Goes through onBackPressed so the header's back button also stops audio and collapses the
     * panel first.
     */
    @OnClick(R.id.back)
    void back() {
        onBackPressed();
    }

}
