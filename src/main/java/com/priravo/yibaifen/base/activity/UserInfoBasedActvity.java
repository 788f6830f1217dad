/*
 * Activity base that makes sure a user is logged in, showing a progress dialog while that happens.
 * getUserInfoWithLoading asks UserCache to log in, or opens LoginActivity for a result when that
 * call returns false. The receiver registered in onCreate passes each user-info broadcast to
 * onUserInfoUpdated and closes the dialog. A login screen that returns without RESULT_OK finishes
 * the activity unless mFinishAfterLoginFailed is cleared.
 */
package com.priravo.yibaifen.base.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.ui.login.LoginActivity;

public abstract class UserInfoBasedActvity extends BaseActivity{

    private AlertDialog mProgressDlg;

    public static final int REQUEST_CODE_LOGIN = 2001;

    public abstract void onUserInfoUpdated(boolean isSuccess, int type);

    protected UserCache mUserCache;

    /**
     * Subclasses set this to false to stay open after the login screen returns without RESULT_OK.
     */
    protected boolean mFinishAfterLoginFailed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter(UserCache.ACTION_USER_INFO_UPDATED);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(mUserInfoUpatedReceiver, filter);
        // get userCache instance
        mUserCache = UserCache.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mUserInfoUpatedReceiver);
        super.onDestroy();
    }

    BroadcastReceiver mUserInfoUpatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSuccess = intent.getBooleanExtra("login success", false);
            // Missing extras count as a failed update (TYPE_LOGIN_FAILED).
            int type = intent.getIntExtra("updated type", UserCache.TYPE_LOGIN_FAILED);
            onUserInfoUpdated(isSuccess, type);
            if(mProgressDlg != null){
                mProgressDlg.dismiss();
            }
        }
    };

    /**
     * Will load user info
     * @return true if user is login successful,
     *         false if loading user info or user is not login
     */
    protected boolean getUserInfoWithLoading() {
        if (mProgressDlg == null) {
            initAlertDlg();
        } else if(mProgressDlg.isShowing()){
            mProgressDlg.dismiss();
        }
        // Both not-logged-in paths return false. When login() succeeds the dialog closes at once.
        // When it fails, the dialog stays up under LoginActivity until onActivityResult or a
        // broadcast closes it.
        if (!mUserCache.isLogined()) {
            mProgressDlg.show();
            if (!mUserCache.login()) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LOGIN);
            } else {
                mProgressDlg.dismiss();
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (REQUEST_CODE_LOGIN == requestCode) {
            if (mProgressDlg != null && mProgressDlg.isShowing()) {
                mProgressDlg.dismiss();
            }
            // With the default flag, a cancelled or failed login closes this screen.
            if (resultCode != Activity.RESULT_OK && mFinishAfterLoginFailed) {
                this.finish();
            }
        }
    }

    private void initAlertDlg() {
        mProgressDlg = new AlertDialog.Builder(this).create();
        mProgressDlg.setCanceledOnTouchOutside(false);
        // The back key can close the dialog, but a touch outside it cannot.
        mProgressDlg.setCancelable(true);
        // A view set before show() is kept when the dialog installs its own layout.
        mProgressDlg.setView(getLayoutInflater().inflate(R.layout.progress_layout, null));
    }
}
