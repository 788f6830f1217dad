/*
 * Shows one topic's posts, loaded page by page, and lets a logged-in user post to it. A PageLoader
 * takes the refresh layout and the adapter and calls a page function that builds the
 * queryTopicPage request from the topic id. publish checks the double-click guard, the login and
 * the content before sending the post. A successful post clears the input and refreshes the pages.
 * The loader is stopped when the screen is destroyed.
 */
package com.priravo.yibaifen.ui.moments.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.base.adapter.PageLoader;
import com.priravo.yibaifen.base.adapter.RowAdapter;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.model.vo.MobileTopicVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A topic (交流): its posts, newest first, page by page, and a post of one's own when logged in.
 * Extras: "id" (the topic, a String) and "title".
 */
public class TopicActivity extends BaseActivity {
    /**
     * The topic id from the "id" extra. It is sent as "id" when listing pages and as "topic_id"
     * when posting.
     */
    private String mId;
    private EditText mContent;
    private PageLoader<MobileTopicVo> mPages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_layout);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mId = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        mContent = findViewById(R.id.pinglun_content);
        findViewById(R.id.send).setOnClickListener(v -> publish());

        // Each post row has three strings: avatar path, nickname and content.
        RowAdapter<MobileTopicVo> adapter = new RowAdapter<>(this,
                t -> new String[]{t.getHeadimg(), t.getNick_name(), t.getContent()}, null);
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        mPages = new PageLoader<>((BGARefreshLayout) findViewById(R.id.refresh), adapter,
                new TypeToken<List<MobileTopicVo>>() {
                }.getType(), (page, pageSize) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", mId);
            map.put("page", page);
            map.put("pageSize", pageSize);
            return NetworkUtil.getApiService().queryTopicPage(map);
        }, null, null);
        // Starts the first page load when the screen opens.
        mPages.refresh();
    }

    @Override
    protected void onDestroy() {
        // The loader is stopped before the activity is torn down.
        mPages.stop();
        super.onDestroy();
    }

    private void publish() {
        // Repeated taps are ignored before any other check.
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        UserCache cache = UserCache.getInstance(this);
        // A user who is not logged in is sent to the login screen and the typed text is kept.
        if (!cache.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // Input that is only whitespace trims to empty and is rejected with a prompt.
        String content = mContent.getText().toString().trim();
        if (content.isEmpty()) {
            LecoUtil.showToast(getBaseContext(), "请输入内容");
            return;
        }
        MobileUserSession session = cache.getmUserSession();
        Map<String, Object> map = new HashMap<>();
        // The post is sent with the logged-in user's id and token from the cached session.
        map.put("user_id", session.getUser().getId());
        map.put("token", session.getToken());
        map.put("topic_id", mId);
        map.put("content", content);
        mSubscription = NetworkUtil.getApiService().publishTopic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // The server's message is shown whether the post succeeded or not. Only a 200
                    // clears the input and reloads the list through the loader.
                    LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                    if (resultJson.getCode() == 200) {
                        mContent.setText("");
                        mPages.refresh();
                    }
                }, e -> LecoUtil.showToast(getBaseContext(), "请检查网络"));
    }
}
