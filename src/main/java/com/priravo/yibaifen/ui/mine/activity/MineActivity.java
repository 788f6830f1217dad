package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.ui.apply.activity.EnterForm;
import com.priravo.yibaifen.ui.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/** A screen of the 我的 section: the session's request fields and the request pattern its screens share. */
public abstract class MineActivity extends UserInfoBasedActvity {
    /** What a ref_type (1, 2, 3) names. */
    protected static final String[] KINDS = {"", "驾校", "教练", "陪练"};

    @Override
    public void onUserInfoUpdated(boolean isSuccess, int type) {
    }

    protected MobileUserSession session() {
        return mUserCache.getmUserSession();
    }

    /** With no one logged in, opens login, ends this screen and answers true. */
    protected boolean loggedOut() {
        if (session() != null) {
            return false;
        }
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        return true;
    }

    /** user_id, client_type and token of the session, for the user's requests. */
    protected Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", session().getUser().getId());
        map.put("client_type", "android");
        map.put("token", session().getToken());
        return map;
    }

    /** Sends a request of the user through EnterForm.call (200 to ok, -201 logs out and opens login). */
    protected void call(Observable<ResultJson> request, Action1<ResultJson> ok) {
        mSubscription = EnterForm.call(this, request, ok);
    }

    /** A field as text, whole numbers without ".0"; "" when absent. */
    protected static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        if (value.getAsJsonPrimitive().isNumber() && value.getAsDouble() == Math.rint(value.getAsDouble())) {
            return "" + value.getAsLong();
        }
        return value.getAsString();
    }

    /** Fen as yuan with two decimals. */
    protected static String yuan(int fen) {
        return String.format("%.2f", fen / 100.0);
    }
}
