/*
 * Sets up app-wide state when the process starts and keeps registries of running components.
 * onCreate stores itself in the static app field and opens the greenDAO session, running initial
 * database setup when needed. It then makes sure local-info row 1 exists and starts a handler loop
 * that calls UserCache.other_login. The add methods register activities and services, and exit,
 * finishStep and finishVip later close the matching group.
 */
package com.priravo.yibaifen;

import android.app.Service;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDexApplication;

import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.DaoSession;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.utils.AppManager;
import com.priravo.yibaifen.utils.GenDBUtil;
import com.priravo.yibaifen.utils.SharedPreUtil;
import com.priravo.yibaifen.utils.SysUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class APP extends MultiDexApplication {
    public static APP app = null;

    /**
     * Returns the instance stored by onCreate; a new APP is built here only if this runs while app
     * is still null.
     */
    public static APP getInstance() {
        if (app == null) {
            app = new APP();
        }
        return app;
    }

    /**
     * These are three separate registries: exit finishes only activityList, while finishStep and
     * finishVip each handle their own list.
     */
    private List<AppCompatActivity> activityList = new ArrayList<>();
    private List<AppCompatActivity> activityStep = new ArrayList<>();
    private List<AppCompatActivity> activityVip = new ArrayList<>();

    private final List<Service> serviceList = new LinkedList<>();

    private static DaoSession mDaoSession;

    private int index = 0;

    // 每30秒重复执行一次 other_login
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Each run posts the login 30000 ms later and then re-sends the same what, so the
            // single send in onCreate keeps the cycle going, with the first login 30 s after
            // start.
            if (msg.what == 123456) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        UserCache.getInstance(getBaseContext()).other_login();
                        mHandler.sendEmptyMessage(123456);
                    }
                }, 30000);
            }

        }
    };




    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AppManager.getInstance().init(this);
        QueryBuilder.LOG_SQL = true;
        MLog.e("onCreate ...hasDBinstalled . " + GenDBUtil.hasDBinstalled(this));
        MLog.e("onCreate ...areTablesCreated . " + GenDBUtil.areTablesCreated(this));
        // The flag is cleared right after it is read, so isFirstBoot keeps the old value for this
        // launch and every later launch sees false.
        boolean isFirstBoot = SharedPreUtil.getFistBoot(this);
        if (isFirstBoot) {
            SharedPreUtil.setFistBoot(this, false);

        }
        // Both branches open the session; initDb is added when the database is missing, its tables
        // are missing, or this is the first boot.
        if (GenDBUtil.hasDBinstalled(this) && GenDBUtil.areTablesCreated(this) && !isFirstBoot) {
            mDaoSession = GenDBUtil.setupDatabase(this);

        } else {
            mDaoSession = GenDBUtil.setupDatabase(this);
            GenDBUtil.initDb(this);


        }  //增加版本

        version();

        mHandler.sendEmptyMessage(123456);


    }

//检查验证器是不是模拟器
    private boolean checkDevice() {
        // Returns true only when all five SysUtil checks return false; any true result logs and
        // returns false.
        if (!SysUtil.notHasBlueTooth() && !SysUtil.notHasLightSensorManager(this) && !SysUtil.isFeatures()
                && !SysUtil.checkIsNotRealPhone()&&!SysUtil.checkPipes()) {
            return true;
        }
        Log.d("ybf", "device is not real device");
        return false;
    }


    public void version() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int version = packageInfo.versionCode;


            //  检查配置信息是否存在，不存在则新建
            LocalInfo mLocalInfo = LocalDao.queryById(1L);
            // Row 1 is created if absent; an existing row gets province id 22 only when it has
            // none, so a stored choice is kept.
            if (null == mLocalInfo) {
                mLocalInfo = new LocalInfo();

                mLocalInfo.setId(1L);
            } else {
                if (mLocalInfo.getUser_select_province_id() == null) {
                    mLocalInfo.setUser_select_province_id(22);
                }
            }
            //保存信息
            LocalDao.insertLocal(mLocalInfo);

        } catch (PackageManager.NameNotFoundException e) {
            // The package lookup and the local-info step share this try, so a lookup failure skips
            // the row setup.
            e.printStackTrace();
        }


    }

    private void creatResPath() {

    }


    /**
     * 添加一个服务
     */
    public void addService(Service service) {
        serviceList.add(service);
    }

    /**
     * 关闭所有服务和Activity并退出
     */
    public void exit() {
        // Services stop first, then activities finish, then System.exit ends the process; step and
        // vip activities are finished only if they are also in activityList.
        for (Service service : serviceList) {
            service.stopSelf();
        }

        for (AppCompatActivity activity : activityList) {
            activity.finish();
        }

        System.exit(0);

    }

    /**
     * 添加Activity到容器中
     */
    public void addActivity(AppCompatActivity activity) {
        activityList.add(activity);
    }

    public void addActivityStep(AppCompatActivity activity) {
        activityStep.add(activity);
    }

    public void addActivityVip(AppCompatActivity activity) {
        activityVip.add(activity);
    }


    /**
     * 结束step流程
     */
    public void finishStep() {

        // Finishes every activity added with addActivityStep and lets them go.
        for (AppCompatActivity activity : activityStep) {
            activity.finish();
        }
        activityStep.clear();

    }


    /**
     * Clearing after finishing means a second call finishes nothing and the list stops holding
     * finished activities.
     */
    public void finishVip() {
        for (AppCompatActivity activity : activityVip) {
            activity.finish();
        }
        activityVip.clear();


    }


    /**
     * Null until onCreate has run setupDatabase.
     */
    public static DaoSession getDaoInstance() {
        return mDaoSession;
    }
}
