/*
 * Lists either the wrong questions or, through the MyCollectFragment subclass, the collected ones,
 * with a count and a practice button. load reads MyErrorActivity.questions(collected()) and
 * refills the adapter. It runs on every resume and whenever the broadcast named by action()
 * arrives. The receiver is registered when the view is created and unregistered when it is
 * destroyed, so each created view has exactly one registration.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.base.fragment.BaseFragment;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.ui.exam.activity.MyErrorActivity;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.List;

/**
 * The 我的错题 tab of MyErrorCollectActivity: how many wrong questions there are, the list, and
 * 开始练习, which opens MyErrorActivity on them. Read again on return and when a clear or an answer
 * changes them.
 */
public class MyErrorFragment extends BaseFragment {
    /**
     * The "共N题" label; load overwrites it on each refresh.
     */
    private TextView mCount;
    /**
     * A plain text list numbered from 1. The practice button checks its item count.
     */
    private BaseRecyclerAdapter<TExamination> mAdapter;
    /**
     * Any broadcast of the registered action simply reloads everything; the intent's contents are
     * ignored.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            load();
        }
    };

    /** False for the wrong questions, true for the collected ones. */
    protected boolean collected() {
        return false;
    }

    /**
     * The action that the receiver listens for. The base class reloads after wrong answers, and
     * MyCollectFragment swaps in its collection action.
     */
    protected String action() {
        return QuestionFragment.ERROR_COUNT_UPDATED_BROADCAST_ACTION;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_error_fm_layout, container, false);
        mCount = view.findViewById(R.id.count_tv);
        RecyclerView list = view.findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are bare TextViews with 12 dp padding, built in code instead of from a layout.
        mAdapter = new BaseRecyclerAdapter<TExamination>(getContext()) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(mContext);
                int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(position + 1 + ". " + getItemData(position).getContent());
            }
        };
        list.setAdapter(mAdapter);
        view.findViewById(R.id.practise).setOnClickListener(v -> {
            // A repeated tap within the double-click window is ignored, so only one activity is
            // started.
            if (!LecoUtil.noDoubleClick()) {
                return;
            }
            // With nothing listed, a toast is shown instead of opening an empty practice.
            if (mAdapter.getItemCount() == 0) {
                LecoUtil.showToast(getContext(), "暂无试题");
                return;
            }
            Intent intent = new Intent(getActivity(), MyErrorActivity.class);
            // Index 0 opens the wrong questions and 1 the collected ones, matching collected().
            intent.putExtra("index", collected() ? 1 : 0);
            startActivity(intent);
        });
        // Registered against the activity, so it must be undone in onDestroyView before the view
        // goes away.
        getActivity().registerReceiver(mReceiver, new IntentFilter(action()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return from MyErrorActivity, where answers may have changed the lists.
        load();
    }

    private void load() {
        List<TExamination> questions = MyErrorActivity.questions(collected());
        mCount.setText("共" + questions.size() + "题");
        // The list is cleared before refilling, so repeated loads never duplicate rows.
        mAdapter.clearItems();
        mAdapter.addItems(questions);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView. A second onCreateView registers the same
        // receiver object again only after this call.
        getActivity().unregisterReceiver(mReceiver);
        super.onDestroyView();
    }
}
