/*
 * Settings screen that shows the installed version and cache size, links to profile, feedback,
 * agreement, privacy and about pages, and asks the server for a newer build. onCreate binds the
 * views, fills the labels and starts a silent version query that only rewrites the version label.
 * The check-version button repeats the query with isCheck true, so the user also sees toasts and,
 * when the server's version code is higher than the installed one, an update dialog. Help pages
 * are fetched by id and opened in WebViewActivity with the returned address. Each request runs on
 * the io scheduler and delivers on the main thread, and its Subscription is kept in a field.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.common.AppVersionChecker;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.THelp;
import com.priravo.yibaifen.model.TVersion;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.utils.DataCleanManager;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on the inherited mUserCache, mUnbinder and mSubscription fields; mUserCache must be set
 * in onCreate before the login checks in the click handlers run.
 */
public class SettingActivity extends UserInfoBasedActvity{

    @BindView(R.id.title_tv)
    TextView      mTitle;
    @BindView(R.id.version)
    TextView      mVersion;//版本
    @BindView(R.id.cache_data)
    TextView mCacheData;
    private NormalDialog mNormalDialog;
    /**
     * Set only by getNewVersion(int, boolean) and cancelled in onDestroy.
     */
    protected Subscription subscription;
    /**
     * Last version record parsed by a manual check; the dialog's update button reads this field,
     * which is the same object passed to showDownLoadDialog from getNewVersion(int, boolean).
     */
    TVersion newVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserCache=UserCache.getInstance(this);
        setContentView(R.layout.setting_layout);
        // Must follow setContentView, because binding looks the views up in the inflated layout
        // and fails on required views that are not there yet.
        this.mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        mTitle.setText("设置");
        mVersion.setText("当前版本"+LecoUtil.getCurrentVersionName(this));
        // If getTotalCacheSize throws, the error is only logged and the cache label is left
        // unchanged.
        try {
            mCacheData.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The one-argument overload reports nothing on failure and only rewrites the version
        // label.
        getNewVersion(1);
    }

    /**
     * 返回
     */

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void onUserInfoUpdated(boolean hasUserInfo, int ret) {

    }

    @Override
    protected void onDestroy() {
        // Cancels a pending manual check so its callbacks cannot show a dialog or toast once the
        // activity is being destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 个人信息
     */
    @OnClick(R.id.personal)
    void topersonal() {
        if(LecoUtil.noDoubleClick()){
            // Logged-out users are sent to LoginActivity instead of the profile page.
            if (mUserCache.isLogined()) {
                Intent intent =new Intent(getBaseContext(),PersonalActivity.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(getBaseContext(), LoginActivity.class));
            }
        }

    }
    @OnClick(R.id.feed_back)
    void toFeedback() {
        if(LecoUtil.noDoubleClick()){
            if (mUserCache.isLogined()) {
                Intent intent =new Intent(getBaseContext(),HelpFeedBackActivity.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(getBaseContext(), LoginActivity.class));
            }
        }

    }
    @OnClick(R.id.check_version)
    void version(){
        if(LecoUtil.noDoubleClick()){
            // With isCheck true every outcome is visible: an update dialog, a latest-version
            // toast, or a network-error toast.
            getNewVersion(1,true);
        }
    }

    private void showDownLoadDialog(final TVersion newVersion) {
        mNormalDialog = new NormalDialog(this);
        mNormalDialog.content("有新的版本需要升级！")
                .style(NormalDialog.STYLE_TWO)
                .title("版本更新")
                .btnNum(2)
                .btnText("取消","更新")
                .titleTextSize(16);
        mNormalDialog.show();

        mNormalDialog.setOnBtnClickL(new OnBtnClickL() {/**取消按钮*/
            @Override
            public void onBtnClick() {
                mNormalDialog.dismiss();
            }
        },new OnBtnClickL() {/** 更新*/
            @Override
            public void onBtnClick() {
                mNormalDialog.dismiss();
                // From Android 8.0 (API 26) an app needs permission to install unknown apps;
                // without it this branch only opens the system settings page and starts no
                // install.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!getPackageManager().canRequestPackageInstalls()) {
                        // The package: URI makes the settings page open on this app's own entry.
                        Uri packageUri = Uri.parse("package:" + getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        // 10989 is the request code that identifies this launch in the activity
                        // result.
                        startActivityForResult(intent, 10989);
                    }else {
                        new AppVersionChecker(SettingActivity.this).requireInstallPermission(SettingActivity.this.newVersion);
                    }
                }else {
                    new AppVersionChecker(SettingActivity.this).requireInstallPermission(SettingActivity.this.newVersion);
                }
            }
        });

    }
    /**
     * Returns the installed versionCode, or 0 if the lookup throws, in which case any positive
     * server version counts as newer.
     */
    private int getintCurrentVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * isCheck decides whether a "nothing newer" outcome or a failed request is reported.
     */
    public void getNewVersion(int type,boolean isCheck){
        // The type value is the only request field; results are delivered on the main thread so
        // the toasts and the dialog can touch the UI.
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        subscription = NetworkUtil.getApiService().getNewVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In silent mode network errors are swallowed with no feedback.
                        if(isCheck){
                            LecoUtil.showToast(getBaseContext(), "网络错误");
                        }
                    }

