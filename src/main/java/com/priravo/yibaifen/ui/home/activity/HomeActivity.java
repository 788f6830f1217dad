/*
 * Runs the app's four-tab home screen: a lazy view pager, driven only by a tab bar, plus a relay
 * for user-info broadcasts and an app update check. onCreate binds the views, builds the pager and
 * tabs in initUI, registers the receiver, starts a login if the cache reports none, and makes a
 * silent version request. mCurrentTabIndex is the shared tab state. Tab selection, onResume and
 * the back button all read or write it to keep the pager and the tab bar in step. onDestroy
 * unregisters the receiver and cancels the pending version request.
 */
package com.priravo.yibaifen.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.base.fragment.UserInfoBasedFragment;
import com.priravo.yibaifen.common.AppVersionChecker;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TVersion;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.home.fragment.ApplyFragment;
import com.priravo.yibaifen.ui.home.fragment.DriveFragment;
import com.priravo.yibaifen.ui.home.fragment.DiscountFragment;
import com.priravo.yibaifen.ui.home.fragment.MyFragment;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.view.lazy.LazyFragmentPagerAdapter;
import com.priravo.yibaifen.view.lazy.LazyViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeActivity extends
        UserInfoBasedActvity implements BadgeDismissListener, OnTabSelectListener {
    @BindView(R.id.view_pager)
    LazyViewPager mViewPager;
    @BindView(R.id.tabbar)
    JPTabBar mTabBar;

    /**
     * Index 0 to 3 of the shown tab. initUI sets it to 0 or 1, and the later lifecycle methods
     * reapply it to both the pager and the tab bar.
     */
    private int mCurrentTabIndex;

    /**
     * Fans each user-info broadcast out to every attached fragment that is a
     * UserInfoBasedFragment. A missing "login success" extra counts as false and a missing
     * "updated type" as TYPE_LOGIN_FAILED.
     */
    BroadcastReceiver mUserInfoUpatedReceiver = new BroadcastReceiver() {
        @SuppressLint("RestrictedApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean loginSuccess = intent.getBooleanExtra("login success", false);
            int updatedType = intent.getIntExtra("updated type", UserCache.TYPE_LOGIN_FAILED);
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof UserInfoBasedFragment) {
                    ((UserInfoBasedFragment)fragment).onUserInfoUpdated(loginSuccess, updatedType);
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        MLog.e("onCreate  " + mCurrentTabIndex);
        mUserCache = UserCache.getInstance(this);
        setContentView(R.layout.home_layout);
        // ButterKnife fills mViewPager and mTabBar here, so initUI must run after this call or it
        // would touch null views.
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        initUI();
        IntentFilter userInfoUpdated =
                new IntentFilter(UserCache.ACTION_USER_INFO_UPDATED);
        // Paired with unregisterReceiver in onDestroy; leaving it registered after the activity is
        // destroyed would leak the activity.
        registerReceiver(mUserInfoUpatedReceiver, userInfoUpdated);
        if (!mUserCache.isLogined()) {
            mUserCache.login();
        }

        getNewVersion(1,false);

    }

    /**
     * Asks the server for the newest version of the given type. isCheck marks a check the user
     * started: only then do errors and "already newest" results show toasts. With isCheck false
     * the call stays silent unless a newer build exists. The Subscription is stored so onDestroy
     * can cancel it, and a second call overwrites the stored reference.
     */
    public void getNewVersion(int type,boolean isCheck) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        subscription = NetworkUtil.getApiService().getNewVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isCheck){
                            Toast.makeText(HomeActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200 ) {
                            MLog.e("ddd版本更新 === " + json.getData());

                            if (json.getData() != null ){
                                // The payload arrives as a generic object, so it is serialized
                                // back to JSON and parsed as TVersion. The result goes into the
                                // version field, which the dialog's update button and
                                // onActivityResult read later.
                                version =  GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()),
                                        TVersion.class);
                                // Compares the server's version_code with the installed
                                // versionCode. For example, server 12 against installed 11 shows
                                // the dialog, while 11 against 11 does not. If the package lookup
                                // failed, the installed value is 0, so any positive server code
                                // prompts.
                                if (version != null && version.getVersion_code()>getintCurrentVersion()) {
                                    showDownLoadDialog(version);//显示下载新版本的dialog
                                }else  if (isCheck){
                                    Toast.makeText(HomeActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                                }

                            }else  if (isCheck){
                                Toast.makeText(HomeActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                            }

                        } else  if (isCheck){
                            Toast.makeText(HomeActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
                        }

                    }
                });


    }

    /**
     * The left button only dismisses. The right button dismisses and then installs the version
     * stored in the field. On Android 8.0 and above, when this app may not install packages, it
     * first opens the system page for this package with request code 10989, and onActivityResult
     * carries on from there.
     */
    private void showDownLoadDialog(TVersion version) {
        mNormalDialog = new NormalDialog(this);
        mNormalDialog.content("有新的版本需要升级！").style(NormalDialog.STYLE_TWO).title("版本更新")
                .btnNum(2).btnText("取消", "更新").titleTextSize(16).show();
        mNormalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mNormalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        mNormalDialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0以上的系统的判断，需要给App安装权限
                            if (!getPackageManager().canRequestPackageInstalls()) {
                                //注意这个是8.0新API
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                startActivityForResult(intent, 10989);
                            } else {//安装应用的逻辑
                                new AppVersionChecker(HomeActivity.this).requireInstallPermission(HomeActivity.this.version);
                            }
                        } else {
                            new AppVersionChecker(HomeActivity.this).requireInstallPermission(HomeActivity.this.version);
                        }
                    }
                });
    }
    private NormalDialog mNormalDialog;
    protected Subscription subscription;
    TVersion version;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to an OK return from the unknown-sources settings page. It checks the
        // permission again because the user may have left it off, and in that case shows a toast
        // instead of installing.
        if (resultCode == RESULT_OK && requestCode == 10989) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0以上的系统的判断，需要给App安装权限
                if (!getPackageManager().canRequestPackageInstalls()) {
                    Toast.makeText(HomeActivity.this, "需要获取权限，以正常下载安装", Toast.LENGTH_SHORT).show();
                } else {//安装应用的逻辑
                    new AppVersionChecker(HomeActivity.this).requireInstallPermission(version);
                }
            }
        }
    }

    @Override
    public void onClickMiddle(View v) {

    }

    /**
     * Returns the installed versionCode as text, or "" when the lookup throws. initUI saves this
     * value so that later launches can see whether a code was stored before.
     */
    private String getCurrentVersion() {
        String code = "";
        try {
            code = "" + getPackageManager().getPackageInfo(HomeActivity.this.getPackageName(), 0).versionCode;
            return code;
        } catch (Exception ex) {
            return code;
        }
    }
    /**
     * Same lookup as an int, 0 on failure. It is used only in the update comparison in onNext.
     */
    private int getintCurrentVersion() {
        int code = 0;
        try {
            code =  getPackageManager().getPackageInfo(HomeActivity.this.getPackageName(), 0).versionCode;
            return code;
        } catch (Exception ex) {
            return code;
        }
    }
    /**
     * Builds the pager and the tab bar, picks the start tab from the stored local record with id
     * 1, then writes the current version code and name back into that record.
     */
    private void initUI() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);

        mViewPager.setAdapter(new Adapter(getSupportFragmentManager()));
        mTabBar.setTitles("报名", "考驾照", "朋友圈", "我的")
                .setNormalIcons(
                        R.mipmap.baoming_nor,
                        R.mipmap.kaojiazhao_nor,
                        R.mipmap.pengyouquan_nor,
                        R.mipmap.wo_nor).setSelectedIcons(
                R.mipmap.baoming_down,
                R.mipmap.kaojiazhao_down,
                R.mipmap.pengyouquan_down,
                R.mipmap.wo_down).generate();
        LocalInfo localInfo = LocalDao.queryById(1L);
        // An empty stored code means no earlier run of this method saved a non-empty one, so the
        // screen opens on tab 0. Any stored code opens tab 1.
        if(TextUtils.isEmpty(localInfo.getApp_version_code())){
            mCurrentTabIndex = 0;
            mViewPager.setCurrentItem(mCurrentTabIndex);
            mTabBar.setSelectTab(mCurrentTabIndex);
        }else{
            mCurrentTabIndex = 1;
            mViewPager.setCurrentItem(mCurrentTabIndex);
            mTabBar.setSelectTab(mCurrentTabIndex);
        }
        // The tab bar is connected to the pager only after both have been moved to the start tab.
        mTabBar.setContainer(mViewPager);
        // Swiping is disabled, so tab taps, onResume and the back button are the only ways the
        // page changes.
        mViewPager.setCanScroll(false);
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setPrepareNumber(0);
        mTabBar.setDismissListener(this);
        mTabBar.setTabListener(this);
        //保存当前app版本信息
        localInfo.setApp_version_code(getCurrentVersion());
        localInfo.setApp_version_name(LecoUtil.getCurrentVersionName(getBaseContext()));
        LocalDao.updateLocal(localInfo);
    }

    @Override
    public void onDismiss(int index) {

    }

    @Override
    public void onTabSelect(int index) {
        // Stored so that onResume and onBackPressed restore or reset the tab the user actually
        // picked.
        mCurrentTabIndex = index;
        mViewPager.setCurrentItem(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MLog.e("onResume  " + mCurrentTabIndex);
        // Reapplies the stored tab on every return to the activity, keeping the pager and the tab
        // bar showing the same page.
        mViewPager.setCurrentItem(mCurrentTabIndex);
        mTabBar.setSelectTab(mCurrentTabIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUserInfoUpatedReceiver != null) {
            unregisterReceiver(mUserInfoUpatedReceiver);
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        MLog.e("onBackpressed mCurrentTabIndex = " + mCurrentTabIndex);
        // Back on any tab other than the first jumps to tab 0. Only back on tab 0 closes the
        // activity.
        if (mCurrentTabIndex != 0) {
            mCurrentTabIndex = 0;
            mViewPager.setCurrentItem(mCurrentTabIndex);
            mTabBar.setSelectTab(mCurrentTabIndex);
        } else {
            finish();
        }
    }

    /**
     * Creates a new fragment per position: 0 ApplyFragment, 1 DriveFragment, 2 DiscountFragment,
     * and any other position MyFragment. getCount returns 4 to match the four tab titles.
     */
    private class Adapter extends LazyFragmentPagerAdapter {
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment getItem(ViewGroup container, int position) {
            return position == 0 ? new ApplyFragment() :
                    position == 1 ? new DriveFragment() :
                            position == 2 ? new DiscountFragment() :
                                    new MyFragment();
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * Left empty; the receiver above passes updates on to the fragments instead.
     */
    @Override
    public void onUserInfoUpdated(boolean loginSuccess, int updatedType) {

    }


}
