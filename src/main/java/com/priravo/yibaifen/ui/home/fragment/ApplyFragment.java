/*
 * Builds the application home tab: an ad banner and three recommended lists of schools, coaches
 * and partners, each capped at five items and filtered by the city stored in the LocalDao record
 * with id 1. Starting the refresh layout, by pulling it or by calling beginRefreshing, fires four
 * independent requests whose main-thread callbacks clear and refill the adapters and the banner.
 * That same local record is shared with the city lookup, which fills it from the located city code
 * and then restarts the refresh. Three broadcast receivers, registered in onCreateView and
 * unregistered in onDestroyView, react to city selection, location changes and new messages.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.roundview.RoundTextView;
import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.fragment.UserInfoBasedFragment;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.common.citypick.CityPickerActivity;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TAd;
import com.priravo.yibaifen.model.TCity;
import com.priravo.yibaifen.model.THelp;
import com.priravo.yibaifen.model.vo.MobileCoachListVo;
import com.priravo.yibaifen.model.vo.MobilePartnerListVo;
import com.priravo.yibaifen.model.vo.MobileSchoolListVo;
import com.priravo.yibaifen.model.vo.MobileUserVo;
import com.priravo.yibaifen.model.vo.UserMessageVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.service.LocationService;
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.ui.apply.activity.CoachListActivity;
import com.priravo.yibaifen.ui.apply.activity.PartnerListActivity;
import com.priravo.yibaifen.ui.apply.activity.SchoolListActivity;
import com.priravo.yibaifen.ui.apply.activity.CoachDetailActivity2;
import com.priravo.yibaifen.ui.apply.activity.CoachEnterActivity;
import com.priravo.yibaifen.ui.apply.activity.PartnerDetailActivity2;
import com.priravo.yibaifen.ui.apply.activity.PartnerEnterActivity;
import com.priravo.yibaifen.ui.apply.activity.SchoolDetailActivity2;
import com.priravo.yibaifen.ui.apply.activity.SchoolEnterActivity;
import com.priravo.yibaifen.ui.home.adapter.CoachAdapter;
import com.priravo.yibaifen.ui.home.adapter.DrivingAdapter;
import com.priravo.yibaifen.ui.home.adapter.PartnerAdapter;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.activity.CoachInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.MsgCenterActivity;
import com.priravo.yibaifen.ui.mine.activity.PartnerInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.SchoolInfoActivity;
import com.priravo.yibaifen.ui.moments.activity.TopicActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.IdentityUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.view.diver.DividerItemDecoration;
import com.priravo.yibaifen.view.lazy.LazyFragmentPagerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Extends UserInfoBasedFragment, so onUserInfoUpdated reruns the UI setup when login state
 * changes; mUserCache, mUnbinder and mSubscription are inherited from that base type and assigned
 * here.
 */
public class ApplyFragment extends UserInfoBasedFragment implements LazyFragmentPagerAdapter.Laziable {


