/*
 * Shows the sign-up records that belong to one of the logged-in user's identities, chosen with
 * radio buttons for school, coach and partner. onCreate takes the session from the user cache, or
 * opens the login page, and then calls initUI. initUI shows a button for each identity type the
 * user holds, installs the refresh delegate and starts a refresh. Choosing an identity stores its
 * id and type in ref_id and identity_type and begins a new refresh, so querySignUpPage sends the
 * current choice. PAGE, PAGESIZE and mCanLoadMore are shared by the delegate and the request
 * observer, which together handle paging.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TIdentity;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.model.vo.MobileSignUpVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.adapter.SignUpAdapter;
import com.priravo.yibaifen.utils.DisplayUtil;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.IdentityUtil;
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

public class SignInfoActivity extends UserInfoBasedActvity {
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_tip)
    LinearLayout mLoading;


    @BindView(R.id.rb_coach)
    RadioButton rbCoach;
    @BindView(R.id.rb_partner)
    RadioButton rbPartner;
    @BindView(R.id.rb_school)
    RadioButton rbSchool;
    @BindView(R.id.rb_normal)
    RadioButton rbNormal;
    /**
     * The row that holds the identity buttons; initUI makes it visible only when a session exists.
     */
    @BindView(R.id.rl_identity)
    RelativeLayout rlIdentity;
    private SignUpAdapter mSignUpAdapter;

    /**
     * Set only by refreshData, and always together with identity_type.
     */
    private String ref_id = "";//所选身份的id
    /**
     * Next page to request; every refresh sets it to 1 and load-more increments it.
     */
    private int PAGE = 1;
    private int PAGESIZE = 20;
    /**
     * True only when the last parsed page held PAGESIZE (20) or more records.
     */
    private boolean mCanLoadMore = false;
    /**
     * Read in onCreate and again after a successful login. It stays null while the user is not
     * logged in, and the identity row is then left as the layout defines it.
     */
    private MobileUserSession userSession = null;
    private int identity_type = 0;//1 校长 2 教练 3 陪练

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserCache = UserCache.getInstance(this);
        setContentView(R.layout.refresh_recyclerview_layout);
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText("报名信息");
        if (mUserCache.isLogined()) {
            userSession = mUserCache.getmUserSession();
        } else {
            // Without a login the refresh layout is told to stop and the login page opens. initUI
            // still runs with a null session, so no identity buttons appear and the first refresh
            // ends without a request.
            mRefreshLayout.endRefreshing();
            Intent intent = new Intent(getBaseContext(), LoginActivity.class);
            startActivity(intent);
        }
        initUI();
    }

    @Override
    public void onUserInfoUpdated(boolean loginSuccess, int type) {
        // initUI reads the userSession field, so the new session is taken first.
        if (loginSuccess) {
            userSession = mUserCache.getmUserSession();
            initUI();
        }
    }

    private void initUI() {
        if (userSession != null) {
            List<TIdentity> identitis = userSession.getUser().getIdentitis();
            rlIdentity.setVisibility(View.VISIBLE);
            // An empty identity list shows only rbNormal, whose click shows a toast and loads
            // nothing.
            if (identitis.size() == 0) {
                rbNormal.setVisibility(View.VISIBLE);
            } else {

                // Types 1, 2 and 3 each show their own button when the user holds an identity of
                // that type, so a user with types 1 and 3 sees the school and partner buttons.
                // Buttons are only ever made visible here, never hidden.
                if (IdentityUtil.contain(identitis, 1) != null) {
                    rbSchool.setVisibility(View.VISIBLE);
                }
                if (IdentityUtil.contain(identitis, 2) != null) {
                    rbCoach.setVisibility(View.VISIBLE);
                }
                if (IdentityUtil.contain(identitis, 3) != null) {
                    rbPartner.setVisibility(View.VISIBLE);
                }
            }
        }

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
        // initUI runs again after a login, and the count check stops the divider from being added
        // twice.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(dividerItemDecoration);
        }

        // A new adapter is made on each initUI call, and no item click listener is set on it.
        mSignUpAdapter = new SignUpAdapter(getBaseContext());

        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getBaseContext(), true));
        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Uses whichever ref_id and identity_type are current. Before any identity is
                // chosen these are "" and 0. Without a session the refresh just ends.
                if (userSession != null && LecoUtil.isNetworkAvailable(getBaseContext())) {
                    PAGE = 1;
                    querySignUpPage(userSession.getUser().getId(), userSession.getToken(), ref_id + "", identity_type, PAGE);
                } else {
                    mRefreshLayout.endRefreshing();
                }
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                // A request is sent only when the last page was full; the return value tells the
                // layout whether more may be loaded.
                if (mCanLoadMore) {
                    if (LecoUtil.isNetworkAvailable(getBaseContext())) {
                        // The session is read from the cache here rather than from the userSession
                        // field.
                        MobileUserSession userSession = mUserCache.getmUserSession();
                        // PAGE is advanced before the call, and a failed request steps it back, so
                        // the same page is asked for again.
                        PAGE++;
                        querySignUpPage(userSession.getUser().getId(), userSession.getToken(), "" + ref_id, identity_type, PAGE);
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                }
                return mCanLoadMore;
            }
        });
        // Starts the first load through the delegate, which requests page 1 for the current
        // choice.
        mRefreshLayout.beginRefreshing();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * page is final so the observer can tell a refresh (1) from a load-more (greater than 1),
     * whatever PAGE holds by the time the reply arrives.
     */
    private void querySignUpPage(int userid, String token, String ref_id, int ref_type, final int page) {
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
                        // A failed refresh only ends its animation, while a failed load-more also
                        // decrements PAGE.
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
                                // Only page 1 clears the list, so a new identity choice replaces
                                // the records of the previous one.
                                if (page == 1) {
                                    mSignUpAdapter.clearItems();
                                }
                                // The data object is turned back into JSON text so that the result
                                // array can be taken out with org.json and read into
                                // MobileSignUpVo objects by Gson.
                                String resultJsonString = GsonUtil.getGson().toJson(resultJson.getData());
                                try {
                                    JSONObject jsonObject = new JSONObject(resultJsonString);
                                    // A missing or null result leaves the adapter and mCanLoadMore
                                    // as they were.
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

    /**
     * This button only shows a toast; it changes neither the choice nor the list.
     */
    @OnClick({R.id.rb_normal})
    void showNormal() {
        LecoUtil.showToast(getApplication(), "您的身份是学员");
    }

    /**
     * Each identity button passes its type to refreshData: school 1, coach 2, partner 3.
     */
    @OnClick({R.id.rb_school})
    void showschool() {
        refreshData(1);
    }

    @OnClick({R.id.rb_coach})
    void showcoach() {
        refreshData(2);
    }

    @OnClick({R.id.rb_partner})
    void showpartner() {
        refreshData(3);
    }


    /**
     * Looks up the user's identity of the given type. If it is found, its id and type are copied
     * into ref_id and identity_type, the loading tip is shown and a refresh starts, which the
     * delegate turns into a page-1 query. If the user has no identity of that type, a toast is
     * shown and the earlier choice stays.
     */
    private void refreshData(int identityType) {
        if (IdentityUtil.contain(userSession.getUser().getIdentitis(), identityType) != null) {
            // The identity id is stored as text, so an id of 42 makes ref_id "42".
            ref_id = IdentityUtil.contain(userSession.getUser().getIdentitis(), identityType).getIdentity_id().toString();
            identity_type = IdentityUtil.contain(userSession.getUser().getIdentitis(), identityType).getIdentity_type();
            // onNext and onError of the resulting request hide the loading tip again.
            mLoading.setVisibility(View.VISIBLE);
            mRefreshLayout.beginRefreshing();
        } else {
            LecoUtil.showToast(getApplication(), "参数错误");
        }
    }


}
