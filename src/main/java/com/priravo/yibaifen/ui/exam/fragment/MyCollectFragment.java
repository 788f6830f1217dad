package com.priravo.yibaifen.ui.exam.fragment;

/** The 我的收藏 tab of MyErrorCollectActivity: as 我的错题, for the collected questions. */
public class MyCollectFragment extends MyErrorFragment {

    @Override
    protected boolean collected() {
        return true;
    }

    @Override
    protected String action() {
        return "exam collected count model point updated broadcast action com.priravo.yibaifen";
    }
}
