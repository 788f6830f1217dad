/*
 * Lists the user's own topics page by page, each row showing its content and time. The header is
 * filled from each page's data with the name, city, integral, sign-in streak, follow count and
 * contact count.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.view.View;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;

import java.util.Map;

import rx.Observable;

/** 个人主页: the user's name, city and figures, and the user's topics. */
public class PersonalHomeActivity extends MineListActivity {
    @Override
    protected String title() {
        return "个人主页";
    }

    @Override
    protected Observable<ResultJson> query(Map<String, Object> map) {
        return NetworkUtil.getApiService().queryMyselfHome(map);
    }

    @Override
    protected void onPage(JsonObject data) {
        // The header has two lines: name and city first, then the figures.
        mHeadText.setText(text(data, "nick_name") + "  " + text(data, "city") + "\n积分 " + text(data, "integral")
                + "  连续签到 " + text(data, "sign_count") + "天  关注 " + text(data, "attention")
                + "  人脉 " + text(data, "contact"));
        mHeadText.setVisibility(View.VISIBLE);
    }

    @Override
    protected String[] row(JsonObject item) {
        return new String[]{text(item, "content"), text(item, "create_time")};
    }
}
