package com.priravo.yibaifen.ui.apply.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.priravo.yibaifen.base.activity.BaseActivity;

// Skeleton: completed by its area issue.
public class SchoolDetailActivity2 extends BaseActivity {
    TextView mTitle;
    TextView mRight;
    BGABanner mBanner;
    TextView mSchoolName;
    TextView mguwen;
    TextView mPinglunCount;
    RecyclerView mCommentList;
    TagFlowLayout mFlowLayout;
    LinearLayout mLoading;
    RoundTextView mSchoolType;
    RatingBar mRatingBar;
    TextView mStuNum;
    TextView mDistance;
    TextView mAddress;
    TextView mSchoolPhone;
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

    void toCall() {
    }

    void back() {
    }

    void allComment() {
    }
}
