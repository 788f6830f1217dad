/*
 * Runs the user's profile tab. It shows a header with avatar, nickname, VIP badge, points, sign-in
 * state and an unread-message dot, plus a four-column grid of tiles that open other screens or
 * send the user to log in first. initUI reads the local settings row with id 1 and the cached user
 * session, rebuilds the grid, and starts network queries whose results are handled on the main
 * thread. Three broadcast receivers are registered in onCreateView and removed in onDestroyView,
 * and they re-run parts of that refresh. The question-bank refresh tile starts four downloads at
 * once; each one clears its own completion flag, writes rows on a worker thread and posts to
 * handler, and one shared progress dialog closes only when all four flags are true again.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalListDialog;
import com.flyco.roundview.RoundTextView;
import com.google.gson.reflect.TypeToken;
import com.szysky.customize.siv.SImageView;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.fragment.UserInfoBasedFragment;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.ChapterDao;
import com.priravo.yibaifen.db.ExamDao;
import com.priravo.yibaifen.db.FenleiDao;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.db.TikuDao;
import com.priravo.yibaifen.db.VideoDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TChapterCategory;
import com.priravo.yibaifen.model.TExamStorehouse;
import com.priravo.yibaifen.model.TExamination;
import com.priravo.yibaifen.model.TExerciseCategory;
import com.priravo.yibaifen.model.TGridItem;
import com.priravo.yibaifen.model.TSignCheck;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.model.vo.MobileCoachVo;
import com.priravo.yibaifen.model.vo.MobilePartnerVo;
import com.priravo.yibaifen.model.vo.MobileSchoolVo;
import com.priravo.yibaifen.model.vo.MobileUserVo;
import com.priravo.yibaifen.model.vo.UserMessageVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.FirstStepActivity;
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.ui.apply.activity.CoachDetailActivity2;
import com.priravo.yibaifen.ui.apply.activity.CoachEnterActivity;
import com.priravo.yibaifen.ui.apply.activity.PartnerDetailActivity2;
import com.priravo.yibaifen.ui.apply.activity.PartnerEnterActivity;
import com.priravo.yibaifen.ui.apply.activity.SchoolDetailActivity2;
import com.priravo.yibaifen.ui.apply.activity.SchoolEnterActivity;
import com.priravo.yibaifen.ui.exam.activity.VIPkechengActivity;
import com.priravo.yibaifen.ui.exam.activity.VipCourseActivity;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.ui.mine.activity.CoachInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.MsgCenterActivity;
import com.priravo.yibaifen.ui.mine.activity.MyContactsActivity;
import com.priravo.yibaifen.ui.mine.activity.MyFocusActivity;
import com.priravo.yibaifen.ui.mine.activity.MyIncomeActivity;
import com.priravo.yibaifen.ui.mine.activity.MyIntegralActivity;
import com.priravo.yibaifen.ui.mine.activity.MyOrderActivity;
import com.priravo.yibaifen.ui.mine.activity.MyShareActivity;
import com.priravo.yibaifen.ui.mine.activity.MyShareCreateAccountActivity;
import com.priravo.yibaifen.ui.mine.activity.MyVideoActivity;
import com.priravo.yibaifen.ui.mine.activity.PartnerInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.PersonalActivity;
import com.priravo.yibaifen.ui.mine.activity.PersonalHomeActivity;
import com.priravo.yibaifen.ui.mine.activity.QiandaoActivity;
import com.priravo.yibaifen.ui.mine.activity.SchoolInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.SettingActivity;
import com.priravo.yibaifen.ui.mine.activity.SignInfoActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.ShopMgtActivity;
import com.priravo.yibaifen.ui.mine.adapter.GridItemAdapter;
import com.priravo.yibaifen.utils.ACache;
import com.priravo.yibaifen.utils.AESCrypt;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.IdentityUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.ThreadUtil;
import com.priravo.yibaifen.view.ActionSheet;
import com.priravo.yibaifen.view.diver.DividerItemDecoration;
import com.priravo.yibaifen.view.lazy.LazyFragmentPagerAdapter;

import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * mUserCache, mUnbinder and mSubscription are not declared here, so they come from
 * UserInfoBasedFragment. That base class also calls onUserInfoUpdated.
 */
public class MyFragment extends UserInfoBasedFragment  implements LazyFragmentPagerAdapter.Laziable {

    /**
     * Any broadcast with this action makes mInfoUpdatedReceiver re-run initUI, which redraws the
     * header and the grid.
     */
    public static final String MYFRAGMENT_INFO_UPDATED_BROADCAST_ACTION = "my fragment info updated broadcast action com.priravo.yibaifen";

    /**
     * ACache keys that hold the "timelong" value sent with each refresh request. The
     * exercise-category and examination keys get the current bank id appended, so bank "70" uses
     * "KEY_EXAMINATION70".
     */
    public static final String KEY_STOREHOUSE = "KEY_STOREHOUSE";
    public static final String KEY_CHAPTER = "KEY_CHAPTER";
    public static final String KEY_EXERCISECATEGORY = "KEY_EXERCISECATEGORY";
    public static final String KEY_EXAMINATION = "KEY_EXAMINATION";
    /**
     * Request code for the bank chooser opened by tile 15, checked again in onActivityResult.
     */
    public static int FLAG_CHOOSE_TK = 1000;
    /**
     * Message codes posted to handler, one for each of the four refresh steps. Each code tells
     * handleMessage which cache key to reset.
     */
    private static final int MSG_STOREHOUSE = 1;
    private static final int MSG_CHAPTER = 2;
    private static final int MSG_EXERCISECATEGORY = 3;
    private static final int MSG_EXAMINATION = 4;

