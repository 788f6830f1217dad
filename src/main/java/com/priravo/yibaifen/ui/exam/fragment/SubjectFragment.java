/*
 * Holds the shared behaviour of the 科一 and 科四 pages. Subclasses supply type(), layout(), the
 * exam-rules help id and title, and the mock exam screen, and onCreateView inflates layout() and
 * binds it. Each entry method checks LecoUtil.noDoubleClick() and then opens a screen through
 * open(), usually passing type() as the "type" extra so that one screen serves both subjects. The
 * VIP entries also read the login state from UserCache, and toKaogui() first fetches the rules
 * page from the server. mUnbinder and mSubscription are inherited from BaseFragment.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.priravo.yibaifen.base.fragment.BaseFragment;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.THelp;
import com.priravo.yibaifen.network.NetworkUtil;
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
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.SharedPreUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The 科一 / 科四 page of the 考驾照 tab (banks 70/8/9/10). Each entry does what DriveFragment's
 * entry of the same name does for the other banks, for this page's subject type (1 or 4).
 */
abstract class SubjectFragment extends BaseFragment {
    BGABanner mBanner;
    RecyclerView mRecyclerView;

    /** 1 for 科目一, 4 for 科目四. */
    protected abstract int type();

    /**
     * Inflated by onCreateView, which then binds its views with ButterKnife.
     */
    protected abstract int layout();

    /** The help entry with this subject's exam rules, and its title. */
    protected abstract int kaoguiHelpId();

    /**
     * Title of the WebViewActivity that toKaogui() opens.
     */
    protected abstract String kaoguiTitle();

    /**
     * Screen that toMockExam() opens, with no extras.
     */
    protected abstract Class<?> mockExamActivity();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view.
        View view = inflater.inflate(layout(), container, false);
        // The Unbinder goes into the inherited mUnbinder field.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    private UserCache user() {
        return UserCache.getInstance(getActivity());
    }

    /**
     * Extras come as key/value pairs: keys must be Strings, and values must be Boolean or Integer,
     * since any other value fails the Integer cast. An odd count reads past the end of the array.
     * For example, open(Exam2modelPagerActivity.class, "type", 4, "do", true) puts an int type of
     * 4 and a boolean do of true; with no extras the screen simply opens.
     */
    private void open(Class<?> screen, Object... extras) {
        Intent intent = new Intent(getActivity(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            }
        }
        startActivity(intent);
    }

    /**
     * Checked in order: a user who is not logged in gets the login screen; is_vip equal to 1 opens
     * VIPkechengActivity for this subject; otherwise, saved seconds above zero for the user's
     * phone open the free-minutes experience, and anything else opens the course list. For
     * example, a logged-in non-VIP user with 0 seconds lands on VipCourseActivity.
     */
    void toVIP() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        if (!user().isLogined()) {
            open(LoginActivity.class);
        } else if (user().getmUserSession().getUser().getIs_vip() != null && user().getmUserSession().getUser().getIs_vip() == 1) {
            open(VIPkechengActivity.class, "type", type());
        } else if (SharedPreUtil.getUserSeconds(getContext(), user().getmUserSession().getUser().getPhone()) > 0) {
            open(SuchengTestVipExperienceFreeMinutesActivity.class, "type", type());
        } else {
            open(VipCourseActivity.class);
        }
    }

    /** VIP for points: the course list, where points pay part of the price. */
    void toVIPJinFen() {
        if (LecoUtil.noDoubleClick()) {
            open(user().isLogined() ? VipCourseActivity.class : LoginActivity.class);
        }
    }

    /**
     * Asks the server for help entry kaoguiHelpId() and, on code 200 with data, opens its html in
     * WebViewActivity; an error or any other code opens nothing.
     */
    void toKaogui() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", kaoguiHelpId());
        // The subscription is kept in mSubscription, and each new tap replaces the reference held
        // there.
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
                        if (resultJson.getCode() == 200 && resultJson.getData() != null) {
                            // The data is read again through JSON as THelp, and its html value
                            // becomes the web view's url extra.
                            THelp help = GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(resultJson.getData()), THelp.class);
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("title", kaoguiTitle());
                            intent.putExtra("url", help.getHtml());
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Login is checked before noDoubleClick(), so a tap while logged out opens the login screen
     * without consulting the guard.
     */
    void toVipExperience() {
        if (!user().isLogined()) {
            open(LoginActivity.class);
        } else if (LecoUtil.noDoubleClick()) {
            open(SuchengTestVipExperienceActivity.class, "type", type());
        }
    }

    void tomy_tiku() {
        if (LecoUtil.noDoubleClick()) {
            open(FirstStepActivity.class);
        }
    }

    /**
     * Opens the same screen as weizuoti(), with "do" set to true here and false there.
     */
    void zonghe() {
        if (LecoUtil.noDoubleClick()) {
            open(Exam2modelPagerActivity.class, "type", type(), "do", true);
        }
    }

    void weizuoti() {
        if (LecoUtil.noDoubleClick()) {
            open(Exam2modelPagerActivity.class, "type", type(), "do", false);
        }
    }

    void toMockExam() {
        if (LecoUtil.noDoubleClick()) {
            open(mockExamActivity());
        }
    }

    /**
     * Opens the same screen as toMycollect(), with "index" 0 here and 1 there; both pass isVip
     * false.
     */
    void toMyerror() {
        if (LecoUtil.noDoubleClick()) {
            open(MyErrorCollectActivity.class, "index", 0, "type", type(), "isVip", false);
        }
    }

    void yicuo100() {
        if (LecoUtil.noDoubleClick()) {
            open(Yicuo100Activity.class, "type", type());
        }
    }

    /**
     * Opens the same screen as tomy_chengji(), with "index" 1 here and 0 there.
     */
    void toPaihang() {
        if (LecoUtil.noDoubleClick()) {
            open(MyExamGradeActivity.class, "index", 1, "type", type());
        }
    }

    void tomy_chengji() {
        if (LecoUtil.noDoubleClick()) {
            open(MyExamGradeActivity.class, "index", 0, "type", type());
        }
    }

    void toMycollect() {
        if (LecoUtil.noDoubleClick()) {
            open(MyErrorCollectActivity.class, "index", 1, "type", type(), "isVip", false);
        }
    }

    void toSucheng() {
        if (LecoUtil.noDoubleClick()) {
            open(SuchengTestActivity.class, "type", type());
        }
    }
}