                    @Override
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200) {//返回200 表示成功
                            if (json.getData() != null) {
                                // The payload arrives as an untyped object, so it is serialized
                                // back to JSON and reparsed as TVersion, then stored in the field
                                // the update button reads.
                                newVersion = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(json.getData()), TVersion.class);
                                // The comparison is strict, so equal codes count as up to date:
                                // server 12 against installed 11 opens the dialog, 11 against 11
                                // shows the latest-version toast in check mode.
                                if(newVersion!=null &&(newVersion.getVersion_code()>getintCurrentVersion())){
                                    showDownLoadDialog(newVersion);
                                }else{
                                    if(isCheck){
                                        Toast.makeText(SettingActivity.this,"已经是最新版本",Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }else{
                                // A missing payload, like a non-200 code below, is reported to the
                                // user as already up to date rather than as an error.
                                if(isCheck){
                                    Toast.makeText(SettingActivity.this,"已经是最新版本",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else{
                            if(isCheck){
                                Toast.makeText(SettingActivity.this,"已经是最新版本",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * 清除缓存
     */
    @OnClick(R.id.clear_cache)
    void clearCache() {
        if(LecoUtil.noDoubleClick()){
            // Clears first and then recomputes the size, so the label shows whatever the clear
            // left behind.
            DataCleanManager.clearAllCache(SettingActivity.this);
            try {
                mCacheData.setText(DataCleanManager.getTotalCacheSize(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    @OnClick(R.id.xieyi)
    void toXieyi(){
        if(LecoUtil.noDoubleClick()){
            // 2, 25 and 1 are help-entry ids sent to the server; getHelpInfo maps the same ids to
            // the page titles.
            getHelpInfo(2);
        }

    }

    @OnClick(R.id.yinsi)
    void toYinsi(){
        if(LecoUtil.noDoubleClick()){
            getHelpInfo(25);
        }

    }

    @OnClick(R.id.about_us)
    void toAbout(){
        if(LecoUtil.noDoubleClick()){
            getHelpInfo(1);
        }

    }

    /**
     * 帮助中心
     */
    private void  getHelpInfo(final int id){

        // Errors, non-200 codes and empty data are all ignored, so a failed tap simply does
        // nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        mSubscription = NetworkUtil.getApiService().getHelpInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200) {//返回200 表示成功
                            if (json.getData() != null) {
                                // Same JSON round trip as for TVersion; the html field is what
                                // WebViewActivity receives as its url extra.
                                THelp help = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()), THelp.class);
                                // Only ids 1, 2 and 25 open a page; any other id parses the data
                                // but starts nothing.
                                switch (id){
                                    case 1:
                                        Intent intentAO = new Intent(getBaseContext(), WebViewActivity.class);
                                        intentAO.putExtra("title","关于我们");
                                        intentAO.putExtra("url",help.getHtml());
                                        startActivity(intentAO);
                                        break;
                                    case 2:
                                        Intent intentXY = new Intent(getBaseContext(), WebViewActivity.class);
                                        intentXY.putExtra("title","用户协议");
                                        intentXY.putExtra("url",help.getHtml());
                                        startActivity(intentXY);
                                        break;
                                    case 25:
                                        Intent intentYS = new Intent(getBaseContext(), WebViewActivity.class);
                                        intentYS.putExtra("title","隐私政策");
                                        intentYS.putExtra("url",help.getHtml());
                                        startActivity(intentYS);
                                        break;
                                }

                            }
                        }
                    }
                });
    }

    /**
     * 获取新版本信息
     */
    public void getNewVersion(int type){
        Map<String, Object> map = new HashMap<>();
        map.put("type",type);
        mSubscription = NetworkUtil.getApiService().getNewVersion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        if (json.getCode() == 200) {//返回200 表示成功
                            if (json.getData() != null) {
                                // Parsed into a local variable, so this silent check leaves the
                                // field read by the update dialog untouched.
                                TVersion newVersion = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(json.getData()), TVersion.class);
                                // Only the label changes: a higher server code appends the update
                                // note, any other parsed result appends the up-to-date note, and
                                // errors, non-200 codes or empty data keep the plain label set in
                                // onCreate.
                                if(newVersion!=null &&(newVersion.getVersion_code()>LecoUtil.getCurrentVersion(getBaseContext()))){
                                    mVersion.setText("当前版本"+LecoUtil.getCurrentVersionName(getBaseContext())+"(有新版本可以更新)");
                                }else{
                                    mVersion.setText("当前版本"+LecoUtil.getCurrentVersionName(getBaseContext())+"(已是最新版)");
                                }

                            }
                        }
                    }
                });
    }
}
