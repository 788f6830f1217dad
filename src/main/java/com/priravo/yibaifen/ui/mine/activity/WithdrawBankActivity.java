/*
 * Collects bank-card details for a withdrawal and posts them to the server. onCreate binds the
 * views and reads the amount that the launching screen passed under the "money" extra. A tap on
 * submit must first pass the double-click guard, then check, which tests the four input fields,
 * and then applyWithdraw, which sends the session's user id and token with the amount and card
 * details. A response code of 200 opens WithdrawSuccessActivity; any other code or a network
 * failure shows a toast and leaves the form as it is.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class WithdrawBankActivity extends UserInfoBasedActvity {

    @BindView(R.id.bank_name)
    EditText mBankName;
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.account_et)
    EditText mAccount;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.kaihuhang)
    EditText mKaihuhang;

    /**
     * Amount to withdraw, taken from the launching Intent; it stays null when that Intent has no
     * "money" extra.
     */
    private String money;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUserCache must be set here because submit reads the session from it.
        this.mUserCache = UserCache.getInstance(this);
        setContentView(R.layout.withdraw_bank_layout);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; mUnbinder keeps the Unbinder that the call returns.
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivityStep(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText("银行卡提现");

        Intent intent = getIntent();
        if (intent!=null&&intent.hasExtra("money")) {
            money = intent.getStringExtra("money");

        }
        initUI();
    }

    /**
     * Tests the four fields in a fixed order and stops at the first empty one, so each tap shows
     * only one toast. For example, with both account and name empty, only the account message
     * appears. Returns true when all four have text; TextUtils.isEmpty lets whitespace-only text
     * pass.
     */
    private boolean check() {

        if (TextUtils.isEmpty(mAccount.getText().toString())) {
            LecoUtil.showToast(getBaseContext(), "银行卡账号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mName.getText().toString())) {
            LecoUtil.showToast(getBaseContext(), "真实姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mBankName.getText().toString())) {
            LecoUtil.showToast(getBaseContext(), "银行卡名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(mKaihuhang.getText().toString())) {
            LecoUtil.showToast(getBaseContext(), "开户行不能为空");
            return false;
        }
        return true;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.submit)
    void submit() {
        // Validation and the request run only when LecoUtil.noDoubleClick returns true.
        if (LecoUtil.noDoubleClick()){
            if (check() ){

            MobileUserSession userSession = mUserCache.getmUserSession();
            // The bank name goes in as receive_type, the account number as receive_account and the
            // real name as receive_user, and the remark is empty. mBankName.getText()+"" turns the
            // Editable into a String, the same as toString does.
            applyWithdraw(userSession.getUser().getId(),userSession.getToken(),money,mBankName.getText()+"",mAccount.getText().toString(),mName.getText().toString(),"");

            }
        }
    }

    /**
     * Builds the form map with client_type fixed to "android" and apply_type fixed to 1. The
     * request is subscribed on the IO scheduler so it runs off the main thread, and results come
     * back on the main thread, where toasts and startActivity may be called. The subscription is
     * kept in mSubscription.
     */
    private void applyWithdraw(int user_id, String token,String apply_money,String receive_type,String receive_account,String receive_user,String remark) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("client_type", "android");
        map.put("token", token);
        map.put("apply_type",1);
        map.put("apply_money",apply_money);
        map.put("receive_type",receive_type);
        map.put("receive_account",receive_account);
        map.put("receive_user",receive_user);
        map.put("remark",remark);
        mSubscription = NetworkUtil.getApiService().applyWithdraw(map)
                .subscribeOn(Schedulers.io())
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
                        // Only code 200 counts as success, and this screen is not finished here.
                        if (resultJson.getCode() == 200) {
                            Intent intent = new Intent(getBaseContext(), WithdrawSuccessActivity.class);
                            startActivity(intent);

                        } else {
                            // Any other code shows the server's message; the ""+ prefix turns a
                            // null message into the text "null" instead of throwing.
                            LecoUtil.showToast(getBaseContext(),""+resultJson.getMsg());
                        }
                    }
                });
    }

    private void initUI() {


    }

    @Override
    public void onUserInfoUpdated(boolean isSuccess, int errCode) {

    }
}
