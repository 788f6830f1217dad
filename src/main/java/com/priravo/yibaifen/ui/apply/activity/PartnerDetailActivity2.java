/*
 * Shows the detail page of a partner entry. type() and layout() give ApplyDetailActivity the entry
 * kind (3) and the layout, and ApplyDetailActivity passes the loaded detail to show(). show()
 * fills the header through the shared showPerson, sets address, phone and distance, and builds two
 * tab pages: a course list and the description. The click handlers tie this layout's address and
 * sign views to the superclass actions.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.vo.MobileApplyDetailVo;
import com.szysky.customize.siv.SImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

import butterknife.BindView;
import butterknife.OnClick;

/** 陪练详情: the partner's head, name, teaching age, status, school, tags, address, phone and distance, with tabs of courses and 简介. */
public class PartnerDetailActivity2 extends ApplyDetailActivity {
    @BindView(R.id.head_img)
    SImageView mHeadImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.teach_age)
    TextView mTeachAge;
    @BindView(R.id.status)
    ImageView mStatus;
    @BindView(R.id.coach_school)
    TextView mSchool;
    @BindView(R.id.address_tv)
    TextView mSchoolAddress;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.distance_tv)
    TextView mDistance;
    @BindView(R.id.status_tv)
    TextView mstatus_tv;
    @BindView(R.id.coach_tag)
    TagFlowLayout mCoachTag;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    int type() {
        return 3;
    }

    @Override
    int layout() {
        return R.layout.person_detail2_layout;
    }

    /**
     * The course page is a RecyclerView created here rather than taken from the layout; the titles
     * "课程" and "简介" pair with the two pages in order.
     */
    @Override
    void show(MobileApplyDetailVo detail) {
        showPerson(detail, mHeadImg, mName, mTeachAge, mStatus, mstatus_tv, mSchool, mCoachTag);
        mSchoolAddress.setText(detail.getAddress());
        mPhone.setText(detail.getPhone());
        mDistance.setText(distance());
        pages(mTabLayout, mViewPager, new String[]{"课程", "简介"}, showCourses(new RecyclerView(this)), text(detail.getDescription()));
    }

    /**
     * Tapping the address starts the superclass navigation.
     */
    @OnClick(R.id.address_tv)
    void toNavi() {
        super.toNavi();
    }

    /**
     * The sign view starts the superclass sign-up.
     */
    @OnClick(R.id.sign)
    void tosign() {
        super.tosign();
    }
}
