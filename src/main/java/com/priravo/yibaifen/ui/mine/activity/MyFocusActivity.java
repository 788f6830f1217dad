/*
 * Lists followed items page by page. Each row's ref_type picks both its kind label from KINDS and
 * its detail screen from DETAILS, and its ref_id is passed on as the "id" extra. Unfollowing shows
 * a toast and reloads the list.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.apply.activity.CoachDetailActivity2;
import com.priravo.yibaifen.ui.apply.activity.PartnerDetailActivity2;
import com.priravo.yibaifen.ui.apply.activity.SchoolDetailActivity2;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.Map;

import rx.Observable;

/**
 * 我的关注: the followed schools (ref_type 1), coaches (2) and partners (3). A row opens its detail
 * page; 取消关注 unfollows it.
 */
public class MyFocusActivity extends MineListActivity {
    /**
     * Indexed directly by ref_type, so slot 0 is left empty and 1, 2 and 3 match schools, coaches
     * and partners.
     */
    private static final Class<?>[] DETAILS = {null, SchoolDetailActivity2.class, CoachDetailActivity2.class, PartnerDetailActivity2.class};

    @Override
    protected String title() {
        return "我的关注";
    }

    @Override
    protected Observable<ResultJson> query(Map<String, Object> map) {
        return NetworkUtil.getApiService().queryUserAttentionPage(map);
    }

    @Override
    protected String[] row(JsonObject item) {
        return new String[]{text(item, "name"), KINDS[item.get("ref_type").getAsInt()]};
    }

    @Override
    protected void onRowClick(int position) {
        JsonObject item = mAdapter.getItemData(position);
        Intent intent = new Intent(this, DETAILS[item.get("ref_type").getAsInt()]);
        // The detail screen gets the followed item's ref_id, not this follow record's id.
        intent.putExtra("id", text(item, "ref_id"));
        startActivity(intent);
    }

    @Override
    protected String action() {
        return "取消关注";
    }

    @Override
    protected void onAction(int position) {
        Map<String, Object> map = params();
        // Unfollowing sends the follow record's own id to the toggle endpoint.
        map.put("id", text(mAdapter.getItemData(position), "id"));
        call(NetworkUtil.getApiService().addOrCancleAttention(map), json -> {
            LecoUtil.showToast(getBaseContext(), "已取消关注");
            reload();
        });
    }
}
