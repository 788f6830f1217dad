package com.priravo.yibaifen.ui.mine.activity;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;

import java.util.Map;

import rx.Observable;

/**
 * 我的订单: the user's orders (queryUserVipOrderPage), which are the sign-ups made with 报名: what was
 * signed up with, the course and its price.
 */
public class MyOrderActivity extends MineListActivity {
    @Override
    protected String title() {
        return "我的订单";
    }

    @Override
    protected Observable<ResultJson> query(Map<String, Object> map) {
        return NetworkUtil.getApiService().queryUserVipOrderPage(map);
    }

    @Override
    protected String[] row(JsonObject item) {
        return new String[]{text(item, "ref_name") + "（" + KINDS[item.get("ref_type").getAsInt()] + "）",
                text(item, "course_name") + "  ¥" + (item.has("price") ? yuan(item.get("price").getAsInt()) : "") + "  " + text(item, "create_time")};
    }
}
