package com.priravo.yibaifen.ui.apply.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.flyco.roundview.RoundTextView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.priravo.yibaifen.base.activity.BaseActivity;

// Skeleton: completed by its area issue.
public class SchoolDetailActivity extends BaseActivity {
    TextView mTitle;
    TextView mRight;
    BGABanner mBanner;
    TextView mSchoolName;
    TextView mguwen;
    RecyclerView mSiteList;
    RecyclerView mHotClassList;
    TextView mPinglunCount;
    RecyclerView mCommentList;
    TagFlowLayout mFlowLayout;
    LinearLayout mLoading;
    RoundTextView mSchoolType;
    RatingBar mRatingBar;
    TextView mStuNum;
    TextView mAddress;
    TextView mSchoolPhone;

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
