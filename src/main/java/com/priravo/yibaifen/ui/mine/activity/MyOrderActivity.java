package com.priravo.yibaifen.ui.mine.activity;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;

import java.util.Map;

import rx.Observable;

/**
 * 我的订单: the user's own sign-ups (querySignUpPage as a learner, ref_type 0 as SignInfoActivity's
 * 学员 view sends it), each with what was signed up with, the course and the price.
 */
public class MyOrderActivity extends MineListActivity {
    @Override
    protected String title() {
        return "我的订单";
    }

    @Override
    protected Observable<ResultJson> query(Map<String, Object> map) {
        map.put("ref_id", "");
        map.put("ref_type", 0);
        return NetworkUtil.getApiService().querySignUpPage(map);
    }

    @Override
    protected String[] row(JsonObject item) {
        return new String[]{text(item, "ref_name") + "  " + text(item, "course_name"),
                "¥" + text(item, "price") + "  " + text(item, "create_time")};
    }
}
