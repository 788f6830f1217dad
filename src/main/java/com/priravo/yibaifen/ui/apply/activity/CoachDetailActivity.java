package com.priravo.yibaifen.ui.apply.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.priravo.yibaifen.base.activity.BaseActivity;

// Skeleton: completed by its area issue.
public class CoachDetailActivity extends BaseActivity {
    TextView mTitle;
    TextView mRight;
    CircularImageView mHeadImg;
    TextView mName;
    TextView mTeachAge;
    ImageView mStatus;
    RatingBar mRatingBar;
    TextView mSchool;
    TextView mDescription;
    RecyclerView mHotClassList;
    TextView mPinglunCount;
    RecyclerView mCommentList;
    TextView mstatus_tv;
    TagFlowLayout mFlowLayout;
    TagFlowLayout mCoachTag;
    LinearLayout mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void to() {
    }

    void back() {
    }

    void allComment() {
    }

    void tosign() {
    }
}