    /**
     * ButterKnife.bind in onCreateView injects the fields below, so they are null before that
     * call. ButterKnife needs them non-private.
     */
    @BindView(R.id.avatar_img_user)
    SImageView mAvatarUser;
    @BindView(R.id.user_nick)
    TextView mUserNick;
    @BindView(R.id.is_vip)
    ImageView mVip;
    /**
     * Unread-message dot. queryUserMessageInfo shows or hides it, and the logged-out branch of
     * initUI hides it.
     */
    @BindView(R.id.has_msg)
    RoundTextView mHasMsg;
    @BindView(R.id.my_integral)
    TextView mIntegral;
    /**
     * Sign-in button. initUI and a successful userSign switch its text between the signed and
     * unsigned labels.
     */
    @BindView(R.id.qiandao_btn)
    RoundTextView mQisndao;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Container shown only for a logged-in user. The logged-out branch of initUI hides it.
     */
    @BindView(R.id.login_info)
    LinearLayout mLogin;
    /**
     * One view serves two roles: it reads as the login prompt when logged out and as the share
     * entry when logged in. toLoginOrShare branches the same way.
     */
    @BindView(R.id.to_login)
    TextView mTologin;
    /**
     * Shows "city-bankName" built from the local settings row and the decrypted bank name,
     * refreshed in initUI and onResume.
     */
    @BindView(R.id.area_tiku)
    TextView marea_tiku;

