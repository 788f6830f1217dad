/*
 * Lists integral records page by page and shows the current integral in the header.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.view.View;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;

import java.util.Map;

import rx.Observable;

/** 我的积分: the user's integral and its records. */
public class MyIntegralActivity extends MineListActivity {
    @Override
    protected String title() {
        return "我的积分";
    }

    @Override
    protected Observable<ResultJson> query(Map<String, Object> map) {
        return NetworkUtil.getApiService().queryIntegralPage(map);
    }

    @Override
    protected void onPage(JsonObject data) {
        // The header is refreshed from the integral field of each loaded page's data.
        mHeadText.setText("当前积分：" + text(data, "integral"));
        mHeadText.setVisibility(View.VISIBLE);
    }

    @Override
    protected String[] row(JsonObject item) {
        // Every record is shown with a "+" before its integral value, whatever its sign.
        return new String[]{text(item, "remark") + "  +" + text(item, "integral"), text(item, "create_time")};
    }
}
