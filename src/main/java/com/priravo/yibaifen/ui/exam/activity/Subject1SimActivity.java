/*
 * Shows the start screen for a subject-one mock exam. onCreate binds the layout's views through
 * ButterKnife, registers the activity with APP and calls initUI, which fills the header from the
 * logged-in user and fills the question count, time limit and bank name from the tiku id stored in
 * LocalDao row 1. Both exam buttons read that id again and open ExamActivity; the second one also
 * passes do=false.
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

public class Subject1SimActivity extends UserInfoBasedActvity {

    @BindView(R.id.title_tv) TextView mTitle;
    @BindView(R.id.user_name) TextView mName;
    @BindView(R.id.tiku_name) TextView tiku_name;
    @BindView(R.id.exam_count) TextView exam_count;
    @BindView(R.id.time_tv) TextView mTime;
    @BindView(R.id.head_img) SImageView mHead;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUserCache must be set before initUI runs, because initUI reads the login state from it.
        mUserCache = UserCache.getInstance(this);
        setContentView(R.layout.subject_1_sim_layout);
        // Binding has to follow setContentView so the views exist, and initUI below writes to
        // them.
        ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText("科目一模拟考试");
        initUI();
    }

    private void initUI() {

        // The avatar and nickname are filled only for a logged-in user; otherwise the layout's
        // defaults stay.
        if(mUserCache.isLogined()){
            mHead.setErrPicResID(R.mipmap.head_default)
                    .setImageUrls(UrlConstant.SERVER_URL + mUserCache.getmUserSession().getUser().getHeadimg());
            mName.setText(mUserCache.getmUserSession().getUser().getNick_name());
        }

        // tiku_id must be non-null for equals and must be a decimal number for Long.valueOf below,
        // which throws NumberFormatException otherwise.
        String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();

        // Bank ids 70, 8 and 9 get 100 questions in 45 minutes; any other id, for example "1",
        // gets 50 questions in 40 minutes.
        if(tiku_id.equals("70") || tiku_id.equals("8") || tiku_id.equals("9")){
            exam_count.setText("100");
            mTime.setText("45");
        }else{
            exam_count.setText("50");
            mTime.setText("40");
        }

        String name = TikuDao.queryById(Long.valueOf(tiku_id)).getName();

        // The stored bank name is encrypted. If decryption throws GeneralSecurityException, only
        // the stack trace is printed and tiku_name keeps its previous text.
        try {
            tiku_name.setText(AESCrypt.decrypt("YOUR_AES_KEY",name));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUserInfoUpdated(boolean success, int status) {}

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @OnClick(R.id.sim_exam)
    void toExam(){
        // ExamActivity is started only when LecoUtil.noDoubleClick() returns true.
        if(LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getBaseContext(),ExamActivity.class);
            String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
            // type 1 is put in either branch, so every tiku id reaches ExamActivity with type 1.
            if(tiku_id.equals("70") || tiku_id.equals("8") || tiku_id.equals("9")){
                intent.putExtra("type", 1);
            }else{
                intent.putExtra("type", 1);
            }
            startActivity(intent);
        }
    }

    @OnClick(R.id.sim_exam_notdo)
    void toExamNotdo(){
        if(LecoUtil.noDoubleClick()){
            Intent intent = new Intent(getBaseContext(),ExamActivity.class);
            String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
            if(tiku_id.equals("70") || tiku_id.equals("8") || tiku_id.equals("9")){
                intent.putExtra("type", 1);
            }else{
                intent.putExtra("type", 1);
            }
            // The extra "do" set to false is the only difference from the intent that toExam
            // builds.
            intent.putExtra("do", false);
            startActivity(intent);
        }
    }

}
