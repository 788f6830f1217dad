/*
 * onCreate loads the top-level storehouses, restores the stored bank and checks the licence answer
 * that matches it. Checking that answer fills the bank list through changeSex. A tap on a row sets
 * mSelected and redraws. complete() persists the choice, and back is refused until some bank is
 * stored. The city shown comes from LocalInfo row 1 and is reread on every resume, because the
 * city picker writes it there.
 */
package com.priravo.yibaifen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.citypick.CityPickerActivity;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.utils.AESCrypt;
import com.priravo.yibaifen.utils.AppManager;
import com.priravo.yibaifen.utils.DisplayUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择考试地区和题库. The question "是否已有驾驶证" splits the banks (level-2 storehouses): "否"
 * lists the banks of the first top-level storehouse (licence exams), "是" those of the others
 * (for licence holders). complete() stores the bank as LocalInfo.user_tiku_id, announces it,
 * and returns to the caller (started for a result) or goes on to HomeActivity.
 */
public class FirstStepActivity extends BaseActivity {
    /**
     * Broadcast without extras, sent after user_tiku_id is written, so listeners reread LocalInfo
     * row 1.
     */
    public static final String USER_TIKU_UPDATED_BROADCAST_ACTION = "user tiku info updated broadcast action com.priravo.yibaifen";

