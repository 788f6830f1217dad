/*
 * Shows what the user is signing up for and collects a real name and phone number to submit the
 * sign-up. onCreate reads the course, school name, type and id from the intent, then initUI fills
 * the views. A tap on submit passes through signUp, which checks for a double click, the input,
 * the network and login in that order before userSignUp posts the request. A successful reply
 * closes the screen.
 */
package com.priravo.yibaifen.ui.apply.activity;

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
import com.priravo.yibaifen.model.vo.MobileCourseListVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubmitApplyActivity extends UserInfoBasedActvity {

    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.class_name)
    TextView mName;
    @BindView(R.id.type_tv)
    TextView mType;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.school)
    TextView mSchool;
    @BindView(R.id.real_name)
    EditText mRealName;
    @BindView(R.id.phone)
    EditText mPhone;

    private MobileCourseListVo mobileCourseListVo;
    /**
     * Defaults to 1, and the intent's "type" extra overrides it. The value 3 switches the display
     * to an hourly rate.
     */
    private int ref_type = 1;
    private String course_id = "";
    /**
     * Taken from the "id" extra and sent unchanged; it is null when the extra is absent.
     */
    private String ref_id = "";
    private String name = "";
    private String price = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserCache = UserCache.getInstance(this);
        setContentView(R.layout.submit_apply_layout);
        mUnbinder = ButterKnife.bind(this);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText("提交报名信息");
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("data")) {
                mobileCourseListVo = (MobileCourseListVo) intent.getSerializableExtra("data");
                // Stays "" when there is no "data" extra.
                course_id = mobileCourseListVo.getId() + "";
            }
            if (intent.hasExtra("name")) {
                name = intent.getStringExtra("name");
            }
            if (intent.hasExtra("price")) {
                price = intent.getStringExtra("price");
            }
            ref_type = intent.getIntExtra("type", 1);
            ref_id = intent.getStringExtra("id");
        }
        initUI();
    }

    private void initUI() {
        // Type 3 reads mobileCourseListVo without a null check, so that type needs the "data"
        // extra. The price is divided by 100 before formatting: 15000 becomes 150.0, shown as a
        // rate per hour.
        if (ref_type == 3) {
            mName.setText("收费标准");
            mPrice.setText("￥" + LecoUtil.formatDouble(mobileCourseListVo.getPrice() / 100.0) +" / 小时");
        } else {
            if (mobileCourseListVo != null) {
                mName.setText(mobileCourseListVo.getName());
                mType.setText(mobileCourseListVo.getCourse_type());
                // A null price leaves the price view with its layout text.
                if (mobileCourseListVo.getPrice() != null) {
                    mPrice.setText("￥" + LecoUtil.formatDouble(mobileCourseListVo.getPrice() / 100.0));
                }
            }
        }
        // The "name" extra is the school name, or "" when it is absent.
        mSchool.setText(name);
        // Logged out, the phone stays empty; submitting then opens login.
        if (mUserCache.isLogined()) mPhone.setText(mUserCache.getmUserSession().getUser().getPhone());
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.submit)
    void signUp() {
        if (LecoUtil.noDoubleClick()) {
            if (check()) {
                if (LecoUtil.isNetworkAvailable(getBaseContext())) {
                    // Login is checked again at submit time, because the user may have logged in
                    // or out since initUI ran.
                    if (mUserCache.isLogined()) {
                        MobileUserSession userInfo = mUserCache.getmUserSession();
                        userSignUp(userInfo.getUser().getId(), userInfo.getToken(), "" + course_id, ref_type, ref_id, 1, mRealName.getText().toString(), mPhone.getText().toString(), "");
                    } else {
                        // Opens login only; the user has to tap submit again afterwards, and
                        // onUserInfoUpdated does nothing.
                        startActivity(new Intent(getBaseContext(), LoginActivity.class));
                    }
                } else {
                    LecoUtil.showToast(getBaseContext(), getResources().getString(R.string.network_anomalies));
                }
            }
        }
    }

    /**
     * Only emptiness is checked. The name is tested first, so only one toast shows per tap.
     */
    private boolean check() {
        if (TextUtils.isEmpty(mRealName.getText().toString())) {
            LecoUtil.showToast(getBaseContext(), "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(mPhone.getText().toString())) {
            LecoUtil.showToast(getBaseContext(), "请输入联系电话");
            return false;
        }
        return true;
    }

    /**
     * 用户报名
     */
    private void userSignUp(int user_id, String token, String course_id, int ref_type, String ref_id, int sign_up_type, String name, String phone, String remark) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("client_type", "android");
        map.put("token", token);
        map.put("course_id", course_id);
        map.put("ref_type", ref_type);
        map.put("ref_id", ref_id);
        map.put("sign_up_type", sign_up_type);
        map.put("name", name);
        map.put("phone", phone);
        map.put("remark", remark);
        mSubscription = NetworkUtil.getApiService().userSignUp(map).subscribeOn(Schedulers.io())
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
                            LecoUtil.showToast(getBaseContext(), "报名成功");
                            // The screen closes only on code 200; any other code shows the
                            // server's message and keeps the form.
                            finish();
                        } else {
                            LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onUserInfoUpdated(boolean loginSuccess, int errCode) {

    }

}
