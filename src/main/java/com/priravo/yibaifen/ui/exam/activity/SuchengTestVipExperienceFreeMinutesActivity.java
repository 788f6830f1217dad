package com.priravo.yibaifen.ui.exam.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.priravo.yibaifen.base.activity.BaseActivity;

// Skeleton: completed by its area issue.
public class SuchengTestVipExperienceFreeMinutesActivity extends BaseActivity {
    TextView mTitle;
    RecyclerView mJichu;
    RecyclerView mQianghua;
    TextView mMinutesTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void back() {
    }

    void goBuy() {
    }

    void shunxuTest() {
    }

    void shipinVideo() {
    }
}
