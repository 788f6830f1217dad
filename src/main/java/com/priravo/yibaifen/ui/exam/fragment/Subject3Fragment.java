package com.priravo.yibaifen.ui.exam.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

// Skeleton: completed by its area issue.
public class Subject3Fragment extends Fragment {
    BGARefreshLayout mRefreshLayout;
    BGABanner mBanner;
    RecyclerView mRecyclerView;
    RecyclerView mCommentList;

    void toKaogui() {
    }

    void toMiji() {
    }

    void toJiqiao() {
    }

    void ke3() {
    }
}
