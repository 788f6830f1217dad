package com.priravo.yibaifen.ui.exam.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.priravo.yibaifen.base.activity.BaseActivity;

// Skeleton: completed by its area issue.
public class VipCourseActivity extends BaseActivity {
    TextView mTitle;
    BGARefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    TextView mPrice;
    TextView mquota;
    CheckBox mCheckbox;
    CheckBox mLicenseCheckbox;
    LinearLayout mLoading;
    LinearLayout mTip;
    LinearLayout mBuyContainer;
    LinearLayout mEnableBuyContainer;
    TextView mBuyDisabledTip;
    TextView mBuyDisabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void back() {
    }

    void toBuy() {
    }

    void goLicense() {
    }
}
