/*
 * Runs a timed mock exam. onCreate builds a paper from the local question database for the chosen
 * bank and type, shows one ExamFragment per question, and starts a countdown of one-second ticks
 * on the main thread. The paper can be handed in by the 交卷 button, after a confirmation when
 * questions are unanswered, or by the timer on its own; handIn scores the paper once, stores the
 * record, broadcasts the change and shows the result. upload then sends the record when the user
 * is logged in, and the ids of wrongly answered questions either way.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.ExamRecordDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TExamRecord;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.exam.adapter.ExamRecordAdapter;
import com.priravo.yibaifen.ui.exam.fragment.ExamFragment;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The mock exam: the paper ExamDao composes for the "type" (1 科目一, 4 科目四, 0 a bank without subjects),
 * "do" (false: not-done questions first) and "isVip" extras, one ExamFragment a question, a countdown of
 * the paper's minutes, and the hand-in (by 交卷, or by itself at time out) that scores the paper, shows the
 * result, stores the record and, logged in, uploads it; the wrong answers are uploaded too.
 */
public class ExamActivity extends BaseActivity {
    /** The paper of the running exam, kept like Exam2modelPagerActivity's list. */
    public static List<TExamination> mExaminations = new ArrayList<>();
    private ViewPager mViewPager;
    private TextView mTime;
    private TextView mTotal;
    private String mKemu;
    private int mType;
    /**
     * The exam's length in seconds, set once in onCreate; subtracting mLeft from it gives the time
     * used.
     */
    private int mSeconds;
    /**
     * Seconds left. The tick lowers it by one each second, and hand-in reads it to work out the
     * time used.
     */
    private int mLeft;
    /**
     * Set by the first handIn call so that a timeout and a confirmed 交卷 cannot score and store the
     * paper twice.
     */
    private boolean mHandedIn;
    /**
     * Bound to the main looper, so each tick updates the clock view on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each run takes one second off and redraws the clock. With 2700 s it counts down to 2699,
     * 2698 and so on; when the count reaches 0 it stops reposting and hands in.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLeft--;
            mTime.setText("剩余时间 " + ExamRecordAdapter.clock(mLeft));
            if (mLeft > 0) {
                mHandler.postDelayed(this, 1000);
            } else {
                LecoUtil.showToast(getBaseContext(), "考试时间到，自动交卷");
                handIn();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_layout);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        Intent intent = getIntent();
        // Falls back to type 1 when the caller passes no type.
        mType = intent.getIntExtra("type", 1);
        // The current bank id is read from local row 1, and the paper and the minutes both depend
        // on it.
        mKemu = LocalDao.queryById(1L).getUser_tiku_id();
        // The "do" extra defaults to true, which takes the full query; false takes the "Not" query
        // variant.
        mExaminations = paper(mKemu, mType, intent.getBooleanExtra("do", true), intent.getBooleanExtra("isVip", false));
        // With no questions the activity closes before the pager and the timer are set up, so no
        // tick is ever posted.
        if (mExaminations.isEmpty()) {
            LecoUtil.showToast(getBaseContext(), "暂无试题");
            finish();
            return;
        }
        // Clears any answer stored in the question objects, so each exam starts with every
        // question unanswered.
        for (TExamination examination : mExaminations) {
            examination.setMy_answer("");
        }
        ((TextView) findViewById(R.id.title_tv)).setText("模拟考试");
        mTime = findViewById(R.id.time_tv);
        mTotal = findViewById(R.id.total_num);
        mViewPager = findViewById(R.id.view_pager);
        // A state pager adapter keeps the saved state of pages that are off screen instead of
        // whole fragments, which matters for long papers.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return ExamFragment.newInstance(mExaminations.get(position));
            }

            @Override
            public int getCount() {
                return mExaminations.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTotal.setText((position + 1) + "/" + mExaminations.size());
            }
        });
        // onPageSelected does not fire for the first page, so the counter is set here.
        mTotal.setText("1/" + mExaminations.size());
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.hand_in).setOnClickListener(v -> toHandIn());
        // For example, bank "8" with type 1 gives 45 minutes, so both the total and the seconds
        // left start at 2700.
        mSeconds = mLeft = minutes(mKemu, mType) * 60;
        mTime.setText("剩余时间 " + ExamRecordAdapter.clock(mLeft));
        // The first tick is posted one second after the exam starts.
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removing a pending tick stops it from firing, and possibly handing in, after the
        // activity is destroyed.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }

    /** The paper's minutes: 45 for 科目一/四 of banks 70/8/9, 60 for 资格证 (banks 19/20), else 40. */
    public static int minutes(String kemu, int type) {
        // For example, type 0 with bank "19" gives 60 and bank "5" gives 40; type 1 with bank "70"
        // gives 45.
        if (type == 0) {
            return kemu.equals("19") || kemu.equals("20") ? 60 : 40;
        }
        return kemu.equals("70") || kemu.equals("8") || kemu.equals("9") ? 45 : 40;
    }

