/*
 * Shows one wrong question inside MyErrorActivity. Mode and post-answer handling are read from,
 * and passed to, that activity.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.activity.MyErrorActivity;

/** A question page of MyErrorActivity's practice of my wrong questions. */
public class ErrorFragment extends QuestionFragment {

    public static ErrorFragment newInstance(TExamination examination) {
        return withQuestion(new ErrorFragment(), examination);
    }

    @Override
    protected boolean canEdit() {
        // The mode is read on every render and choice, so a switch of mCanEdit in the activity
        // applies without recreating the page.
        return ((MyErrorActivity) getActivity()).mCanEdit;
    }

    @Override
    protected void onAnswered(boolean right) {
        ((MyErrorActivity) getActivity()).answered(right);
    }
}
