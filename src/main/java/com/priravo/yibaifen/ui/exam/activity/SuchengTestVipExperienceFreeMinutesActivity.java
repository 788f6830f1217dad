/*
 * Gives a logged-in user VIP practice within a free-time allowance, stored as seconds per phone
 * number through SharedPreUtil. onCreate resets the stored seconds from the session's
 * free_vip_minutes when none are left or more are stored than granted. It then splits the
 * subject's VIP exercises into a basic list and an intensive list. Each practice, sequence and
 * video action first asks timeLeft. onResume shows the rounded minutes left and reports a lower
 * figure to the server. SuchengTestVipActivity.allowed reads the same stored seconds, so what this
 * screen shows matches what that screen admits.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.base.adapter.RowAdapter;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.TExerciseCategory;
import com.priravo.yibaifen.model.TVideo;
import com.priravo.yibaifen.model.vo.MobileUserVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.activity.MyVideoActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.SharedPreUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The free VIP minutes: the time left, the VIP basic and intensive exercises of the subject, 顺序
 * practice of all its VIP questions, its video and 购买. Played video time counts against the
 * minutes (PlayVideoActivity); what is left is sent back to the server on return.
 */
public class SuchengTestVipExperienceFreeMinutesActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.jichu_list)
    RecyclerView mJichu;
    @BindView(R.id.qianghua_list)
    RecyclerView mQianghua;
    @BindView(R.id.minutes_tip)
    TextView mMinutesTip;

    /**
     * mUser and mToken stay null when the user is not logged in; onResume tests mUser for that
     * case.
     */
    private int mType;
    private MobileUserVo mUser;
    private String mToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.free_minutes_layout);
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText("VIP课程免费体验");
        mType = getIntent().getIntExtra("type", 1);
        UserCache cache = UserCache.getInstance(this);
        // Without a login there is no phone to track seconds for, so the screen closes before any
        // user field is set.
        if (!cache.isLogined()) {
            finish();
            return;
        }
        mUser = cache.getmUserSession().getUser();
        mToken = cache.getmUserSession().getToken();
        // The time left is the session's minutes, unless less is left on this phone.
        long given = (mUser.getFree_vip_minutes() == null ? 0 : mUser.getFree_vip_minutes()) * 60L;
        long left = SharedPreUtil.getUserSeconds(this, mUser.getPhone());
        // Example: a grant of 30 minutes gives 1800 seconds; a stored 2000 or 0 is reset to 1800,
        // a stored 900 is kept. A null grant counts as 0, so any stored seconds are reset to 0.
        if (left <= 0 || left > given) {
            SharedPreUtil.setUserSeconds(this, mUser.getPhone(), given);
        }

        // exercise_type 2 goes to the intensive list; any other value, including null, goes to the
        // basic list.
        List<TExerciseCategory> jichu = new ArrayList<>(), qianghua = new ArrayList<>();
        for (TExerciseCategory category : SuchengTestVipActivity.vipCategories(mType)) {
            (Integer.valueOf(2).equals(category.getExercise_type()) ? qianghua : jichu).add(category);
        }
        // The flag given here is forwarded by practise as the qianghua extra, which picks the
        // query in SuchengTestVipActivity.questions.
        showList(mJichu, jichu, false);
        showList(mQianghua, qianghua, true);
    }

    /**
     * A tap's position indexes the same categories list handed to addItems, so the row picks its
     * own exercise.
     */
    private void showList(RecyclerView list, List<TExerciseCategory> categories, boolean qianghua) {
        RowAdapter<TExerciseCategory> adapter = new RowAdapter<>(this, c -> new String[]{"", c.getName(), ""},
                (v, position) -> practise(categories.get(position), qianghua));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.addItems(categories);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after an onCreate that closed early for a logged-out user, where
        // mUser is still null.
        if (mUser == null) {
            return;
        }
        long left = SharedPreUtil.getUserSeconds(this, mUser.getPhone());
        // Rounds up to whole minutes: 61 seconds left shows 2, 60 shows 1, 0 shows 0.
        int minutes = (int) ((left + 59) / 60);
        mMinutesTip.setText("剩余免费时间：" + minutes + "分钟");
        // Reports only when the rounded minutes fell below the session's figure. After a 200 the
        // session figure is lowered, so the same number is not sent again on the next resume.
        if (mUser.getFree_vip_minutes() != null && minutes < mUser.getFree_vip_minutes()) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", mUser.getId());
            map.put("token", mToken);
            map.put("free_vip_minutes", minutes);
            mSubscription = NetworkUtil.getApiService().updateUserFreeMinutes(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultJson -> {
                        // Any other code leaves the session figure unchanged, so the report is
                        // sent again on the next resume.
                        if (resultJson.getCode() == 200) {
                            mUser.setFree_vip_minutes(minutes);
                        }
                    }, e -> LecoUtil.showToast(getBaseContext(), "请检查网络"));
        }
    }

    /** True while free time is left; otherwise says so and offers the courses. */
    private boolean timeLeft() {
        // Any positive number of stored seconds counts as time left.
        if (SharedPreUtil.getUserSeconds(this, mUser.getPhone()) > 0) {
            return true;
        }
        LecoUtil.showToast(getBaseContext(), "免费体验时间已用完");
        // The courses screen opens on top, and this screen stays open beneath it.
        startActivity(new Intent(this, VipCourseActivity.class));
        return false;
    }

    private void practise(TExerciseCategory category, boolean qianghua) {
        // timeLeft is evaluated only after noDoubleClick passes, so a blocked tap shows no toast
        // and opens no screen.
        if (LecoUtil.noDoubleClick() && timeLeft()) {
            Intent intent = new Intent(this, SuchengTestVipActivity.class);
            intent.putExtra("type", mType);
            intent.putExtra("id", "" + category.getId());
            intent.putExtra("qianghua", qianghua);
            startActivity(intent);
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.title_buy)
    void goBuy() {
        if (LecoUtil.noDoubleClick()) {
            startActivity(new Intent(this, VipCourseActivity.class));
        }
    }

    @OnClick(R.id.shunxu)
    void shunxuTest() {
        // No id is sent, so SuchengTestVipActivity builds the test from every VIP exercise of the
        // subject and admits only a VIP user or one with free seconds.
        if (LecoUtil.noDoubleClick() && timeLeft()) {
            Intent intent = new Intent(this, SuchengTestVipActivity.class);
            intent.putExtra("type", mType);
            startActivity(intent);
        }
    }

    /** Plays the subject's VIP video (the first of getVideoList) and keeps it in 我的视频. */
    @OnClick(R.id.shipin)
    void shipinVideo() {
        if (!LecoUtil.noDoubleClick() || !timeLeft()) {
            return;
        }
        // Requests page 1 with page size 1, so at most one video of the subject type is returned.
        Map<String, Object> map = new HashMap<>();
        map.put("type", mType);
        map.put("page", 1);
        map.put("pageSize", 1);
        mSubscription = NetworkUtil.getApiService().getVideoList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    List<TVideo> videos = new ArrayList<>();
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        try {
                            // The data is re-serialised with Gson and parsed as a JSONObject to
                            // reach its "result" array, which is then read as a TVideo list. A
                            // missing array or a non-object raises JSONException, leaving the list
                            // empty.
                            JSONObject data = new JSONObject(GsonUtil.getGson().toJson(resultJson.getData()));
                            videos = GsonUtil.getGson().fromJson(data.getJSONArray("result").toString(),
                                    new TypeToken<List<TVideo>>() {
                                    }.getType());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A non-200 code, null data and a parse failure all arrive here with an empty
                    // list.
                    if (videos.isEmpty()) {
                        LecoUtil.showToast(getBaseContext(), "暂无视频");
                    } else {
                        MyVideoActivity.play(this, videos.get(0));
                    }
                }, e -> LecoUtil.showToast(getBaseContext(), "请检查网络"));
    }
}
