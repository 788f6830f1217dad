package com.priravo.yibaifen.ui.exam.fragment;

import androidx.viewpager.widget.ViewPager;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.TExamination;

/** A question page of the mock exam (ExamActivity): always answering; a right answer moves on. */
public class ExamFragment extends QuestionFragment {

    public static ExamFragment newInstance(TExamination examination) {
        return withQuestion(new ExamFragment(), examination);
    }

    /** Answered with the right options. */
    public static boolean isRight(TExamination examination) {
        return rightAnswer(examination).equals(examination.getMy_answer());
    }

    @Override
    protected boolean canEdit() {
        return true;
    }

    @Override
    protected void onAnswered(boolean right) {
        next(this, right);
    }

    /** After a right answer the host's pager (view_pager) turns to the next question. */
    static void next(QuestionFragment page, boolean right) {
        ViewPager pager = page.getActivity().findViewById(R.id.view_pager);
        if (right && pager.getCurrentItem() + 1 < pager.getAdapter().getCount()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }
}
