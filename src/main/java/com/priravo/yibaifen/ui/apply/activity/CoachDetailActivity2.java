package com.priravo.yibaifen.ui.apply.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.szysky.customize.siv.SImageView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.priravo.yibaifen.base.activity.BaseActivity;

// Skeleton: completed by its area issue.
public class CoachDetailActivity2 extends BaseActivity {
    TextView mTitle;
    TextView mRight;
    SImageView mHeadImg;
    TextView mName;
    TextView mTeachAge;
    ImageView mStatus;
    RatingBar mRatingBar;
    TextView mSchool;
    TextView mAddress;
    TextView mPhone;
    TextView mDistance;
    TextView mPinglunCount;
    RecyclerView mCommentList;
    TextView mstatus_tv;
    TagFlowLayout mFlowLayout;
    TagFlowLayout mCoachTag;
    LinearLayout mLoading;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void to() {
    }

    void toNavi() {
    }

    void back() {
    }

    void allComment() {
    }

    void tosign() {
    }
}
