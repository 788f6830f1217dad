/*
 * Shows a searchable, paged list of schools and lets the user pick one of the schools they have
 * signed up for. onCreate starts an asynchronous query for the user's sign-ups (user_id from the
 * intent, ref_type 1). initUI then wires the search box, the list and the pull-to-refresh layout,
 * and starts the first refresh. Refresh and load-more both go through querySchoolPage, which
 * shares PAGE and mCanLoadMore with the refresh delegate. A tapped school that isSignUp finds in
 * mobileSignUpVos is returned to the caller with RESULT_OK; any other school opens its detail
 * screen.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.vo.MobileSchoolListVo;
import com.priravo.yibaifen.model.vo.MobileSignUpVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.adapter.MySchoolAdapter;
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

public class SchoolListActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_et)
    EditText mSearch;
    @BindView(R.id.loading_tip)
    LinearLayout mLoading;

    private MySchoolAdapter mSchoolAdapter;

    /**
     * PAGE is the page last requested: it is reset to 1 on refresh, raised before each load-more,
     * and lowered again when a later page fails. PAGESIZE (20) is sent as pageSize and is also the
     * row count that enables load-more.
     */
    private int PAGE = 1, PAGESIZE = 20;
    /**
     * Set only after a page is parsed: true when that page held at least PAGESIZE rows (20 rows
     * gives true, 13 gives false). It starts false, so load-more is refused until a full first
     * page arrives.
     */
    private boolean mCanLoadMore = false;
    /**
     * Never reassigned in this class, so every query sends an empty city_id.
     */
    private String city_id = "";
    /**
     * The user's sign-ups. The list starts empty and is replaced only when the reply holds a
     * non-empty array, so isSignUp returns false for every school until then.
     */
    private List<MobileSignUpVo> mobileSignUpVos = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_list_layout);
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives user_id 0. The reply arrives later; initUI runs without
            // waiting for it.
            queryMobileSignUpByUserAndType(intent.getIntExtra("user_id", 0), 1);
        }
        initUI();
    }

    private void initUI() {
        mTitle.setText("驾校列表");
        // The keyboard's search action hides the keyboard and starts a refresh, whose delegate
        // reads the current search text. Returning false leaves the event unconsumed.
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 一般在这里执行搜索事件
                LecoUtil.hideInput(getBaseContext(), mSearch);
                mRefreshLayout.beginRefreshing();
            }
            return false;
        });
        // Returning false stops the RecyclerView from scrolling vertically on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getBaseContext(), RecyclerView.VERTICAL, 2, R.color.divider_color);
        mRecyclerView.addItemDecoration(itemDecoration);
        mSchoolAdapter = new MySchoolAdapter(getBaseContext());
        // The tapped school's id is matched against the ref_id of each sign-up. On a match, the
        // school goes back as the "school" extra and this screen closes; otherwise
        // SchoolDetailActivity2 opens with the id as a string.
        mSchoolAdapter.setItemClickListener((view, position) -> {
            if (isSignUp(mSchoolAdapter.getItemData(position).getId())) {
                Intent intent = new Intent();
                intent.putExtra("school", mSchoolAdapter.getItemData(position));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent(getBaseContext(), SchoolDetailActivity2.class);
                intent.putExtra("id", "" + mSchoolAdapter.getItemData(position).getId());
                startActivity(intent);
            }
        });
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getBaseContext(), true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                if (LecoUtil.isNetworkAvailable(getBaseContext())) {
                    PAGE = 1;
                    querySchoolPage(PAGE, mSearch.getText().toString(), city_id + "", "", 1, "", "", "", "", "");
                } else {
                    mRefreshLayout.endRefreshing();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                if (mCanLoadMore) {
                    if (LecoUtil.isNetworkAvailable(getBaseContext())) {
                        // PAGE is raised before the request, and onError lowers it again on
                        // failure.
                        PAGE++;
                        querySchoolPage(PAGE, mSearch.getText().toString(), city_id + "", "", 1, "", "", "", "", "");
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                }
                return mCanLoadMore;
            }
        });
        // Calls the delegate above, so the first page loads through the same path as
        // pull-to-refresh.
        mRefreshLayout.beginRefreshing();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Requests one page of schools. The callers here vary only page and name, pass order_by 1, and
     * leave the other filters as empty strings. The callbacks test their own page argument, not
     * PAGE, to choose between ending a refresh and ending a load-more.
     */
    private void querySchoolPage(int page, String name, String city_id, String district_id, int order_by, String school_type, String school_course, String place_district, String lat, String lng) {
        MLog.e("ddd city_id = " + city_id);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", PAGESIZE);
        map.put("name", name);
        map.put("city_id", city_id);
        map.put("district_id", district_id);
        map.put("order_by", order_by);
        map.put("school_type", school_type);
        map.put("school_course", school_course);
        map.put("place_district", place_district);
        map.put("lat", lat);
        map.put("lng", lng);
        // The request runs on the io scheduler, and the callbacks run on the main thread so they
        // can touch views.
        mSubscription = NetworkUtil.getApiService().querySchoolPage(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading.setVisibility(View.GONE);
                        // A failed refresh only stops the spinner; the rows already shown stay.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            // The failed page is asked for again by the next load-more.
                            PAGE--;
                            mRefreshLayout.endLoadingMore();
                        }
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mLoading.setVisibility(View.GONE);
                        // The indicator is stopped before the code is checked, so it also ends on
                        // a non-200 reply.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                        }
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                // Page 1 replaces the rows and later pages append. The clear
                                // happens only for a 200 reply with data, so a failed refresh
                                // keeps the old rows.
                                if (page == 1) {
                                    mSchoolAdapter.clearItems();
                                }
                                // The data is serialized with Gson and re-parsed with org.json to
                                // reach its "result" array. A missing or null "result" leaves
                                // mCanLoadMore unchanged, and for page 1 leaves the list empty.
                                String jsonString = GsonUtil.getGson().toJson(resultJson.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(jsonString);
                                    if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                                        List<MobileSchoolListVo> objs = GsonUtil.getGson().fromJson(jsonArray.toString(),
                                                new TypeToken<List<MobileSchoolListVo>>() {
                                                }.getType());
                                        mSchoolAdapter.addItems(objs);
                                        // The adapter is attached again after every successful
                                        // page.
                                        mRecyclerView.setAdapter(mSchoolAdapter);
                                        if (objs.size() >= PAGESIZE) {
                                            mCanLoadMore = true;
                                        } else {
                                            mCanLoadMore = false;
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A parse failure is only printed; the list and mCanLoadMore
                                    // stay as they were.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A non-200 reply shows the server's message; the list stays as it
                            // was.
                            LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                        }
                    }
                });
    }

    /**
     * 查询用户报名信息
     */
    private void queryMobileSignUpByUserAndType(int user_id, int ref_type) {
        // The reply's data must serialize to a JSON array. An empty array keeps the previous list,
        // and a non-array throws JSONException, which is only printed.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("ref_type", ref_type);
        mSubscription = NetworkUtil.getApiService().queryMobileSignUpByUserAndType(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure mobileSignUpVos keeps its value, so isSignUp keeps returning
                        // false for every school.
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                String jsonString = GsonUtil.getGson().toJson(resultJson.getData());
                                try {
                                    JSONArray jsonArray = new JSONArray(jsonString);
                                    if (jsonArray.length() != 0) {
                                        mobileSignUpVos = (List<MobileSignUpVo>) GsonUtil.getGson().fromJson(jsonArray.toString(),
                                                new TypeToken<List<MobileSignUpVo>>() {
                                                }.getType());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Linear scan comparing each sign-up's ref_id with a school id. An empty list gives false.
     */
    public boolean isSignUp(int id) {
        if (mobileSignUpVos.size() != 0) {
            for (MobileSignUpVo mobileSignUpVo : mobileSignUpVos) {
                if (mobileSignUpVo.getRef_id() == id) {
                    return true;
                }
            }
        }
        return false;
    }

}
