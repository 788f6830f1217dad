/*
 * Shows the start screen for a subject-four mock exam, using the same layout as the subject-one
 * screen. onCreate binds views through ButterKnife, registers the activity with APP, sets the
 * title and calls initUI. initUI fills the user header, the question count, the time limit and the
 * decrypted bank name. The two buttons open ExamActivity with type 4, and the second one adds
 * do=false.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.szysky.customize.siv.SImageView;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.utils.AESCrypt;
import com.priravo.yibaifen.utils.LecoUtil;

import java.security.GeneralSecurityException;

public class Subject4SimActivity extends UserInfoBasedActvity {

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.user_name)
    TextView mName;
    @BindView(R.id.tiku_name)
    TextView tiku_name;
    @BindView(R.id.exam_count)
    TextView mexam_count;
    @BindView(R.id.time_tv)
    TextView mTime;
    @BindView(R.id.head_img)
    SImageView mHead;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initUI, which reads the login state from mUserCache.
        mUserCache = UserCache.getInstance(this);
        // Reuses subject_1_sim_layout, so every id bound by ButterKnife must exist in that layout.
        setContentView(R.layout.subject_1_sim_layout);
        ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText("科目四模拟考试");
        initUI();
    }

    private void initUI() {

        // These are the defaults of 50 questions and 45 minutes; the check below can only lower
        // the time.
        mexam_count.setText("50");
        mTime.setText("45");

        if(mUserCache.isLogined()){
            mHead.setErrPicResID(R.mipmap.head_default)
                    .setImageUrls(UrlConstant.SERVER_URL + mUserCache.getmUserSession().getUser().getHeadimg());
            mName.setText(mUserCache.getmUserSession().getUser().getNick_name());
        }

        // tiku_id must be non-null for equals and parseable for Long.valueOf, which throws
        // NumberFormatException otherwise.
        String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();

        // For bank ids 70, 8 and 9 the time stays 45; for any other id, for example "3", it
        // becomes 40. The count is 50 in both cases.
        if(tiku_id.equals("70") || tiku_id.equals("8") || tiku_id.equals("9")){
            mexam_count.setText("50");
        }else{
            mexam_count.setText("50");
            mTime.setText("40");
        }

        String name = TikuDao.queryById(Long.valueOf(tiku_id)).getName();

        try {
            // The stored bank name is encrypted. If decryption fails, only the stack trace is
            // printed and tiku_name keeps its previous text.
            tiku_name.setText(AESCrypt.decrypt("YOUR_AES_KEY",name));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUserInfoUpdated(boolean success, int status) {

    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @OnClick(R.id.sim_exam)
    void toExam(){
        if(LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getBaseContext(),ExamActivity.class);
            String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
            // type 4 is put in either branch, so every tiku id reaches ExamActivity with type 4.
            if(tiku_id.equals("70") || tiku_id.equals("8") || tiku_id.equals("9")){
                intent.putExtra("type", 4);
            }else{
                intent.putExtra("type", 4);
            }
            startActivity(intent);
        }
    }

    @OnClick(R.id.sim_exam_notdo)
    void toExamNotdo(){
        // Proceeds only when LecoUtil.noDoubleClick() returns true, the same guard that toExam
        // uses.
        if(LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getBaseContext(),ExamActivity.class);
            String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
            if(tiku_id.equals("70") || tiku_id.equals("8") || tiku_id.equals("9")){
                intent.putExtra("type", 4);
            }else{
                intent.putExtra("type", 4);
            }
            // do=false is the only extra beyond the intent that toExam builds.
            intent.putExtra("do", false);
            startActivity(intent);
        }
    }

}
