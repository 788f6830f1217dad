package com.priravo.yibaifen.ui.apply.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.vo.MobileApplyDetailVo;

import butterknife.BindView;

/** 驾校详情 (the page of a sign-up): the school's header as SchoolDetailActivity2 shows it, then its sites and classes. */
public class SchoolDetailActivity extends SchoolDetailActivity2 {
    @BindView(R.id.site_list)
    RecyclerView mSiteList;
    @BindView(R.id.hot_class_list)
    RecyclerView mHotClassList;

    @Override
    int layout() {
        return R.layout.school_detail_layout;
    }

    @Override
    void show(MobileApplyDetailVo detail) {
        showSchool(detail);
        showSites(mSiteList);
        showCourses(mHotClassList);
    }
}
