/*
 * Shows the detail page of a school entry (kind 1). ApplyDetailActivity passes the loaded detail
 * to show(), which fills the header through showSchool(), the distance, and two tab pages built in
 * code: classes and sites. showSchool() is kept separate so that SchoolDetailActivity can reuse
 * the header with its own layout. Address and phone taps go to the superclass navigation and call
 * actions.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.model.vo.MobileApplyDetailVo;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;

/** 驾校详情: the school's pictures, name, type, stars, students, adviser, tags, address and phone, with tabs of its classes and sites. */
public class SchoolDetailActivity2 extends ApplyDetailActivity {
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.school_name)
    TextView mSchoolName;
    @BindView(R.id.guwen)
    TextView mguwen;
    @BindView(R.id.school_type)
    RoundTextView mSchoolType;
    @BindView(R.id.school_stu_num)
    TextView mStuNum;
    @BindView(R.id.distance_tv)
    TextView mDistance;
    @BindView(R.id.school_address)
    TextView mAddress;
    @BindView(R.id.school_phone)
    TextView mSchoolPhone;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    int type() {
        return 1;
    }

    @Override
    int layout() {
        return R.layout.school_detail2_layout;
    }

    /**
     * Both pages are RecyclerViews created here, filled by the shared showCourses and showSites;
     * the titles "班型" and "场地" pair with them in order.
     */
    @Override
    void show(MobileApplyDetailVo detail) {
        showSchool(detail);
        mDistance.setText(distance());
        pages(mTabLayout, mViewPager, new String[]{"班型", "场地"}, showCourses(new RecyclerView(this)), showSites(new RecyclerView(this)));
    }

    /** The header that both school pages show. */
    void showSchool(MobileApplyDetailVo detail) {
        List<String> imgs = new ArrayList<>();
        for (String img : detail.getImgs() == null ? new ArrayList<String>() : detail.getImgs()) {
            imgs.add(UrlConstant.SERVER_URL + img);
        }
        mBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) ->
                Glide.with(itemView).load(model).placeholder(R.mipmap.default_img).centerCrop().into(itemView));
        mBanner.setData(imgs, null);
        mSchoolName.setText(detail.getName());
        mSchoolType.setText(detail.getSchool_type());
        // A null student count leaves the line blank; 120 shows as "学员120人". An empty adviser name
        // likewise blanks its line instead of showing the bare label.
        mStuNum.setText(detail.getStu_num() == null ? "" : "学员" + detail.getStu_num() + "人");
        mguwen.setText(TextUtils.isEmpty(detail.getGuwen()) ? "" : "招生顾问：" + detail.getGuwen());
        mAddress.setText(detail.getAddress());
        mSchoolPhone.setText(detail.getPhone());
    }

    @OnClick(R.id.school_address)
    void toNavi() {
        super.toNavi();
    }

    /**
     * Both the phone text and the separate call button start the superclass call.
     */
    @OnClick({R.id.school_phone, R.id.to_call})
    void toCall() {
        super.toCall();
    }
}
