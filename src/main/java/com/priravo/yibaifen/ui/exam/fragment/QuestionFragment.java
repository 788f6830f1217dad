package com.priravo.yibaifen.ui.exam.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.fragment.BaseFragment;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.ImageActivity;
import com.priravo.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.Player;

import java.util.ArrayList;
import java.util.List;

/**
 * One question page, shared by the question-page fragments (Beiti11, Error, Collected, Exam,
 * Yicuo, Sucheng), which bind the same ids to these fields. The subclass says whether its host is
 * in 答题 mode and what the host does after an answer (count, tell the activity, move on). In 答题
 * mode a judge or single-choice question is judged on the tap, a multiple-choice one on
 * multi_submit; the answer and a wrong answer's error mark are stored through ExamDao. In 背题 mode,
 * or once answered, the right options and the explanation show.
 */
public abstract class QuestionFragment extends BaseFragment {
    /** Sent by the practice activities when they switch between 答题 and 背题. */
    public static final String MODEL_UPDATED_BROADCAST_ACTION = "exam model updated broadcast action com.priravo.yibaifen";
    /** Sent after a wrong answer, so the error lists and counts are read again. */
    public static final String ERROR_COUNT_UPDATED_BROADCAST_ACTION = "exam error count model point updated broadcast action com.priravo.yibaifen";
    private static final String LETTERS = "ABCDEFG";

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

    protected TExamination mExamination;
    /** Options picked so far on a multiple-choice question, as letters. */
    private final StringBuilder mChosen = new StringBuilder();

