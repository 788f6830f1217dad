/*
 * Drives the home driving-test tab. It inflates the layout, binds its views, and registers three
 * broadcast receivers that refresh the area label, swap between the tab pager and the scroll
 * content, and update the unread-message badge. City and tiku id come from the stored LocalInfo
 * record with id 1, read fresh on each use. Click handlers open the related screens, many after a
 * login check and a LecoUtil.noDoubleClick guard. Network calls run on the io scheduler, deliver
 * on the main thread and store their subscription in the inherited mSubscription field. Receivers
 * are registered in onCreateView and unregistered in onDestroyView, so the two must stay paired.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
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
import com.priravo.yibaifen.model.THelp;
import com.priravo.yibaifen.model.vo.MobileUserVo;
import com.priravo.yibaifen.model.vo.UserMessageVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.service.LocationService;
import com.priravo.yibaifen.ui.FirstStepActivity;
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.ui.exam.activity.Exam2modelPagerActivity;
import com.priravo.yibaifen.ui.exam.activity.MyErrorCollectActivity;
import com.priravo.yibaifen.ui.exam.activity.MyExamGradeActivity;
import com.priravo.yibaifen.ui.exam.activity.SuchengTestActivity;
import com.priravo.yibaifen.ui.exam.activity.SuchengTestVipExperienceActivity;
import com.priravo.yibaifen.ui.exam.activity.SuchengTestVipExperienceFreeMinutesActivity;
import com.priravo.yibaifen.ui.exam.activity.VIPkechengActivity;
import com.priravo.yibaifen.ui.exam.activity.VipCourseActivity;
import com.priravo.yibaifen.ui.exam.activity.Yicuo100Activity;
import com.priravo.yibaifen.ui.exam.activity.ZigeSimActivity;
import com.priravo.yibaifen.ui.exam.adapter.TabPagerAdapter;
import com.priravo.yibaifen.ui.exam.fragment.LingzhengFragment;
import com.priravo.yibaifen.ui.exam.fragment.Subject1Fragment;
import com.priravo.yibaifen.ui.exam.fragment.Subject2Fragment;
import com.priravo.yibaifen.ui.exam.fragment.Subject3Fragment;
import com.priravo.yibaifen.ui.exam.fragment.Subject4Fragment;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.activity.MsgCenterActivity;
import com.priravo.yibaifen.ui.moments.activity.MomentActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.SharedPreUtil;
import com.priravo.yibaifen.view.lazy.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uses mUserCache, mUnbinder and mSubscription from UserInfoBasedFragment; onUserInfoUpdated below
 * overrides a hook of that base class.
 */
