package com.priravo.yibaifen.ui.exam.fragment;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.ui.exam.activity.Subject4SimActivity;

/** The 科四 page of the 考驾照 tab; its binding names two entries differently from 科一's. */
public class Subject4Fragment extends SubjectFragment {

    @Override
    protected int type() {
        return 4;
    }

    @Override
    protected int layout() {
        return R.layout.subject4_fm_layout;
    }

    @Override
    protected int kaoguiHelpId() {
        return 17;
    }

    @Override
    protected String kaoguiTitle() {
        return "科四考规";
    }

    @Override
    protected Class<?> mockExamActivity() {
        return Subject4SimActivity.class;
    }

    void toVIPJiFen() {
        toVIPJinFen();
    }

    void test() {
        toSucheng();
    }
}
