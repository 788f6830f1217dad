/*
 * Shows two tabs, exam results and exam ranking, and offers a clear button that deletes every exam
 * record; it reuses the same layout as the error and collection screen. onCreate reads index and
 * type from the Intent. initUI then finds views by id, builds the pager and keeps the clear button
 * visible on the first tab only. Clearing asks for confirmation, calls ExamRecordDao.deleteAll,
 * sends a broadcast and shows a toast. mKemu is public static and is overwritten, defaulting to 1,
 * on every launch that has an Intent.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.dialog.widget.NormalDialog;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.db.ExamRecordDao;
import com.priravo.yibaifen.ui.exam.adapter.TabPagerAdapter;
import com.priravo.yibaifen.ui.exam.fragment.MyExamTongjiFragment;
import com.priravo.yibaifen.ui.exam.fragment.MyGradeFragment;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.List;

public class MyExamGradeActivity extends AppCompatActivity {

    TabLayout mTabLayout;
    ViewPager mViewPager;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private int mCurrent=0;
    /**
     * Holds the type extra for other code to read; this class itself never reads it.
     */
    public static int mKemu;
    ImageView back;
    RoundTextView mClear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_error_collect_layout);
        // Registers with APP the same way on every launch; unlike the error and collection screen
        // there is no Vip variant.
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));

        Intent intent = getIntent();
        if(intent!=null){
            mCurrent = intent.getIntExtra("index",0);
            mKemu = intent.getIntExtra("type",1);
        }

        initUI();
    }

    private void initUI() {
        // Views are looked up by hand, which only works because onCreate calls setContentView
        // before initUI.
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mClear = findViewById(R.id.clear);
        // Shown on tab 0 only; the tab listener below keeps that when the tab changes.
        mClear.setVisibility(mCurrent == 0 ? View.VISIBLE : View.INVISIBLE);
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared layout's clear button is repurposed here to wipe exam records instead
                // of errors or saved questions.
                clearChengji();
            }
        });

        mTitleList.add("我的成绩");
        mTitleList.add("考试排行");

        mFragments.add(new MyExamTongjiFragment());
        mFragments.add(new MyGradeFragment());

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(),mTitleList,mFragments);
        mViewPager.setAdapter(adapter);
        // mCurrent is only read at setup; unlike the error and collection screen, tab changes do
        // not update it.
        mViewPager.setCurrentItem(mCurrent);
        mViewPager.setOffscreenPageLimit(2);

        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The page-change listener also selects tabs on swipe, so the clear button's
                // visibility follows swipes as well as taps.
                mViewPager.setCurrentItem(tab.getPosition(),false);
                if(tab.getPosition()==0){
                    mClear.setVisibility(View.VISIBLE);
                }else{
                    mClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    void clearChengji(){
        // No dialog opens when LecoUtil.noDoubleClick returns false.
        if(!LecoUtil.noDoubleClick()){
            return;
        }

        NormalDialog dialog = new NormalDialog(this);
        dialog.content("您确定要清除成绩吗？")
                .style(NormalDialog.STYLE_TWO)
                .btnNum(2)
                .btnTextColor(getResources().getColor(R.color.color_6), getResources().getColor(R.color.tag_blue))
                .btnText("取消","确定").show();

        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();

                    // Deletes all records regardless of mKemu or the current tab, and only after
                    // the user confirms.
                    ExamRecordDao.deleteAll();
                    // The action string must match the receivers' registration exactly for them to
                    // learn that the records changed.
                    Intent intent = new Intent("exam chengji model updated broadcast action com.priravo.yibaifen");
                    sendBroadcast(intent);
                    LecoUtil.showToast(this,"清除成功");
                }
        );
    }
}
