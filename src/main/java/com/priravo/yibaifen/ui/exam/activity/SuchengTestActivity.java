/*
 * Shows the entry screen of a quick course. It reads the chosen bank id from the local record with
 * id 1, decrypts that bank's stored name and shows it, and shows how many questions
 * SuchengActivity.course returns for the "type" extra. The start button passes the same type value
 * on to SuchengActivity, so the count shown and the course opened come from one value.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.utils.AESCrypt;
import com.priravo.yibaifen.utils.LecoUtil;

import java.security.GeneralSecurityException;

/**
 * Entry of the quick course (速成课程) of the "type" subject: the bank and the course's size; 开始学习 opens
 * SuchengActivity on it.
 */
public class SuchengTestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sucheng_test_layout);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // type defaults to 0 when the extra is absent; the same value feeds the question count and
        // the extra handed to SuchengActivity.
        int type = getIntent().getIntExtra("type", 0);
        String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
        // A failed decryption only prints the stack trace; the bank name view keeps its layout
        // text and the rest of the screen still loads.
        try {
            ((TextView) findViewById(R.id.tiku_name)).setText(AESCrypt.decrypt("YOUR_AES_KEY",
                    TikuDao.queryById(Long.valueOf(tiku_id)).getName()));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.exam_count)).setText("共" + SuchengActivity.course(type).size() + "题");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.sim_exam).setOnClickListener(v -> {
            // SuchengActivity starts only when LecoUtil.noDoubleClick returns true for this tap.
            if (LecoUtil.noDoubleClick()) {
                startActivity(new Intent(getBaseContext(), SuchengActivity.class).putExtra("type", type));
            }
        });
    }
}
