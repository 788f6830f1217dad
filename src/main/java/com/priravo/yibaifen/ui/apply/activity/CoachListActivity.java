/*
 * Shows a searchable, paged list of coaches and lets the user either pick a coach they have
 * already signed up with or open that coach's detail page. onCreate fetches the user's sign-up
 * records and then calls initUI, which builds the list and starts a pull-to-refresh that loads
 * page 1. Load-more fetches further pages while the last page was full. Both requests run on the
 * IO scheduler and report back on the main thread, where PAGE, mCanLoadMore, the adapter and
 * mobileSignUpVos are updated. A tapped coach is checked with isSignUp, which decides between
 * returning the coach as the activity result and opening CoachDetailActivity2.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.app.Activity;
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
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.vo.MobileCoachListVo;
import com.priravo.yibaifen.model.vo.MobileSignUpVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.home.adapter.CoachAdapter;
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
 * 教练列表
 */
public class CoachListActivity extends BaseActivity {

    /**
     * Next page to request. A refresh resets it to 1, each load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int PAGE = 1;
    /**
     * Page size sent to the server. It is also the threshold for mCanLoadMore: a page with fewer
     * coaches than this is taken as the last one.
     */
    private int PAGESIZE = 20;
    /**
     * Updated after each parsed page. It stays false until the first page arrives, so load-more
     * sends nothing before then.
     */
    private boolean mCanLoadMore = false;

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

    /**
     * Created in initUI, but attached to the RecyclerView only after a page has been parsed.
     */
    private CoachAdapter mCoachAdapter;

    /**
     * Sent as the city filter with every coach query.
     */
    private String city_id = "";

