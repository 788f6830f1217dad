package com.priravo.yibaifen.ui.exam.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.roundview.RoundTextView;

// Skeleton: completed by its area issue.
public class ExamFragment extends Fragment {
    RoundTextView mType;
    TextView mTitle;
    ImageView mImageView;
    LinearLayout mTopicLayout;
    ImageView mExplainImageView;
    RecyclerView mRecyclerView;
    RoundTextView mSubmit;
    LinearLayout mExplainLayout;
    TextView mAnswer;
    TextView mExplain;
    TextView mShowJiqotv;
    RecyclerView mJiqiaoList;
    LinearLayout mReplyItem;
    EditText mPinglunContent;
    TextView mDownloadResourceTip;

    public static ExamFragment newInstance(com.priravo.yibaifen.model.TExamination examination) {
        return new ExamFragment();
    }

    public static boolean isRight(com.priravo.yibaifen.model.TExamination examination) {
        return false;
    }

    void showBigImg() {
    }

    void submitAnswer() {
    }

    void show() {
    }

    void clickDownloadResourceTip() {
    }

    void share(View view) {
    }

    void yuyin() {
    }

    void pinglun() {
    }
}
