/*
 * Launch screen that shows a full-bleed image, starts the location service, logs in the cached
 * user and writes an "uptime" cache entry. It then routes to another screen and finishes at once.
 * The route comes from comparing the version code stored in the local record with id 1 against the
 * installed version. A blank or different stored value opens the prompt screen, and a match goes
 * straight home.
 */
package com.priravo.yibaifen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.service.LocationService;
import com.priravo.yibaifen.ui.home.activity.HomeActivity;
import com.priravo.yibaifen.utils.ACache;
import com.priravo.yibaifen.utils.LecoUtil;

public class SplashActivity extends BaseActivity {
    private Handler mhHandler;
    public SplashActivity(){
        mhHandler = new Handler();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         requestWindowFeature(Window.FEATURE_NO_TITLE);
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These flags hide the navigation bar and lay content out behind the system bars, so the
        // image covers the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // The image view itself is the content view; no layout file is inflated.
        ImageView view = new ImageView(this);
        view.setBackgroundResource(R.mipmap.qidongtu);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(view);


         Intent intent=new Intent(this, LocationService.class);
         startService(intent);
         //登录
         UserCache.getInstance(this).login();

         ACache.get(getBaseContext()).put("uptime","100");
        LocalInfo local = LocalDao.queryById(1L);
        // Example: a stored "12" with installed version 12 matches, so home opens; a stored "11"
        // or an empty value opens TishiActivity.
        if(TextUtils.isEmpty(local.getApp_version_code()) || !local.getApp_version_code().equals(String.valueOf(LecoUtil.getCurrentVersion(this)))){//需要提示的信息
            Intent mIntent = new Intent(getBaseContext(), TishiActivity.class);
            startActivity(mIntent);
        }else{
            Intent mIntent = new Intent(getBaseContext(), HomeActivity.class);
            startActivity(mIntent);
        }
        // Finishing takes the splash off the back stack, so back from the next screen does not
        // return here.
        finish();

    }


}
