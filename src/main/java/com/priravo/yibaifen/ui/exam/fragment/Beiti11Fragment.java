package com.priravo.yibaifen.ui.exam.fragment;

import android.content.Intent;

import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.activity.Exam2modelPagerActivity;

/** A question page of Exam2modelPagerActivity's practice (答题/背题). */
public class Beiti11Fragment extends QuestionFragment {

    public static Beiti11Fragment newInstance(TExamination examination) {
        return withQuestion(new Beiti11Fragment(), examination);
    }

    @Override
    protected boolean canEdit() {
        return Exam2modelPagerActivity.mCanEdit;
    }

    /** Counts the answer, moves on after a right one and lets the activity save where it is. */
    @Override
    protected void onAnswered(boolean right) {
        if (right) {
            Exam2modelPagerActivity.mCount_OK++;
            int next = Exam2modelPagerActivity.mBeitiViewpager.getCurrentItem() + 1;
            if (next < Exam2modelPagerActivity.mExaminations.size()) {
                Exam2modelPagerActivity.mBeitiViewpager.setCurrentItem(next);
            }
        } else {
            Exam2modelPagerActivity.mCount_ERROR++;
        }
        getActivity().sendBroadcast(new Intent(Exam2modelPagerActivity.EXAM_dtPOINT_UPDATED_BROADCAST_ACTION));
    }
}
