/*
 * onCreate binds the views, reads the "id" extra, sets up the comment preview and requests the
 * detail. Only after the detail arrives does it fill mDetail and the header, call the subclass's
 * show(), and then request comments. Until then mDetail is null; the click handlers that read it
 * return early on null. Subclasses supply type(), layout() and show(). From show() they build
 * their sections with list, tags, showPerson, showCourses, showSites, pages and text. Each request
 * replaces mSubscription, so that field holds only the latest request.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.base.adapter.BaseRecyclerAdapter;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.model.vo.MobileApplyDetailVo;
import com.priravo.yibaifen.model.vo.MobileCommentVo;
import com.priravo.yibaifen.model.vo.MobileCourseListVo;
import com.priravo.yibaifen.model.vo.MobilePlaceListVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.exam.adapter.CommentAdapter;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.priravo.yibaifen.ui.mine.activity.PersonalOtherHomeActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * What the detail pages of a school (type 1), coach (2) and partner (3) share, v1 and v2 alike: the page
 * of the "id" extra from querySchoolDetail / queryCoachDetail / queryPartnerDetail (title, stars, tags),
 * the newest comments with their count (queryComment) and 全部评论, 关注 (addOrCancleAttention), the courses
 * with 报名 (SubmitApplyActivity), call and navigate. Each page shows the rest of the page in show().
 */
