package com.priravo.yibaifen.base.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.ui.login.LoginActivity;

/**
 * Fragment form of the login check. It registers no receiver, and mUserCache is read without ever
 * being assigned here, so it must be set before getUserInfoWithLoading() is called.
 */
public abstract class UserInfoBasedFragment extends BaseFragment {

    protected AlertDialog mProgressDlg;
    protected UserCache mUserCache;
    public static final int REQUEST_CODE_LOGIN = 2001;

    public abstract void onUserInfoUpdated(boolean isSuccess, int type);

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
        if (!mUserCache.isLogined()) {
            mProgressDlg.show();
            if (!mUserCache.login()) {
                MLog.i("getUserInfoWithLoading start LoginActivity------------");
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("bbbb", "UserInfoBasedFragment");
                startActivityForResult(intent, REQUEST_CODE_LOGIN);
                // Unlike the activity, the dialog closes as soon as the login screen starts, so no
                // spinner stays behind it.
                mProgressDlg.dismiss();
            } else {
                mProgressDlg.dismiss();
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_LOGIN == requestCode) {
            // Only a failed login closes the dialog here. The fragment keeps running whatever the
            // result. A fragment recreated while the login screen was open has no dialog.
            if (resultCode != Activity.RESULT_OK && mProgressDlg != null) {
                mProgressDlg.dismiss();
            }
        }
    }

    private void initAlertDlg() {
        mProgressDlg = new AlertDialog.Builder(getActivity()).create();
        mProgressDlg.setCanceledOnTouchOutside(false);
        mProgressDlg.setCancelable(true);
        mProgressDlg.setView(getLayoutInflater().inflate(R.layout.progress_layout, null));
    }
}
