/*
 * Confirms a submitted withdrawal. On creation it sets the title and, through initUI, sends a
 * broadcast with a fixed action string. The back and submit buttons both call APP.finishStep, so
 * either tap leaves the screen the same way.
 */
package com.priravo.yibaifen.ui.mine.activity;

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

public class WithdrawSuccessActivity extends UserInfoBasedActvity {

    @BindView(R.id.title_tv)
    TextView mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mUserCache = UserCache.getInstance(this);
        setContentView(R.layout.withdraw_success_layout);
        mUnbinder = ButterKnife.bind(this);
        // Registers the screen with APP through addActivityStep, the same call that
        // WithdrawBankActivity makes.
        APP.getInstance().addActivityStep(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText("提交成功");
        initUI();
    }


    private boolean check() {

        return true;
    }

    @OnClick(R.id.back)
    void back() {
        APP.getInstance().finishStep();
    }

    @OnClick(R.id.submit)
    void submit() {
        APP.getInstance().finishStep();
    }

    /**
     * Runs from onCreate, so the broadcast goes out again each time the activity is created,
     * including after recreation.
     */
    private void initUI() {

        // Tells listening screens that a withdrawal has been submitted
        sendBroadcast(new Intent("withdraw broadcast action com.priravo.yibaifen"));


    }

    @Override
    public void onUserInfoUpdated(boolean isSuccess, int errCode) {

    }
}