    /**
     * 科目一 / 科目四 of a subject bank (70/8/9/10) come from its first / second subject storehouse; the
     * other banks join the papers of all their storehouses (资格证 for 19/20, 恢复驾驶证 else).
     */
    private static List<TExamination> paper(String kemu, int type, boolean all, boolean vip) {
        List<TExamination> list = new ArrayList<>();
        List<TExamStorehouse> subjects = TikuDao.queryByParentId(Long.valueOf(kemu));
        // A null storehouse list yields an empty paper, and onCreate then closes the activity.
        if (subjects == null) {
            return list;
        }
        // Banks for which this check returns 1 take questions from one storehouse only; every
        // other bank joins the questions of all its storehouses.
        if (ExamRecordDao.subject(kemu, 1) == 1) {
            if (type == 1) {
                Long id = subjects.get(0).getId();
                // The vip flag picks the VIP query family and the all flag picks the full query
                // over its "Not" variant, so four queries are possible.
                list.addAll(vip ? (all ? ExamDao.query_vip_kemu1(id) : ExamDao.query_vip_kemu1Not(id))
                        : (all ? ExamDao.query_kemu1(id) : ExamDao.query_kemu1Not(id)));
            } else if (type == 4) {
                // Type 4 needs at least two storehouses, because it reads the second one.
                Long id = subjects.get(1).getId();
                list.addAll(vip ? (all ? ExamDao.query_vip_kemu4(id) : ExamDao.query_vip_kemu4Not(id))
                        : (all ? ExamDao.query_kemu4(id) : ExamDao.query_kemu4Not(id)));
            }
            // Any type other than 1 or 4 returns an empty list here.
            return list;
        }
        boolean zige = kemu.equals("19") || kemu.equals("20");
        for (TExamStorehouse subject : subjects) {
            Long id = subject.getId();
            List<TExamination> part = zige
                    ? (vip ? (all ? ExamDao.query_zige_vip(id) : ExamDao.query_zige_vipNot(id)) : (all ? ExamDao.query_zige(id) : ExamDao.query_zigeNot(id)))
                    : (vip ? (all ? ExamDao.query_huifu_vip(id) : ExamDao.query_huifu_vipNot(id)) : (all ? ExamDao.query_huifu(id) : ExamDao.query_huifuNot(id)));
            // Null results from a storehouse are skipped, so one empty storehouse does not break
            // the join.
            if (part != null) {
                list.addAll(part);
            }
        }
        return list;
    }