    @BindView(R.id.area)
    TextView mArea;
    @BindView(R.id.yes)
    RadioButton mYes;
    @BindView(R.id.no)
    RadioButton mNo;
    @BindView(R.id.update_time)
    TextView mupdate_time;
    @BindView(R.id.tiku_count)
    TextView mtiku_count;
    @BindView(R.id.tip_tv)
    TextView mTip;
    @BindView(R.id.tip_item)
    View mTipItem;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.submit)
    RoundTextView mSubmit;

    /** Top-level storehouses in the order of the table. */
    private List<TExamStorehouse> mGroups = new ArrayList<>();
    /**
     * The banks under the checked answer, in the order TikuDao returns them; the adapter reads
     * this list directly.
     */
    private final List<TExamStorehouse> mBanks = new ArrayList<>();
    /**
     * Either null or an element of mBanks; the adapter marks the selected row by reference, not by
     * id.
     */
    private TExamStorehouse mSelected;
    private final BankAdapter mAdapter = new BankAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_step_layout);
        mUnbinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The no-argument query gives the top-level storehouses. On null the empty list stays, and
        // every answer then lists no banks.
        List<TExamStorehouse> groups = TikuDao.queryByParentId();
        if (groups != null) {
            mGroups = groups;
        }
        String tikuId = LocalDao.queryById(1L).getUser_tiku_id();
        // user_tiku_id is stored as a string; empty or absent means no bank chosen yet.
        mSelected = TextUtils.isEmpty(tikuId) ? null : TikuDao.queryById(Long.valueOf(tikuId));
        // A stored bank whose parent is not the first group counts as a licence holder's bank. For
        // example, with groups [A, B], a bank under B checks "是" and a bank under A checks "否".
        boolean holder = mSelected != null && !mGroups.isEmpty()
                && !mGroups.get(0).getId().equals(mSelected.getParent_id());
        // Checking a button calls changeSex, which fills the list.
        (holder ? mYes : mNo).setChecked(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The city picker stores the chosen city itself; show what is stored now.
        String city = LocalDao.queryById(1L).getUser_select_city();
        mArea.setText(TextUtils.isEmpty(city) ? "请选择" : city);
    }

    @OnCheckedChanged({R.id.yes, R.id.no})
    void changeSex(RadioButton button, boolean checked) {
        // Each switch fires once for the button turned off; only the newly checked button rebuilds
        // the list.
        if (!checked) {
            return;
        }
        mBanks.clear();
        for (int i = 0; i < mGroups.size(); i++) {
            // For "否" this is true only at index 0; for "是" it is true at every index from 1 on.
            // With groups [A, B, C], "是" gathers the banks of B and C.
            if ((i == 0) == (button == mNo)) {
                List<TExamStorehouse> banks = TikuDao.queryByParentId(mGroups.get(i).getId());
                if (banks != null) {
                    mBanks.addAll(banks);
                }
            }
        }
        // Swaps the selection for the equal-id instance in the new list, so the reference check in
        // the adapter matches. A selection that is not in this half is cleared.
        TExamStorehouse kept = null;
        for (TExamStorehouse bank : mBanks) {
            if (mSelected != null && bank.getId().equals(mSelected.getId())) {
                kept = bank;
            }
        }
        mSelected = kept;
        // The tip row shows only when the checked answer has no banks.
        mTipItem.setVisibility(mBanks.isEmpty() ? View.VISIBLE : View.GONE);
        mTip.setText("暂无可选的题库");
        showSelected();
    }

    @OnClick(R.id.select_area)
    void selectArea() {
        startActivity(new Intent(this, CityPickerActivity.class));
    }

    @OnClick(R.id.submit)
    void complete() {
        // Nothing is written until a bank is picked.
        if (mSelected == null) {
            LecoUtil.showToast(this, "请选择题库");
            return;
        }
        LocalInfo info = LocalDao.queryById(1L);
        // The id is stored as a string, the form onCreate and onBackPressed read back.
        info.setUser_tiku_id(String.valueOf(mSelected.getId()));
        LocalDao.updateLocal(info);
        sendBroadcast(new Intent(USER_TIKU_UPDATED_BROADCAST_ACTION));
        // Non-null only when this screen was started for a result; the caller then gets RESULT_OK
        // and is returned to.
        if (getCallingActivity() != null) {
            setResult(RESULT_OK);
        } else if (AppManager.getInstance().getActivity(HomeActivity.class) == null) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Every screen after this one reads the bank, so there is no way on without one.
        if (TextUtils.isEmpty(LocalDao.queryById(1L).getUser_tiku_id())) {
            LecoUtil.showToast(this, "请先选择题库");
            return;
        }
        super.onBackPressed();
    }

    /**
     * Redraws the header and every row; the question count is queried from ExamDao on each call.
     */
    private void showSelected() {
        if (mSelected == null) {
            mupdate_time.setText("更新时间：--");
            mtiku_count.setText("题目数量：0");
        } else {
            String time = mSelected.getUpdate_time();
            mupdate_time.setText("更新时间：" + (TextUtils.isEmpty(time) ? "--" : time));
            mtiku_count.setText("题目数量：" + ExamDao.queryTotalCountByTiku(String.valueOf(mSelected.getId())));
        }
        mAdapter.notifyDataSetChanged();
    }

    /** The stored name is AES-encrypted; shown decrypted. */
    private static String nameOf(TExamStorehouse bank) {
        try {
            return AESCrypt.decrypt("YOUR_AES_KEY", bank.getName());
        } catch (Exception e) {
            return bank.getName();
        }
    }

    private class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code: 15 dp padding and 15 sp text, full width.
            TextView view = new TextView(parent.getContext());
            int padding = DisplayUtil.dp2px(parent.getContext(), 15);
            view.setPadding(padding, padding, padding, padding);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final TExamStorehouse bank = mBanks.get(position);
            TextView view = (TextView) holder.itemView;
            // A reference comparison, which works because changeSex and the tap handler only ever
            // assign elements of mBanks.
            boolean selected = bank == mSelected;
            view.setText(selected ? nameOf(bank) + "  ✓" : nameOf(bank));
            view.setTextColor(getResources().getColor(selected ? R.color.tag_blue : R.color.color_3));
            // Selecting a row redraws the whole list so the old mark disappears; nothing is saved
            // until submit.
            view.setOnClickListener(v -> {
                mSelected = bank;
                showSelected();
            });
        }

        @Override
        public int getItemCount() {
            return mBanks.size();
        }
    }
}
