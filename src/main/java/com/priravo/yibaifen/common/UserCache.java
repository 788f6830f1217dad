package com.priravo.yibaifen.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The logged-in user of the app (one per app). The session lives in memory; phone and password
 * of the last successful login are kept in SharedPreferences so that login() can log in again on
 * the next start. Every change of login state is announced with the broadcast
 * ACTION_USER_INFO_UPDATED, extras "login success" (boolean) and "updated type" (int, TYPE_*).
 */
public class UserCache {
    public static final String ACTION_USER_INFO_UPDATED = "user info updated broadcast actioncom.priravo.yibaifen";
    public static final int TYPE_LOGIN = 1000;
    /** A login that did not succeed (also the receivers' default). */
    public static final int TYPE_LOGIN_FAILED = 1001;
    public static final int TYPE_SESSION_UPDATED = 1002;
    public static final int TYPE_LOGOUT = 1003;

    private static final String KEY_PHONE = "phone";
    private static final String KEY_PASSWORD = "password";

    private static UserCache sInstance;

    private final Context mContext;
    private final SharedPreferences mPref;
    private MobileUserSession mUserSession;
    private boolean mLoggingIn;

    private UserCache(Context appContext) {
        mContext = appContext;
        mPref = appContext.getSharedPreferences("UserCache", Context.MODE_PRIVATE);
    }

    /** The UserCache of the running Application; a new Application starts with a new one. */
    public static synchronized UserCache getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new UserCache(app);
        }
        return sInstance;
    }

    public boolean isLogined() {
        return mUserSession != null;
    }

    /** The session, or null when logged out. */
    public MobileUserSession getmUserSession() {
        return mUserSession;
    }

    public MobileUserSession getUserSession() {
        return getmUserSession();
    }

    /**
     * Logs in again with the stored phone and password. Returns false when none are stored,
     * true when the login is under way (its end is announced by broadcast).
     */
    public boolean login() {
        String phone = mPref.getString(KEY_PHONE, null);
        String password = mPref.getString(KEY_PASSWORD, null);
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            return false;
        }
        if (!mLoggingIn) {
            login(phone, password, null);
        }
        return true;
    }

    /**
     * Logs in with phone and password. On success the session is kept, the credentials stored
     * and the login broadcast sent. done (if not null) receives the server's reply, or null when
     * the server could not be reached.
     */
    public Subscription login(final String phone, final String password, final Action1<ResultJson> done) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("client_type", LecoConstant.CLIENT_TYPE);
        mLoggingIn = true;
        return NetworkUtil.getApiService().userLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A login whose screen unsubscribed it before the reply is no longer under way.
                .doOnUnsubscribe(() -> mLoggingIn = false)
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoggingIn = false;
                        MLog.e("userLogin " + e);
                        notifyUpdated(false, TYPE_LOGIN_FAILED);
                        if (done != null) {
                            done.call(null);
                        }
                    }

                    @Override
                    public void onNext(ResultJson json) {
                        mLoggingIn = false;
                        if (json.getCode() == 200 && json.getData() != null) {
                            mUserSession = toSession(json);
                            mPref.edit().putString(KEY_PHONE, phone).putString(KEY_PASSWORD, password).apply();
                            notifyUpdated(true, TYPE_LOGIN);
                        } else {
                            if (done == null) {
                                // The stored credentials were refused: do not try them again.
                                mPref.edit().clear().apply();
                            }
                            notifyUpdated(false, TYPE_LOGIN_FAILED);
                        }
                        if (done != null) {
                            done.call(json);
                        }
                    }
                });
    }

    /** Reloads the session's user from the server and announces it; -201 logs out. */
    public void userUpdateSession() {
        updateSession(true);
    }

    /** Checks every now and then that the session is still valid; -201 logs out. */
    public void other_login() {
        updateSession(false);
    }

    private void updateSession(final boolean announce) {
        if (mUserSession == null) {
            return;
        }
        final String token = mUserSession.getToken();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", mUserSession.getUser().getId());
        map.put("client_type", LecoConstant.CLIENT_TYPE);
        map.put("token", token);
        NetworkUtil.getApiService().userUpdateSession(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MLog.e("userUpdateSession " + e);
                    }

                    @Override
                    public void onNext(ResultJson json) {
                        // A reply for a session that has since ended changes nothing.
                        if (mUserSession == null || !token.equals(mUserSession.getToken())) {
                            return;
                        }
                        if (json.getCode() == 200 && json.getData() != null) {
                            mUserSession = toSession(json);
                            if (announce) {
                                notifyUpdated(true, TYPE_SESSION_UPDATED);
                            }
                        } else if (json.getCode() == -201) {
                            logout();
                        }
                    }
                });
    }

    /** Ends the session and forgets the stored credentials. */
    public void logout() {
        mUserSession = null;
        mPref.edit().clear().apply();
        notifyUpdated(false, TYPE_LOGOUT);
    }

    private static MobileUserSession toSession(ResultJson json) {
        return GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()), MobileUserSession.class);
    }

    private void notifyUpdated(boolean success, int type) {
        Intent intent = new Intent(ACTION_USER_INFO_UPDATED);
        intent.putExtra("login success", success);
        intent.putExtra("updated type", type);
        mContext.sendBroadcast(intent);
    }
}
