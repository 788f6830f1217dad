/*
 * Lists VIP courses page by page through PageLoader and queryVipCoursePage, keeping one chosen
 * course in mCourse for the buy bar. When a page arrives, the loading tip is hidden, the empty tip
 * follows the item count, and the first course is chosen if none is chosen yet. enableBuy asks the
 * server once, at start, whether this logged-in user may buy, and shows either the buy controls or
 * the server's tip. toBuy sends the session, the chosen course and the integral flag, and on
 * success refreshes the session through UserCache.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.base.adapter.PageLoader;
import com.priravo.yibaifen.base.adapter.RowAdapter;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.model.vo.MobileVipCourseVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.exam.fragment.HelpPages;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The VIP courses on sale: a tap chooses one (its price and the integral it may take), and 购买
 * with the licence ticked asks the server to buy it, showing what the server answers.
 */
public class VipCourseActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.quota)
    TextView mquota;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.license_checkbox)
    CheckBox mLicenseCheckbox;
    @BindView(R.id.loading_tip)
    LinearLayout mLoading;
    @BindView(R.id.tip_tv)
    LinearLayout mTip;
    @BindView(R.id.buy_container)
    LinearLayout mBuyContainer;
    @BindView(R.id.enable_buy_container)
    LinearLayout mEnableBuyContainer;
    @BindView(R.id.buy_disabled_tip)
    TextView mBuyDisabledTip;
    @BindView(R.id.buy_disabled)
    TextView mBuyDisabled;

    /**
     * Set in onCreate, before enableBuy and toBuy read the login state and session from it.
     */
    private UserCache mUserCache;
    private RowAdapter<MobileVipCourseVo> mAdapter;
    /**
     * mPages drives refresh and paging of mAdapter; it is created in onCreate and stopped in
     * onDestroy.
     */
    private PageLoader<MobileVipCourseVo> mPages;
    /** The course 购买 buys: the first one listed until another is tapped. */
    private MobileVipCourseVo mCourse;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_course_layout);
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mUserCache = UserCache.getInstance(this);
        mTitle.setText("VIP课程");

        // Row text is the name plus price, sold count and rating; a tap chooses the course at that
        // position, taken from the adapter's own data.
        mAdapter = new RowAdapter<>(this, c -> new String[]{"", c.getName(),
                "¥" + c.getPrice() + "  已售" + c.getSell_count() + "  评分" + c.getStar()},
                (v, position) -> choose(mAdapter.getItemData(position)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mPages = new PageLoader<>(mRefreshLayout, mAdapter, new TypeToken<List<MobileVipCourseVo>>() {
        }.getType(), (page, pageSize) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("pageSize", pageSize);
            return NetworkUtil.getApiService().queryVipCoursePage(map);
        }, null, data -> {
            mLoading.setVisibility(View.GONE);
            mTip.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            // The first course is chosen only while none is chosen, so later pages or a refresh
            // never replace a course the user tapped.
            if (mCourse == null && mAdapter.getItemCount() > 0) {
                choose(mAdapter.getItemData(0));
            }
        });
        // refresh starts the first page load; enableBuy runs alongside it and does nothing for a
        // logged-out user, whose buy controls keep their layout state.
        mPages.refresh();
        enableBuy();
    }

    @Override
    protected void onDestroy() {
        mPages.stop();
        super.onDestroy();
    }

    private void choose(MobileVipCourseVo course) {
        mCourse = course;
        // The buy bar becomes visible only here, so whenever it shows, mCourse is set.
        mBuyContainer.setVisibility(View.VISIBLE);
        mPrice.setText(course.getName() + "  ¥" + course.getPrice());
        // Only the cap is shown; whether integral is used depends on the separate checkbox, sent
        // as use_integral.
        mquota.setText("最多可用" + course.getMax_integral() + "积分抵扣");
    }

    /**
     * Builds the user_id and token pair that both server calls send; it reads a logged-in session,
     * and enableBuy and toBuy each check the login first.
     */
    private Map<String, Object> sessionParams() {
        MobileUserSession session = mUserCache.getmUserSession();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", session.getUser().getId());
        map.put("token", session.getToken());
        return map;
    }

    /** Whether this user may buy: otherwise the server's reason shows in place of 购买. */
    private void enableBuy() {
        if (!mUserCache.isLogined()) {
            return;
        }
        mSubscription = NetworkUtil.getApiService().enableBuy(sessionParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        JsonObject data = GsonUtil.getGson().toJsonTree(resultJson.getData()).getAsJsonObject();
                        // enable_buy must be exactly 1 to show the buy controls; any other number
                        // shows the tip and the disabled label instead.
                        boolean enabled = data.get("enable_buy").getAsInt() == 1;
                        mEnableBuyContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
                        mBuyDisabledTip.setVisibility(enabled ? View.GONE : View.VISIBLE);
                        mBuyDisabled.setVisibility(enabled ? View.GONE : View.VISIBLE);
                        // The tip text is set even when buying is enabled, where it stays hidden.
                        mBuyDisabledTip.setText(data.get("tip").getAsString());
                    } else {
                        // A non-200 answer or null data only toasts the server message and leaves
                        // the views as they are.
                        LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                    }
                }, e -> LecoUtil.showToast(getBaseContext(), "请检查网络"));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.buy)
    void toBuy() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        // Login is checked before the licence, so a logged-out user goes to LoginActivity without
        // seeing the licence toast.
        if (!mUserCache.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (!mLicenseCheckbox.isChecked()) {
            LecoUtil.showToast(getBaseContext(), "请先阅读并同意《VIP课程协议》");
            return;
        }
        Map<String, Object> map = sessionParams();
        // The course is the one shown in the buy bar, last set by choose.
        map.put("course_id", mCourse.getId());
        // use_integral is 1 when the integral box is ticked, otherwise 0.
        map.put("use_integral", mCheckbox.isChecked() ? 1 : 0);
        mSubscription = NetworkUtil.getApiService().buyVipCourse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // The server message is toasted for success and failure alike.
                    LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                    if (resultJson.getCode() == 200) {
                        // The user's VIP state comes from the server's session.
                        mUserCache.userUpdateSession();
                    }
                }, e -> LecoUtil.showToast(getBaseContext(), "请检查网络"));
    }

    @OnClick(R.id.license)
    void goLicense() {
        if (LecoUtil.noDoubleClick()) {
            // HelpPages.open returns a subscription that is kept in mSubscription, the same field
            // the server calls assign, so a later request overwrites the reference.
            mSubscription = HelpPages.open(this, 90, "VIP课程协议");
        }
    }
}
