/*
 * Shows the mock exam entry for the chosen bank. The bank id decides the title and the question
 * count shown, ExamActivity.minutes gives the time, and a logged-in user's avatar and nickname are
 * filled in. Both buttons open ExamActivity with type 0 and differ only in the "do" extra.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.model.TUser;
import com.priravo.yibaifen.utils.AESCrypt;
import com.priravo.yibaifen.utils.LecoUtil;
import com.szysky.customize.siv.SImageView;

import java.security.GeneralSecurityException;

/**
 * Entry screen of the mock exam of the banks without subjects (资格证 for banks 19/20, 恢复驾驶证 for the
 * others), laid out like the subject entries: the user, the bank, the paper's size and minutes; opens
 * ExamActivity with type 0, or with "do" false for the not-done questions first.
 */
public class ZigeSimActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_1_sim_layout);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
        // Bank ids are compared as strings: "19" or "20" select the 资格证 title and a count of 90,
        // and any other id gives 50.
        boolean zige = tiku_id.equals("19") || tiku_id.equals("20");
        ((TextView) findViewById(R.id.title_tv)).setText(zige ? "资格证模拟考试" : "恢复驾驶证模拟考试");
        ((TextView) findViewById(R.id.exam_count)).setText(zige ? "90" : "50");
        ((TextView) findViewById(R.id.time_tv)).setText("" + ExamActivity.minutes(tiku_id, 0));
        // Logged-out users keep the layout's default avatar and name.
        UserCache cache = UserCache.getInstance(this);
        if (cache.isLogined()) {
            TUser user = cache.getmUserSession().getUser();
            ((SImageView) findViewById(R.id.head_img)).setErrPicResID(R.mipmap.head_default)
                    .setImageUrls(UrlConstant.SERVER_URL + user.getHeadimg());
            ((TextView) findViewById(R.id.user_name)).setText(user.getNick_name());
        }
        // A decryption failure only prints the stack trace and leaves the bank name at its layout
        // text.
        try {
            ((TextView) findViewById(R.id.tiku_name)).setText(AESCrypt.decrypt("YOUR_AES_KEY",
                    TikuDao.queryById(Long.valueOf(tiku_id)).getName()));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.sim_exam).setOnClickListener(v -> toExam(true));
        findViewById(R.id.sim_exam_notdo).setOnClickListener(v -> toExam(false));
    }

    /**
     * all is sent as "do": true from sim_exam and false from sim_exam_notdo; type 0 is fixed for
     * both, and nothing starts unless noDoubleClick returns true.
     */
    private void toExam(boolean all) {
        if (LecoUtil.noDoubleClick()) {
            Intent intent = new Intent(getBaseContext(), ExamActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("do", all);
            startActivity(intent);
        }
    }
}