    /**
     * The current user's sign-up records. The list starts empty and is replaced only by a
     * non-empty response, so isSignUp returns false for every coach until that response arrives.
     */
    private List<MobileSignUpVo> mobileSignUpVos = new ArrayList();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.school_list_layout);

        mUnbinder = ButterKnife.bind(this);

        APP.getInstance().addActivity(this);

        StatusBarUtil.setColor(CoachListActivity.this, getResources().getColor(R.color.white));

        Intent mIntent = getIntent();

        if (mIntent != null) {
            // The user id comes from the launching intent and defaults to 0 when the extra is
            // absent. The second argument is sent as ref_type.
            queryMobileSignUpByUserAndType(mIntent.getIntExtra("user_id", 0), 2);
        }

        // initUI ends by starting a refresh, so the sign-up request and the first coach request
        // are in flight together and either may return first.
        initUI();

    }

    private void initUI() {

        mTitle.setText("教练列表");

        mSearch.setHint("请输入教练名称");

        mSearch.setOnEditorActionListener((v, actionId, event) -> {

            // The search key hides the keyboard and starts a refresh, which reads the current
            // search text. Returning false lets the default editor action run too.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                LecoUtil.hideInput(getBaseContext(), mSearch);

                mRefreshLayout.beginRefreshing();

            }

            return false;
        });

        // The overridden layout manager reports that it cannot scroll vertically, so the list does
        // not scroll by itself.
        LinearLayoutManager mLinearLayout = new LinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mLinearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLinearLayout);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Adds a divider of size 2 in divider_color between vertical items.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                getBaseContext(), RecyclerView.VERTICAL, 2, R.color.divider_color);

        mRecyclerView.addItemDecoration(mDividerItemDecoration);

        mCoachAdapter = new CoachAdapter(getBaseContext());

        // A coach the user has signed up with is handed back to the caller as the "coach" extra
        // with RESULT_OK, and this screen closes. Any other coach opens its detail page, with the
        // id passed as a string.
        mCoachAdapter.setItemClickListener((v, pos) -> {

            if (isSignUp(mCoachAdapter.getItemData(pos).getId())) {
                Intent intent = new Intent();
                intent.putExtra("coach", mCoachAdapter.getItemData(pos));

                CoachListActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Intent mIntent = new Intent(getBaseContext(), CoachDetailActivity2.class);
                mIntent.putExtra("id", "" + mCoachAdapter.getItemData(pos).getId());
                startActivity(mIntent);
            }

        });

        // The true argument turns on the load-more footer of BGANormalRefreshViewHolder.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getBaseContext(), true));

        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {


            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

                // Without a network connection the header is closed and the current list stays as
                // it is.
                if (LecoUtil.isNetworkAvailable(getBaseContext())) {

                    PAGE = 1;

                    // A refresh always restarts at page 1 with the current search text. District,
                    // school and labels are sent empty, and order_by is sent as 1.
                    queryCoachPage(PAGE, mSearch.getText().toString(), city_id + "", "", "", 1, "");

                } else {
                    mRefreshLayout.endRefreshing();
                }

            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

                // The returned flag tells BGARefreshLayout whether a load-more has started. When
                // it is false, no request is sent.
                if (mCanLoadMore) {
                    if (LecoUtil.isNetworkAvailable(getBaseContext())) {

                        // For example, after a full first page of 20 coaches, PAGE becomes 2 and
                        // page 2 is requested.
                        PAGE++;

                        queryCoachPage(PAGE, mSearch.getText().toString(), city_id + "", "", "", 1, "");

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
     * 查询教练
     */
    private void queryCoachPage(final int page, String name, String city_id, String district_id, String school_id, int order_by, String labels) {

        // All eight parameters are sent on every call, empty strings included.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("page", page);
        mParams.put("pageSize", PAGESIZE);
        mParams.put("name", name);
        mParams.put("city_id", city_id);
        mParams.put("district_id", district_id);
        mParams.put("school_id", school_id);
        mParams.put("order_by", order_by);
        mParams.put("labels", labels);

        // The request runs on the IO scheduler. Results and errors arrive on the main thread,
        // where the views are touched.
        mSubscription = NetworkUtil.getApiService().queryCoachPage(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading.setVisibility(View.GONE);
                        // Page 1 came from the refresh header, later pages from the load-more footer.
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
                        // The header or footer is closed before the result code is checked, so it
                        // closes even when the server reports an error.
                        mLoading.setVisibility(View.GONE);

                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                        }

                        // If the code is anything other than 200, or the data is null, the list is
                        // left exactly as it was.
                        if (resultJson.getCode() == 200) {

                            if (resultJson.getData() != null) {
                                // Only a refresh replaces the list; later pages are appended.
                                // Clearing happens before parsing, so a page-1 response without a
                                // "result" array leaves the list empty.
                                if (page == 1) {
                                    mCoachAdapter.clearItems();
                                }

                                // The data is turned back into JSON text so that the "result"
                                // array can be pulled out, and Gson then maps that array to
                                // MobileCoachListVo items.
                                String lists = GsonUtil.getGson().toJson(resultJson.getData());

                                try {
                                    JSONObject mJsonObject = new JSONObject(lists);

                                    if (mJsonObject.has("result") && !mJsonObject.isNull("result")) {

                                        JSONArray mJsonArray = mJsonObject.getJSONArray("result");

                                        List<MobileCoachListVo> mCoaches = GsonUtil.getGson().fromJson(mJsonArray.toString(), new TypeToken<List<MobileCoachListVo>>() {
                                        }.getType());

                                        mCoachAdapter.addItems(mCoaches);
                                        // For example, a page of 20 coaches sets this to true and
                                        // the next pull asks for the following page. A page of 13
                                        // sets it to false.
                                        mCanLoadMore = mCoaches.size() >= PAGESIZE;

                                        // The adapter is set again after every parsed page. Before
                                        // the first one, no adapter is attached.
                                        mRecyclerView.setAdapter(mCoachAdapter);

                                    }

                                } catch (JSONException e) {
                                    // A malformed body is only logged. The list keeps whatever was
                                    // cleared or added before the exception.
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });
    }


    /**
     * 根据user id 和type 查询所有报名记录
     *
     * @param userid
     * @param type
     */
    private void queryMobileSignUpByUserAndType(int userid, int type) {

        // The user id and ref_type are the only filters sent for sign-up records.
        Map<String, Object> mParams = new HashMap<>();

        mParams.put("user_id", userid);
        mParams.put("ref_type", type);

        mSubscription = NetworkUtil.getApiService().queryMobileSignUpByUserAndType(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure is shown as 网络错误 and the sign-up list stays as it was, so taps
                    // open detail pages.
                    @Override
                    public void onError(Throwable e) {
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {

                        if (resultJson.getCode() == 200) {

                            if (resultJson.getData() != null) {

                                String lists = GsonUtil.getGson().toJson(resultJson.getData());
                                try {

                                    // The data must be a JSON array. Any other shape throws
                                    // JSONException, which is only logged and leaves
                                    // mobileSignUpVos unchanged.
                                    JSONArray mJsonArray = new JSONArray(lists);

                                    // An empty array keeps the previous list instead of replacing
                                    // it.
                                    if (0 != mJsonArray.length()) {

                                        mobileSignUpVos = GsonUtil.getGson().fromJson(mJsonArray.toString(), new TypeToken<List<MobileSignUpVo>>() {
                                        }.getType());

                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        } else {

                            // Concatenating with "" means a null message is shown as the text
                            // null.
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");

                        }

                    }
                });

    }

    /**
     * 判断是否报名
     *
     * @param coach_id
     * @return
     */
    public boolean isSignUp(int coach_id) {
        // Scans the sign-up records in order, compares each ref_id with coach_id, and stops at the
        // first match. For example, records with ref_id 5 and 9 give true for 9 and false for 7.
        // An empty list gives false.
        boolean signedUp = false;
        if (mobileSignUpVos.size() != 0) {
            for (MobileSignUpVo mobileSignUpVo : mobileSignUpVos) {
                if (mobileSignUpVo.getRef_id() == coach_id) {
                    signedUp = true;
                    break;
                } else {
                    signedUp = false;
                }
            }

        }
        return signedUp;
    }
}
