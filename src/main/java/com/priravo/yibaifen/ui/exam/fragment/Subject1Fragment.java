package com.priravo.yibaifen.ui.exam.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.bgabanner.BGABanner;

// Skeleton: completed by its area issue.
public class Subject1Fragment extends Fragment {
    BGABanner mBanner;
    RecyclerView mRecyclerView;

    void toVIP() {
    }

    void toVIPJinFen() {
    }

    void toKaogui() {
    }

    void toVipExperience() {
    }

    void tomy_tiku() {
    }

    void zonghe() {
    }

    void weizuoti() {
    }

    void toMockExam() {
    }

    void toMyerror() {
    }

    void yicuo100() {
    }

    void toPaihang() {
    }

    void tomy_chengji() {
    }

    void toMycollect() {
    }

    void toSucheng() {
    }
}
