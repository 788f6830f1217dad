/*
 * Screen for VIP course members that shows the VIP expiry date and routes taps to the error list,
 * favourites, VIP course list, exam, quick test and Yicuo100 screens. onCreate reads an int "type"
 * from the launching intent into mType, and most destinations receive it as their own "type"
 * extra. The expiry line is filled in onCreate and again whenever the base class reports updated
 * user info. Error list, favourites, quick test and Yicuo100 require a logged-in user whose is_vip
 * equals 1 and show a toast otherwise, while the VIP course list and exam open for anyone.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.utils.LecoUtil;

public class VIPkechengActivity extends UserInfoBasedActvity {

    /**
     * Stays 1 when the intent has no "type" extra, or 0 if the intent itself is null; it is
     * forwarded to the next screens.
     */
    private int mType;

    @BindView(R.id.youxiaoqi)
    TextView mYouxiaoqi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before binding and before the login check below, both of which rely on it.
        mUserCache = UserCache.getInstance(this);
        setContentView(R.layout.vip_kecheng_layout);

        ButterKnife.bind(this);
        APP.getInstance().addActivityVip(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        Intent intent = getIntent();
        if (intent != null) {
            mType = intent.getIntExtra("type", 1);
        }
        if (mUserCache.isLogined()) {
            // Runs only when logged in; otherwise the layout's own text for youxiaoqi stays.
            mYouxiaoqi.setText("您的VIP有效期：" + mUserCache.getmUserSession().getUser().getExpire_time());
        }
    }

    @Override
    public void onUserInfoUpdated(boolean isOk, int code) {
        if (mUserCache.isLogined()) {
            mYouxiaoqi.setText("您的VIP有效期：" + mUserCache.getmUserSession().getUser().getExpire_time());
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.my_error)
    void toMyerror() {
        // Each handler proceeds only when LecoUtil.noDoubleClick returns true, on top of the
        // debounce in the view binding.
        if (LecoUtil.noDoubleClick()) {
            // is_vip is checked for null first because it is a boxed value, and unboxing null in
            // the == 1 comparison would throw.
            if (mUserCache.isLogined() && mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip() == 1) {
                Intent intent = new Intent(getBaseContext(), MyErrorCollectActivity.class);
                // Index 0 here and index 1 in toMycollect are the only difference between the two
                // handlers that open MyErrorCollectActivity.
                intent.putExtra("index", 0);
                intent.putExtra("type", mType);
                intent.putExtra("isVip", true);
                startActivity(intent);
            } else {
                LecoUtil.showToast(getBaseContext(), "请先购买VIP课程");
            }
        }
    }

    @OnClick(R.id.collect)
    void toMycollect() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined() && mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip() == 1) {
                Intent intent = new Intent(getBaseContext(), MyErrorCollectActivity.class);
                intent.putExtra("index", 1);
                intent.putExtra("type", mType);
                intent.putExtra("isVip", true);
                startActivity(intent);
            } else {
                LecoUtil.showToast(getBaseContext(), "请先购买VIP课程");
            }
        }
    }

    @OnClick(R.id.vip)
    void toVipList() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getBaseContext(), VipCourseActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.vip_exam)
    void toExam() {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getBaseContext(), ExamActivity.class);
            // No VIP check: the exam opens for any user, still flagged with isVip true.
            intent.putExtra("type", mType);
            intent.putExtra("isVip", true);
            startActivity(intent);
        }
    }

    @OnClick(R.id.vip_test)
    void vipTest() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined() && mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip() == 1) {
                Intent intent = new Intent(getBaseContext(), SuchengTestVipActivity.class);
                intent.putExtra("type", mType);
                startActivity(intent);
            } else {
                LecoUtil.showToast(getBaseContext(), "请先购买VIP课程");
            }
        }
    }

    @OnClick(R.id.vip_yicuo100)
    void vipYicuo100() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined() && mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip() == 1) {
                Intent intent = new Intent(this, Yicuo100Activity.class);
                // Reads user_tiku_id from the local record with id 1 to choose the type passed on.
                LocalInfo localInfo = LocalDao.queryById(1L);
                // Bank ids 70, 8, 9 and 10 send type 0, any other id forwards mType: with id 9 and
                // mType 2, Yicuo100Activity gets 0, with id 5 it gets 2. equals compares the text,
                // not the reference.
                if (localInfo.getUser_tiku_id().equals("70")) {
                    intent.putExtra("type", 0);
                } else if (localInfo.getUser_tiku_id().equals("8")) {
                    intent.putExtra("type", 0);
                } else if (localInfo.getUser_tiku_id().equals("9")) {
                    intent.putExtra("type", 0);
                } else if (localInfo.getUser_tiku_id().equals("10")) {
                    intent.putExtra("type", 0);
                } else {
                    intent.putExtra("type", mType);
                }
                intent.putExtra("isVip", true);
                startActivity(intent);
            } else {
                LecoUtil.showToast(getBaseContext(), "请先购买VIP课程");
            }
        }
    }
}
