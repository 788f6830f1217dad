package com.priravo.yibaifen.base.adapter;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages a list the way the list screens do: pull to refresh loads page 1 into the adapter, pulling
 * up loads the next page while the last one was full. The server answers {result, total}.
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
    /** Runs after each page that arrived, with the items it held. */
    private final rx.functions.Action1<List<T>> mArrived;
    private int mPage = 1;
    private boolean mCanLoadMore = false;
    private Subscription mSubscription;

    public PageLoader(BGARefreshLayout refreshLayout, BaseRecyclerAdapter<T> adapter, Type listType, Query query,
                      rx.functions.Action1<List<T>> arrived) {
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
                load(1);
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

    private void load(int page) {
        stop();
        mSubscription = mQuery.page(page, PAGESIZE).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        end(page);
                        LecoUtil.showToast(mContext, "请检查网络");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        end(page);
                        if (resultJson.getCode() != 200 || resultJson.getData() == null) {
                            LecoUtil.showToast(mContext, "" + resultJson.getMsg());
                            return;
                        }
                        try {
                            JSONObject data = new JSONObject(GsonUtil.getGson().toJson(resultJson.getData()));
                            List<T> items = GsonUtil.getGson().fromJson(data.getJSONArray("result").toString(), mType);
                            mPage = page;
                            if (page == 1) {
                                mAdapter.clearItems();
                            }
                            mAdapter.addItems(items);
                            mCanLoadMore = items.size() >= PAGESIZE;
                            if (mArrived != null) {
                                mArrived.call(items);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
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
