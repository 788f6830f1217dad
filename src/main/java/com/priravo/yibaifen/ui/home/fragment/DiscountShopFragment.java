/*
 * Shows one top-level shop category as a four-column grid of its sub-categories above a two-column
 * list of shops with ads slotted in. onCreateView reads the category from the arguments, binds the
 * views, wires both lists and fires the sub-category, first-page shop and ad requests. Their
 * main-thread callbacks replace the backing lists and notify the adapters. Pull-to-refresh resets
 * to page 1 and load-more advances the page, both through queryShopInfo, which shares the paging
 * state in mQueryCommonVo and mNoMoreShopData. The list adapter and its span lookup place ads with
 * the same five-cell grouping.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.fragment.UserInfoBasedFragment;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TAd;
import com.priravo.yibaifen.model.TShopCategory;
import com.priravo.yibaifen.model.vo.MobileShopInfoVo;
import com.priravo.yibaifen.model.vo.QueryCommonVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.ui.shop.ShopDetailActivity;
import com.priravo.yibaifen.ui.shop.ShopListActivity;
import com.priravo.yibaifen.utils.DisplayUtil;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.StringUtil;
import com.priravo.yibaifen.view.lazy.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * mUserCache, mUnbinder and mSubscription are inherited from UserInfoBasedFragment; this class
 * fills them in during onCreateView and adList.
 */
public class DiscountShopFragment extends UserInfoBasedFragment implements LazyFragmentPagerAdapter.Laziable {


    @BindView(R.id.shop_grid_recyclerview) RecyclerView mGridRecyclerView;
    @BindView(R.id.recommand_recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.refresh) BGARefreshLayout mRefreshVIew;
    private GridRecyclerViewAdapter mGridRecyclerViewAdapter;
    private RecyclerViewAdapter mAdapter;
    /**
     * Replaced wholesale by the sub-category response. The grid adapter reads this field on every
     * call, so a new list takes effect after notifyDataSetChanged.
     */
    private List<TShopCategory> mCategoryList = new ArrayList<>();
    /**
     * Ads for this category, replaced by the ad response. Its size drives both the list's item
     * count and which cells span two columns.
     */
    private List<TAd> mAdList = new ArrayList<>() ;
    /**
     * Carries the page and page size plus the filter params. queryShopInfo serializes the whole
     * object as the request body, so page changes must be made before that call.
     */
    private QueryCommonVo<MobileShopInfoVo> mQueryCommonVo = new QueryCommonVo<>();
    /**
     * Shops accumulated across pages. It is cleared only when a page-1 response arrives, so a
     * refresh keeps the old rows on screen until new data comes back.
     */
    private List<MobileShopInfoVo> mShopList = new ArrayList<>() ;
    @BindView(R.id.more_shops) View mMoreShops;
    private TShopCategory mCategory;
    /**
     * Set when a page comes back shorter than the page size or the page cap is reached. Load-more
     * then stops, and only pull-to-refresh resets it.
     */
    private boolean mNoMoreShopData;
    /** The sub-category and shop requests, cancelled with the view. */
    private CompositeSubscription mRequests = new CompositeSubscription();
    /**
     * With the page size of 10 set in onCreateView, this caps the list at 20 shops, because
     * load-more from page 2 is refused.
     */
    private static final int MAX_QUERY_PAGE = 2;

    /**
     * The system recreates the fragment through this constructor; onCreateView then takes the
     * category from the arguments that the category constructor set.
     */
    public DiscountShopFragment(){}
    /**
     * Also stores the category in the arguments so the no-argument path can read it back.
     * onCreateView always reads it from the arguments, so a fragment needs this argument set
     * before its view is created.
     */
    public DiscountShopFragment(TShopCategory category){
        mCategory = category;
        Bundle args = new Bundle();
        args.putSerializable("category", category);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mUserCache = UserCache.getInstance(getActivity());
        mCategory = (TShopCategory) getArguments().getSerializable("category");
        View rootView = inflater.inflate(R.layout.discount_shop_fm_layout, container, false);
        // Binding must come before initUI, which attaches listeners and adapters to the bound
        // views.
        mUnbinder = ButterKnife.bind(this, rootView );

        initUI();
        // Sub-categories are requested as a category whose parent_id is this category's id.
        TShopCategory shopCategory = new TShopCategory();
        shopCategory.setParent_id(mCategory.getId());
        getShopCategory(shopCategory);
        // Page and page size are set before the first query because queryShopInfo sends the whole
        // paging object.
        mQueryCommonVo.setPage(1);
        mQueryCommonVo.setPageSize(10);
        queryShopInfo();
        // Ads are fetched for this category; the first argument is sent as the ad type.
        adList(29,mCategory.getId());
        return rootView;
    }

