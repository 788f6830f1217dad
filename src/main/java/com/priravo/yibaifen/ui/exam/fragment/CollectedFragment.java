/*
 * Shows one collected question inside MyErrorActivity. Practice mode and the handling after an
 * answer are delegated to that activity.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.activity.MyErrorActivity;

/** A question page of MyErrorActivity's practice of my collected questions. */
public class CollectedFragment extends QuestionFragment {

    public static CollectedFragment newInstance(TExamination examination) {
        return withQuestion(new CollectedFragment(), examination);
    }

    @Override
    protected boolean canEdit() {
        // The cast assumes the host is MyErrorActivity and throws if the fragment is placed
        // anywhere else.
        return ((MyErrorActivity) getActivity()).mCanEdit;
    }

    @Override
    protected void onAnswered(boolean right) {
        ((MyErrorActivity) getActivity()).answered(right);
    }
}