abstract class ApplyDetailActivity extends BaseActivity {
    /**
     * Page size of the comment preview: the first page of 3 comments.
     */
    private static final int PREVIEW_SIZE = 3;

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.title_right)
    TextView mRight;
    @BindView(R.id.pinglun_count)
    TextView mPinglunCount;
    @BindView(R.id.comment_list)
    RecyclerView mCommentList;
    @BindView(R.id.flow_tag)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.loading_tip)
    LinearLayout mLoading;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;

    /**
     * The detail id as a string; it is sent as id for the detail, and as ref_id for comments,
     * follows and sign-ups.
     */
    String mId;
    MobileApplyDetailVo mDetail;
    /**
     * Id of the user's follow record; null means not followed. Set from the detail and toggled by
     * to().
     */
    private Integer mAttentionId;
    private UserCache mUserCache;
    private CommentAdapter mCommentAdapter;

    /** 1 school, 2 coach, 3 partner. */
    abstract int type();

    abstract int layout();

    /** Shows what only this page shows. */
    abstract void show(MobileApplyDetailVo detail);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mUserCache = UserCache.getInstance(this);
        mId = getIntent().getStringExtra("id");
        mRight.setText("关注");
        mCommentAdapter = new CommentAdapter(this);
        mCommentAdapter.setItemClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemHeadClick(View view, int pos) {
                MobileCommentVo comment = mCommentAdapter.getItemData(pos);
                // Compared with intValue because Integer objects compared with == would check
                // references. A logged-out user never matches, so every head opens the other-user
                // page.
                if (mUserCache.isLogined() && comment.getUser_id().intValue() == mUserCache.getmUserSession().getUser().getId().intValue()) {
                    startActivity(new Intent(getBaseContext(), PersonalHomeActivity.class));
                } else {
                    startActivity(new Intent(getBaseContext(), PersonalOtherHomeActivity.class).putExtra("id", "" + comment.getUser_id()));
                }
            }

            @Override
            public void onItemClick(View v, int pos) {
            }
        });
        list(mCommentList).setAdapter(mCommentAdapter);
        queryDetail();
    }

    private void queryDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mId);
        // user_id and token go only with a login, so the detail can include the user's
        // attention_id.
        if (mUserCache.isLogined()) {
            map.put("user_id", mUserCache.getmUserSession().getUser().getId());
            map.put("token", mUserCache.getmUserSession().getToken());
        }
        // Values 1 and 2 pick the school and coach endpoints; any other value goes to the partner
        // endpoint.
        Observable<ResultJson> detail = type() == 1 ? NetworkUtil.getApiService().querySchoolDetail(map)
                : type() == 2 ? NetworkUtil.getApiService().queryCoachDetail(map) : NetworkUtil.getApiService().queryPartnerDetail(map);
        mSubscription = detail.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading.setVisibility(View.GONE);
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mLoading.setVisibility(View.GONE);
                        // A success code without data is treated like a failure and only shows the
                        // server's message.
                        if (resultJson.getCode() != 200 || resultJson.getData() == null) {
                            LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                            return;
                        }
                        // data arrives as whatever Gson built for it; serialising it and parsing
                        // it again turns it into MobileApplyDetailVo.
                        mDetail = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), MobileApplyDetailVo.class);
                        mTitle.setText(mDetail.getName());
                        mRatingBar.setRating(mDetail.getStar() == null ? 0 : mDetail.getStar().floatValue());
                        // labels is comma-separated: "a,b" gives the tags "a" and "b", and an
                        // empty or null value gives none.
                        tags(mFlowLayout, TextUtils.isEmpty(mDetail.getLabels()) ? new ArrayList<>() : Arrays.asList(mDetail.getLabels().split(",")));
                        mAttentionId = mDetail.getAttention_id();
                        mRight.setText(mAttentionId == null ? "关注" : "已关注");
                        show(mDetail);
                        // Comments are requested only after a successful detail, so a failed
                        // detail leaves the preview empty.
                        queryComment();
                    }
                });
    }

    /** The newest comments and their count. */
    private void queryComment() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("pageSize", PREVIEW_SIZE);
        // Empty strings mean no filter on stars, images or user.
        map.put("star", "");
        map.put("has_img", "");
        map.put("ref_type", type());
        map.put("ref_id", mId);
        map.put("user_id", "");
        map.put("query_user_id", "");
        mSubscription = NetworkUtil.getApiService().queryComment(map).subscribeOn(Schedulers.io())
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
                        if (resultJson.getCode() != 200 || resultJson.getData() == null) {
                            return;
                        }
                        try {
                            // data is turned into a JSONObject to read total and the result array
                            // separately.
                            JSONObject data = new JSONObject(GsonUtil.getGson().toJson(resultJson.getData()));
                            // total counts all comments, not just the 3 shown; optInt gives 0 when
                            // it is absent.
                            mPinglunCount.setText("评论（" + data.optInt("total") + "）");
                            List<MobileCommentVo> comments = GsonUtil.getGson().fromJson(data.getJSONArray("result").toString(),
                                    new TypeToken<List<MobileCommentVo>>() {
                                    }.getType());
                            // Clears first, so a repeated response replaces the preview instead of
                            // adding to it.
                            mCommentAdapter.clearItems();
                            mCommentAdapter.addItems(comments);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** A list that leaves vertical scrolling to the page around it. */
    RecyclerView list(RecyclerView list) {
        // With vertical scrolling off, the list lays out all its rows and the surrounding page
        // does the scrolling.
        list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        return list;
    }

    void tags(TagFlowLayout layout, List<String> tags) {
        layout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                TextView view = (TextView) getLayoutInflater().inflate(R.layout.tag_item, parent, false);
                view.setText(tag);
                return view;
            }
        });
    }

    /** The head, name, teaching age, status, school and tags of a coach or partner, and the course types as tags. */
    void showPerson(MobileApplyDetailVo detail, ImageView head, TextView name, TextView teachAge, ImageView status,
                    TextView statusTv, TextView school, TagFlowLayout courseTypes) {
        // headimg is a server-relative path, so it gets the server prefix; the default head shows
        // while loading and on failure.
        Glide.with(head).load(UrlConstant.SERVER_URL + detail.getHeadimg()).placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default).circleCrop().into(head);
        name.setText(detail.getName());
        teachAge.setText(detail.getTeach_age() == null ? "" : "教龄" + detail.getTeach_age() + "年");
        // Only status 1 counts as certified; null or any other value shows 未认证.
        boolean certified = detail.getStatus() != null && detail.getStatus() == 1;
        status.setVisibility(certified ? View.VISIBLE : View.GONE);
        statusTv.setText(certified ? "已认证" : "未认证");
        school.setText(detail.getSchool_name());
        // Removes duplicate course types and keeps the order they first appear in: courses typed
        // C1, C2, C1 give the tags C1 and C2.
        LinkedHashSet<String> types = new LinkedHashSet<>();
        for (MobileCourseListVo course : courses()) {
            types.add(course.getCourse_type());
        }
        tags(courseTypes, new ArrayList<>(types));
    }

    List<MobileCourseListVo> courses() {
        // A missing list becomes a new empty list, so callers can iterate without a null check.
        // mDetail must already be set.
        return mDetail.getCourses() == null ? new ArrayList<>() : mDetail.getCourses();
    }

    /** The courses: name, type and price; a tap signs up for it. */
    RecyclerView showCourses(RecyclerView list) {
        List<String[]> rows = new ArrayList<>();
        for (MobileCourseListVo course : courses()) {
            // price is in fen: 15000 becomes 150.0 before formatting. Partner pages add the
            // per-hour suffix.
            rows.add(new String[]{course.getName(), course.getCourse_type() + "  ￥"
                    + LecoUtil.formatDouble(course.getPrice() / 100.0) + (type() == 3 ? " / 小时" : ""), "报名"});
        }
        // Row positions follow courses() order, so a tap on row n signs up for course n.
        return rows(list, rows, pos -> sign(courses().get(pos)));
    }

    /** A school's sites: name and address. */
    RecyclerView showSites(RecyclerView list) {
        List<String[]> rows = new ArrayList<>();
        for (MobilePlaceListVo site : mDetail.getSites() == null ? new ArrayList<MobilePlaceListVo>() : mDetail.getSites()) {
            rows.add(new String[]{site.getName(), site.getAddress(), ""});
        }
        // No click handler, so the rows take no taps and the third column stays empty.
        return rows(list, rows, null);
    }

    private RecyclerView rows(RecyclerView list, List<String[]> rows, Rows.Click click) {
        Rows adapter = new Rows(this, click);
        adapter.addItems(rows);
        list(list).setAdapter(adapter);
        return list;
    }

    /** The v2 pages' tabs: one plain page a title. */
    void pages(TabLayout tabs, ViewPager pager, String[] titles, View... pages) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count comes from pages, so titles needs at least as many entries.
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The page views are created up front and added back on each instantiate;
                // destroyItem removes them without discarding them.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs take their labels from getPageTitle and follow the pager.
        tabs.setupWithViewPager(pager);
    }

    /** A page of text (a v2 page's 简介). */
    TextView text(String text) {
        TextView view = new TextView(this);
        // Padding is 30 raw pixels, not dp.
        view.setPadding(30, 30, 30, 30);
        view.setText(text);
        return view;
    }

    /** The distance from the user's position, when both are known. */
    String distance() {
        LocalInfo local = LocalDao.queryById(1L);
        // A stored 0,0 means the user has no position yet, so nothing is shown. The same holds
        // when the place lacks a coordinate or row 1 is missing.
        if (local == null || (local.getUser_lat() == 0 && local.getUser_lng() == 0) || mDetail.getLat() == null || mDetail.getLng() == null) {
            return "";
        }
        float[] meters = new float[1];
        // distanceBetween writes meters into the first array slot. For example, 2345 m becomes
        // 2.345 before LecoUtil formats it, followed by "km".
        Location.distanceBetween(local.getUser_lat(), local.getUser_lng(), mDetail.getLat(), mDetail.getLng(), meters);
        return LecoUtil.formatDouble(meters[0] / 1000.0) + "km";
    }

    void sign(MobileCourseListVo course) {
        Intent intent = new Intent(getBaseContext(), SubmitApplyActivity.class);
        // The course goes as a Serializable extra, next to the page's name, type and id.
        intent.putExtra("data", course);
        intent.putExtra("name", mDetail.getName());
        intent.putExtra("type", type());
        intent.putExtra("id", mId);
        startActivity(intent);
    }

    /** 报名: the first course. */
    void tosign() {
        if (mDetail == null) {
            return;
        }
        if (courses().isEmpty()) {
            LecoUtil.showToast(this, "暂无可报名的课程");
        } else {
            sign(courses().get(0));
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.to_all_comment)
    void allComment() {
        startActivity(new Intent(getBaseContext(), CommentListActivity.class).putExtra("id", mId).putExtra("type", type()));
    }

    /** 关注 when not followed, else cancels the follow. */
    @OnClick(R.id.title_right)
    void to() {
        // Ignores taps before the detail arrives and rapid repeats that LecoUtil.noDoubleClick
        // rejects.
        if (mDetail == null || !LecoUtil.noDoubleClick()) {
            return;
        }
        if (!mUserCache.isLogined()) {
            startActivity(new Intent(getBaseContext(), LoginActivity.class));
            return;
        }
        MobileUserSession session = mUserCache.getmUserSession();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", session.getUser().getId());
        map.put("token", session.getToken());
        // The same endpoint toggles: sending the record id cancels it, while sending ref_type and
        // ref_id creates one.
        if (mAttentionId != null) {
            map.put("id", mAttentionId);
        } else {
            map.put("ref_type", type());
            map.put("ref_id", mId);
        }
        mSubscription = NetworkUtil.getApiService().addOrCancleAttention(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            try {
                                // After a cancel the id is cleared; after an add, the new record's
                                // id is read from data.id. If reading throws, the field keeps its
                                // old value.
                                mAttentionId = mAttentionId != null ? null
                                        : new JSONObject(GsonUtil.getGson().toJson(resultJson.getData())).getInt("id");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mRight.setText(mAttentionId == null ? "关注" : "已关注");
                        } else if (resultJson.getCode() == -201) {
                            mUserCache.logout();
                            startActivity(new Intent(getBaseContext(), LoginActivity.class));
                        }
                        // The server's message is shown for every response code.
                        LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                    }
                });
    }

    /** Dials the phone number. */
    void toCall() {
        if (mDetail != null && !TextUtils.isEmpty(mDetail.getPhone())) {
            // ACTION_DIAL only opens the dialer with the number filled in; nothing is called
            // without the user.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDetail.getPhone())));
        }
    }

    /** Shows the address in a map application. */
    void toNavi() {
        if (mDetail == null || TextUtils.isEmpty(mDetail.getAddress())) {
            return;
        }
        try {
            // A geo URI with coordinates 0,0 and the encoded address as the query lets the map app
            // search for the address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(mDetail.getAddress()))));
        } catch (ActivityNotFoundException e) {
            LecoUtil.showToast(this, "没有可用的地图应用");
        }
    }

    /** Rows of a name and a line of detail, with a 报名 mark when a tap does something. */
    static class Rows extends BaseRecyclerAdapter<String[]> {
        interface Click {
            void onClick(int position);
        }

        private final Click mClick;

        Rows(Context context, Click click) {
            super(context);
            mClick = click;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.detail_row_item, parent, false)) {
            };
            // Rows get a listener only when a click handler was given.
            if (mClick != null) {
                holder.itemView.setOnClickListener(v -> {
                    // Skips taps on a row that is being removed or rebound, whose position is then
                    // NO_POSITION.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mClick.onClick(holder.getAdapterPosition());
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each row is {name, detail line, mark}, as built in showCourses and showSites.
            String[] row = getItemData(position);
            ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(row[0]);
            ((TextView) holder.itemView.findViewById(R.id.item_info)).setText(row[1]);
            ((TextView) holder.itemView.findViewById(R.id.item_sign)).setText(row[2]);
        }
    }
}
