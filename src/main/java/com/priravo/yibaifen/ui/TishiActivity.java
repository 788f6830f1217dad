/*
 * One-time consent screen that keeps a flag in the "TishiActivity" preferences file to record
 * whether the user has accepted. If the user has accepted, it forwards to the home screen;
 * otherwise it shows the prompt with a link text. Accepting stores the flag and opens
 * FirstStepActivity, while declining or pressing back just closes the screen.
 */
package com.priravo.yibaifen.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;

public class TishiActivity extends BaseActivity{

    TextView tvable;
    TextView yinsiH;
    TextView tvdisable;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Boolean isFirstIn = false;
            // 使用SharedPreferences来记录是否首次进入
            SharedPreferences pref = getSharedPreferences("TishiActivity",
                    MODE_PRIVATE);
            // 取得相应的值，如果没有该值，说明还未写入，用true作为默认值
            isFirstIn = pref.getBoolean("isFirstIn", true);
            // Once the user has accepted, the stored flag is false and this screen hands off to
            // HomeActivity.
            if(!isFirstIn){
                Intent intent = new Intent(getBaseContext(),HomeActivity.class);
                startActivity(intent);
                finish();
            }

        setContentView(R.layout.tishi_layout);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // setContentView must come first so findViewById can resolve these ids; a missing id
        // leaves a null view and the listener calls below fail.
        yinsiH = (TextView) findViewById(R.id.tv_yinsi_href);
        tvdisable = (TextView) findViewById(R.id.ll_disable);
        tvable = (TextView) findViewById(R.id.ll_able);
        tvdisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the prompt without storing the flag, as back does.
                finish();
            }
        });
        tvable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                able();
            }
        });

        yinsiH.setText(R.string.yinsi_href);
        yinsiH.setMovementMethod(LinkMovementMethod.getInstance());//用来响应a标签的点击事件。

    }
    /**
     * Stores acceptance with commit, which writes synchronously before the next screen starts, so
     * a later launch that lands here forwards straight to home.
     */
    void able(){
        SharedPreferences pref = getSharedPreferences("TishiActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor   =   pref.edit();
        editor.putBoolean("isFirstIn", false);
        editor.commit();
        Intent intent = new Intent(getBaseContext(),FirstStepActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
}