    @Override
    public void onUserInfoUpdated(boolean isSuccess, int type) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes the pending sub-category and shop requests but, unlike
        // unsubscribe(), leaves the composite usable if the view is created again.
        mRequests.clear();
    }

    private void initUI() {
        // The more-shops link opens the shop list for a fresh category that carries only this
        // category as parent and a fixed title.
        mMoreShops.setOnClickListener(v->{
            TShopCategory shopCategory = new TShopCategory();
            shopCategory.setParent_id(mCategory.getId());
            shopCategory.setName("推荐好店");
            Intent intent = new Intent(getContext(), ShopListActivity.class);
            intent.putExtra("category",shopCategory);
            startActivity(intent);
        });
        initGridRecyclerView();

        initRecyclerView();
    }

    private void initGridRecyclerView() {
        mGridRecyclerViewAdapter = new GridRecyclerViewAdapter();
        mGridRecyclerView.setHasFixedSize(true);
        // Four sub-categories per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4);
        mGridRecyclerView.setLayoutManager(layoutManager);
        mGridRecyclerView.setNestedScrollingEnabled(false);
        mGridRecyclerView.setAdapter(mGridRecyclerViewAdapter);
    }


    private void initRecyclerView() {
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bgaNormalRefreshViewHolder.setLoadingMoreText("加載中...");
        mRefreshVIew.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        mRefreshVIew.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and clears the end flag. The page-1 response then
                // empties mShopList before adding the new rows.
                mQueryCommonVo.setPage(1);
                mNoMoreShopData = false;
                queryShopInfo();

            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Example: once page 2 has loaded, page is 2 ≥ 2, so the flag is set and false is
                // returned without a request. From page 1, the page becomes 2 and a request
                // starts.
                if (mQueryCommonVo.getPage()>=MAX_QUERY_PAGE){
                    mNoMoreShopData = true;
                }
                if (!mNoMoreShopData){
                    mQueryCommonVo.setPage(mQueryCommonVo.getPage()+1);
                    queryShopInfo();
                    return true;
                }else {
                    // Returning false tells the refresh layout that no load-more was started.
                    return false;
                }

            }
        });
        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Ads are interleaved among the shops; an ad cell spans both columns. Each group of
                // five cells is four shops (rows of two) and, while ads last, the group's ad.
                int adIndex = position / 5;
                int column = position % 5;
                if (adIndex<mAdList.size() && column == 4) return 2;
                return 1;

            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new RecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    private void getShopCategory(TShopCategory shopCategory) {
        // The request body is the category serialized to JSON by the app's Gson.
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        String json = GsonUtil.getGson().toJson(shopCategory);
        RequestBody body = RequestBody.create(MEDIA_TYPE, json);
        mRequests.add(NetworkUtil.getApiService()
                .shopCategoryList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a toast; the grid keeps its current rows.
                        e.printStackTrace();
                        LecoUtil.showToast(getContext(),"网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                MLog.i(resultJson.getData().toString());
                                TypeToken<List<TShopCategory>> typeToken = new TypeToken<List<TShopCategory>>() {};
                                // The data field is untyped, so it is written back to JSON and
                                // read again as a typed list of categories.
                                List<TShopCategory> shopCategoryList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), typeToken.getType());
                                mCategoryList = shopCategoryList;
                                mGridRecyclerViewAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // Any code other than 200 only shows the server message, and the grid
                            // stays as it was.
                            LecoUtil.showToast(getContext(), resultJson.getMsg());
                        }
                    }

                }));
    }

    private void adList(int type , int shop_category_id) {
        Map<String ,Object> map = new HashMap<>();
        map.put("type", type);
        map.put("shop_category_id", shop_category_id);
        // Ad failures and non-200 replies are ignored, leaving mAdList unchanged.
        mSubscription = NetworkUtil.getApiService()
                .adList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                TypeToken<List<TAd>> typeToken = new TypeToken<List<TAd>>() {};
                                mAdList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), typeToken.getType());
                                // Only the shop list adapter is notified, since the ad count
                                // changes both its item count and which cells span two columns.
                                mAdapter.notifyDataSetChanged();

                            }

                        }
                    }

                });
    }

    private void queryShopInfo() {
        // Reads the stored local info with id 1. A non-empty selected city id must be a decimal
        // integer, since Integer.valueOf throws otherwise; an empty one sends no city filter.
        LocalInfo localInfo = LocalDao.queryById(1L);
        MobileShopInfoVo shopInfoVo =new MobileShopInfoVo();
        shopInfoVo.setCategorylv1_id(mCategory.getId());
        if (StringUtil.isNotEmpty(localInfo.getUser_select_city_id())){
            shopInfoVo.setCity_id(Integer.valueOf(localInfo.getUser_select_city_id()));
        }

        // Params are rebuilt on every call, so the current category and city are sent with
        // whatever page the caller set.
        mQueryCommonVo.setParams(shopInfoVo);
        MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
        String json = GsonUtil.getGson().toJson(mQueryCommonVo);
        RequestBody body = RequestBody.create(MEDIA_TYPE, json);
        mRequests.add(NetworkUtil.getApiService()
                .queryShopInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LecoUtil.showToast(getContext(),"网络错误");
                        if (mQueryCommonVo.getPage() == 1) {
                            mRefreshVIew.endRefreshing();
                        }else {
                            // The failed page is asked for again by the next load-more.
                            mQueryCommonVo.setPage(mQueryCommonVo.getPage()-1);
                            mRefreshVIew.endLoadingMore();
                        }
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                MLog.i(resultJson.getData().toString());
                                TypeToken<List<MobileShopInfoVo>> typeToken = new TypeToken<List<MobileShopInfoVo>>() {};
                                List<MobileShopInfoVo> shopInfoVos = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), typeToken.getType());
                                // A short page marks the end. With page size 10, a page of 7 shops
                                // sets mNoMoreShopData so load-more stops.
                                if (shopInfoVos.size() < mQueryCommonVo.getPageSize()){
                                    mNoMoreShopData = true;
                                }
                                // Page 1 replaces the list: it is cleared even when the new page
                                // is empty, so a refresh with no results leaves the list blank.
                                if (mQueryCommonVo.getPage() == 1){
                                    mShopList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                if (shopInfoVos.size() > 0) {
                                    mShopList.addAll(shopInfoVos);
                                    mAdapter.notifyDataSetChanged();
                                }



                            }

                        } else {
                            LecoUtil.showToast(getContext(), resultJson.getMsg());
                        }

                        // The indicator matching the page is ended for every reply, including a
                        // non-200 or an empty one, so the spinner is stopped once the server
                        // answers.
                        if (mQueryCommonVo.getPage() == 1) {
                            mRefreshVIew.endRefreshing();
                        }else {
                            mRefreshVIew.endLoadingMore();
                        }
                    }

                }));
    }

    private class GridRecyclerViewAdapter extends RecyclerView.Adapter<GridRecyclerViewHolder>{
        private LayoutInflater mInflater;

        /**
         * One listener serves every cell; the category comes from the tag set in onBindViewHolder.
         */
        private View.OnClickListener mItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TShopCategory shopCategory =  (TShopCategory)v.getTag();
                Intent intent = new Intent(getContext(), ShopListActivity.class);
                intent.putExtra("category",shopCategory);
                startActivity(intent);

            }
        };

        public GridRecyclerViewAdapter() {
            this.mInflater = LayoutInflater.from(DiscountShopFragment.this.getActivity());
        }

        @NonNull
        @Override
        public GridRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = mInflater.inflate(R.layout.discount_shop_category_item, parent, false);
            return new GridRecyclerViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull GridRecyclerViewHolder holder, int position) {
            TShopCategory shopCategory = mCategoryList.get(position);
            // Icons are relative paths joined onto the server URL.
            Glide.with(holder.iconView)
                    .load(UrlConstant.SERVER_URL+shopCategory.getIcon())
                    .placeholder(R.mipmap.default_img)
                    .into(holder.iconView);
            holder.nameView.setText(shopCategory.getName());
            holder.itemView.setTag(shopCategory);
            holder.itemView.setOnClickListener(mItemClickListener);
        }

        @Override
        public int getItemCount() {
            return mCategoryList.size();
        }
    }

    public static class GridRecyclerViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.shop_category_img) ImageView iconView;
        @BindView(R.id.shop_categroy_text) TextView nameView;
        /**
         * Holds the same view passed to the super constructor; the adapter tags it and listens on
         * it.
         */
        View itemView;

        public GridRecyclerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this , itemView);
            this.itemView = itemView;
        }
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder>{
        private LayoutInflater mInflater;

        private View.OnClickListener mItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set at bind time decides the action. An ad opens its html link in the
                // web view only when that link is non-empty; a shop opens its detail screen.
                Object tag = v.getTag();
                if (tag instanceof TAd){
                    TAd ad = (TAd)tag;
                    if (!TextUtils.isEmpty(ad.getHtml())){
                        Intent intent = new Intent(getActivity() , WebViewActivity.class);
                        intent.putExtra("url", ad.getHtml());
                        intent.putExtra("title", ad.getName());
                        startActivity(intent);
                    }
                }
                if (tag instanceof MobileShopInfoVo){
                    MobileShopInfoVo shop = (MobileShopInfoVo)tag;
                    Intent intent = new Intent(getContext() , ShopDetailActivity.class);
                    intent.putExtra("shop", shop);
                    startActivity(intent);
                }

            }
        };

        public RecyclerViewAdapter() {
            this.mInflater = LayoutInflater.from(DiscountShopFragment.this.getActivity());
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = mInflater.inflate(R.layout.discount_shop_recyclerview_item_1, parent, false);
            return new RecyclerViewHolder(rootView , mItemClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

            // Shared layout maths with the span lookup. For example, position 4 has adIndex 0 and
            // column 4, so it shows ad 0, position 5 shows shop 4 (5 − 1) and position 9 ad 1.
            int adIndex = position / 5;
            int column = position % 5;
            // A cell shows a shop when there is no ad for its group or it is not the group's last
            // column.
            if (adIndex >= mAdList.size() || column != 4  ){
                // Holders are recycled between ad and shop cells, so each branch resets the
                // padding and the visibility of the name and sales text.
                int padding = DisplayUtil.dp2px(getActivity(),10);
                holder.shopItemLayout.setPadding(padding,0,padding,0);
                holder.shopName.setVisibility(View.VISIBLE);
                holder.shopSell.setVisibility(View.VISIBLE);
                // The shop index subtracts the ads placed before this position: one a group before
                // it within the ad range, or all ads once past it.
                int shopIndex = position - Math.min(adIndex, mAdList.size());
                MLog.e("onBindViewHolder   position = "+ position + " , shopIndex = " + shopIndex +", adIndex == "+ adIndex+", adSize="+mAdList.size());
                MobileShopInfoVo shopInfoVo = mShopList.get(shopIndex);
                holder.shopName.setText(shopInfoVo.getName());
                // A missing sell count shows as 0.
                holder.shopSell.setText("销量:"+(shopInfoVo.getSell_count()!=null?shopInfoVo.getSell_count().toString():"0"));
                Glide.with(holder.shopImage)
                        .load(UrlConstant.SERVER_URL+shopInfoVo.getLogo())
                        .placeholder(R.mipmap.default_img)
                        .into(holder.shopImage);
                holder.itemView.setTag(shopInfoVo);
            }else {
                // Ad cells drop the padding and hide the text views so the ad image fills the
                // two-column cell.
                holder.shopItemLayout.setPadding(0,0,0,0);
                holder.shopName.setVisibility(View.GONE);
                holder.shopSell.setVisibility(View.GONE);
                TAd ad = mAdList.get(adIndex);
                Glide.with(holder.shopImage)
                        .load(UrlConstant.SERVER_URL+ad.getImage())
                        .placeholder(R.mipmap.default_img)
                        .into(holder.shopImage);
                holder.itemView.setTag(ad);

            }

        }

        @Override
        public int getItemCount() {
            // Only full groups of four shops earn an ad. For example, 10 shops and 3 ads give
            // min(2, 3) = 2 ads and 12 cells: ads sit at positions 4 and 9, and shops 8 and 9 at
            // positions 10 and 11.
            int adCount = Math.min(mShopList.size() / 4 , mAdList.size());
            MLog.e("onBindViewHolder   getItemCount == "+ (mShopList.size()+adCount));
            return mShopList.size() + adCount ;
        }
    }

    public static class RecyclerViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.shop_image) ImageView shopImage;
        @BindView(R.id.shop_name) TextView shopName;
        @BindView(R.id.shop_sell) TextView shopSell;
        @BindView(R.id.shop_item_layout) LinearLayout shopItemLayout;
        View itemView;

        /**
         * The click listener is attached once per holder; each bind only changes the tag.
         */
        public RecyclerViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this , itemView);
            itemView.setOnClickListener(clickListener);
        }
    }
}
