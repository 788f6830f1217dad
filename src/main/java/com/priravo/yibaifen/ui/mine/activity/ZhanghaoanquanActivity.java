/*
 * Shows the account-security screen, whose one action deletes the user's account. A tap on the
 * delete entry, once past the double-click guard, opens a two-button dialog with the deletion
 * notice. Cancel only dismisses the dialog, and confirm calls deleteUser with the session's id and
 * token. deleteUser posts the request on the IO scheduler and handles the reply on the main
 * thread. Code 200 logs the user out through UserCache and closes the screen; any other code, or
 * an error, shows a failure toast.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhanghaoanquanActivity extends UserInfoBasedActvity {
    @BindView(R.id.title_tv)
    TextView mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhanghaoanquan_layout);
        ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        // mUserCache is set here and read later by the confirm handler and after a successful
        // deletion.
        mUserCache = UserCache.getInstance(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText("账号安全");
    }

    @OnClick(R.id.zhanghaozhuxiao)
    void deleteAccount() {
        if (LecoUtil.noDoubleClick()) {

            // Declared final so the button listeners below can refer to it.
            final NormalDialog dialog = new NormalDialog(this);
            dialog.title("注销须知");
            dialog.content(getResources().getString(R.string.zhuxiao_content));
            // btnNum(2) matches the two texts and two listeners that follow. The first listener
            // goes with "取消" (cancel) and the second with "注销账号" (delete account).
            dialog.btnNum(2).
                    btnTextColor(getResources().getColor(R.color.tag_blue), getResources().getColor(R.color.tag_blue)).
                    btnText("取消", "注销账号")
                    .setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            dialog.dismiss();
                        }
                    }, new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {

                            // The id and token of the session go into the request; the user is
                            // logged out only once the server confirms the deletion.
                            MobileUserSession userSession = mUserCache.getmUserSession();
                            deleteUser(userSession.getUser().getId(),userSession.getToken());
                        }
                    });
            dialog.show();
        }
    }

    /**
     * Sends user_id, token and client_type "android" to userDelete; the subscription is kept in
     * mSubscription.
     */
    private void deleteUser(int user_id, String token) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("client_type", "android");
        map.put("token", token);
        mSubscription = NetworkUtil.getApiService().userDelete(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request shows the same toast as a non-200 reply.
                        LecoUtil.showToast(getBaseContext(),"注销失败");

                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        // Only code 200 logs out and closes this screen.
                        if (resultJson.getCode() == 200) {
                            // logout runs before finish, so the cached session is cleared by the
                            // time the screen closes.
                            mUserCache.logout();
                            LecoUtil.showToast(getBaseContext(),"注销成功");
                            finish();
                        } else {
                            LecoUtil.showToast(getBaseContext(),"注销失败");
                        }
                    }
                });
    }

    @Override
    public void onUserInfoUpdated(boolean isSuccess, int errCode) {

    }


}
