package com.priravo.yibaifen.ui.exam.fragment;

import butterknife.OnClick;

import com.priravo.yibaifen.R;

/**
 * The 科三 page: the 科二 page for subject 3, with its own layout and help pages.
 */
public class Subject3Fragment extends Subject2Fragment {

    public Subject3Fragment() {
        mSubject = 3;
        mName = "科三";
        mLayout = R.layout.subject_3_fm_layout;
        mHelp = 84;
    }

    @OnClick(R.id.ke3_jiaoliu)
    void ke3() {
        ke2();
    }
}
