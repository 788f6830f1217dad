/*
 * Supplies SubjectFragment with subject 1's values: type 1, its layout, help id 16 with the title
 * 科一考规 for the rules page, and Subject1SimActivity as the mock exam screen.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.ui.exam.activity.Subject1SimActivity;

/** The 科一 page of the 考驾照 tab. */
public class Subject1Fragment extends SubjectFragment {

    @Override
    protected int type() {
        return 1;
    }

    @Override
    protected int layout() {
        return R.layout.subject1_fm_layout;
    }

    @Override
    protected int kaoguiHelpId() {
        return 16;
    }

    @Override
    protected String kaoguiTitle() {
        return "科一考规";
    }

    @Override
    protected Class<?> mockExamActivity() {
        return Subject1SimActivity.class;
    }
}
