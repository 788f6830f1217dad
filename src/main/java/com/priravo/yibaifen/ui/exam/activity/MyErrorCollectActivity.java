/*
 * Shows two tabs, wrong answers and saved questions, and lets the user wipe the list on whichever
 * tab is current. onCreate reads index, type and isVip from the launching Intent, registers with
 * APP and builds the pager in initUI. After that the tab listener keeps mCurrent in step with the
 * visible page. toClear asks for confirmation, clears ExamDao records for storehouses of the
 * user's question bank picked by mType, and sends a broadcast for the count that changed. mType
 * and isVip are public static, so their values outlive each instance and are shared across the
 * process.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.ui.exam.adapter.TabPagerAdapter;
import com.priravo.yibaifen.ui.exam.fragment.MyCollectFragment;
import com.priravo.yibaifen.ui.exam.fragment.MyErrorFragment;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.ThreadUtil;

import java.util.ArrayList;
import java.util.List;

public class MyErrorCollectActivity extends UserInfoBasedActvity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Overwritten by each onCreate that receives an Intent, defaulting to 1; it picks which
     * storehouses toClear wipes.
     */
    public static int mType;
    /**
     * Selects the Vip variant of every ExamDao clear call and which APP registration onCreate
     * makes.
     */
    public static boolean isVip = false;
    private TabPagerAdapter mAdapter;
    /**
     * 0 is the wrong-answer tab and 1 the saved tab, matching the order pages are added in initUI;
     * it picks both the dialog text and what is cleared.
     */
    int mCurrent = 0;

    /**
     * User info updates are ignored; nothing on this screen is refreshed by them.
     */
    @Override
    public void onUserInfoUpdated(boolean isRecord, int action) {

    }

    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @OnClick(R.id.clear)
    void toClear(){
        // No dialog opens when LecoUtil.noDoubleClick returns false.
        if (!LecoUtil.noDoubleClick()){
            return;
        }

        // The title is fixed when the dialog opens, so it describes the tab that was current at
        // that tap.
        String title = mCurrent==0?"您确定要清空我的错题吗?":"您确定要清空我的收藏吗?";
        NormalDialog dialog = new NormalDialog(this);
        dialog.content(title)
                .style(NormalDialog.STYLE_TWO)
                .btnNum(2)
                .btnTextColor(getResources().getColor(R.color.color_6), getResources().getColor(R.color.tag_blue))
                .btnText("取消","确定").show();

        // The first listener only dismisses; the second dismisses and then clears, so nothing is
        // deleted unless the user confirms.
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();

                    // The bank id is read from the LocalDao row with id 1 as a String and parsed
                    // by Long.valueOf below, which throws NumberFormatException if it is null or
                    // not numeric.
                    String tikuId = LocalDao.queryById(1L).getUser_tiku_id();
                    // type 1 and 4 clear a single storehouse of the bank, any other type clears all of them
                    if(mType == 1){

                        // Type 1 takes the first storehouse under the bank (index 0), so the bank
                        // must have at least one; for example, with storehouses [A, B] only A is
                        // cleared.
                        if(mCurrent==0){
                            if(isVip){
                                ExamDao.clearErrorVip(TikuDao.queryByParentId(Long.valueOf(tikuId)).get(0).getId());
                            }else{
                                ExamDao.clearError(TikuDao.queryByParentId(Long.valueOf(tikuId)).get(0).getId());
                            }
                            // The action string must match the one receivers register for exactly;
                            // errors and saved questions use two different actions, so only the
                            // affected count is announced.
                            Intent intent = new Intent("exam error count model point updated broadcast action com.priravo.yibaifen");
                            sendBroadcast(intent);
                        }else{
                            if(isVip){
                                ExamDao.clearCollectedVip(TikuDao.queryByParentId(Long.valueOf(tikuId)).get(0).getId());
                            }else{
                                ExamDao.clearCollected(TikuDao.queryByParentId(Long.valueOf(tikuId)).get(0).getId());
                            }
                            Intent intent = new Intent("exam collected count model point updated broadcast action com.priravo.yibaifen");
                            sendBroadcast(intent);
                        }

                    }else if(mType == 4){
                        // Type 4 takes the second storehouse (index 1), so with [A, B] only B is
                        // cleared, and a bank with fewer than two storehouses cannot be served.
                        if(mCurrent==0){
                            if(isVip){
                                ExamDao.clearErrorVip(TikuDao.queryByParentId(Long.valueOf(tikuId)).get(1).getId());
                            }else{
                                ExamDao.clearError(TikuDao.queryByParentId(Long.valueOf(tikuId)).get(1).getId());
                            }
                            Intent intent = new Intent("exam error count model point updated broadcast action com.priravo.yibaifen");
                            sendBroadcast(intent);
                        }else{
                            if(isVip){
                                ExamDao.clearCollectedVip(TikuDao.queryByParentId(Long.valueOf(tikuId)).get(1).getId());
                            }else{
                                ExamDao.clearCollected(TikuDao.queryByParentId(Long.valueOf(tikuId)).get(1).getId());
                            }
                            Intent intent = new Intent("exam collected count model point updated broadcast action com.priravo.yibaifen");
                            sendBroadcast(intent);
                        }
                    }else{
                        // For any other type every storehouse of the bank is cleared; a null or
                        // empty list clears nothing.
                        List<TExamStorehouse> storehouses = TikuDao.queryByParentId(Long.valueOf(tikuId));

                        if(mCurrent==0){
                            if(storehouses!=null && storehouses.size()>0){
                                for (TExamStorehouse storehouse : storehouses) {
                                    if(isVip){
                                        ExamDao.clearErrorVip(storehouse.getId());
                                    }else{
                                        ExamDao.clearError(storehouse.getId());
                                    }
                                }
                            }
                            // The broadcast is sent even when no storehouse was found.
                            Intent intent = new Intent("exam error count model point updated broadcast action com.priravo.yibaifen");
                            sendBroadcast(intent);
                        }else{
                            if(storehouses!=null && storehouses.size()>0){
                                for (TExamStorehouse storehouse : storehouses) {
                                    if(isVip){
                                        ExamDao.clearCollectedVip(storehouse.getId());
                                    }else{
                                        ExamDao.clearCollected(storehouse.getId());
                                    }
                                }
                            }
                            Intent intent = new Intent("exam collected count model point updated broadcast action com.priravo.yibaifen");
                            sendBroadcast(intent);
                        }
                    }
                }
        );
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUserCache is inherited from the base activity and is set before the layout and bindings
        // exist.
        mUserCache = UserCache.getInstance(this);
        setContentView(R.layout.my_error_collect_layout);
        // Binding must follow setContentView, because the @BindView fields and @OnClick targets
        // are looked up in the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));

        Intent intent = getIntent();
        if(intent!=null){
            mCurrent = intent.getIntExtra("index",0);
            // A missing type extra means 1, the first-storehouse case in toClear.
            mType = intent.getIntExtra("type",1);
            // isVip only changes when the extra is present, so a launch without it keeps whatever
            // value an earlier launch left in the static field.
            if(intent.hasExtra("isVip"))
                isVip = intent.getBooleanExtra("isVip",false);
        }

        // Vip launches join a separate APP activity list from ordinary launches.
        if(isVip){
            APP.getInstance().addActivityVip(this);
        }else {
            APP.getInstance().addActivity(this);
        }

        initUI();

    }

    private void initUI() {
        ThreadUtil.runInUIThread(()->{
            // Clearing first keeps exactly two titles and two fragments should initUI run again.
            mTitleList.clear();mFragments.clear();
            mTitleList.add("我的错题");
            mTitleList.add("我的收藏");

            mFragments.add(new MyErrorFragment());
            mFragments.add(new MyCollectFragment());

            mAdapter = new TabPagerAdapter(getSupportFragmentManager(),mTitleList,mFragments);

            mViewPager.setAdapter(mAdapter);
            // The start page can only be set after the adapter is attached, since before that
            // there are no pages to select.
            mViewPager.setCurrentItem(mCurrent);
            // With only two pages, a limit of 2 keeps both fragments attached while the user
            // switches tabs.
            mViewPager.setOffscreenPageLimit(2);

            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setTabsFromPagerAdapter(mAdapter);

            mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mViewPager.setCurrentItem(tab.getPosition(),false);
                    // Swiping also reaches this point: the page-change listener selects the
                    // matching tab, which fires onTabSelected, so mCurrent follows both taps and
                    // swipes.
                    mCurrent = tab.getPosition();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        });


    }
}
