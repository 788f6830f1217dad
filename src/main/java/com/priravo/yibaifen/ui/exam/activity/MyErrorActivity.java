package com.priravo.yibaifen.ui.exam.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.view.slidingup.SlidingUpPanelLayout;

// Skeleton: completed by its area issue.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void changeModel(View view) {
    }

    void showExplainImg() {
    }

    void back() {
    }

    void hidePanel() {
    }

    void shouchang() {
    }
}
