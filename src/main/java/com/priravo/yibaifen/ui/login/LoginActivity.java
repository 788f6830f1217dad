/*
 * Signs a user in by phone number and password. Submit validates both inputs, hides the keyboard
 * and hands them to UserCache.login. The callback then picks one of three outcomes from the
 * answer. The back button and the back key both just finish.
 */
package com.priravo.yibaifen.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.utils.LecoUtil;

/**
 * 登录: phone and password. A successful login ends with RESULT_OK; a refused one shows the
 * server's message and stays.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.password)
    EditText mPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        // Keeps the Unbinder that ButterKnife.bind returns in the base class's mUnbinder field,
        // which holds this screen's view bindings.
        mUnbinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText("登录");
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.submit)
    void login() {
        String phone = mPhone.getText().toString().trim();
        // The phone is trimmed but the password is taken as typed, so spaces entered in a password
        // are sent as they are.
        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            LecoUtil.showToast(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            LecoUtil.showToast(this, "请输入密码");
            return;
        }
        LecoUtil.hideInput(this, mPassword);
        // Runs before mSubscription is replaced by the new login's subscription. A second submit
        // therefore starts from a cleared state.
        unsubscribe();
        mSubscription = UserCache.getInstance(this).login(phone, password, json -> {
            // A null answer is shown as a network error. Code 200 finishes with RESULT_OK, and any
            // other code shows the server's msg while the screen stays open for another try.
            if (json == null) {
                LecoUtil.showToast(this, "网络错误");
            } else if (json.getCode() == 200) {
                LecoUtil.showToast(this, "登录成功");
                setResult(RESULT_OK);
                finish();
            } else {
                LecoUtil.showToast(this, json.getMsg());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving without login returns RESULT_CANCELED to the caller.
        finish();
    }
}
