/*
 * Shows a searchable, paged list of practice partners and lets the user pick one. onCreate first
 * requests the user's sign-ups (ref_type 3) into mobileSignUpVos, then initUI wires up the search
 * box, the list and the refresh layout and starts a refresh. Every refresh or load-more goes
 * through the refresh-layout delegate into queryPartnerPage, whose callbacks end the spinner,
 * replace or append rows, and set mCanLoadMore from the page size. Tapping a row checks isSignUp
 * against the sign-up list: a signed-up partner is returned to the caller as the activity result,
 * and any other partner opens its detail screen.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.vo.MobilePartnerListVo;
import com.priravo.yibaifen.model.vo.MobileSignUpVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.home.adapter.PartnerAdapter;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.view.diver.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 陪练列表
 */
public class PartnerListActivity extends BaseActivity {


    @BindView(R.id.search_et)
    EditText mSearch;
    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_tip)
    LinearLayout mLoading;

    /**
     * Holds the displayed rows; a page-1 response clears it before adding, and later pages append
     * to it.
     */
    private PartnerAdapter mPartnerAdapter;

    /**
     * Page last requested: a refresh resets it to 1, load-more pre-increments it, and a failed
     * load-more decrements it again.
     */
    private int PAGE = 1;
    /**
     * 每页条数
     */
    private int PAGESIZE = 20;

    /**
     * 滚动加载更多
     */
    private boolean mCanLoadMore = false;
    /**
     * Sign-ups of the user passed in, matched by ref_id in isSignUp; it stays empty until that
     * request returns a non-empty array, so rows tapped before then open the detail screen.
     */
    private List<MobileSignUpVo> mobileSignUpVos = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_list_layout);
        // Binding has to come before initUI, which uses the bound views.
        mUnbinder = ButterKnife.bind(this);

        APP.getInstance().addActivity(this);
        //状态栏设为白色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        Intent intent = getIntent();
        if (intent != null) {
            // A missing "user_id" extra is sent as 0. The request is only started here, and its
            // result arrives asynchronously, possibly after the first page is shown.
            queryMobileSignUpByUserAndType(intent.getIntExtra("user_id", 0), 3);
        }

        initUI();
    }

    @BindView(R.id.title_tv)
    TextView mTitle;

    private void initUI() {
        mTitle.setText("陪练列表");

        mSearch.setHint("请输入陪练名称");
        // Only the search action starts a refresh, which resets to page 1 and reads the current
        // text; returning false leaves the editor's default handling of the action in place.
        mSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                LecoUtil.hideInput(getBaseContext(), mSearch);
                /* 开始搜索 */
                mRefreshLayout.beginRefreshing();
            }
            return false;
        });


        //解决嵌套滚动内容
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the list from scrolling vertically by itself.
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getBaseContext(), RecyclerView.VERTICAL, 2, R.color.divider_color);
        mRecyclerView.addItemDecoration(itemDecoration);

        //陪练列表
        mPartnerAdapter = new PartnerAdapter(getBaseContext());
        mPartnerAdapter.setItemClickListener((View v, int position) -> {
            //已报名则返回所选陪练，否则打开详情
            if (isSignUp(mPartnerAdapter.getItemData(position).getId())) {
                Intent intent = new Intent();
                // Passes the row's MobilePartnerListVo back as "partner" with RESULT_OK, and
                // finish then closes this screen.
                intent.putExtra("partner", mPartnerAdapter.getItemData(position));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent(getBaseContext(), PartnerDetailActivity2.class);
                // The detail screen receives the id as a String, hence the concatenation with "".
                intent.putExtra("id", mPartnerAdapter.getItemData(position).getId() + "");
                startActivity(intent);
            }

        });

        //设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getBaseContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Without a network the spinner closes at once and the current rows stay.
                if (LecoUtil.isNetworkAvailable(getBaseContext())) {
                    PAGE = 1;
                    // A refresh always asks for page 1 with the locally stored city id, the search
                    // text and order_by 1, and with empty district, school and labels.
                    queryPartnerPage(PAGE, "" + LocalDao.queryById(1L).getUser_select_city_id(), "", "", mSearch.getText().toString(), 1, "");
                } else {
                    mRefreshLayout.endRefreshing();
                }

            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // When mCanLoadMore is false, nothing is requested and false is returned to the
                // layout.
                if (mCanLoadMore) {
                    if (LecoUtil.isNetworkAvailable(getBaseContext())) {
                        // Example: after page 1 returned 20 rows, PAGE becomes 2 before the
                        // request, and if that request fails, onError sets it back to 1.
                        queryPartnerPage(++PAGE, "" + LocalDao.queryById(1L).getUser_select_city_id(), "", "", mSearch.getText().toString(), 1, "");
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                }
                return mCanLoadMore;
            }
        });
        mRefreshLayout.beginRefreshing();
    }


    @OnClick(R.id.back)
    void back() {
        finish();
    }


    /**
     * 查询陪练分页
     *
     * @param page        页码
     * @param city_id     地区ID
     * @param district_id 区县ID
     * @param school_id   学校ID
     * @param name        搜索名称
     * @param order_by    排序方式
     * @param labels      标签
     */
    private void queryPartnerPage(final int page, String city_id, String district_id, String school_id, String name, int order_by, String labels) {
        // Builds the request parameters; all eight are sent, including the empty strings.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("page", page);
        param.put("pageSize", PAGESIZE);
        param.put("city_id", city_id);
        param.put("district_id", district_id);
        param.put("school_id", school_id);
        param.put("name", name);
        param.put("order_by", order_by);
        param.put("labels", labels);

        // The request runs on the io scheduler and the callbacks run on the main thread, so they
        // can touch the views directly.
        mSubscription = NetworkUtil.getApiService().queryPartnerPage(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading tip and ends whichever spinner this request started,
                        // judged by the page argument rather than the shared PAGE.
                        mLoading.setVisibility(View.GONE);
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            // The failed page is asked for again by the next load-more.
                            PAGE--;
                            mRefreshLayout.endLoadingMore();
                        }
                    }

                    @Override
                    public void onNext(ResultJson result) {
                        // The spinner is ended before the result code is checked, so it also stops
                        // on error codes.
                        mLoading.setVisibility(View.GONE);
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                        }
                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                // Rows are cleared only once a page-1 response carries data, so a
                                // null data field keeps the old rows.
                                if (page == 1) mPartnerAdapter.clearItems();
                                // The data is serialized back to JSON so that its "result" array
                                // can be read with org.json and then parsed into typed objects by
                                // Gson.
                                String data = GsonUtil.getGson().toJson(result.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    // A missing or null "result" leaves both the rows and
                                    // mCanLoadMore as they were.
                                    if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                                        List<MobilePartnerListVo> MobilePartnerListVo = GsonUtil.getGson().fromJson(jsonArray.toString(), new TypeToken<List<MobilePartnerListVo>>() {
                                        }.getType());

                                        mPartnerAdapter.addItems(MobilePartnerListVo);
                                        mRecyclerView.setAdapter(mPartnerAdapter);
                                        // Example with PAGESIZE 20: a page of 20 rows allows
                                        // another load-more, while a page of 7 rows stops paging;
                                        // a full final page is followed by one more request that
                                        // returns fewer rows.
                                        if (MobilePartnerListVo.size() >= PAGESIZE) {
                                            mCanLoadMore = true;
                                        } else {
                                            mCanLoadMore = false;
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A payload that does not parse is only logged.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Non-200 codes show the server's message; the spinner was already
                            // closed above.
                            LecoUtil.showToast(getBaseContext(), result.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * 会员查询报名
     */
    private void queryMobileSignUpByUserAndType(final int user_id, int ref_type) {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("user_id", user_id);
        param.put("ref_type", ref_type);

        mSubscription = NetworkUtil.getApiService().queryMobileSignUpByUserAndType(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast is the only effect, so mobileSignUpVos keeps its previous
                        // contents.
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson result) {

                        if (result.getCode() == 200) {
                            if (result.getData() != null) {
                                String data = GsonUtil.getGson().toJson(result.getData());
                                try {
                                    // The data is expected to be a JSON array; anything else
                                    // throws JSONException, which is only logged.
                                    JSONArray jsonArray = new JSONArray(data);
                                    // An empty array leaves the list as it was, and the list
                                    // starts out empty.
                                    if (jsonArray.length() != 0) {
                                        mobileSignUpVos = GsonUtil.getGson().fromJson(jsonArray.toString(), new TypeToken<List<MobileSignUpVo>>() {
                                        }.getType());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LecoUtil.showToast(getBaseContext(), result.getMsg() + "");
                        }
                    }
                });
    }

    /**
     * Scans the list in order and returns false when no sign-ups are loaded or when none has a
     * matching ref_id.
     */
    public boolean isSignUp(int id) {
        boolean isSignUp = false;
        if (mobileSignUpVos.size() != 0) {
            for (MobileSignUpVo i : mobileSignUpVos) {
                if (i.getRef_id() == id) {
                    isSignUp = true;
                    break;
                }
            }
        }
        return isSignUp;
    }


}
