/*
 * Shows one page at a time of sign-up records for the ref id and ref type taken from the intent.
 * The records are fetched through the API service on an io thread and delivered on the main
 * thread. onCreate reads the extras and calls initUI, which sets up the list, the item click and
 * the refresh delegate, then starts a refresh. The delegate calls querySignUpPage with the PAGE
 * counter, and its observer ends the running animation, fills the adapter and decides whether more
 * pages may be loaded. PAGE is shared by the delegate and the observer: it is advanced before a
 * load-more request and stepped back when that request fails.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.model.vo.MobileSignUpVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.apply.activity.CoachDetailActivity;
import com.priravo.yibaifen.ui.apply.activity.PartnerDetailActivity;
import com.priravo.yibaifen.ui.apply.activity.SchoolDetailActivity;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.adapter.SignUp2Adapter;
import com.priravo.yibaifen.utils.DisplayUtil;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.view.diver.DividerItemDecoration;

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
 * Lists the sign-up records for the ref id and ref type passed in the intent, 20 per page, inside
 * a pull-to-refresh layout. Tapping an item opens the detail page of its ref_type for its ref id.
 */
public class SignInfo2Activity extends UserInfoBasedActvity {
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_tip)
    LinearLayout mLoading;

    private SignUp2Adapter mSignUpAdapter;

    /**
     * Sent as ref_id in every query; null when the intent has no id extra.
     */
    private String mId;
    /**
     * Sent as ref_type in every query; it defaults to 1 when the extra is absent.
     */
    private int ref_type;
    /**
     * Non-empty only when the intent carries a user extra, and it only decides which title is
     * shown.
     */
    private String isUser = "";
    /**
     * Page to request next, starting at 1; a pull refresh resets it to 1 and load-more increments
     * it.
     */
    private int PAGE = 1;
    /**
     * Sent as pageSize, and also the threshold that decides whether another page may exist.
     */
    private int PAGESIZE = 20;
    /**
     * Set after each page that parses: a page of 20 or more records makes it true, and a page of 7
     * makes it false.
     */
    private boolean mCanLoadMore = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The refresh delegate installed by initUI reads mUserCache, so it is set before initUI
        // runs.
        mUserCache = UserCache.getInstance(this);

        setContentView(R.layout.refresh_recyclerview_layout);
        // Binding must happen before mTitle and the other bound views are used below.
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra("id");
            ref_type = intent.getIntExtra("ref_type", 1);
            if (intent.hasExtra("user")) {
                isUser = intent.getStringExtra("user");
            }
        }


        // An absent or empty user extra gives the first title; any other value gives the second.
        if (TextUtils.isEmpty(isUser)) {
            mTitle.setText("报名信息");
        } else {
            mTitle.setText("我的陪练");
        }

        initUI();
    }

    @Override
    public void onUserInfoUpdated(boolean loginSuccess, int type) {
        // Only a successful login rebuilds the adapter and delegate and reloads from page 1; a
        // failed login leaves the list as it is.
        if (loginSuccess) {
            initUI();
        }
    }

    private void initUI() {
        // Vertical scrolling is disabled in this layout manager, so the list does not scroll by
        // itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getBaseContext(), LinearLayoutManager.VERTICAL, DisplayUtil.dp2px(getBaseContext(), 10), R.color.divider_color);
        // initUI can run again after login, and the count check keeps a second divider from being
        // added.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        }

        // A new adapter is made on each initUI call; it is attached to the RecyclerView only when
        // a page arrives in onNext.
        mSignUpAdapter = new SignUp2Adapter(getBaseContext());
        mSignUpAdapter.setItemClickListener((itemView, pos) -> {
            int type = mSignUpAdapter.getItemData(pos).getRef_type();
            // The tapped record's own ref_type picks the page: 1 opens SchoolDetailActivity, 2
            // opens CoachDetailActivity, and any other value opens PartnerDetailActivity.
            Intent intent = new Intent(getBaseContext(), type == 1 ? SchoolDetailActivity.class : type == 2 ? CoachDetailActivity.class : PartnerDetailActivity.class);
            // The ref id is passed as a string extra under id, so 15 becomes "15".
            intent.putExtra("id", "" + mSignUpAdapter.getItemData(pos).getRef_id());
            startActivity(intent);
        });

        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getBaseContext(), true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Without a network the animation is ended at once and nothing is requested.
                if (LecoUtil.isNetworkAvailable(getBaseContext())) {
                    if (mUserCache.isLogined()) {
                        MobileUserSession userSession = mUserCache.getmUserSession();
                        // PAGE is reset before the call so that the observer gets page 1 and
                        // clears the old list.
                        PAGE = 1;
                        querySignUpPage(userSession.getUser().getId(), userSession.getToken(), mId, ref_type, PAGE);
                    } else {
                        // Without a login the refresh stops and the login page opens; after a
                        // successful login onUserInfoUpdated runs initUI again.
                        mRefreshLayout.endRefreshing();
                        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                        startActivity(intent);
                    }

                } else {
                    mRefreshLayout.endRefreshing();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // A request is sent only when the last page was full. The layout gets mCanLoadMore
                // back, so it is told false after a short page.
                if (mCanLoadMore) {
                    if (LecoUtil.isNetworkAvailable(getBaseContext())) {
                        MobileUserSession userSession = mUserCache.getmUserSession();
                        // PAGE is advanced before the call; a failure steps it back, so 2 becomes
                        // 3 and then returns to 2, and the next load-more asks for page 3 again.
                        PAGE++;
                        querySignUpPage(userSession.getUser().getId(), userSession.getToken(), mId, ref_type, PAGE);
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                }
                return mCanLoadMore;
            }
        });
        // Starts the first load through the delegate above, which requests page 1.
        mRefreshLayout.beginRefreshing();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * page is final so the observer knows whether it is answering a refresh (1) or a load-more
     * (greater than 1), whatever PAGE holds by then.
     */
    private void querySignUpPage(int userid, String token, String ref_id, int ref_type, final int page) {
        MLog.e("ddd querySignUpPage  ref_id = " + ref_id + "  ref_type =  " + ref_type);
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userid);
        map.put("client_type", "android");
        map.put("token", token);
        map.put("ref_id", ref_id);
        map.put("ref_type", ref_type);
        map.put("page", page);
        map.put("pageSize", PAGESIZE);
        // The request runs on the io scheduler, and the observer runs on the main thread, where it
        // touches the views.
        mSubscription = NetworkUtil.getApiService().querySignUpPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading.setVisibility(View.GONE);
                        // A refresh only needs its animation ended; a failed load-more also
                        // decrements PAGE so the same page is asked for next time.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            PAGE--;
                            mRefreshLayout.endLoadingMore();
                        }
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mLoading.setVisibility(View.GONE);
                        // The animation is ended before the code is checked, so it stops for every
                        // reply code.
                        if (page == 1) {
                            mRefreshLayout.endRefreshing();
                        } else {
                            mRefreshLayout.endLoadingMore();
                        }
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                // Only page 1 clears the list; later pages are appended after the
                                // records already shown.
                                if (page == 1) {
                                    mSignUpAdapter.clearItems();
                                }
                                // The data object is turned back into JSON text so that its result
                                // array can be picked out with org.json and read into
                                // MobileSignUpVo objects by Gson.
                                String resultJsonString = GsonUtil.getGson().toJson(resultJson.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(resultJsonString);
                                    // A missing or null result leaves the adapter as it is, which
                                    // is empty on page 1, and leaves mCanLoadMore unchanged.
                                    if (jsonObject.has("result") && !jsonObject.isNull("result")) {
                                        JSONArray result = jsonObject.getJSONArray("result");
                                        List<MobileSignUpVo> signUps = GsonUtil.getGson()
                                                .fromJson(result.toString(), new TypeToken<List<MobileSignUpVo>>() {
                                                }.getType());
                                        mSignUpAdapter.addItems(signUps);
                                        // This call is what first attaches the adapter; on later
                                        // pages it sets the same adapter again.
                                        mRecyclerView.setAdapter(mSignUpAdapter);
                                        if (signUps.size() >= PAGESIZE) {
                                            mCanLoadMore = true;
                                        } else {
                                            mCanLoadMore = false;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (resultJson.getCode() == -201) {
                            // A -201 reply clears the cached session and opens the login page.
                            mUserCache.logout();
                            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // For any other code a load-more page is stepped back and the server
                            // message is shown; concatenating "" turns a null message into the
                            // text null.
                            if (page > 1) {
                                PAGE--;
                            }
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                        }
                    }
                });
    }


}
