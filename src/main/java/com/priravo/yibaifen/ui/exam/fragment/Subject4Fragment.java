package com.priravo.yibaifen.ui.exam.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.bgabanner.BGABanner;

// Skeleton: completed by its area issue.
public class Subject4Fragment extends Fragment {
    BGABanner mBanner;
    RecyclerView mRecyclerView;

    void toVIP() {
    }

    void toVIPJiFen() {
    }

    void toKaogui() {
    }

    void toVipExperience() {
    }

    void tomy_tiku() {
    }

    void test() {
    }

    void zonghe() {
    }

    void weizuoti() {
    }

    void toMockExam() {
    }

    void yicuo100() {
    }

    void toMyerror() {
    }

    void toPaihang() {
    }

    void tomy_chengji() {
    }

    void toMycollect() {
    }
}
