/*
 * Fills the coach variant of the ApplyDetailActivity page: layout() names person_detail_layout,
 * and show(detail) hands the header views to the inherited showPerson, then sets the description
 * and lets showCourses fill the bound list.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.vo.MobileApplyDetailVo;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.BindView;
import butterknife.OnClick;

/** 教练详情 (the page of a sign-up): the coach's head, name, teaching age, status, school, tags, 简介 and courses. */
public class CoachDetailActivity extends ApplyDetailActivity {
    @BindView(R.id.head_img)
    CircularImageView mHeadImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.teach_age)
    TextView mTeachAge;
    @BindView(R.id.status)
    ImageView mStatus;
    @BindView(R.id.coach_school)
    TextView mSchool;
    @BindView(R.id.description_tv)
    TextView mDescription;
    @BindView(R.id.recyclerview)
    RecyclerView mHotClassList;
    @BindView(R.id.status_tv)
    TextView mstatus_tv;
    @BindView(R.id.coach_tag)
    TagFlowLayout mCoachTag;

    @Override
    int type() {
        return 2;
    }

    @Override
    int layout() {
        return R.layout.person_detail_layout;
    }

    @Override
    void show(MobileApplyDetailVo detail) {
        // The header views go to the parent in the order showPerson takes them, so the head, name,
        // age, the two status views, school and tags must keep this order.
        showPerson(detail, mHeadImg, mName, mTeachAge, mStatus, mstatus_tv, mSchool, mCoachTag);
        mDescription.setText(detail.getDescription());
        showCourses(mHotClassList);
    }

    /**
     * The annotation ties this layout's sign button to the parent's sign-up step.
     */
    @OnClick(R.id.sign)
    void tosign() {
        super.tosign();
    }
}
