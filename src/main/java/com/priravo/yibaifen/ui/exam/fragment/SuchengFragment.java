package com.priravo.yibaifen.ui.exam.fragment;

import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.activity.MyErrorActivity;

/** A question page of the quick course (SuchengActivity, a MyErrorActivity); its tips show on 技巧. */
public class SuchengFragment extends QuestionFragment {

    public static SuchengFragment newInstance(TExamination examination) {
        return withQuestion(new SuchengFragment(), examination);
    }

    @Override
    protected boolean canEdit() {
        return ((MyErrorActivity) getActivity()).mCanEdit;
    }

    @Override
    protected void onAnswered(boolean right) {
        ((MyErrorActivity) getActivity()).answered(right);
    }

    /** 技巧: the answer and its explanation. */
    public void showJiqiao() {
        show();
    }
}