public class DriveFragment extends UserInfoBasedFragment
        implements LazyFragmentPagerAdapter.Laziable {
    /**
     * Action that mAreaReceiver listens for; a sender must use this exact string for the area
     * label to refresh.
     */
    public static final String USER_SECELETED_CITY_UPDATED_BROADCAST_ACTION = "user city info updated broadcast action com.priravo.yibaifen";

    /**
     * Action that mTikuReceiver listens for; broadcasting it re-runs the tiku layout choice.
     */
    public static final String USER_tiku_UPDATED_BROADCAST_ACTION = "user tiku info updated broadcast action com.priravo.yibaifen";

    //刷新地址
    BroadcastReceiver mAreaReceiver = new BroadcastReceiver() {
        // Prefers the city the user picked over the located city: with a selected city null and a
        // located city set, the label shows the located city.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Needs the LocalInfo record with id 1 to exist; a null result would throw on the
            // getter.
            LocalInfo localInfo = LocalDao.queryById(1L);
            mArea.setText(localInfo.getUser_select_city() == null ? localInfo.getUser_city() :
                    localInfo.getUser_select_city());
        }
    };

    //刷新题库
    BroadcastReceiver mTikuReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
            // tiku_id must be non-null here because equals is called on it. Ids 70, 8, 9 and 10
            // lead to initUI(0), the pager layout; any other id leads to initUI(1), the scroll
            // content.
            if (tiku_id.equals("70") || tiku_id.equals("8") || tiku_id.equals("9") || tiku_id.equals("10")) {
                initUI(0);
            } else {
                initUI(1);
            }
        }
    };

    //是否有推送
    BroadcastReceiver mNewMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The badge refresh needs a session user id and token, so nothing is requested while
            // logged out.
            if (mUserCache.isLogined()) {
                queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(),
                        mUserCache.getmUserSession().getToken());
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                             @Nullable Bundle savedInstanceState) {
        // Must be set before any receiver is registered, because mNewMessageReceiver and onResume read
        // mUserCache.
        mUserCache = UserCache.getInstance(getActivity());

        // attachToRoot is false because the fragment manager adds the returned view to the parent
        // itself.
        View fragmentView = inflater.inflate(R.layout.drive_fm_layout, parent, false);
        // Binding fills every @BindView field and wires every @OnClick method, so it must run
        // before initPager, initChatImageView, initUI or the receivers touch a view.
        mUnbinder = ButterKnife.bind(this, fragmentView);

        //初始化选择地区监听
        IntentFilter areaFilter = new IntentFilter(USER_SECELETED_CITY_UPDATED_BROADCAST_ACTION);
        getActivity().registerReceiver(mAreaReceiver, areaFilter);

        // The same receiver also listens for location changes, so a new located city refreshes the
        // label the same way a picked city does.
        areaFilter = new IntentFilter("com.priravo.yibaifen.user.locationchanged");
        getActivity().registerReceiver(mAreaReceiver, areaFilter);

        //初始化tiku
        IntentFilter tikuFilter = new IntentFilter(USER_tiku_UPDATED_BROADCAST_ACTION);
        getActivity().registerReceiver(mTikuReceiver, tikuFilter);

        //初始化是否有推送
        IntentFilter newMessageFilter = new IntentFilter("user has new msg");
        // Any broadcast with this action triggers a fresh message query, which shows or hides the
        // badge.
        getActivity().registerReceiver(mNewMessageReceiver, newMessageFilter);

        LocalInfo localInfo = LocalDao.queryById(1L);
        // The location prompt appears only while no located city is stored; the cancel button has
        // no listener, so cancelling only closes the dialog.
        if (localInfo.getUser_city() == null) {
            final NormalDialog normalDialog = new NormalDialog(getActivity());
            normalDialog.content("需要开启定位权限，以获取地方题库");
            normalDialog.style(NormalDialog.STYLE_TWO)
                    .btnNum(2)
                    .btnTextColor(getResources().getColor(R.color.tag_blue), getResources().getColor(R.color.tag_blue))
                    .btnText("取消", "确定")
                    .setOnBtnClickL(null,
                            () -> {
                                // Either starts LocationService at once, when permission is
                                // already granted, or asks for it first.
                                requireSomePermission();
                                normalDialog.dismiss();
                            });

            normalDialog.show();
        }

        initPager();
        initChatImageView();

        String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
        // Same tiku rule as mTikuReceiver: ids 70, 8, 9 and 10 show the pager layout.
        if (tiku_id.equals("70") || tiku_id.equals("8") || tiku_id.equals("9") || tiku_id.equals("10")) {
            initUI(0);
        } else {
            initUI(1);
        }

        // Requests ads of type 2; the banner is filled only when the response succeeds.
        adList(2);
        return fragmentView;
    }

    private void initChatImageView() {
        // The chat image height is 26% of the screen width, truncated to int: a 1080 px wide
        // screen gives 280 px (280.8 truncated).
        int height = (int) (getResources().getDisplayMetrics().widthPixels * 0.26f);
        // The cast needs the image's parent to be a LinearLayout. Changing the existing params
        // object before the first layout pass is enough for the new height to apply.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChatImageView.getLayoutParams();
        params.height = height;

        mChatImageView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), MomentActivity.class);
            startActivity(intent);
        });
    }

    @Override
    public void onUserInfoUpdated(boolean loginedChanged, int loginedNo) {
        // Both parameters are ignored; any user-info change simply refreshes the badge when a user
        // is logged in.
        if (mUserCache.isLogined()) {
            //获取当前用户的消息信息
            queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(),
                    mUserCache.getmUserSession().getToken());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the badge is refreshed each time the tab becomes visible again.
        if (mUserCache.isLogined()) {
            //获取当前用户的消息信息
            queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(),
                    mUserCache.getmUserSession().getToken());
            // The tip dialog shows at most once per phone number, because showFreeMinutesTip
            // clears a stored flag before showing it.
            showFreeMinutesTip();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Every receiver registered in onCreateView is unregistered here, so a recreated view does
        // not leave receivers behind. Unregistering mAreaReceiver once removes both of its filters.
        if (mAreaReceiver != null) {
            getActivity().unregisterReceiver(mAreaReceiver);
        }

        if (mTikuReceiver != null) {
            getActivity().unregisterReceiver(mTikuReceiver);
        }

        if (mNewMessageReceiver != null) {
            getActivity().unregisterReceiver(mNewMessageReceiver);
        }

    }

    /**
     * Parallel lists: the title at index i labels the fragment at index i in the tab pager.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Type 0 shows mContent1, the tab pager, and hides mContent2; any other type shows mContent2
     * and hides the pager. Both branches refresh the area label first.
     */
    private void initUI(int type) {
        LocalInfo localInfo = LocalDao.queryById(1L);
        mArea.setText(localInfo.getUser_select_city() == null ? localInfo.getUser_city() :
                localInfo.getUser_select_city());

        if (type == 0) {
            mContent1.setVisibility(View.VISIBLE);
            mContent2.setVisibility(View.GONE);
        } else {
            String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
            // Within the scroll layout, ids 20 and 19 select the first label; every other id
            // selects the second.
            if (tiku_id.equals("20") || tiku_id.equals("19")) {
                mName.setText("资格证");
            } else {
                mName.setText("恢复驾驶证");
            }
            mContent1.setVisibility(View.GONE);
            mContent2.setVisibility(View.VISIBLE);
        }

    }

    private void initPager() {
        // A recreated view runs this again on the same instance, so the lists start empty.
        mTitleList.clear();
        fragments.clear();
        mTitleList.add("科一");
        mTitleList.add("科二");
        mTitleList.add("科三");
        mTitleList.add("科四");
        mTitleList.add("领证");
        fragments.add(new Subject1Fragment());
        fragments.add(new Subject2Fragment());
        fragments.add(new Subject3Fragment());
        fragments.add(new Subject4Fragment());
        fragments.add(new LingzhengFragment());

        // Uses the child fragment manager so the five subject pages are nested in this fragment
        // and follow its lifecycle.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), mTitleList, fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // A limit of 5 with five pages keeps all four off-screen pages alive, so switching tabs
        // never recreates a subject fragment.
        mViewPager.setOffscreenPageLimit(5);
        //tablayout
        mTabLayout.setupWithViewPager(mViewPager);// 将ViewPager中的内容和Tab绑定
        mTabLayout.setTabsFromPagerAdapter(adapter);// 给Tabs设置适配器
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page with no scroll animation when a tab is
                // tapped.
                mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        LecoUtil.reflex(mTabLayout);
    }


    @OnClick({R.id.area_tv})
    void toSelectCity() {
        // When the guard returns false the tap is ignored; the same guard opens most click
        // handlers below.
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        Intent intent = new Intent(getActivity(), CityPickerActivity.class);
        startActivity(intent);
    }

    //广告
    @BindView(R.id.banner)
    BGABanner mBanner;

    private void initBanner(List<TAd> banner) {
        // Auto-play is enabled only with more than one ad: one ad stays static, and null or empty
        // disables auto-play.
        if (banner != null && banner.size() > 1) {
            mBanner.setAutoPlayAble(true);
        } else {
            mBanner.setAutoPlayAble(false);
        }
        // Data is set only when at least one ad exists, but the adapter and delegate below are
        // assigned in every case.
        if (banner != null && banner.size() > 0) {
            mBanner.setData(banner, null);
        }
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, TAd>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, TAd model, int position) {
                try {
                    // Each banner image URL is UrlConstant.SERVER_URL followed by the ad's image
                    // path, centre-cropped with no animation.
                    Glide.with(DriveFragment.this.getActivity())
                            .load(UrlConstant.SERVER_URL + model.getImage())
                            .centerCrop()
                            .dontAnimate()
                            .into(itemView);
                } catch (OutOfMemoryError e) {
                }
            }
        });
        // Taps on banner items have no effect.
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, TAd>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, TAd model, int position) {
            }
        });
    }

    @BindView(R.id.to_chat)
    ImageView mChatImageView;
    @BindView(R.id.has_msg)
    RoundTextView mHasMsg;
    @BindView(R.id.name)
    TextView mName;


    @OnClick({R.id.to_msg_center})
    void tomsg_center() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        // A logged-in user goes to the message center; anyone else is sent to the login screen.
        if (mUserCache.isLogined()) {
            //跳转
            Intent intent = new Intent(getActivity(), MsgCenterActivity.class);
            startActivity(intent);
        } else {
            //先跳转到登录页
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick({R.id.to_vip})
    void toVIP() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        if (mUserCache.isLogined()) {
            // A null is_vip counts as non-VIP; only the value 1 opens VIPkechengActivity with type
            // 0.
            if (mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip() == 1) {
                //跳转
                Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                return;
            } else {
                // Remaining free seconds are stored per phone number; any positive value opens the
                // free-minutes experience screen instead of the purchase screen.
                long secs = SharedPreUtil.getUserSeconds(getContext(), mUserCache.getmUserSession().getUser().getPhone());
                if (secs > 0) {
                    Intent intent = new Intent(getActivity(), SuchengTestVipExperienceFreeMinutesActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    return;
                }
            }

            // Reached by a non-VIP user with no free seconds left.
            Intent intent = new Intent(getActivity(), VipCourseActivity.class);
            startActivity(intent);

        } else {
            //先跳转到登录页
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.to_kaogui)
    void toKaogui() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        // Id 16 is the only help id that getHelpInfo turns into a screen: on success it opens a
        // web view.
        getHelpInfo(16);
    }

    @OnClick(R.id.to_vip_experience)
    void toVipExperience() {
        // The login check comes before the double-click guard, so a logged-out tap goes to login
        // without passing the guard.
        if (mUserCache.isLogined()) {
            if (!LecoUtil.noDoubleClick()) {
                return;
            }

            Intent intent = new Intent(getActivity(), SuchengTestVipExperienceActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            //先跳转到登录页
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tiku)
    void toTiku() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        Intent intent = new Intent(getActivity(), FirstStepActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.zonghe})
    void zonghe() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
        Intent intent = new Intent(getActivity(), Exam2modelPagerActivity.class);
        // Same tiku rule as weizuoti: ids 19 and 20 give type 0, others type 5. The two handlers
        // differ only in the "do" extra, true here.
        if (tiku_id.equals("19") || tiku_id.equals("20")) {
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", 5);
        }
        intent.putExtra("do", true);
        startActivity(intent);
    }

    @OnClick({R.id.weizuoti})
    void weizuoti() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        String tiku_id = LocalDao.queryById(1L).getUser_tiku_id();
        Intent intent = new Intent(getActivity(), Exam2modelPagerActivity.class);
        if (tiku_id.equals("19") || tiku_id.equals("20")) {
            intent.putExtra("type", 0);
        } else {
            intent.putExtra("type", 5);
        }
        // False here, against true in zonghe, for the same activity and type rule.
        intent.putExtra("do", false);
        startActivity(intent);
    }

    @OnClick({R.id.to_mock_exam})
    void toMockExam() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        Intent intent = new Intent(getActivity(), ZigeSimActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.to_myerror})
    void toMyerror() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        Intent intent = new Intent(getActivity(), MyErrorCollectActivity.class);
        // Index 0 here and index 1 in toMycollect open the same activity with type 0 and isVip
        // false.
        intent.putExtra("index", 0);
        intent.putExtra("type", 0);
        intent.putExtra("isVip", false);
        startActivity(intent);
    }

    @OnClick({R.id.yicuo100})
    void yicuo100() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        Intent intent = new Intent(getActivity(), Yicuo100Activity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @OnClick({R.id.to_paihang})
    void toPaihang() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        Intent intent = new Intent(getActivity(), MyExamGradeActivity.class);
        // Index 1 here and index 0 in tomy_chengji open the same grade activity with type 1.
        intent.putExtra("index", 1);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick({R.id.to_my_chengji})
    void tomy_chengji() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        Intent intent = new Intent(getActivity(), MyExamGradeActivity.class);
        intent.putExtra("index", 0);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick({R.id.to_mycollect})
    void toMycollect() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        Intent intent = new Intent(getActivity(), MyErrorCollectActivity.class);
        intent.putExtra("index", 1);
        intent.putExtra("type", 0);
        intent.putExtra("isVip", false);
        startActivity(intent);
    }

    @OnClick({R.id.to_sucheng})
    void toSucheng() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }

        Intent intent = new Intent(getActivity(), SuchengTestActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.content1)
    LinearLayout mContent1;
    @BindView(R.id.area_tv)
    TextView mArea;

    @BindView(R.id.content2)
    ScrollView mContent2;


    /**
     * Only a response with code 200 and non-null data updates the banner. Errors and other codes
     * leave it unchanged.
     */
    private void adList(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);

        // The subscription is kept in the inherited mSubscription field; each later request in
        // this class replaces the stored reference.
        mSubscription = NetworkUtil.getApiService().adList(map)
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
                            //广告更新
                            if (resultJson.getData() != null) {
                                // The untyped data is serialized back to JSON and parsed again
                                // with a TypeToken, turning it into a typed List<TAd>.
                                List<TAd> ads = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(resultJson.getData()),
                                        new TypeToken<List<TAd>>() {
                                        }.getType());

                                initBanner(ads);
                            }

                        } else {
                        }
                    }
                });
    }

    private void queryFriendsCirclelist() {
        mSubscription = NetworkUtil.getApiService().queryFriendsCirclelist()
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
                            resultJson.getData();
                        } else {
                        }
                    }
                });
    }

    /**
     * Sends the user id, the fixed client type "android" and the session token.
     */
    private void queryUserMessageInfo(int user_id, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_type", "android");
        params.put("token", token);

        mSubscription = NetworkUtil.getApiService().queryUserMessageInfo(params)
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
                                // Same Gson round trip as adList, parsing the data into a
                                // UserMessageVo.
                                UserMessageVo vo = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(resultJson.getData()),
                                        UserMessageVo.class);
                                // The badge shows only for a has_message count above zero; a null
                                // or zero count hides it. Errors and non-200 codes leave it as it
                                // was.
                                if (vo.getHas_message() != null && vo.getHas_message() > 0) {
                                    mHasMsg.setVisibility(View.VISIBLE);
                                } else {
                                    mHasMsg.setVisibility(View.GONE);
                                }
                            }
                        } else {
                        }
                    }
                });
    }


    /**
     * The id is captured by the observer, so the response handler knows which help entry it
     * fetched.
     */
    private void getHelpInfo(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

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
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                THelp help = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(resultJson.getData()),
                                        THelp.class);

                                // Only id 16 opens a screen: WebViewActivity, with the help
                                // entry's html value passed as the "url" extra.
                                if (id == 16) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "科一考规");
                                    intent.putExtra("url", help.getHtml());
                                    startActivity(intent);
                                }
                            }
                        } else {
                        }
                    }
                });
    }


    private void showFreeMinutesTip() {
        // Reloads the cache instance and returns early when there is no session or user, or when
        // the free minutes are null or not positive.
        mUserCache = UserCache.getInstance(getActivity());
        if (mUserCache.getUserSession() == null || mUserCache.getUserSession().getUser() == null) {
            return;
        }
        if (mUserCache.getUserSession().getUser().getFree_vip_minutes() == null ||
                mUserCache.getUserSession().getUser().getFree_vip_minutes() <= 0) {
            return;
        }


        MobileUserVo userVo = mUserCache.getUserSession().getUser();

        // The first-login flag is kept per phone number; once it is false the method stops.
        boolean is_first_login = SharedPreUtil.getFistLogin(getActivity(), userVo.getPhone());
        if (!is_first_login) return;

        // The flag is cleared before the dialog is built, so the tip never returns for this phone,
        // even if the user cancels.
        SharedPreUtil.setFistLogin(getActivity(), userVo.getPhone(), false);

        // Splits the free minutes for display: 135 gives 2 hours and 15 minutes; 120 gives only
        // the hour part, 2小时; 45 gives only 45分钟.
        int hours = userVo.getFree_vip_minutes() / 60;
        int minutes = userVo.getFree_vip_minutes() % 60;

        final NormalDialog normalDialog = new NormalDialog(getActivity());
        normalDialog.title("免费VIP课程");
        normalDialog.content("恭喜您！获得VIP课程免费时间" + (hours > 0 ? hours + "小时" : "") + (minutes > 0 ? minutes + "分钟" : ""));
        normalDialog.style(NormalDialog.STYLE_TWO)
                .btnNum(2)
                .btnTextColor(getResources().getColor(R.color.tag_blue), getResources().getColor(R.color.tag_blue))
                .btnText("取消", "马上体验")
                .setOnBtnClickL(null,
                        () -> {
                            Intent intent = new Intent(getActivity(), SuchengTestVipExperienceFreeMinutesActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            normalDialog.dismiss();
                        });

        normalDialog.show();
    }

    private static final int REQUEST_PERMISSION = 123;

    /**
     * EasyPermissions calls this method again once every permission under REQUEST_PERMISSION is
     * granted, so the second call takes the startService branch.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION)
    private void requireSomePermission() {
        // Asks only for fine location, which LocationService needs to find the local tiku.
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            Intent intent = new Intent(getActivity(), LocationService.class);
            getActivity().startService(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需要开启定位权限，以获取地方题库",
                    REQUEST_PERMISSION, perms);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what lets the annotated
        // requireSomePermission run again after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        Log.e("main", "=====permission====");
        Log.e("main", requestCode + "");
        Log.e("main", permissions.toString());
        Log.e("main", grantResults.toString());

        LocalInfo localInfo = LocalDao.queryById(1L);
        // Logs the stored city code, or an empty string when none is stored yet.
        Log.e("main", localInfo.getUser_city_code() == null ? "" : localInfo.getUser_city_code());

    }
}
