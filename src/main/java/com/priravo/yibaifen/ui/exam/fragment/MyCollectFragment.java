package com.priravo.yibaifen.ui.exam.fragment;

/** The 我的收藏 tab of MyErrorCollectActivity: as 我的错题, for the collected questions. */
public class MyCollectFragment extends MyErrorFragment {
    /** Sent when a question is collected or un-collected, or the collections are cleared. */
    public static final String COLLECT_COUNT_UPDATED_BROADCAST_ACTION = "exam collected count model point updated broadcast action com.priravo.yibaifen";

    @Override
    protected boolean collected() {
        return true;
    }

    @Override
    protected String action() {
        return COLLECT_COUNT_UPDATED_BROADCAST_ACTION;
    }
}
