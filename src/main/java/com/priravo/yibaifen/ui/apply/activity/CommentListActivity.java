/*
 * Shows a paged list of comments on one referenced item, identified by the "id" and "type" intent
 * extras, with pull-to-refresh and load-more. initUI sets up the list and starts a refresh. Each
 * refresh or load-more calls queryComment, which sends the logged-in user's id, or an empty string
 * when logged out. On the main thread it then fills CommentAdapter and updates mCanLoadMore.
 * Tapping a comment author's avatar opens the user's own home page when the author is the
 * logged-in user, and the other-user home page otherwise.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.model.vo.MobileCommentVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.exam.adapter.CommentAdapter;
import com.priravo.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.priravo.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentListActivity  extends UserInfoBasedActvity {

    /**
     * Next page to request. A refresh resets it to 1, each load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int PAGE = 1;
    /**
     * Page size sent to the server, and the threshold below which a page is treated as the last
     * one.
     */
    private int PAGESIZE = 20;
    /**
     * Updated after each parsed page. It stays false until then, so load-more sends nothing before
     * the first page arrives.
     */
    private boolean mCanLoadMore = false;

    @BindView(R.id.title_tv)
    TextView mTitle;

    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.loading_tip)
    LinearLayout mLoading;

    private CommentAdapter mCommentAdapter;

    /**
     * Taken from the "id" extra and sent unchanged as ref_id. It stays null when the extra is
     * absent.
     */
    private  String mId;

    /**
     * Taken from the "type" extra and sent as ref_type. It defaults to 0 when the extra is absent.
     */
    private int mType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mUserCache is set before the views are bound because the avatar click handler and the
        // refresh callbacks started by initUI read it.
        mUserCache = UserCache.getInstance(this);

        setContentView(R.layout.refresh_recyclerview_layout);

        mUnbinder = ButterKnife.bind(this);

        APP.getInstance().addActivity(this);

        StatusBarUtil.setColor(CommentListActivity.this, getResources().getColor(R.color.white));

        Intent mIntent = getIntent();

        if (mIntent != null){
            mId = mIntent.getStringExtra("id");
            mType = mIntent.getIntExtra("type",0);
        }

        initUI();

    }


    /**
     * Nothing is reloaded here when the login state changes. Instead, each request reads the login
     * state from mUserCache at the moment it is sent.
     */
    @Override
    public void onUserInfoUpdated(boolean logined, int userId) {

    }



    private void initUI() {

        mTitle.setText("全部评论");


        mCommentAdapter = new CommentAdapter(getBaseContext());

        mCommentAdapter.setItemClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemHeadClick(View view, int pos) {

                // A logged-out viewer always goes to the other-user page, because there is no own
                // id to compare with.
                if (mUserCache.isLogined()) {
                    MobileUserSession mUserSession = mUserCache.getmUserSession();

                    // Calling intValue() on both sides compares the numbers. Using == between two
                    // Integer objects would compare references.
                    if (mCommentAdapter.getItemData(pos).getUser_id().intValue() ==  mUserSession.getUser().getId().intValue()) {
                        Intent mIntent = new Intent(getBaseContext(), PersonalHomeActivity.class);
                        startActivity(mIntent);
                    } else {
                        Intent mIntent = new Intent(getBaseContext(), PersonalOtherHomeActivity.class);
                        mIntent.putExtra("id","" + mCommentAdapter.getItemData(pos).getUser_id());
                        startActivity(mIntent);
                    }

                } else {
                    Intent mIntent = new Intent(getBaseContext(), PersonalOtherHomeActivity.class);
                    mIntent.putExtra("id","" + mCommentAdapter.getItemData(pos).getUser_id());
                    startActivity(mIntent);
                }
            }

            // Taps elsewhere on a comment do nothing.
            @Override
            public void onItemClick(View v, int pos) {

            }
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


        // The true argument turns on the load-more footer.
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getBaseContext(), true));

        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {

            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

                // Without a network connection the header is closed and the current list stays as
                // it is.
                if (LecoUtil.isNetworkAvailable(getBaseContext())) {

                    PAGE = 1;

                    // The logged-in user's id is sent as text, or as an empty string when no one
                    // is logged in.
                    if (mUserCache.isLogined()) {

                        queryComment(PAGE, mType, mId, "" + mUserCache.getmUserSession().getUser().getId() );

                    } else {

                        queryComment(PAGE, mType, mId,"" );

                    }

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

                        PAGE++;

                        if (mUserCache.isLogined()) {

                            queryComment(PAGE, mType, mId, "" + mUserCache.getmUserSession().getUser().getId());

                        } else {

                            queryComment(PAGE, mType, mId,"");

                        }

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


    private void queryComment(final int page,int refType, String refId, String userId){

        // Besides paging, ref_type and ref_id select the commented item and user_id carries the
        // caller's id. star, has_img and query_user_id are always sent empty.
        Map<String,Object> mParams = new HashMap<>();
        mParams.put("page",page);
        mParams.put("pageSize",PAGESIZE);
        mParams.put("star","");
        mParams.put("has_img","");
        mParams.put("ref_type",refType);
        mParams.put("ref_id",refId);
        mParams.put("user_id",userId);
        mParams.put("query_user_id","");

        mSubscription = NetworkUtil.getApiService().queryComment(mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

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

                                // Only a refresh clears the list, and it does so before parsing,
                                // so a page-1 response without a "result" array leaves the list
                                // empty.
                                if (page == 1) {
                                    mCommentAdapter.clearItems();
                                }


                                // The data is turned back into JSON text so that the "result"
                                // array can be pulled out and mapped by Gson to MobileCommentVo
                                // items.
                                String lists = GsonUtil.getGson().toJson(resultJson.getData());

                                try {

                                    JSONObject mJsonObject = new JSONObject(lists);

                                    if (mJsonObject.has("result") && !mJsonObject.isNull("result")) {

                                        JSONArray mJsonArray = mJsonObject.getJSONArray("result");

                                        List<MobileCommentVo> mComments = GsonUtil.getGson().fromJson(mJsonArray.toString(), new TypeToken<List<MobileCommentVo>>() {
                                        }.getType());

                                        // The adapter is set only when the page has comments. An
                                        // empty first page therefore attaches no adapter unless an
                                        // earlier page already did.
                                        if ( mComments!= null && mComments.size() > 0) {

                                            mCommentAdapter.addItems(mComments);

                                            mRecyclerView.setAdapter(mCommentAdapter);
                                        }


                                        // For example, 20 comments set mCanLoadMore to true and 7
                                        // set it to false. An empty page also sets it to false.
                                        if (mComments.size() >= PAGESIZE) {

                                            mCanLoadMore = true;

                                        } else {
                                            mCanLoadMore = false;
                                        }

                                    }

                                } catch (JSONException e) {
                                    // A malformed body is only logged, and the list keeps whatever
                                    // was cleared before the exception.
                                    e.printStackTrace();
                                }

                            }
                        }

                    }
                });

    }

}
