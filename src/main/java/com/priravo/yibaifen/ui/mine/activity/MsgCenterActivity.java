/*
 * Shows a paged, three-tab message list in which the tab index mTab picks the endpoint that query
 * and onRowClick use, and which tab is highlighted. A tab tap changes mTab and reloads the list.
 * Each loaded page then starts a separate unread-count request that relabels all three tabs.
 * Marking a message read and deleting one both broadcast "user has new msg" and reload, so other
 * listeners and this list refresh together.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.vo.UserMessageVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.GsonUtil;

import java.util.Map;

import rx.Observable;

/**
 * 消息中心: system messages, letters and replies, one tab each with its unread count. Opening a message
 * marks it read (and tells the tabs' badges, "user has new msg"); 删除 deletes it.
 */
public class MsgCenterActivity extends MineListActivity {
    /**
     * Tab labels in mTab order; onPage appends unread counts to these base strings, so they must
     * stay in step with the three endpoints.
     */
    private static final String[] NAMES = {"系统消息", "私信", "回复"};
    private TextView[] mTabs;
    /**
     * 0 is system messages, 1 letters, 2 replies; it starts at 0.
     */
    private int mTab;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.msg_tabs, mHead);
        mTabs = new TextView[]{findViewById(R.id.tab_system), findViewById(R.id.tab_letter), findViewById(R.id.tab_reply)};
        for (int i = 0; i < 3; i++) {
            // Copies i into a per-iteration local so each listener keeps its own tab index.
            int tab = i;
            mTabs[i].setText(NAMES[i]);
            mTabs[i].setOnClickListener(v -> {
                mTab = tab;
                reload();
            });
        }
    }

    @Override
    protected String title() {
        return "消息中心";
    }

    @Override
    protected Observable<ResultJson> query(Map<String, Object> map) {
        return mTab == 0 ? NetworkUtil.getApiService().queryUserMessage(map)
                : mTab == 1 ? NetworkUtil.getApiService().queryUserLetter(map) : NetworkUtil.getApiService().queryUserReply(map);
    }

    @Override
    protected void onPage(JsonObject data) {
        // Tab colours change only here, once the count request answers, so a new selection shows
        // as highlighted only after both the reloaded page and this request have returned.
        call(NetworkUtil.getApiService().queryUserMessageInfo(params()), json -> {
            UserMessageVo counts = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()), UserMessageVo.class);
            Integer[] unread = {counts.getSystem(), counts.getLetter(), counts.getReply()};
            for (int i = 0; i < 3; i++) {
                // Example: 3 unread letters gives "私信(3)"; a count of 0 leaves the bare name.
                mTabs[i].setText(NAMES[i] + (unread[i] > 0 ? "(" + unread[i] + ")" : ""));
                mTabs[i].setTextColor(getResources().getColor(i == mTab ? R.color.tag_blue : R.color.color_3));
            }
        });
    }

    @Override
    protected String[] row(JsonObject item) {
        // is_read "0" marks a message unread; any other value shows the title alone.
        return new String[]{("0".equals(text(item, "is_read")) ? "[未读] " : "") + text(item, "title"),
                text(item, "content") + "\n" + text(item, "create_time")};
    }

    @Override
    protected void onRowClick(int position) {
        JsonObject item = mAdapter.getItemData(position);
        // Rows already read, or with any is_read other than "0", do nothing on tap.
        if (!"0".equals(text(item, "is_read"))) {
            return;
        }
        Map<String, Object> map = params();
        map.put("id", text(item, "id"));
        call(mTab == 0 ? NetworkUtil.getApiService().readUserMessage(map)
                : mTab == 1 ? NetworkUtil.getApiService().readUserLetter(map) : NetworkUtil.getApiService().readReply(map), json -> {
            sendBroadcast(new Intent("user has new msg"));
            reload();
        });
    }

    @Override
    protected String action() {
        return "删除";
    }

    @Override
    protected void onAction(int position) {
        Map<String, Object> map = params();
        map.put("id", text(mAdapter.getItemData(position), "id"));
        // Deleting uses one endpoint whatever tab is open, sending only the row's id.
        call(NetworkUtil.getApiService().deleteMessage(map), json -> {
            sendBroadcast(new Intent("user has new msg"));
            reload();
        });
    }
}