    /** 交卷: with questions left unanswered, asks first. */
    private void toHandIn() {
        // Ignores a tap that LecoUtil counts as a double click.
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        int left = 0;
        for (TExamination examination : mExaminations) {
            // An answer is the empty string until a page stores one, because onCreate cleared
            // every answer.
            if (examination.getMy_answer().isEmpty()) {
                left++;
            }
        }
        if (left == 0) {
            handIn();
            return;
        }
        NormalDialog dialog = new NormalDialog(this);
        dialog.content("您还有" + left + "题未做，确定要交卷吗？")
                .style(NormalDialog.STYLE_TWO)
                .btnNum(2)
                .btnTextColor(getResources().getColor(R.color.color_6), getResources().getColor(R.color.tag_blue))
                .btnText("取消", "确定").show();
        // The first button only closes the dialog; the second closes it and then hands in.
        dialog.setOnBtnClickL(dialog::dismiss, () -> {
            dialog.dismiss();
            handIn();
        });
    }

    /** Scores the paper (100 points in all), stores and uploads the record and the wrong answers, shows the result. */
    private void handIn() {
        // A second call, from the timer or from the confirm dialog, returns at once.
        if (mHandedIn) {
            return;
        }
        mHandedIn = true;
        // Stops the countdown, so mLeft stays as it was at hand-in for the use-time sum.
        mHandler.removeCallbacks(mTick);
        int right = 0;
        StringBuilder wrong = new StringBuilder();
        for (TExamination examination : mExaminations) {
            if (ExamFragment.isRight(examination)) {
                right++;
            } else if (!examination.getMy_answer().isEmpty()) {
                wrong.append(wrong.length() == 0 ? "" : ",").append(examination.getId());
            }
        }
        TExamRecord record = new TExamRecord();
        record.setKemu(mKemu);
        record.setType(ExamRecordDao.subject(mKemu, mType));
        // Integer division gives the percentage rounded down: 47 right out of 50 gives 94, and 3
        // out of 7 gives 42. A score of 90 or more passes.
        record.setScore(right * 100 / mExaminations.size());
        record.setUse_time(mSeconds - mLeft);
        record.setCreate_time(System.currentTimeMillis());
        ExamRecordDao.insert(record);
        // Tells any registered receivers that a new exam record has been stored.
        sendBroadcast(new Intent("exam chengji model updated broadcast action com.priravo.yibaifen"));
        upload(record, wrong.toString());

        NormalDialog dialog = new NormalDialog(this);
        dialog.content("本次考试得分：" + record.getScore() + "分\n用时：" + ExamRecordAdapter.clock(record.getUse_time())
                + "\n" + (record.getScore() >= 90 ? "恭喜您，考试合格！" : "很遗憾，考试不合格！"))
                .style(NormalDialog.STYLE_TWO)
                .btnNum(1)
                .btnText("确定").show();
        dialog.setOnBtnClickL(() -> {
            dialog.dismiss();
            finish();
        });
    }

    private void upload(TExamRecord record, String wrong) {
        UserCache cache = UserCache.getInstance(this);
        Map<String, Object> map = new HashMap<>();
        map.put("kemu", record.getKemu());
        // The record upload needs a user session; without one, only the wrong-answer upload below
        // can run.
        if (cache.isLogined()) {
            map.put("user_id", cache.getmUserSession().getUser().getId());
            map.put("token", cache.getmUserSession().getToken());
            map.put("type", record.getType());
            map.put("score", record.getScore());
            map.put("use_time", record.getUse_time());
            NetworkUtil.getApiService().uploadExamRecord(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResultJson>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(ResultJson resultJson) {
                            // Code -201 from the server makes the app log the user out.
                            if (resultJson.getCode() == -201) {
                                cache.logout();
                            }
                        }
                    });
        }
        if (!wrong.isEmpty()) {
            Map<String, Object> params = new HashMap<>();
            params.put("kemu", record.getKemu());
            params.put("ids", wrong);
            // The user id is added to the wrong-answer request only when the record upload put it
            // in the map, which means only when the user is logged in.
            if (map.containsKey("user_id")) {
                params.put("user_id", map.get("user_id"));
            }
            // There is no observeOn here, because the result is ignored and no UI is touched.
            NetworkUtil.getApiService().uploadWrongExam(params).subscribeOn(Schedulers.io())
                    .subscribe(resultJson -> {
                    }, e -> {
                    });
        }
    }
}
