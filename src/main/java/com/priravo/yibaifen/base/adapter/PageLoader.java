package com.priravo.yibaifen.base.adapter;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.ui.apply.activity.EnterForm;
import com.priravo.yibaifen.utils.GsonUtil;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * Pages a list the way the list screens do: pull to refresh loads page 1 into the adapter, pulling
 * up loads the next page while the last one was full. The server answers {result, total, ...}; the
 * replies go through EnterForm.call (-201 logs out and opens login).
 */
public class PageLoader<T> {

    public interface Query {
        Observable<ResultJson> page(int page, int pageSize);
    }

    public static final int PAGESIZE = 20;

    private final Context mContext;
    private final BGARefreshLayout mRefreshLayout;
    private final BaseRecyclerAdapter<T> mAdapter;
    private final Type mType;
    private final Query mQuery;
    /** Runs after each page that arrived, with the page's whole data. */
    private final Action1<JsonObject> mArrived;
    private int mPage = 1;
    private boolean mCanLoadMore = false;
    private Subscription mSubscription;

    /** guard (or null): a pull refreshes only while it answers true. */
    public PageLoader(BGARefreshLayout refreshLayout, BaseRecyclerAdapter<T> adapter, Type listType, Query query,
                      Func0<Boolean> guard, Action1<JsonObject> arrived) {
        mContext = refreshLayout.getContext();
        mRefreshLayout = refreshLayout;
        mAdapter = adapter;
        mType = listType;
        mQuery = query;
        mArrived = arrived;
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(mContext, true));
        refreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                if (guard == null || guard.call()) {
                    load(1);
                } else {
                    refreshLayout.endRefreshing();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                if (mCanLoadMore) {
                    load(mPage + 1);
                }
                return mCanLoadMore;
            }
        });
    }

    /** Loads page 1 again. */
    public void refresh() {
        mRefreshLayout.beginRefreshing();
    }

    public void stop() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /** Loads the page without a pull (page 1 clears the list first). */
    public void load(int page) {
        stop();
        mSubscription = EnterForm.call(mContext, mQuery.page(page, PAGESIZE), () -> end(page), resultJson -> {
            JsonObject data = GsonUtil.getGson().toJsonTree(resultJson.getData()).getAsJsonObject();
            List<T> items = GsonUtil.getGson().fromJson(data.get("result"), mType);
            mPage = page;
            if (page == 1) {
                mAdapter.clearItems();
            }
            mAdapter.addItems(items);
            mCanLoadMore = items.size() >= PAGESIZE;
            if (mArrived != null) {
                mArrived.call(data);
            }
        });
    }

    private void end(int page) {
        if (page == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }
}