    /**
     * Bound by ButterKnife.bind in onCreateView, so none of these views may be touched before that
     * call.
     */
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.area_tv)
    TextView mArea;
    @BindView(R.id.refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.driving_school_list)
    RecyclerView mDriving;
    @BindView(R.id.coach_list)
    RecyclerView mCoach;
    @BindView(R.id.partner_list)
    RecyclerView mPartner;
    @BindView(R.id.has_msg)
    RoundTextView mHasMsg;
    /**
     * Section anchors: the recommend_* handlers scroll mScrollView to the top offset of these
     * three views.
     */
    @BindView(R.id.school_view)
    View mSchoolView;
    @BindView(R.id.coach_view)
    View mCoachView;
    @BindView(R.id.partner_view)
    View mPartnerView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    private static final int REQUEST_PERMISSION = 123;

    /**
     * Recreated on every initUI call; each adapter is attached to its RecyclerView only when its
     * first successful response arrives, and the click listeners read these fields at tap time.
     */
    private DrivingAdapter mDrivingAdapter;
    private CoachAdapter mCoachAdapter;
    private PartnerAdapter mPartnerAdapter;

    /**
     * Inflates and binds the layout, registers the three receivers, prompts for location when no
     * city is known, then sets up the refresh header and the lists.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set first because initUI and the button handlers read login state and the session from
        // it.
        mUserCache = UserCache.getInstance(getActivity());

        View view = inflater.inflate(R.layout.apply_fm_layout,container,false);
        mUnbinder = ButterKnife.bind(this, view);

        // Each registration here has a matching unregisterReceiver in onDestroyView, so the
        // receivers live only as long as the bound views they update.
        IntentFilter cityFilter = new IntentFilter("user city info updated broadcast action com.priravo.yibaifen");
        getActivity().registerReceiver(mCityReceiver,cityFilter);

        IntentFilter locationFilter = new IntentFilter("com.priravo.yibaifen.user.locationchanged");
        getActivity().registerReceiver(mLocationReceiver,locationFilter);

        IntentFilter msgFilter = new IntentFilter("user has new msg");
        getActivity().registerReceiver(mMsgReceiver,msgFilter);

        // When record 1 has no user_city yet, a two-button prompt is shown; otherwise no prompt
        // appears and the lists load from whatever the record already holds.
        LocalInfo localInfo = LocalDao.queryById(1l);
        if(localInfo.getUser_city() == null){

            // Only the second button gets a listener; it starts the permission flow and then
            // dismisses the dialog, while the first button is given null.
            final NormalDialog dialog = new NormalDialog(getActivity());
            dialog.content("需要开启定位权限，以便提供当地驾校等信息")
                    .style(NormalDialog.STYLE_TWO)
                    .btnNum(2)
                    .btnTextColor(getResources().getColor(R.color.tag_blue),getResources().getColor(R.color.tag_blue))
                    .btnText("取消","确定")
                    .setOnBtnClickL(
                            null,
                            ()->{
                                requireSomePermission();
                                dialog.dismiss();
                            }

                    );

            dialog.show();

        }

        // initRefresh installs the header view holder before initUI starts the first refresh with
        // beginRefreshing.
        initRefresh();
        initUI();

        return view;
    }

    /**
     * Called by the base fragment on login changes; initUI reruns the whole setup, and any
     * exception it throws is swallowed here rather than passed up.
     */
    @Override
    public void onUserInfoUpdated(boolean isLogin, int userId) {
        try {
            initUI();
        }catch (Exception e){}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the unread badge each time the tab resumes, only for a logged-in user, since
        // the request needs the session's user id and token.
        if(mUserCache.isLogined()){

            queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(),mUserCache.getmUserSession().getToken());
        }
    }

    /**
     * Shows the selected city, rebuilds the three list setups, installs the refresh delegate and
     * then triggers a refresh, which is what actually loads the data; the lists are made
     * non-focusable inside the scroll view.
     */
    private void initUI(){

        mArea.setText(LocalDao.queryById(1l).getUser_select_city());
        mDriving.setFocusable(false);
        mCoach.setFocusable(false);
        mPartner.setFocusable(false);

        initDriving();
        initCoach();
        initPartner();

        mRefreshLayout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                // Offline, the spinner is stopped at once and nothing is requested. Online, all
                // four requests start in parallel from the current record 1; every list request
                // uses page 1 and order 1 and passes empty strings for the filters it does not
                // use.
                if(LecoUtil.isNetworkAvailable(getActivity())){

                    LocalInfo local = LocalDao.queryById(1l);
                    querySchoolPage(1,""+local.getUser_select_city_id(),"",1,"","","",""+local.getUser_lat(),""+local.getUser_lng());
                    queryCoachPage(1,"",""+local.getUser_select_city_id(),"","",1,"");
                    queryPartnerPage(1,""+local.getUser_select_city_id(),"","",1,"");
                    // The banner callback never touches the refresh spinner, so only the three
                    // list responses end it.
                    adList(1);
                }else {
                    mRefreshLayout.endRefreshing();

                }
            }

            // Returning false refuses load-more; every list request made in this class asks for
            // page 1 only.
            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });

        // Starting the refresh here makes the layout call the delegate above, so every reload of
        // the lists in this class goes through that one path.
        mRefreshLayout.beginRefreshing();

        // Badge check runs alongside the refresh for logged-in users.
        if(mUserCache.isLogined()){

            queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(),mUserCache.getmUserSession().getToken());
        }
    }

    private void initRefresh(){
        // The false flag turns off the load-more footer, in line with the delegate that refuses to
        // load more.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getActivity(),false);
        mRefreshLayout.setRefreshViewHolder(holder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the three registerReceiver calls in onCreateView, so no receiver outlives the
        // view whose bound fields it writes to.
        getActivity().unregisterReceiver(mCityReceiver);
        getActivity().unregisterReceiver(mLocationReceiver);
        getActivity().unregisterReceiver(mMsgReceiver);
    }

    /**
     * Autoplay needs more than one ad: a list of 1 is shown still, a list of 3 cycles. A null or
     * empty list skips setData, so the banner keeps whatever data it had before.
     */
    private void initBanner(List<TAd> list){
        if(list != null && list.size()>1){
            mBanner.setAutoPlayAble(true);
        }else {
            mBanner.setAutoPlayAble(false);
        }

        if(list != null && list.size()>0){
            mBanner.setData(list,null);
        }

        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TAd>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TAd model, int position) {
                try {
                    // Each image URL is SERVER_URL followed by the ad's image path; an
                    // OutOfMemoryError while loading one item is caught and ignored for that item.
                    Glide.with(getActivity()).load(UrlConstant.SERVER_URL+model.getImage()).centerCrop().dontAnimate().into(itemView);
                }catch (OutOfMemoryError e){}

            }
        });

        // Banner item clicks are received but do nothing.
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TAd>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TAd model, int position) {
            }
        });
    }
    /**
     * The anonymous LinearLayoutManager refuses vertical scrolling, so the list moves only with
     * the outer ScrollView. The decoration check keeps repeated initUI calls from stacking
     * dividers, because the RecyclerView survives while the adapter is recreated.
     */
    private void initDriving(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDriving.setHasFixedSize(true);
        mDriving.setLayoutManager(mLayoutManager);
        mDriving.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL, 2, R.color.divider_color);
        if (mDriving.getItemDecorationCount() == 0) {
            mDriving.addItemDecoration(itemDecoration);
        }

        mDrivingAdapter = new DrivingAdapter(getActivity());
        // The tapped school's id is taken from the adapter at the clicked position, not from the
        // item argument, and sent as the string extra named id.
        mDrivingAdapter.setItemClickListener((item,position)->{
            Intent intent = new Intent(getActivity(),SchoolDetailActivity2.class);
            intent.putExtra("id",""+mDrivingAdapter.getItemData(position).getId());
            startActivity(intent);
        }) ;

    }
    /**
     * Same layout setup as initDriving; only the adapter type and the detail screen opened on tap
     * differ.
     */
    private void initCoach(){
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCoach.setHasFixedSize(true);
        mCoach.setLayoutManager(mLayoutManager);
        mCoach.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL, 2, R.color.divider_color);
        if (mCoach.getItemDecorationCount() == 0) {
            mCoach.addItemDecoration(itemDecoration);
        }

        mCoachAdapter = new CoachAdapter(getActivity());
        mCoachAdapter.setItemClickListener((item,position)->{

            Intent intent = new Intent(getActivity(),CoachDetailActivity2.class);
            intent.putExtra("id",""+mCoachAdapter.getItemData(position).getId());
            startActivity(intent);

        });


    }
    /**
     * Same setup again for partners, opening PartnerDetailActivity2 with the tapped partner's id.
     */
    private void initPartner(){

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity()){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mPartner.setHasFixedSize(true);
        mPartner.setLayoutManager(mLayoutManager);
        mPartner.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL, 2, R.color.divider_color);
        if (mPartner.getItemDecorationCount() == 0) {
            mPartner.addItemDecoration(itemDecoration);
        }

        mPartnerAdapter = new PartnerAdapter(getActivity());
        mPartnerAdapter.setItemClickListener((item,position)->{

            Intent intent = new Intent(getActivity(),PartnerDetailActivity2.class);
            intent.putExtra("id",""+mPartnerAdapter.getItemData(position).getId());
            startActivity(intent);

        });
    }

    /**
     * Opens the city picker without asking for a result; this screen reloads for a new city only
     * when the broadcast handled by mCityReceiver arrives.
     */
    @OnClick(R.id.area_tv)
    void toSelectCity(){
        // Each navigation handler acts only when LecoUtil.noDoubleClick returns true.
        if(LecoUtil.noDoubleClick()){

            startActivity(new Intent(getActivity(),CityPickerActivity.class));
        }
    }

    /**
     * The message center needs a session, so a logged-out user is sent to login instead.
     */
    @OnClick(R.id.msg_iv)
    void toMsg(){
        if(LecoUtil.noDoubleClick()){

            if(mUserCache.isLogined()){

                startActivity(new Intent(getActivity(),MsgCenterActivity.class));
            }else {
                startActivity(new Intent(getActivity(),LoginActivity.class));
            }
        }
    }

    /**
     * Three outcomes: logged out goes to login; logged in opens either the info or the entry
     * screen depending on the identity check below.
     */
    @OnClick(R.id.school_enter)
    void toSchoolEnter(){
        if(LecoUtil.noDoubleClick()){

            if(mUserCache.isLogined()){

                // Holding the school identity opens the existing school info screen, otherwise the
                // entry form opens. The coach and partner handlers do the same with their identities.
                if(IdentityUtil.contain(mUserCache.getmUserSession().getUser().getIdentitis(), MobileUserVo.IDENTITY_TYPE_SCHOOL) != null){

                    startActivity(new Intent(getActivity(),SchoolInfoActivity.class));
                }else {
                    startActivity(new Intent(getActivity(),SchoolEnterActivity.class));
                }

            }else {
                startActivity(new Intent(getActivity(),LoginActivity.class));
            }
        }
    }

    @OnClick(R.id.coach_enter)
    void toCoachEnter(){
        if(LecoUtil.noDoubleClick()){

            if(mUserCache.isLogined()){

                if(IdentityUtil.contain(mUserCache.getmUserSession().getUser().getIdentitis(), MobileUserVo.IDENTITY_TYPE_COACH) != null){

                    startActivity(new Intent(getActivity(),CoachInfoActivity.class));

                }else {
                    startActivity(new Intent(getActivity(),CoachEnterActivity.class));
                }
            }else {
                startActivity(new Intent(getActivity(),LoginActivity.class));
            }
        }
    }

    @OnClick(R.id.partner_enter)
    void toPartnerEnter(){
        if(LecoUtil.noDoubleClick()){

            if(mUserCache.isLogined()){

                if(IdentityUtil.contain(mUserCache.getmUserSession().getUser().getIdentitis(), MobileUserVo.IDENTITY_TYPE_PARTNER) != null){

                    startActivity(new Intent(getActivity(),PartnerInfoActivity.class));

                }else {
                    startActivity(new Intent(getActivity(),PartnerEnterActivity.class));
                }

            }else {
                startActivity(new Intent(getActivity(),LoginActivity.class));
            }
        }
    }

    /**
     * These three handlers jump within the page instead of opening screens, using the section
     * view's top offset as the scroll target.
     */
    @OnClick(R.id.recommend_school)
    void toRecommendSchool(){
        mScrollView.smoothScrollTo(0,mSchoolView.getTop());
    }

    @OnClick(R.id.recommend_coach)
    void toRecommendCoach(){
        mScrollView.smoothScrollTo(0,mCoachView.getTop());
    }

    @OnClick(R.id.recommend_partner)
    void toRecommendPartner(){
        mScrollView.smoothScrollTo(0,mPartnerView.getTop());
    }

    /**
     * The full lists open in separate screens; the home lists hold only the five recommended
     * items.
     */
    @OnClick(R.id.more_school)
    void toAllSchool(){
        if(LecoUtil.noDoubleClick()){
            startActivity(new Intent(getActivity(),SchoolListActivity.class));

        }
    }

    @OnClick(R.id.more_coach)
    void toAllCoach(){
        if(LecoUtil.noDoubleClick()){

            startActivity(new Intent(getActivity(),CoachListActivity.class));
        }
    }

    @OnClick(R.id.more_partner)
    void toAllPartner(){
        if(LecoUtil.noDoubleClick()){

            startActivity(new Intent(getActivity(),PartnerListActivity.class));

        }
    }

    /**
     * Help entry 3 is requested first; the web screen opens only from getHelpInfo after a
     * successful response, so an offline tap shows nothing.
     */
    @OnClick(R.id.notice)
    void toxuzhi(){
        if(LecoUtil.noDoubleClick()){
            getHelpInfo(3);
        }
    }

    /**
     * Same path as the notice handler, with help entry 4.
     */
    @OnClick(R.id.process)
    void toliucheng(){
        if(LecoUtil.noDoubleClick()){

            getHelpInfo(4);
        }
    }

    /**
     * Opens topic 1 directly with a fixed title, without any request.
     */
    @OnClick(R.id.about)
    void totiyan(){
        if(LecoUtil.noDoubleClick()){

            Intent intent = new Intent(getActivity(), TopicActivity.class);
            intent.putExtra("id","1");
            intent.putExtra("title","科一交流");
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 111 reloads the lists.
        if(resultCode == Activity.RESULT_OK && requestCode == 111){

            // Reloading goes through beginRefreshing so the delegate refetches all four sections.
            mRefreshLayout.beginRefreshing();

        }
    }

    /**
     * Unlike the coach and partner queries, the coordinates arrive as parameters here instead of
     * being read from record 1. pageSize 5 and recommend 1 are fixed, so each call asks for up to
     * five recommended schools.
     */
    private void querySchoolPage(int page, String cityId, String districtId, int orderBy, String schoolType,
                                 String schoolCourse, String placeDistrict,String lat,String lng){

        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",5);
        map.put("city_id",cityId);
        map.put("district_id",districtId);
        map.put("order_by",orderBy);
        map.put("school_type",schoolType);
        map.put("school_course",schoolCourse);
        map.put("place_district",placeDistrict);
        map.put("lat",lat);
        map.put("lng",lng);
        map.put("recommend",1);

        // The request runs on the io scheduler and the callbacks on the main thread, where the
        // adapter and views can be changed.
        mSubscription = NetworkUtil.getApiService().querySchoolPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both callbacks end the spinner; the first of the three list responses to
                        // arrive stops it for all sections.
                        mRefreshLayout.endRefreshing();

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        mRefreshLayout.endRefreshing();
                        // Only code 200 with non-null data touches the list; any other code leaves
                        // the shown items unchanged.
                        if(json.getCode() == 200){

                            if(json.getData() != null){

                                // Page 1 replaces rather than appends. The clear happens before
                                // the result check, so a page-1 response whose data lacks result
                                // leaves this list empty.
                                if(page == 1){
                                    mDrivingAdapter.clearItems();
                                }

                                // The data object is serialized back to JSON text and reparsed
                                // with org.json to reach its result array, which Gson then turns
                                // into typed items: for data shaped as {result:[{...},{...}]}, the
                                // two entries become a List of two MobileSchoolListVo.
                                String jsonStr = GsonUtil.getGson().toJson(json.getData());

                                JSONObject mJson;
                                try {
                                    mJson = new JSONObject(jsonStr);
                                    if(mJson.has("result") && !mJson.isNull("result")){

                                        JSONArray jsonArray = mJson.getJSONArray("result");

                                        List<MobileSchoolListVo> list = GsonUtil.getGson().fromJson(jsonArray.toString(),new TypeToken<List<MobileSchoolListVo>>(){}.getType());

                                        mDrivingAdapter.addItems(list);
                                        // The adapter is attached only here, so until a first
                                        // result arrives the RecyclerView has no adapter.
                                        mDriving.setAdapter(mDrivingAdapter);

                                    }
                                } catch (JSONException e) {
                                    // A malformed payload is only logged; the list keeps whatever
                                    // the clear above left.
                                    e.printStackTrace();
                                }



                            }
                        }

                    }
                });
    }

    /**
     * Reads the coordinates from record 1 itself, so they reflect the record at request time; name
     * and school filters are passed through as given, empty from the refresh delegate.
     */
    private void queryCoachPage(int page, String name, String cityId, String districtId, String schoolId, int orderBy, String labels){

        LocalInfo local = LocalDao.queryById(1l);
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",5);
        map.put("name",name);
        map.put("city_id",cityId);
        map.put("district_id",districtId);
        map.put("school_id",schoolId);
        map.put("order_by",orderBy);
        map.put("labels",labels);
        map.put("recommend",1);
        map.put("lat",""+local.getUser_lat());
        map.put("lng",""+local.getUser_lng());

        // Response handling mirrors querySchoolPage: end the spinner, clear on page 1, unwrap
        // result, append and attach mCoachAdapter.
        mSubscription = NetworkUtil.getApiService().queryCoachPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.endRefreshing();

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        mRefreshLayout.endRefreshing();
                        if(json.getCode() == 200){

                            if(json.getData() != null){

                                if(page == 1){
                                    mCoachAdapter.clearItems();
                                }

                                String jsonStr = GsonUtil.getGson().toJson(json.getData());

                                JSONObject mJson;
                                try {
                                    mJson = new JSONObject(jsonStr);
                                    if(mJson.has("result") && !mJson.isNull("result")){

                                        JSONArray jsonArray = mJson.getJSONArray("result");

                                        List<MobileCoachListVo> list = GsonUtil.getGson().fromJson(jsonArray.toString(),new TypeToken<List<MobileCoachListVo>>(){}.getType());

                                        mCoachAdapter.addItems(list);
                                        mCoach.setAdapter(mCoachAdapter);

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }



                            }
                        }

                    }
                });
    }

    /**
     * Same request shape as queryCoachPage without the name filter.
     */
    private void queryPartnerPage(int page, String cityId, String districtId, String schoolId, int orderBy, String labels){

        LocalInfo local = LocalDao.queryById(1l);
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",5);
        map.put("city_id",cityId);
        map.put("district_id",districtId);
        map.put("school_id",schoolId);
        map.put("order_by",orderBy);
        map.put("labels",labels);
        map.put("recommend",1);
        map.put("lat",""+local.getUser_lat());
        map.put("lng",""+local.getUser_lng());

        // Response handling mirrors querySchoolPage, filling and attaching mPartnerAdapter.
        mSubscription = NetworkUtil.getApiService().queryPartnerPage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.endRefreshing();

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        mRefreshLayout.endRefreshing();
                        if(json.getCode() == 200){

                            if(json.getData() != null){

                                if(page == 1){
                                    mPartnerAdapter.clearItems();
                                }

                                String jsonStr = GsonUtil.getGson().toJson(json.getData());

                                JSONObject mJson;
                                try {
                                    mJson = new JSONObject(jsonStr);
                                    if(mJson.has("result") && !mJson.isNull("result")){

                                        JSONArray jsonArray = mJson.getJSONArray("result");

                                        List<MobilePartnerListVo> list = GsonUtil.getGson().fromJson(jsonArray.toString(),new TypeToken<List<MobilePartnerListVo>>(){}.getType());

                                        mPartnerAdapter.addItems(list);
                                        mPartner.setAdapter(mPartnerAdapter);

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }



                            }
                        }

                    }
                });
    }

    /**
     * The argument is sent under the key type. Here data is the ad array itself, with no result
     * wrapper to unwrap.
     */
    private void adList(int recommend){

        Map<String,Object> map = new HashMap<>();
        map.put("type",recommend);
        mSubscription = NetworkUtil.getApiService().adList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failure leaves the banner as it was and does not touch the refresh
                    // spinner.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultJson json) {
                        if(json.getCode() == 200){

                            if(json.getData() != null){

                                List<TAd> list = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()),new TypeToken<List<TAd>>(){}.getType());

                                initBanner(list);
                            }
                        }

                    }
                });

    }

    /**
     * Fired when the selected city changes: shows the new selection from record 1 and reloads
     * every section for it.
     */
    BroadcastReceiver mCityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            mArea.setText(LocalDao.queryById(1l).getUser_select_city());
            mRefreshLayout.beginRefreshing();

        }
    };

    /**
     * Only mLocationReceiver calls this, with every filter empty.
     */
    private void queryCityList(String provinceId,String city,String status,String hot){

        Map<String,Object> map = new HashMap<>();
        map.put("province_id",provinceId);
        map.put("city",city);
        map.put("status",status);
        map.put("hot",hot);
        mSubscription = NetworkUtil.getApiService().queryCityList(map)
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
                    public void onNext(ResultJson json) {

                        // The first city whose code equals record 1's user_city_code wins and
                        // becomes the located city. Selection fields are filled only while still
                        // empty, so a city already picked survives: with no selection, a match
                        // sets both located and selected city to it; with a selection, only the
                        // located fields change.
                        if(json.getCode() == 200){

                            if(json.getData() != null){

                                List<TCity> list = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()),new TypeToken<List<TCity>>(){}.getType());

                                if(list != null && list.size()>0){

                                    LocalInfo localInfo = LocalDao.queryById(1l);
                                    for(TCity city : list){
                                        if(city.getCode().equals(localInfo.getUser_city_code())){

                                            localInfo.setUser_city(city.getCity());
                                            localInfo.setUser_city_id(""+city.getId());

                                            localInfo.setUser_province_id(city.getProvince_id());

                                            if(TextUtils.isEmpty(localInfo.getUser_select_city_id())){
                                                localInfo.setUser_select_city_id(""+city.getId());
                                            }

                                            if(TextUtils.isEmpty(localInfo.getUser_select_city())){
                                                localInfo.setUser_select_city(city.getCity());
                                            }

                                            if(localInfo.getUser_select_province_id() == null){
                                                localInfo.setUser_select_province_id(city.getProvince_id());
                                            }

                                            // The record is saved once, for the match, and the
                                            // loop stops there.
                                            LocalDao.updateLocal(localInfo);

                                            break;
                                        }
                                    }

                                    // The refresh runs for any non-empty list, whether or not a
                                    // city matched.
                                    mRefreshLayout.beginRefreshing();

                                }
                            }

                        }

                    }
                });

    }

    /**
     * Fired on a location change. With no selected city yet, the asynchronous city lookup starts;
     * the label below is set from the record as it stands now, showing the selection or, when that
     * is null, the located city.
     */
    BroadcastReceiver mLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            LocalInfo localInfo = LocalDao.queryById(1l);
            if(TextUtils.isEmpty(localInfo.getUser_select_city())){

                queryCityList("","","","");
            }

            LocalInfo latest = LocalDao.queryById(1l);
            mArea.setText(latest.getUser_select_city() == null ? latest.getUser_city() : latest.getUser_select_city());
        }
    };

    /**
     * Re-queries the unread flag when a new-message broadcast arrives, for logged-in users only.
     */
    BroadcastReceiver mMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(mUserCache.isLogined()){

                queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(),mUserCache.getmUserSession().getToken());
            }
        }
    };

    /**
     * The id is both the request parameter and the switch key: 3 and 4 each open the web screen
     * with their own title and the help entry's html as the url extra; any other id is fetched and
     * then ignored.
     */
    private void getHelpInfo(int id){

        Map<String,Object> map = new HashMap<>();
        map.put("id",id);

        mSubscription = NetworkUtil.getApiService().getHelpInfo(map)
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
                    public void onNext(ResultJson json) {

                        if(json.getCode() == 200 ){

                            if(json.getData() != null){

                                THelp help = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()),THelp.class);

                                switch (id){
                                    case 3:{
                                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                        intent.putExtra("title","报名须知");
                                        intent.putExtra("url",help.getHtml());
                                        startActivity(intent);
                                        break;
                                    }

                                    case 4:{
                                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                        intent.putExtra("title","学车流程");
                                        intent.putExtra("url",help.getHtml());
                                        startActivity(intent);
                                        break;
                                    }

                                }
                            }
                        }
                    }
                });

    }

    //获取用户信息，判断是否有未读消息
    private void queryUserMessageInfo(int userId,String token){

        // client_type is fixed to android; the session token travels in the same parameter map as
        // the user id.
        Map<String,Object> map = new HashMap<>();
        map.put("user_id",userId);
        map.put("client_type","android");
        map.put("token",token);
        mSubscription = NetworkUtil.getApiService().queryUserMessageInfo(map)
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
                    public void onNext(ResultJson json) {
                        if(json.getCode() == 200){

                            if(json.getData()!= null){
                                UserMessageVo userMessageVo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json.getData()),UserMessageVo.class);
                                // The badge shows only for a count above zero: 2 shows it, while 0
                                // or a null has_message hides it.
                                if(userMessageVo.getHas_message() != null && userMessageVo.getHas_message() > 0){

                                    mHasMsg.setVisibility(View.VISIBLE);
                                }else {
                                    mHasMsg.setVisibility(View.GONE);
                                }
                            }

                        }

                    }
                });
    }

    //权限部分
    @AfterPermissionGranted(REQUEST_PERMISSION)
    private void requireSomePermission() {
        // With fine location already granted, the location service starts at once. Otherwise the
        // system request is made; on grant, EasyPermissions calls this method again through the
        // @AfterPermissionGranted hook, and that second pass starts the service.
        String[] perms = { Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {

            Intent intent = new Intent(getActivity(), LocationService.class);
            getActivity().startService(intent);

        } else {
            //没有权限的时候，动态申请权限
            EasyPermissions.requestPermissions(this, "需要开启定位权限，以便提供当地驾校等信息",
                    REQUEST_PERMISSION, perms);
        }
    }
    /**
     * Forwarding to EasyPermissions is what lets it run the annotated method after a grant; the
     * rest only logs the request and the stored city code, using an empty string when that code is
     * null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        Log.e("main","=====permission====");
        Log.e("main","" + requestCode);
        Log.e("main",permissions.toString());
        Log.e("main",grantResults.toString());

        LocalInfo localInfo = LocalDao.queryById(1l);
        Log.e("main",localInfo.getUser_city_code() == null ? "" : localInfo.getUser_city_code());
    }
}
