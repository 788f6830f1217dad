/*
 * Shows the friends-circle feed as one unpaged list. Pull to refresh, and the automatic refresh at
 * startup, both call queryFriendsCirclelist. That method fetches the whole list on an IO thread
 * and handles the result on the main thread. A successful result replaces the adapter's items.
 * Other results, and network errors, show a toast, and the spinner is stopped in every case.
 */
package com.priravo.yibaifen.ui.moments.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.base.adapter.RowAdapter;
import com.priravo.yibaifen.model.vo.MobileTopicVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 朋友圈: the posts of every topic, newest first (queryFriendsCirclelist); pull to refresh.
 */
public class MomentActivity extends BaseActivity {
    private RowAdapter<MobileTopicVo> mAdapter;
    private BGARefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_list_layout);
        // Registers the screen with the application object's activity list.
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.title_tv)).setText("朋友圈");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Each post is shown as three strings: avatar path, nickname and content.
        mAdapter = new RowAdapter<>(this, t -> new String[]{t.getHeadimg(), t.getNick_name(), t.getContent()}, null);
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.refresh);
        // The false argument turns off the load-more footer, because the feed is not paged.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, false));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                queryFriendsCirclelist();
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning false means pulling up never starts a load-more.
                return false;
            }
        });
        // Starts the first load through the delegate, the same way a pull does.
        mRefreshLayout.beginRefreshing();
    }

    private void queryFriendsCirclelist() {
        mSubscription = NetworkUtil.getApiService().queryFriendsCirclelist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultJson -> {
                    // The spinner is stopped before the result is checked, so it ends on both
                    // success and failure.
                    mRefreshLayout.endRefreshing();
                    if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                        // The untyped data is serialized back to JSON and parsed with a TypeToken
                        // to get a list of MobileTopicVo.
                        List<MobileTopicVo> posts = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                new TypeToken<List<MobileTopicVo>>() {
                                }.getType());
                        // The list is cleared and then refilled, so each refresh replaces the feed
                        // instead of adding to it.
                        mAdapter.clearItems();
                        mAdapter.addItems(posts);
                    } else {
                        // Concatenating with "" keeps a null message from failing: it shows as
                        // "null".
                        LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                    }
                }, e -> {
                    // Network errors stop the spinner as well; otherwise the refresh would never
                    // finish.
                    mRefreshLayout.endRefreshing();
                    LecoUtil.showToast(getBaseContext(), "请检查网络");
                });
    }
}
