/*
 * Lists shops in pages of 20 for a category, or searches all shops by name when the category has
 * neither an id nor a parent id. Pull to refresh loads page 1 and replaces the list. Pulling up
 * loads the next page only while the last page was full. queryShopInfo builds the request from the
 * category, the search text and the selected city. Its callbacks update mShops, mPage and
 * mCanLoadMore and stop whichever spinner matches the requested page. Tapping a row opens
 * ShopDetailActivity with that row's shop.
 */
package com.priravo.yibaifen.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TShopCategory;
import com.priravo.yibaifen.model.vo.MobileShopInfoVo;
import com.priravo.yibaifen.model.vo.QueryCommonVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.DisplayUtil;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The shops of the "category" extra (a sub-category by its id, or a level-one category by the
 * parent_id of a category without id), page by page with pull to refresh, in the selected city.
 * A category with neither (店铺搜索) searches all shops by the name typed in the search box. A shop
 * opens ShopDetailActivity.
 */
public class ShopListActivity extends BaseActivity {

    /**
     * Used both as the request's page size and as the threshold for deciding whether another page
     * may exist.
     */
    private static final int PAGESIZE = 20;
    private TShopCategory mCategory;
    private EditText mSearch;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Backs the adapter. Page 1 replaces its contents and later pages append to it.
     */
    private final List<MobileShopInfoVo> mShops = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    /**
     * The last page that loaded successfully. Load-more asks for the page after this one.
     */
    private int mPage = 1;
    /**
     * True only when the last successful page came back full.
     */
    private boolean mCanLoadMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_list_layout);
        mCategory = (TShopCategory) getIntent().getSerializableExtra("category");
        // With no extra, an empty category is used, which puts the screen in search mode.
        if (mCategory == null) {
            mCategory = new TShopCategory();
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(mCategory.getName());
        mSearch = findViewById(R.id.search_et);
        // Search mode means no category filter at all. Only in this mode is the search box shown.
        boolean search = mCategory.getId() == null && mCategory.getParent_id() == null;
        mSearch.setVisibility(search ? View.VISIBLE : View.GONE);
        // The search action hides the keyboard and starts a refresh, which loads page 1 with the
        // typed name. Returning false lets the editor's default handling continue.
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                LecoUtil.hideInput(getBaseContext(), mSearch);
                mRefreshLayout.beginRefreshing();
            }
            return false;
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One listener is shared by all rows and reads the shop from the view tag that
        // onBindViewHolder sets.
        View.OnClickListener open = v -> {
            Intent intent = new Intent(this, ShopDetailActivity.class);
            intent.putExtra("shop", (MobileShopInfoVo) v.getTag());
            startActivity(intent);
        };
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = getLayoutInflater().inflate(R.layout.discount_shop_recyclerview_item_1, parent, false);
                item.setOnClickListener(open);
                // 10dp of padding on the top and sides, and none at the bottom.
                int padding = DisplayUtil.dp2px(ShopListActivity.this, 10);
                item.setPadding(padding, padding, padding, 0);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MobileShopInfoVo shop = mShops.get(position);
                ((TextView) holder.itemView.findViewById(R.id.shop_name)).setText(shop.getName());
                ((TextView) holder.itemView.findViewById(R.id.shop_sell)).setText("销量:" + (shop.getSell_count() != null ? shop.getSell_count() : 0));
                ShopDetailActivity.loadImage(holder.itemView.findViewById(R.id.shop_image), shop.getLogo());
                // The tag is updated on every bind, so a recycled row opens the shop it currently
                // shows.
                holder.itemView.setTag(shop);
            }

            @Override
            public int getItemCount() {
                return mShops.size();
            }
        };
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout = findViewById(R.id.refresh);
        // The true argument enables the load-more footer.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                queryShopInfo(1);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // Returning mCanLoadMore tells the layout whether a load actually started. After a
                // short page, pulling up does nothing.
                if (mCanLoadMore) {
                    queryShopInfo(mPage + 1);
                }
                return mCanLoadMore;
            }
        });
        // In search mode nothing loads until the user runs a search; category lists load at once.
        if (!search) {
            mRefreshLayout.beginRefreshing();
        }
    }

    private void queryShopInfo(int page) {
        MobileShopInfoVo params = new MobileShopInfoVo();
        // A category id takes priority over parent_id. If there is neither, no category filter is
        // sent.
        if (mCategory.getId() != null) {
            params.setCategory_id(mCategory.getId());
        } else if (mCategory.getParent_id() != null) {
            params.setCategorylv1_id(mCategory.getParent_id());
        }
        // The typed name is sent whenever it is non-empty. In category mode the box is hidden, so
        // it stays empty.
        String name = mSearch.getText().toString().trim();
        if (!name.isEmpty()) {
            params.setName(name);
        }
        // The city comes from local record 1, and the filter is added only when a city has been
        // selected.
        String city = LocalDao.queryById(1L).getUser_select_city_id();
        if (StringUtil.isNotEmpty(city)) {
            params.setCity_id(Integer.valueOf(city));
        }
        QueryCommonVo<MobileShopInfoVo> query = new QueryCommonVo<>();
        query.setPage(page);
        query.setPageSize(PAGESIZE);
        query.setParams(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(query));
        mSubscription = NetworkUtil.getApiService().queryShopInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still stops its spinner and keeps the current list and
                        // page.
                        end(page);
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // The spinner is stopped before the result is checked, so it ends whatever
                        // the outcome.
                        end(page);
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            List<MobileShopInfoVo> shops = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()),
                                    new TypeToken<List<MobileShopInfoVo>>() {
                                    }.getType());
                            // Page 1 replaces the list, and later pages append to it.
                            if (page == 1) {
                                mShops.clear();
                            }
                            mShops.addAll(shops);
                            mPage = page;
                            // With a page size of 20, a page of 20 shops allows another load and a
                            // page of 7 stops paging. A last page of exactly 20 therefore leads to
                            // one more request, which comes back empty.
                            mCanLoadMore = shops.size() >= PAGESIZE;
                            mAdapter.notifyDataSetChanged();
                        } else if (resultJson.getCode() != 200) {
                            LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                        }
                    }
                });
    }

    private void end(int page) {
        // Page 1 ends the pull-to-refresh spinner; any later page ends the load-more footer.
        if (page == 1) {
            mRefreshLayout.endRefreshing();
        } else {
            mRefreshLayout.endLoadingMore();
        }
    }
}