    /**
     * Created once in initRecyclerView. recyclerViewAddData empties and refills it on every
     * refresh.
     */
    private GridItemAdapter mGridItemAdapter;
    /**
     * Kept as a field so the sheet's own click listeners can dismiss it.
     */
    private ActionSheet actionSheet;
    /**
     * Results of the identity queries for school, coach and partner. Each stays null until its
     * query returns code 200 with data, and tiles 10 to 13 check them before opening detail
     * screens.
     */
    private MobileSchoolVo mobileSchoolVo;
    private MobileCoachVo mobileCoachVo;
    private MobilePartnerVo mobilePartnerVo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be set before initUI and the receivers run, because they all read login state from
        // it.
        mUserCache = UserCache.getInstance(getActivity());
        View rootView = inflater.inflate(R.layout.mine_fm_layout, container, false);
        // Binding has to happen before initRecyclerView and initUI, which touch the bound views.
        mUnbinder = ButterKnife.bind(this, rootView);
        IntentFilter infoUpdatedFilter = new IntentFilter(MYFRAGMENT_INFO_UPDATED_BROADCAST_ACTION);
        // Registered on the host activity, not the fragment. onDestroyView unregisters the same
        // three receivers, so every register here needs a matching unregister there.
        getActivity().registerReceiver(mInfoUpdatedReceiver, infoUpdatedFilter);
        // Listens for a custom action by its literal string, so whoever sends it has to use
        // exactly this text.
        IntentFilter newMessageFilter = new IntentFilter("user has new msg");
        getActivity().registerReceiver(mNewMessageReceiver, newMessageFilter);
        // ACTION_DATE_CHANGED is the system broadcast sent when the calendar date changes.
        IntentFilter dateFilter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        getActivity().registerReceiver(mDateChangedReceiver, dateFilter);
        // initRecyclerView creates mGridItemAdapter, and recyclerViewAddData inside initUI uses
        // it, so this order is required.
        initRecyclerView();
        initUI();
        return rootView;
    }

    /**
     * A new-message broadcast only re-asks the server for the unread flag, and only when a session
     * exists. A logged-out user gets no request.
     */
    BroadcastReceiver mNewMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mUserCache.isLogined()) {
                queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(), mUserCache.getmUserSession().getToken());
            }
        }
    };

    /**
     * When the date changes, the user cache is asked to refresh its session. The header is not
     * redrawn here.
     */
    BroadcastReceiver mDateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mUserCache.userUpdateSession();
        }
    };

    /**
     * Re-reads everything through initUI whenever the info-updated action is broadcast.
     */
    BroadcastReceiver mInfoUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initUI();
        }
    };


    /**
     * Both arguments are ignored and the whole header is rebuilt. Any exception from initUI is
     * dropped, so a failed rebuild leaves the previous state on screen.
     */
    @Override
    public void onUserInfoUpdated(boolean hasNewMessage, int type) {
        try {
            initUI();
        } catch (Exception e) {

        }
    }

    /**
     * Runs each time the fragment comes back to the foreground, for example after the bank chooser
     * closes. It refreshes the bank label and the unread dot without rebuilding the grid.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // Settings row 1 holds the selected city and the selected bank id. That id is stored
            // as a string, so it is converted to Long before the bank lookup.
            LocalInfo localInfo = LocalDao.queryById(1L);
            String tikuName = TikuDao.queryById(Long.valueOf(localInfo.getUser_tiku_id())).getName();
            // Bank names are stored encrypted, so they are decrypted before display. A missing
            // row, an unparsable id or a decryption failure lands in the catch below and leaves
            // the old label.
            marea_tiku.setText(localInfo.getUser_select_city() + "-" + AESCrypt.decrypt("YOUR_AES_KEY", tikuName));

            if (mUserCache.isLogined()) {
                queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(), mUserCache.getmUserSession().getToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the header and grid from local data and the cached session, then starts server
     * queries for identity details and unread messages.
     */
    private void initUI() {
        try {
            LocalInfo localInfo = LocalDao.queryById(1L);
            String tikuName = TikuDao.queryById(Long.valueOf(localInfo.getUser_tiku_id())).getName();
            // Same label logic as onResume. A failure here is caught so the rest of the header
            // still updates.
            marea_tiku.setText(localInfo.getUser_select_city() + "-" + AESCrypt.decrypt("YOUR_AES_KEY", tikuName));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The grid is rebuilt before the login check and again inside the logged-in branch. Each
        // call clears the adapter first, so nothing is duplicated.
        recyclerViewAddData();
        if (mUserCache.isLogined()) {
            mLogin.setVisibility(View.VISIBLE);
            // Logged in, the same view is the share entry (see toLoginOrShare).
            mTologin.setText("分享");
            MobileUserSession mobileUserSession = mUserCache.getmUserSession();
            MobileUserVo mobileUserVo = mobileUserSession.getUser();
            // An empty or missing avatar path shows the default image. Otherwise the relative path
            // is appended to SERVER_URL, with the default image as the error fallback.
            if (TextUtils.isEmpty(mobileUserVo.getHeadimg())) {
                mAvatarUser.setIdRes(R.mipmap.head_default);
            } else {
                mAvatarUser.setErrPicResID(R.mipmap.head_default).setImageUrls(UrlConstant.SERVER_URL + mobileUserVo.getHeadimg());
            }

            // Falls back to the phone number when the nickname is empty.
            if (!TextUtils.isEmpty(mobileUserVo.getNick_name())) {
                mUserNick.setText(mobileUserVo.getNick_name());
            } else {
                mUserNick.setText(mobileUserVo.getPhone());
            }
            // is_vip is an Integer. The null check avoids an unboxing exception, and only the
            // value 1 shows the badge.
            if (mobileUserVo.getIs_vip() != null && mobileUserVo.getIs_vip() == 1) {
                mVip.setVisibility(View.VISIBLE);
            } else {
                mVip.setVisibility(View.GONE);
            }
            // A null point total is shown as "0" rather than the text "null".
            if (mobileUserSession.getUser().getIntegral() != null) {
                mIntegral.setText(mobileUserVo.getIntegral() + "");
            } else {
                mIntegral.setText("0");
            }

            // Any is_sign value above 0 counts as signed in today. Null or 0 shows the plain
            // sign-in label.
            if (mobileUserVo.getIs_sign() != null && mobileUserVo.getIs_sign() > 0) {
                mQisndao.setText("已签到");
            } else {
                mQisndao.setText("签到");
            }
            recyclerViewAddData();
            // A non-null result from IdentityUtil.contain means the user holds that identity code.
            // Code 1 leads to the school query, 2 to the coach query and 3 to the partner query. A
            // user can hold several, and each fires its own request.
            if (IdentityUtil.contain(mobileUserVo.getIdentitis(), 1) != null) {
                queryShoolInfo(mobileUserVo.getId(), mobileUserSession.getToken());
            }
            if (IdentityUtil.contain(mobileUserVo.getIdentitis(), 2) != null) {
                queryCoachInfo(mobileUserVo.getId(), mobileUserSession.getToken());
            }
            if (IdentityUtil.contain(mobileUserVo.getIdentitis(), 3) != null) {
                queryPartnerInfo(mobileUserVo.getId(), mobileUserSession.getToken());
            }
            // The unread-message query runs on every logged-in refresh, whatever identities the
            // user holds.
            queryUserMessageInfo(mUserCache.getmUserSession().getUser().getId(), mUserCache.getmUserSession().getToken());
        } else {
            // The logged-out state resets every header field to its default. Cached school, coach
            // and partner objects are not cleared here.
            mHasMsg.setVisibility(View.GONE);
            mLogin.setVisibility(View.GONE);
            mTologin.setVisibility(View.VISIBLE);
            mTologin.setText("登录/注册");
            mAvatarUser.setIdRes(R.mipmap.head_default);
            mUserNick.setText("");
            mIntegral.setText("0");
            mQisndao.setText("签到");
        }
    }

    private void initRecyclerView() {
        // Four tiles per row. Vertical scrolling is turned off, so the grid lays out all its rows
        // at full height instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // setHasFixedSize lets RecyclerView skip re-measuring itself when adapter contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        new DividerItemDecoration(getActivity(), 1, 2, R.color.divider_color);
        mGridItemAdapter = new GridItemAdapter(getActivity());
    }

    /**
     * Each call empties the adapter, reloads all tiles, re-attaches the adapter and replaces the
     * click listener, so it is safe to call repeatedly.
     */
    private void recyclerViewAddData() {
        mGridItemAdapter.clearItems();
        mGridItemAdapter.addItems(initRecyclerViewData());
        mRecyclerView.setAdapter(mGridItemAdapter);
        mGridItemAdapter.setItemClickListener((view, position) -> {
            // The switch works on each tile's id, not its position, so changing the order in
            // initRecyclerViewData does not change what a tile does. For example, position 0 holds
            // id 14 (orders).
            switch (mGridItemAdapter.getItemData(position).getId()) {
                // Tiles 0 to 2 need a login and a linked school, coach or partner id from the
                // session. The id is passed as a string extra named "id", and a missing link shows
                // a hint toast instead.
                case 0:
                    if (mUserCache.isLogined()) {
                        if (mUserCache.getmUserSession().getUser().getSchool_id() != null) {
                            Intent intent = new Intent(getActivity(), SchoolDetailActivity2.class);
                            intent.putExtra("id", "" + mUserCache.getmUserSession().getUser().getSchool_id());
                            startActivity(intent);
                        } else {
                            LecoUtil.showToast(getActivity(), "请到个人资料设置驾校");
                        }
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                case 1:
                    if (mUserCache.isLogined()) {
                        if (mUserCache.getmUserSession().getUser().getCoach_id() != null) {
                            Intent intent = new Intent(getActivity(), CoachDetailActivity2.class);
                            intent.putExtra("id", "" + mUserCache.getmUserSession().getUser().getCoach_id());
                            startActivity(intent);
                        } else {
                            LecoUtil.showToast(getActivity(), "请到个人资料设置教练");
                        }
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                case 2:
                    if (mUserCache.isLogined()) {
                        if (mUserCache.getmUserSession().getUser().getPartner_id() != null) {
                            Intent intent = new Intent(getActivity(), PartnerDetailActivity2.class);
                            intent.putExtra("id", "" + mUserCache.getmUserSession().getUser().getPartner_id());
                            startActivity(intent);
                        } else {
                            LecoUtil.showToast(getActivity(), "请到个人资料设置陪练");
                        }
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                // Opens the watched-video list only if the local video table has at least one row.
                case 3:
                    if (VideoDao.queryCount() > 0) {
                        startActivity(new Intent(getActivity(), MyVideoActivity.class));
                    } else {
                        LecoUtil.showToast(getActivity(), "您还没有看过视频");
                    }
                    break;
                // Non-VIP users go to the course purchase screen. VIP users with bank id 70, 8, 9
                // or 10 choose between two subjects, mapped to type 1 or 4. Any other bank opens
                // type 0 directly.
                case 4:
                    if (mUserCache.isLogined()) {
                        if (mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip() == 1) {
                            LocalInfo localInfo = LocalDao.queryById(1L);
                            String user_tiku_id = localInfo.getUser_tiku_id();
                            if (user_tiku_id.equals("70") || user_tiku_id.equals("8") || user_tiku_id.equals("9") || user_tiku_id.equals("10")) {
                                final String[] items = new String[]{"科目一", "科目四"};
                                NormalListDialog dialog = new NormalListDialog(getActivity(), items);
                                dialog.title("请选择")
                                        .titleBgColor(getResources().getColor(R.color.tag_blue))
                                        .show();

                                // Item 0 maps to type 1 and every other item to type 4. The dialog
                                // is dismissed after either choice.
                                dialog.setOnOperItemClickL((parent, itemView, itemPosition, id) -> {
                                    if (itemPosition == 0) {
                                        Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                                        intent.putExtra("type", 1);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                                        intent.putExtra("type", 4);
                                        startActivity(intent);
                                    }
                                    dialog.dismiss();
                                });
                            } else {
                                Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), VipCourseActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                    break;
                // Opens a page under SERVER_BASE_URL inside the in-app web view, with the page
                // title passed as "title".
                case 5:
                    Intent intent5 = new Intent(getActivity(), WebViewActivity.class);
                    intent5.putExtra("title", "违章查询");
                    intent5.putExtra("url", UrlConstant.SERVER_BASE_URL + "mobile/web/weizhang/index.htm");
                    startActivity(intent5);
                    break;
                case 6:
                    LecoUtil.showToast(getActivity(), "敬请期待");
                    break;
                // Starts all four refresh requests only when none is still running. Each step
                // clears its own flag before its request, so a second tap during a refresh shows
                // the "updating" toast.
                case 7:

                    MLog.e("updateStorehouseComplete && updateChapterComplete && updateExerciseCategoryComplete && updateExaminationComplete = " + (updateStorehouseComplete && updateChapterComplete && updateExerciseCategoryComplete && updateExaminationComplete));
                    if (updateStorehouseComplete && updateChapterComplete && updateExerciseCategoryComplete && updateExaminationComplete) {
                        // All four requests run concurrently; these calls only start them.
                        // Completion is tracked separately through the four flags and handler.
                        examStorehouse();
                        exerciseCategory();
                        chapterCategory();
                        examination();//开始更新题库
                    } else {
                        LecoUtil.showToast(getActivity(), "题库更新中...");
                    }
                    break;
                case 8:
                    Intent intent8 = new Intent(getActivity(), WebViewActivity.class);
                    intent8.putExtra("title", "充值中心");
                    intent8.putExtra("url", "http://h5.m.taobao.com/app/cz/cost.html");
                    startActivity(intent8);
                    break;
                case 9:
                    if (mUserCache.isLogined()) {
                        startActivity(new Intent(getActivity(), PersonalHomeActivity.class));
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                // Tiles 10 to 12 open the user's own profile screen when the identity is present,
                // or the enrollment screen otherwise. If the identity exists but its query has not
                // returned yet, the tap does nothing.
                case 10: {
                    if (mUserCache.isLogined()) {
                        if (IdentityUtil.contain(mUserCache.getmUserSession().getUser().getIdentitis(), 1) != null) {
                            if (mobileSchoolVo != null) {
                                Intent intent = new Intent(getActivity(), SchoolInfoActivity.class);
                                intent.putExtra("data", mobileSchoolVo);
                                startActivity(intent);
                            }
                        } else startActivity(new Intent(getActivity(), SchoolEnterActivity.class));
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                case 11: {
                    if (mUserCache.isLogined()) {
                        if (IdentityUtil.contain(mUserCache.getmUserSession().getUser().getIdentitis(), 2) != null) {
                            if (mobileCoachVo != null) {
                                Intent intent = new Intent(getActivity(), CoachInfoActivity.class);
                                intent.putExtra("data", mobileCoachVo);
                                startActivity(intent);
                            }
                        } else startActivity(new Intent(getActivity(), CoachEnterActivity.class));
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                case 12: {
                    if (mUserCache.isLogined()) {
                        if (IdentityUtil.contain(mUserCache.getmUserSession().getUser().getIdentitis(), 3) != null) {
                            if (mobilePartnerVo != null) {
                                Intent intent = new Intent(getActivity(), PartnerInfoActivity.class);
                                intent.putExtra("data", mobilePartnerVo);
                                startActivity(intent);
                            }
                        } else startActivity(new Intent(getActivity(), PartnerEnterActivity.class));
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                // ref_id is taken from the first non-null of school, coach or partner, in that
                // order. With none loaded, the screen opens without a ref_id extra.
                case 13: {
                    if (mUserCache.isLogined()) {
                        Intent intent = new Intent(getActivity(), SignInfoActivity.class);
                        if (mobileSchoolVo != null) {
                            intent.putExtra("ref_id", "" + mobileSchoolVo.getId());
                        } else if (mobileCoachVo != null) {
                            intent.putExtra("ref_id", "" + mobileCoachVo.getId());
                        } else if (mobilePartnerVo != null) {
                            intent.putExtra("ref_id", "" + mobilePartnerVo.getId());
                        }
                        startActivity(intent);
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                case 14: {
                    if (mUserCache.isLogined()) {
                        startActivity(new Intent(getActivity(), MyOrderActivity.class));
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                // Opened for a result using FLAG_CHOOSE_TK. The bank label is re-read in onResume
                // when the fragment returns.
                case 15: {
                    startActivityForResult(new Intent(getActivity(), FirstStepActivity.class), FLAG_CHOOSE_TK);
                    break;
                }
                case 16: {
                    if (mUserCache.isLogined()) {
                        startActivity(new Intent(getActivity(), MyFocusActivity.class));
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                case 17: {
                    if (mUserCache.isLogined()) {
                        startActivity(new Intent(getActivity(), QiandaoActivity.class));
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                case 18: {
                    if (mUserCache.isLogined()) {
                        startActivity(new Intent(getActivity(), ShopMgtActivity.class));
                    } else startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The inner block is reached only for RESULT_OK together with FLAG_CHOOSE_TK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FLAG_CHOOSE_TK) {

            }
        }
    }

    /**
     * Builds the tile definitions. Each TGridItem carries the id that the click switch uses, an
     * icon resource and a label.
     */
    private List<TGridItem> initRecyclerViewData() {
        List<TGridItem> list = new ArrayList<>();
        TGridItem tGridItem = new TGridItem();
        tGridItem.setId(0);
        tGridItem.setResId(R.mipmap.wdjx);
        tGridItem.setName("我的驾校");

        TGridItem tGridItem1 = new TGridItem();
        tGridItem1.setId(1);
        tGridItem1.setResId(R.mipmap.wdjl);
        tGridItem1.setName("我的教练");

        TGridItem tGridItem2 = new TGridItem();
        tGridItem2.setId(2);
        tGridItem2.setResId(R.mipmap.wdpl);
        tGridItem2.setName("我的陪练");

        TGridItem tGridItem13 = new TGridItem();
        tGridItem13.setId(13);
        tGridItem13.setResId(R.mipmap.wdxy);
        tGridItem13.setName("我的学员");

        TGridItem tGridItem3 = new TGridItem();
        tGridItem3.setId(3);
        tGridItem3.setResId(R.mipmap.wdsp);
        tGridItem3.setName("我的视频");

        TGridItem tGridItem4 = new TGridItem();
        tGridItem4.setId(4);
        tGridItem4.setResId(R.mipmap.vipbg);
        tGridItem4.setName("VIP保过");

        TGridItem tGridItem5 = new TGridItem();
        tGridItem5.setId(5);
        tGridItem5.setResId(R.mipmap.wzcx);
        tGridItem5.setName("违章查询");

        TGridItem tGridItem6 = new TGridItem();
        tGridItem6.setId(6);
        tGridItem6.setResId(R.mipmap.gkbp);
        tGridItem6.setName("挂科包赔");

        TGridItem tGridItem7 = new TGridItem();
        tGridItem7.setId(7);
        tGridItem7.setResId(R.mipmap.tkgx);
        tGridItem7.setName("题库更新");

        TGridItem tGridItem8 = new TGridItem();
        tGridItem8.setId(8);
        tGridItem8.setResId(R.mipmap.czzx);
        tGridItem8.setName("充值中心");

        TGridItem tGridItem9 = new TGridItem();
        tGridItem9.setId(9);
        tGridItem9.setResId(R.mipmap.grzy);
        tGridItem9.setName("个人主页");

        TGridItem orderItem = new TGridItem();
        orderItem.setId(14);
        orderItem.setResId(R.mipmap.wode_bmxx);
        orderItem.setName("我的订单");

        TGridItem tiku = new TGridItem();
        tiku.setId(15);
        tiku.setResId(R.mipmap.wode_wdtk);
        tiku.setName("我的题库");

        TGridItem gz = new TGridItem();
        gz.setId(16);
        gz.setResId(R.mipmap.wode_wdgz);
        gz.setName("我的关注");

        TGridItem qd = new TGridItem();
        qd.setId(17);
        qd.setResId(R.mipmap.wode_qd);
        qd.setName("签到");

        // The add order sets the on-screen order: ids 14, 15, 16, 17, 0, 1, 2, 13, 3, 5, 6, 7, 8,
        // 9, 10, 11, 12, 18. That makes 18 tiles, or four full rows of four plus two tiles in the
        // last row.
        list.add(orderItem);
        list.add(tiku);
        list.add(gz);
        list.add(qd);

        list.add(tGridItem);
        list.add(tGridItem1);
        list.add(tGridItem2);
        list.add(tGridItem13);
        list.add(tGridItem3);
        list.add(tGridItem5);
        list.add(tGridItem6);
        list.add(tGridItem7);
        list.add(tGridItem8);
        list.add(tGridItem9);

        TGridItem tGridItem10 = new TGridItem();
        tGridItem10.setId(10);
        tGridItem10.setResId(R.mipmap.jiaxiaoruzhu);
        tGridItem10.setName("驾校入驻");
        TGridItem tGridItem11 = new TGridItem();
        tGridItem11.setId(11);
        tGridItem11.setResId(R.mipmap.jiaolianruzhu);
        tGridItem11.setName("教练入驻");
        TGridItem tGridItem12 = new TGridItem();
        tGridItem12.setId(12);
        tGridItem12.setResId(R.mipmap.peilianruzhu);
        tGridItem12.setName("陪练入驻");
        // The enrollment tiles and the shop tile are added last, so they fill the final rows.
        list.add(tGridItem10);
        list.add(tGridItem11);
        list.add(tGridItem12);
        TGridItem shopItem = new TGridItem();
        shopItem.setId(18);
        shopItem.setResId(R.mipmap.shangjiaruzhu);
        shopItem.setName("商家入驻");
        list.add(shopItem);
        return list;
    }

    /**
     * The header click handlers below are bound by ButterKnife, and each one is gated by
     * noDoubleClick so quick repeated taps open only one screen.
     */
    @OnClick(R.id.setting)
    void toSetting() {
        if (LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }
    }

    @OnClick(R.id.msg_btn)
    void toMsgCenter() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                startActivity(new Intent(getActivity(), MsgCenterActivity.class));
            } else startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.to_my_integral)
    void toMyIntegral() {
        if (LecoUtil.noDoubleClick()) {
            startActivity(new Intent(getActivity(), MyIntegralActivity.class));
        }
    }

    @OnClick(R.id.avatar_img_user)
    void topersonal() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                startActivity(new Intent(getActivity(), PersonalActivity.class));
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    /**
     * Already signed in today opens the sign-in history. Otherwise a sign-in request is sent.
     * Without a network connection the tap does nothing, and logged-out users are sent to login.
     */
    @OnClick(R.id.qiandao_btn)
    void qiandao() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                if (LecoUtil.isNetworkAvailable(getActivity())) {
                    MobileUserSession mobileUserSession = mUserCache.getmUserSession();
                    MobileUserVo mobileUserVo = mobileUserSession.getUser();
                    if (mobileUserVo.getIs_sign() != null && mobileUserVo.getIs_sign() > 0) {
                        startActivity(new Intent(getActivity(), QiandaoActivity.class));
                    } else {
                        userSign(mobileUserSession.getUser().getId(), mobileUserSession.getToken());
                    }
                }
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }
    }

    /**
     * Although bound to the my_order view, this runs the same VIP branching as tile 4: it picks
     * between the VIP course screen with type 0, 1 or 4 and the purchase screen.
     */
    @OnClick(R.id.my_order)
    void toMyOrder() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                if (mUserCache.getmUserSession().getUser().getIs_vip() != null && mUserCache.getmUserSession().getUser().getIs_vip() == 1) {
                    LocalInfo localInfo = LocalDao.queryById(1L);
                    String user_tiku_id = localInfo.getUser_tiku_id();
                    // Same four bank ids as tile 4 trigger the two-subject choice.
                    if (user_tiku_id.equals("70") || user_tiku_id.equals("8") || user_tiku_id.equals("9") || user_tiku_id.equals("10")) {
                        final String[] items = new String[]{"科目一", "科目四"};
                        NormalListDialog dialog = new NormalListDialog(getActivity(), items);
                        dialog.title("请选择")
                                .titleBgColor(getResources().getColor(R.color.tag_blue))
                                .show();

                        dialog.setOnOperItemClickL((parent, view, position, id) -> {
                            if (position == 0) {
                                Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                                intent.putExtra("type", 1);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                                intent.putExtra("type", 4);
                                startActivity(intent);
                            }
                            dialog.dismiss();
                        });
                    } else {
                        Intent intent = new Intent(getActivity(), VIPkechengActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), VipCourseActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * The view bound here is to_my_tiku, but the handler opens the income screen for logged-in
     * users.
     */
    @OnClick(R.id.to_my_tiku)
    void toMyIncome() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                startActivity(new Intent(getActivity(), MyIncomeActivity.class));
            } else startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Bound to the lly_foucus view; opens the contacts screen.
     */
    @OnClick(R.id.lly_foucus)
    void toMyContacts() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                startActivity(new Intent(getActivity(), MyContactsActivity.class));
            } else startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Logged-in users with identity code 2 get an action sheet with two share options. Other
     * logged-in users go straight to the image-share screen, and logged-out users go to login.
     */
    @OnClick(R.id.to_login)
    void toLoginOrShare() {
        if (LecoUtil.noDoubleClick()) {
            if (mUserCache.isLogined()) {
                // Without braces, the if governs only the single builder statement, and the else
                // pairs with this if.
                if (IdentityUtil.contain(mUserCache.getUserSession().getUser().getIdentitis(), 2) != null)
                    actionSheet = new ActionSheet.DialogBuilder(getActivity())
                            .setCancel("取消")
                            .setTitleTextColor(Color.parseColor("#ff69b4"))
                            .setCancelTextColor(Color.parseColor("#aaaaaa"))
                            .setSheetTextColor(Color.parseColor("#1e90ff"))
                            .addSheet("分享图片", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), MyShareActivity.class);
                                    startActivity(intent);
                                    actionSheet.dismiss();
                                }
                            })
                            .addSheet("分享账号", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), MyShareCreateAccountActivity.class);
                                    startActivity(intent);
                                    actionSheet.dismiss();
                                }
                            })
                            .addCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    actionSheet.dismiss();
                                }
                            }).create();
                else startActivity(new Intent(getActivity(), MyShareActivity.class));
            } else startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Unregisters the three receivers that onCreateView registered on the activity. The null
     * checks pass whenever the fields still hold their initial receivers.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mInfoUpdatedReceiver != null) getActivity().unregisterReceiver(mInfoUpdatedReceiver);
        if (mDateChangedReceiver != null) getActivity().unregisterReceiver(mDateChangedReceiver);
        if (mNewMessageReceiver != null) getActivity().unregisterReceiver(mNewMessageReceiver);
    }

    /**
     * Asks the server to record today's sign-in. Code 200 refreshes the session, flips the button
     * label and toasts the streak: a sign_count of 5 gives the text with "5" in it. Code -201 logs
     * out and opens login. Errors are ignored.
     */
    private void userSign(int user_id, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_type", "android");
        params.put("token", token);
        // Every request in this class overwrites mSubscription, so it holds only the most recent
        // one.
        mSubscription = NetworkUtil.getApiService().userSign(params)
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
                            // The data payload is serialized back to JSON and parsed as
                            // TSignCheck, which turns the untyped data into the typed object.
                            TSignCheck signCheck = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), TSignCheck.class);
                            mUserCache.userUpdateSession();
                            mQisndao.setText("已签到");
                            LecoUtil.showToast(getActivity(), "当前已连续签到" + signCheck.getSign_count() + "天");
                        } else if (resultJson.getCode() == -201) {
                            mUserCache.logout();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Fetches the school record for a user with identity code 1. A result is stored for tiles 10
     * and 13 and the grid is rebuilt. Code -201 logs out without opening login.
     */
    private void queryShoolInfo(int user_id, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_type", "android");
        params.put("token", token);
        mSubscription = NetworkUtil.getApiService().queryShoolInfo(params)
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
                                // Same JSON round trip as userSign. A null parse result leaves the
                                // previously stored school untouched.
                                MobileSchoolVo mobileSchoolVo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), MobileSchoolVo.class);
                                if (mobileSchoolVo != null) {
                                    MyFragment.this.mobileSchoolVo = mobileSchoolVo;
                                    recyclerViewAddData();
                                }
                            }
                        } else if (resultJson.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /**
     * Fetches the coach record for identity code 2 and only stores it. Unlike the school and
     * partner queries, it does not rebuild the grid.
     */
    private void queryCoachInfo(int user_id, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_type", "android");
        params.put("token", token);
        mSubscription = NetworkUtil.getApiService().queryCoachInfo(params)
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
                                MobileCoachVo mobileCoachVo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), MobileCoachVo.class);
                                if (mobileCoachVo != null) {
                                    MyFragment.this.mobileCoachVo = mobileCoachVo;
                                }
                            }

                        } else if (resultJson.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /**
     * Fetches the partner record for identity code 3, stores it and rebuilds the grid. Code -201
     * logs out.
     */
    private void queryPartnerInfo(int user_id, String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("client_type", "android");
        params.put("token", token);
        mSubscription = NetworkUtil.getApiService().queryPartnerInfo(params)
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
                                MobilePartnerVo mobilePartnerVo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), MobilePartnerVo.class);
                                if (mobilePartnerVo != null) {
                                    MyFragment.this.mobilePartnerVo = mobilePartnerVo;
                                    recyclerViewAddData();
                                }
                            }
                        } else if (resultJson.getCode() == -201) {
                            mUserCache.logout();
                        }
                    }
                });
    }

    /**
     * Drives the unread dot. Only code 200 with data changes it: has_message above 0 shows it, and
     * null or 0 hides it. Other codes and errors leave it as it was.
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
                                UserMessageVo userMessageVo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), UserMessageVo.class);
                                if (userMessageVo.getHas_message() != null && userMessageVo.getHas_message() > 0) {
                                    mHasMsg.setVisibility(View.VISIBLE);
                                } else {
                                    mHasMsg.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * One progress dialog shared by all four refresh steps, built on first use by
     * showUpdateDialog.
     */
    AlertDialog alertDialog;
    /**
     * The flags start true so the first tap on tile 7 is accepted. Each step sets its flag false
     * before its request and true again on error or after its rows are written. The dialog closes
     * only when all four are true.
     */
    boolean updateStorehouseComplete = true, updateChapterComplete = true, updateExerciseCategoryComplete = true, updateExaminationComplete = true;

    /**
     * Downloads the exam storehouse list. The cached timelong, or "0" when absent, is sent with a
     * "sgin" value computed from it. If encryption throws, the request is sent without "sgin".
     */
    public void examStorehouse() {
        showUpdateDialog();
        Map<String, Object> params = new HashMap<>();

        // This key has no bank suffix, so one value serves all banks.
        String time = ACache.get(getActivity()).getAsString(KEY_STOREHOUSE);
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        MLog.d("examStorehouse time " + time);
        params.put("timelong", time);
        try {
            params.put("sgin", LecoUtil.MD5Base64(AESCrypt.encrypt("YOUR_AES_KEY", "" + time)));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // The flag is cleared before the request is sent, so tile 7 refuses new taps until this
        // step reports back.
        updateStorehouseComplete = false;
        Log.d("main", params.toString());
        NetworkUtil.getApiServiceNoGson().examStorehouse(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        updateStorehouseComplete = true;
                        closeUpdateDialog("examStorehouse");
                    }
                    @Override
                    public void onNext(String resultJson) {
                        MLog.e("dddd examStorehouse resultJson = " + resultJson);
                        // The TypeToken keeps the List element type at runtime so Gson can build
                        // TExamStorehouse objects.
                        Type listType = new TypeToken<List<TExamStorehouse>>() {
                        }.getType();
                        List<TExamStorehouse> storehouseList = GsonUtil.getGson().fromJson(resultJson, listType);
                        // Only a non-empty list replaces stored rows. An empty or null parse still
                        // marks the step done, keeping the old rows.
                        if (storehouseList != null && storehouseList.size() > 0) {
                            // Old rows are deleted on the main thread before the worker starts
                            // inserting, so the table is empty until the inserts finish.
                            TikuDao.deleteAll();
                            ThreadUtil.runInThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (TExamStorehouse storehouse : storehouseList) {
                                        TikuDao.insertExamStorehouse(storehouse);
                                    }
                                    // The flag is set on the worker thread, then handler finishes
                                    // the step on its own thread by closing the dialog and
                                    // resetting the cache key.
                                    updateStorehouseComplete = true;
                                    handler.sendEmptyMessage(MSG_STOREHOUSE);
                                }
                            });
                        } else {
                            updateStorehouseComplete = true;
                            handler.sendEmptyMessage(MSG_STOREHOUSE);
                        }
                    }
                });

    }

    /**
     * Downloads chapter categories with the same request pattern as examStorehouse, using an
     * unsuffixed cache key.
     */
    public void chapterCategory() {
        showUpdateDialog();
        Map<String, Object> params = new HashMap<>();

        String time = ACache.get(getActivity()).getAsString(KEY_CHAPTER);
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        MLog.d("chapterCategory time " + time);
        params.put("timelong", time);
        try {
            params.put("sgin", LecoUtil.MD5Base64(AESCrypt.encrypt("YOUR_AES_KEY", "" + time)));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        updateChapterComplete = false;
        NetworkUtil.getApiServiceNoGson().chapterCategory(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        updateChapterComplete = true;
                        closeUpdateDialog("chapterCategory");
                    }
                    @Override
                    public void onNext(String resultJson) {
                        MLog.e("dddd chapterCategory resultJson = " + resultJson);
                        Type listType = new TypeToken<List<TChapterCategory>>() {
                        }.getType();
                        List<TChapterCategory> chapterCategoryList = GsonUtil.getGson().fromJson(resultJson, listType);
                        // No rows are deleted before inserting here. What happens to an existing
                        // chapter depends on insertChapter.
                        if (chapterCategoryList != null && chapterCategoryList.size() > 0) {
                            ThreadUtil.runInThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (TChapterCategory chapter : chapterCategoryList) {
                                        ChapterDao.insertChapter(chapter);
                                    }
                                    updateChapterComplete = true;
                                    handler.sendEmptyMessage(MSG_CHAPTER);
                                }
                            });
                        } else {
                            updateChapterComplete = true;
                            handler.sendEmptyMessage(MSG_CHAPTER);
                        }
                    }
                });

    }

    /**
     * Downloads exercise categories for the currently selected bank. The cache key gets the bank
     * id suffix, and the bank id is also sent as "id".
     */
    public void exerciseCategory() {
        showUpdateDialog();
        Map<String, Object> params = new HashMap<>();

        String time = ACache.get(getActivity()).getAsString(KEY_EXERCISECATEGORY
                + LocalDao.queryById(1L).getUser_tiku_id());
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        MLog.d("exerciseCategory time " + time);
        params.put("timelong", time);
        params.put("id", LocalDao.queryById(1L).getUser_tiku_id());
        try {
            params.put("sgin", LecoUtil.MD5Base64(AESCrypt.encrypt("YOUR_AES_KEY", "" + time)));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        updateExerciseCategoryComplete = false;
        NetworkUtil.getApiServiceNoGson().exerciseCategory(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        updateExerciseCategoryComplete = true;
                        closeUpdateDialog("exerciseCategory");
                    }
                    @Override
                    public void onNext(String resultJson) {
                        MLog.e("dddd exerciseCategory resultJson = " + resultJson);
                        Type listType = new TypeToken<List<TExerciseCategory>>() {
                        }.getType();
                        List<TExerciseCategory> exerciseCategoryList = GsonUtil.getGson().fromJson(resultJson, listType);
                        if (exerciseCategoryList != null && exerciseCategoryList.size() > 0) {
                            // Only the selected bank's categories are removed, on the main thread,
                            // before the worker inserts the new list.
                            FenleiDao.deleteAllByTiku(LocalDao.queryById(1L).getUser_tiku_id());
                            ThreadUtil.runInThread(new Runnable() {
                                @Override
                                public void run() {
                                    for (TExerciseCategory category : exerciseCategoryList) {
                                        FenleiDao.insertExamination(category);
                                    }
                                    updateExerciseCategoryComplete = true;
                                    handler.sendEmptyMessage(MSG_EXERCISECATEGORY);
                                }
                            });
                        } else {
                            updateExerciseCategoryComplete = true;
                            handler.sendEmptyMessage(MSG_EXERCISECATEGORY);
                        }
                    }
                });
    }

    /**
     * Downloads questions for the selected bank. localInfo is read once here, so the delete and
     * inserts below use the bank id as it was when the refresh started.
     */
    public void examination() {
        showUpdateDialog();
        LocalInfo localInfo = LocalDao.queryById(1L);
        Map<String, Object> params = new HashMap<>();
        String time = ACache.get(getActivity()).getAsString(KEY_EXAMINATION + localInfo.getUser_tiku_id());
        MLog.d(" getUser_tiku_id " + localInfo.getUser_tiku_id());
        if (TextUtils.isEmpty(time)) {
            time = "0";
        }
        MLog.d("examination time " + time);
        params.put("timelong", time);
        params.put("id", localInfo.getUser_tiku_id());
        try {
            // time is already a String, so this signs the same value the other steps build with
            // string concatenation.
            params.put("sgin", LecoUtil.MD5Base64(AESCrypt.encrypt("YOUR_AES_KEY", time)));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        updateExaminationComplete = false;
        NetworkUtil.getApiServiceNoGson().examination(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        updateExaminationComplete = true;
                        closeUpdateDialog("examination");
                    }
                    @Override
                    public void onNext(String resultJson) {
                        // An empty body is treated as "already up to date" and completes the step
                        // without parsing.
                        if (TextUtils.isEmpty(resultJson)){
                            LecoUtil.showToast(getActivity(), "已经是最新题库");
                            updateExaminationComplete = true;
                            handler.sendEmptyMessage(MSG_EXAMINATION);
                            return;
                        }
                        MLog.e("dddd examination resultJson = " + resultJson);
                        Type listType = new TypeToken<List<TExamination>>() {
                        }.getType();
                        List<TExamination> examinationList = GsonUtil.getGson().fromJson(resultJson, listType);
                        // A non-empty list shows an "updating" toast. The selected bank's
                        // questions are then deleted and re-inserted entirely on the worker
                        // thread.
                        if (examinationList != null && examinationList.size() > 0) {
                            LecoUtil.showToast(getActivity(), "正在更新题库...");
                            ThreadUtil.runInThread(new Runnable() {
                                @Override
                                public void run() {
                                    ExamDao.deleteAllByTiku(localInfo.getUser_tiku_id());
                                    for (TExamination examination : examinationList) {
                                        ExamDao.insertExamination(examination);
                                    }
                                    updateExaminationComplete = true;
                                    handler.sendEmptyMessage(MSG_EXAMINATION);
                                }
                            });
                        } else {
                            // A parse that yields null or an empty list also counts as up to date
                            // and completes the step.
                            LecoUtil.showToast(getActivity(), "已经是最新题库");
                            updateExaminationComplete = true;
                            handler.sendEmptyMessage(MSG_EXAMINATION);
                        }
                    }
                });
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * fragment. Worker threads post here to finish each step there; a step that finishes after the
     * fragment has left its activity is not handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips all handling once the fragment has no activity, because closing the dialog and
            // writing ACache both need it.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_STOREHOUSE:
                    closeUpdateDialog("MSG_STOREHOUSE");
                    // After each step finishes, its key is stored as "0". The next refresh
                    // therefore sends timelong "0" again for that step.
                    ACache.get(getActivity()).put(KEY_STOREHOUSE, "0");
                    break;
                case MSG_CHAPTER:
                    closeUpdateDialog("MSG_CHAPTER");
                    ACache.get(getActivity()).put(KEY_CHAPTER, "0");
                    break;
                case MSG_EXERCISECATEGORY:
                    closeUpdateDialog("MSG_EXERCISECATEGORY");
                    // The bank id is read again at completion time to build the suffixed key, so a
                    // bank change mid-refresh would reset the new bank's key.
                    ACache.get(getActivity()).put(KEY_EXERCISECATEGORY + LocalDao.queryById(1L).getUser_tiku_id(), "0");
                    break;
                case MSG_EXAMINATION:
                    closeUpdateDialog("MSG_EXAMINATION");
                    // Only the examination step shows a completion toast. It comes after the
                    // dialog check, so the dialog may still be open for other steps.
                    LecoUtil.showToast(getActivity(), "已经更新为最新题库");
                    ACache.get(getActivity()).put(KEY_EXAMINATION + LocalDao.queryById(1L).getUser_tiku_id(), "0");
                    break;
            }
        }
    };

    /**
     * Synchronized so that tile 7's four back-to-back calls see a single dialog instance. Only the
     * first call builds it, and later calls just re-show it if it was dismissed.
     */
    private synchronized void showUpdateDialog() {
        MLog.d("showUpdateDialog  ..."+alertDialog);
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(getActivity()).create();
            // The window's content view is set after show(), so the dialog's own layout, installed
            // when it is first shown, does not replace the progress layout.
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            // The back key can close the dialog but a touch outside cannot. Closing it does not
            // stop the running steps.
            alertDialog.setCancelable(true);
            alertDialog.getWindow().setContentView(R.layout.progress_layout);
            TextView textHint = alertDialog.findViewById(R.id.hint_content);
            textHint.setText("正在更新题库...");
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Dismisses only when every step has reported back. For example, if storehouse finishes first,
     * the flags are true, false, false, false and the dialog stays open. The last step to finish
     * closes it. The tag is only used in the log.
     */
    private void closeUpdateDialog(String tag) {
        MLog.d("closeUpdateDialog  ..."+tag);
        MLog.d("updateStorehouseComplete  ..."+updateStorehouseComplete);
        MLog.d("updateChapterComplete  ..."+updateChapterComplete);
        MLog.d("updateExerciseCategoryComplete  ..."+updateExerciseCategoryComplete);
        MLog.d("updateExaminationComplete  ..."+updateExaminationComplete);
        if (alertDialog != null && updateStorehouseComplete && updateChapterComplete && updateExerciseCategoryComplete && updateExaminationComplete) {
            alertDialog.dismiss();
        }
    }
}
