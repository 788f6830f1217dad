package com.priravo.yibaifen.ui.exam.fragment;

import com.priravo.yibaifen.model.TExamination;

/** A question page of the 100 error-prone questions (Yicuo100Activity): answering; a right answer moves on. */
public class YicuoFragment extends QuestionFragment {

    public static YicuoFragment newInstance(TExamination examination) {
        return withQuestion(new YicuoFragment(), examination);
    }

    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    protected void onAnswered(boolean right) {
        ExamFragment.next(this, right);
    }
}
