/*
 * Supplies the sign-in record screen to the shared list screen it extends. It sets the title and
 * the request for records, fills the header with the consecutive-day count from each page's data,
 * and turns every record into a two-cell row.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.view.View;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;

import java.util.Map;

import rx.Observable;

/** 签到记录: the running count of days signed and the days signed, newest first. */
public class QiandaoActivity extends MineListActivity {
    @Override
    protected String title() {
        return "签到记录";
    }

    @Override
    protected Observable<ResultJson> query(Map<String, Object> map) {
        return NetworkUtil.getApiService().queryUserSignRecord(map);
    }

    @Override
    protected void onPage(JsonObject data) {
        // The header reads sign_count from the page data, so a value of 5 shows 已连续签到5天.
        mHeadText.setText("已连续签到" + text(data, "sign_count") + "天");
        mHeadText.setVisibility(View.VISIBLE);
    }

    @Override
    protected String[] row(JsonObject item) {
        // Two cells: the sign date, then the points earned, so integral 10 becomes +10积分.
        return new String[]{text(item, "sign_date"), "+" + text(item, "integral") + "积分"};
    }
}
