/*
 * Lists the user's contacts page by page and, when a session exists, fills the header with the
 * direct and indirect counts from a separate request.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.GsonUtil;

import java.util.Map;

import rx.Observable;

/** 我的人脉: the counts of direct and indirect contacts, and the contacts. */
public class MyContactsActivity extends MineListActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a session the count request is skipped and the header stays hidden.
        if (session() != null) {
            call(NetworkUtil.getApiService().queryUserContactCount(params()), json -> {
                // Converts the response data to a tree so the two counts can be read by key.
                JsonObject count = GsonUtil.getGson().toJsonTree(json.getData()).getAsJsonObject();
                mHeadText.setText("直接人脉 " + text(count, "directCount") + "    间接人脉 " + text(count, "indirectCount"));
                mHeadText.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    protected String title() {
        return "我的人脉";
    }

    @Override
    protected Observable<ResultJson> query(Map<String, Object> map) {
        return NetworkUtil.getApiService().queryUserContactPage(map);
    }

    @Override
    protected String[] row(JsonObject item) {
        return new String[]{text(item, "nick_name") + "  " + text(item, "phone"),
                ("1".equals(text(item, "level")) ? "直接人脉" : "间接人脉") + "  " + text(item, "create_time")};
    }
}