    private final BroadcastReceiver mModelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Delivery is posted, so it comes after the sender's click handler has flipped the mode.
            render();
        }
    };

    /** True in the host's 答题 mode, false in 背题 mode. */
    protected abstract boolean canEdit();

    /** What the host does after the answer is stored: count it, tell the activity, move on. */
    protected abstract void onAnswered(boolean right);

    static <T extends QuestionFragment> T withQuestion(T fragment, TExamination examination) {
        Bundle args = new Bundle();
        args.putSerializable("examination", examination);
        fragment.setArguments(args);
        return fragment;
    }

    /** The right options as letters, e.g. "ABD". */
    public static String rightAnswer(TExamination examination) {
        Integer[] rights = {examination.getAn1_right(), examination.getAn2_right(), examination.getAn3_right(),
                examination.getAn4_right(), examination.getAn5_right(), examination.getAn6_right(),
                examination.getAn7_right()};
        StringBuilder right = new StringBuilder();
        for (int i = 0; i < rights.length; i++) {
            if (rights[i] != null && rights[i] == 1) {
                right.append(LETTERS.charAt(i));
            }
        }
        return right.toString();
    }

    private List<String> options() {
        String[] all = {mExamination.getAn1(), mExamination.getAn2(), mExamination.getAn3(),
                mExamination.getAn4(), mExamination.getAn5(), mExamination.getAn6(), mExamination.getAn7()};
        List<String> options = new ArrayList<>();
        for (String option : all) {
            if (option == null || option.isEmpty()) {
                break;
            }
            options.add(option);
        }
        return options;
    }

    private boolean answered() {
        return mExamination.getMy_answer() != null && !mExamination.getMy_answer().isEmpty();
    }

    private boolean multiple() {
        return mExamination.getExam_category_id() != null && mExamination.getExam_category_id() == 3;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exam_question_fm_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mExamination = (TExamination) getArguments().getSerializable("examination");
        mTitle.setText(mExamination.getContent());
        mType.setText(mExamination.getExam_category_name());
        if (mExamination.getShow_img() != null && !mExamination.getShow_img().isEmpty()) {
            mImageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(UrlConstant.SERVER_SOURCE + mExamination.getShow_img()).into(mImageView);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new OptionAdapter());
        render();
        getActivity().registerReceiver(mModelReceiver, new IntentFilter(MODEL_UPDATED_BROADCAST_ACTION));
        return view;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(mModelReceiver);
        super.onDestroyView();
    }

    /** Draws the options and, in 背题 mode or once answered, the right answer and explanation. */
    void render() {
        if (mAnswer == null) {
            return;
        }
        boolean reveal = !canEdit() || answered();
        mExplainLayout.setVisibility(reveal ? View.VISIBLE : View.GONE);
        mAnswer.setText("答案：" + rightAnswer(mExamination));
        mExplain.setText(mExamination.getAnalysis());
        mSubmit.setVisibility(multiple() && !reveal ? View.VISIBLE : View.GONE);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void choose(int position) {
        if (!canEdit() || answered()) {
            return;
        }
        String letter = String.valueOf(LETTERS.charAt(position));
        if (!multiple()) {
            answer(letter);
        } else {
            int at = mChosen.indexOf(letter);
            if (at >= 0) {
                mChosen.deleteCharAt(at);
            } else {
                mChosen.append(letter);
            }
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    void submitAnswer() {
        if (!canEdit() || answered() || mChosen.length() == 0) {
            return;
        }
        StringBuilder mine = new StringBuilder();
        for (char letter : LETTERS.toCharArray()) {
            if (mChosen.indexOf(String.valueOf(letter)) >= 0) {
                mine.append(letter);
            }
        }
        answer(mine.toString());
    }

    private void answer(String mine) {
        boolean right = mine.equals(rightAnswer(mExamination));
        mExamination.setMy_answer(mine);
        mExamination.setIs_answer(1L);
        if (!right) {
            mExamination.setErrored(1L);
        }
        ExamDao.insertExamination(mExamination);
        if (!right) {
            getActivity().sendBroadcast(new Intent(ERROR_COUNT_UPDATED_BROADCAST_ACTION));
        }
        render();
        // Every practice screen keeps its numbered grid in topic_list.
        RecyclerView grid = getActivity().findViewById(R.id.topic_list);
        if (grid != null && grid.getAdapter() != null) {
            grid.getAdapter().notifyDataSetChanged();
        }
        onAnswered(right);
    }

    void showBigImg() {
        ArrayList<String> pics = new ArrayList<>();
        pics.add(UrlConstant.SERVER_SOURCE + mExamination.getShow_img());
        Intent intent = new Intent(getActivity(), ImageActivity.class);
        intent.putStringArrayListExtra("pic", pics);
        startActivity(intent);
    }

    /** 技巧: shows the explanation while still answering. */
    void show() {
        mExplainLayout.setVisibility(View.VISIBLE);
    }

    void clickDownloadResourceTip() {
        mDownloadResourceTip.setVisibility(View.GONE);
    }

    /** The share buttons hand the question to the system's share sheet. */
    void share(View view) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, mExamination.getContent());
        startActivity(Intent.createChooser(send, null));
    }

    /** Plays the question's voice explanation on the practice player. */
    void yuyin() {
        if (!LecoUtil.isNetworkAvailable(getContext())) {
            LecoUtil.showToast(getContext(), "请检查网络");
            return;
        }
        String url = UrlConstant.SERVER_SOURCE + mExamination.getVoice_path();
        if (Exam2modelPagerActivity.mPlayer == null) {
            Exam2modelPagerActivity.mPlayer = new Player(url);
        }
        Exam2modelPagerActivity.mPlayer.play(url);
    }

    /** Comments on a question are not offered: the reply row stays hidden. */
    void pinglun() {
    }

    private class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView option = new TextView(parent.getContext());
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            option.setPadding(padding, padding, padding, padding);
            option.setTextSize(16);
            return new RecyclerView.ViewHolder(option) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView option = (TextView) holder.itemView;
            String letter = String.valueOf(LETTERS.charAt(position));
            option.setText(letter + ". " + options().get(position));
            int color = R.color.color_3;
            if (!canEdit() || answered()) {
                String mine = mExamination.getMy_answer() == null ? "" : mExamination.getMy_answer();
                if (rightAnswer(mExamination).contains(letter)) {
                    color = R.color.answer_right;
                } else if (mine.contains(letter)) {
                    color = R.color.activity_red;
                }
            } else if (mChosen.indexOf(letter) >= 0) {
                color = R.color.tag_blue;
            }
            option.setTextColor(getResources().getColor(color));
            option.setOnClickListener(v -> choose(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return options().size();
        }
    }
}
