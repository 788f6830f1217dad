/*
 * Lets a logged-in user enter an amount to pay at a shop, pick one of the shop's activities,
 * optionally spend points against the bill, and submit the result once the shop's code is entered.
 * onCreate reads the shop and an optional preselected activity from the intent, builds the
 * activity chips, and starts two background fetches: the default points rule and help entry 25.
 * Each amount edit, chip tap or checkbox toggle reruns compute(), which rebuilds the shared
 * mShopRecords and the price labels. Submit checks that record, shows the code dialog, and on a
 * match posts mShopRecords as JSON.
 */
package com.priravo.yibaifen.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.THelp;
import com.priravo.yibaifen.model.TIntegralRule;
import com.priravo.yibaifen.model.TShopActivity;
import com.priravo.yibaifen.model.TShopRecords;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.model.vo.MobileShopInfoVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apmem.tools.layouts.FlowLayout;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopBuyActivity extends AppCompatActivity {
    @BindView(R.id.title_tv)
    TextView mTitleView;
    @BindView(R.id.input_money)
    EditText mInputMoneyView;
    @BindView(R.id.shop_activity_exchange)
    TextView mShopActivityExchange;
    @BindView(R.id.discount_price)
    TextView mDiscountPrice;
    @BindView(R.id.consumption_points)
    TextView mConsumptionPoints;
    @BindView(R.id.check_use_points)
    CheckBox mCheckUsePoints;
    @BindView(R.id.shop_activity_layout)
    FlowLayout mShopActivityFlowLayout;
    @BindView(R.id.money)
    TextView mMoneyVIew;

    /**
     * Raw text of the amount field, parsed by compute() with 0 as the fallback; it stays null
     * until the first edit.
     */
    private String mInputMoney;

    /**
     * Created lazily by compute() and reused, so it holds whatever the last compute() run wrote;
     * submit() serializes exactly this object.
     */
    TShopRecords mShopRecords;

    /**
     * The chip currently drawn as selected; tapping another chip resets this one to grey first.
     */
    private RoundTextView mCurrentActivityView;

    private MaterialDialog mMaterialDialog;

    private MobileShopInfoVo mShopInfo;
    SweetAlertDialog mAlertDialog;

    /**
     * Filled asynchronously by getDefaultRule(); until it arrives, compute() applies no deduction
     * and awards no points.
     */
    private TIntegralRule mDefaultIntegralRule;

    private MobileUserSession mUser;
    private THelp mHelpData;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discount_shop_buy_layout);
        ButterKnife.bind(this);

        // The shop extra is required; without it the screen closes before any view is set up.
        Serializable info = getIntent().getSerializableExtra("shop");
        if (info == null) {
            LecoUtil.showToast(this, "无效店铺");
            finish();
            return;
        }
        mShopInfo = (MobileShopInfoVo) info;

        // Optional preselected activity; initUI() matches it to a chip by id.
        Serializable activity = getIntent().getSerializableExtra("activity");
        if (activity != null) {
            mCurrentActivity = (TShopActivity) activity;
        }


        if (!UserCache.getInstance(this).isLogined()) {
            startActivity(new Intent(getBaseContext(), LoginActivity.class));
            finish();
        }
        mUser = UserCache.getInstance(this).getUserSession();
        initUI();
        // Both requests run in parallel and may arrive in either order.
        getDefaultRule();
        getHelpInfo(25);
    }


    private void initUI() {
        mTitleView.setText("订单提交");

        List<TShopActivity> shopActivities = mShopInfo.getActivityList();

        if (shopActivities != null && shopActivities.size() > 0) {

            LayoutInflater inflater = getLayoutInflater();
            for (final TShopActivity activity : shopActivities) {
                // Inflated without a parent, so layout params are set by hand below; the layout's
                // root must be a RoundTextView for the cast to hold.
                View view = inflater.inflate(R.layout.shop_activity_item_view, null);

                RoundTextView activityNameView = (RoundTextView) view;
                activityNameView.setText(activity.getName());
                FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                // Margins are given in dp and converted to pixels; at density 2.0 this gives a 20
                // px left margin and a 10 px top margin.
                float density = getResources().getDisplayMetrics().density; // 屏幕密度
                layoutParams.leftMargin = (int) (10.0F * density);
                layoutParams.topMargin = (int) (density * 5.0F);
                view.setLayoutParams(layoutParams);

                // Single selection: grey out the previous chip, highlight the tapped one, remember
                // its activity, then recompute totals.
                view.setOnClickListener((v) -> {
                    if (mCurrentActivityView != null) {
                        switchStatus(mCurrentActivityView, false);
                    }
                    switchStatus((RoundTextView) v, true);
                    mCurrentActivityView = (RoundTextView) v;
                    mCurrentActivity = activity;
                    compute();
                });

                // Ids are compared through intValue() because == on boxed Integers compares
                // references. The matching chip becomes the current one and keeps its layout's
                // look; every other chip is greyed.
                if (mCurrentActivity != null && activity.getId().intValue() == mCurrentActivity.getId().intValue()) {
                    mCurrentActivityView = activityNameView;
                } else {
                    switchStatus(activityNameView, false);
                }

                mShopActivityFlowLayout.addView(view);
            }

        }

        mInputMoneyView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes on every keystroke, so the labels and record always match the field's
                // current text.
                mInputMoney = s.toString();
                compute();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCheckUsePoints.setOnCheckedChangeListener((buttonView, isChecked) -> compute());

    }

    /**
     * Selected chips get activity_red for stroke and text, unselected ones color_9; update()
     * reapplies the delegate's drawing so the new stroke shows.
     */
    private void switchStatus(RoundTextView roundTextView, boolean isSelected) {
        if (isSelected) {
            roundTextView.getDelegate().setStrokeColor(getResources().getColor(R.color.activity_red));
            roundTextView.setTextColor(getResources().getColor(R.color.activity_red));
            roundTextView.getDelegate().update();
        } else {
            roundTextView.getDelegate().setStrokeColor(getResources().getColor(R.color.color_9));
            roundTextView.setTextColor(getResources().getColor(R.color.color_9));
            roundTextView.getDelegate().update();
        }
    }

    private TShopActivity mCurrentActivity;

    /**
     * Rebuilds mShopRecords and the four labels from the amount, the current activity, the points
     * rule and the checkbox. Money is computed in yuan as doubles, then stored in the record in
     * cents.
     */
    private void compute() {
        MLog.i("compute   ..........");
        if (mShopRecords == null) {
            mShopRecords = new TShopRecords();
        }
        int userPoints = mUser.getUser().getIntegral();
        double currentDiscountPrice = StringUtil.strToDouble(mInputMoney, 0);
        int usePoints = 0;
        double exchangeMoney = 0;
        // Reset to no-deduction defaults on every run, so unchecking the box or lacking a rule
        // leaves no stale activity data in the record.
        mShopRecords.setActivity_id(0);
        mShopRecords.setPoint_rate(0);
        mShopRecords.setDedution_type(1);
        mShopRecords.setDedution_rate(0);
        mShopRecords.setDedution_max(0);

        if (mCurrentActivity != null && mDefaultIntegralRule != null) {
            // Two caps on the deduction: the activity's percentage of the amount, and what the
            // user's points can buy. Example: amount 100, rate 20, cost_exchange 100, 5000 points
            // gives rate cap 20 and points cap 50.
            double rateMaxExchangeMoney = 1.0 * currentDiscountPrice * mCurrentActivity.getDedution_rate() / 100;
            double pointsMaxExchangeMoney = 1.0 * userPoints / mDefaultIntegralRule.getCost_exchange();

            MLog.i("compute , getDedution_rate = " + mCurrentActivity.getDedution_rate() + ", DefaultIntegralRule.getCost_exchange() = " + mDefaultIntegralRule.getCost_exchange() + ", maxExchangeMoney = " + rateMaxExchangeMoney + ", userIntegralMaxExchangeMoney = " + pointsMaxExchangeMoney);
            double maxExchangeMoney;
            // The smaller cap wins. In the example the rate cap of 20 wins and uses 20 × 100 =
            // 2000 points; with only 1000 points the points cap of 10 wins and all 1000 points are
            // used.
            if (rateMaxExchangeMoney < pointsMaxExchangeMoney) {
                maxExchangeMoney = rateMaxExchangeMoney;
                usePoints = (int) (maxExchangeMoney * mDefaultIntegralRule.getCost_exchange());
                // The cast truncates, so a tiny cap such as 0.005 yuan at 100 points per yuan
                // gives 0 points, and the money is zeroed too.
                if (usePoints == 0) {
                    maxExchangeMoney = 0;
                }
            } else {
                usePoints = userPoints;
                maxExchangeMoney = pointsMaxExchangeMoney;
            }
            // Rounded half-up to cents for display and subtraction; the offer is shown even when
            // the box is unchecked.
            exchangeMoney = BigDecimal.valueOf(maxExchangeMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            // Only a checked box lowers the price and records the activity and rule; in the
            // example the price becomes 80.0.
            if (mCheckUsePoints.isChecked()) {
                currentDiscountPrice = BigDecimal.valueOf((currentDiscountPrice - exchangeMoney)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                mShopRecords.setActivity_id(mCurrentActivity.getId());
                mShopRecords.setPoint_rate(mDefaultIntegralRule.getCost_exchange());
                mShopRecords.setDedution_type(mCurrentActivity.getDedution_type());
                mShopRecords.setDedution_rate(mCurrentActivity.getDedution_rate());
                mShopRecords.setDedution_max(mCurrentActivity.getDedution_max());
            }
        }

        int points_total = 0;
        // Earned points are based on the price after any deduction and truncated, e.g. 80.0 ×
        // cost_send 1 gives 80.
        if (mDefaultIntegralRule != null && mDefaultIntegralRule.getCost_send() != null) {
            points_total = (int) (currentDiscountPrice * mDefaultIntegralRule.getCost_send());
        }

        mMoneyVIew.setText("" + currentDiscountPrice);
        mShopActivityExchange.setText("您可以使用" + usePoints + "抵扣" + exchangeMoney + "元");
        mDiscountPrice.setText("折后价:" + currentDiscountPrice + "元");
        mConsumptionPoints.setText("本次消费获得" + points_total + "积分");

        mShopRecords.setUser_id(mUser.getUser().getId());

        // Stored in cents; Math.round absorbs float error, e.g. 19.99 × 100 is 1998.999… and
        // rounds to 1999.
        mShopRecords.setTotal_money((int) Math.round(StringUtil.strToDouble(mInputMoney, 0) * 100));
        mShopRecords.setMoney((int) Math.round(currentDiscountPrice * 100));
        if (mCheckUsePoints.isChecked()) {
            // The deduction in cents is the difference the rounding produced, e.g. 10000 − 8000 =
            // 2000.
            mShopRecords.setDedution(mShopRecords.getTotal_money() - mShopRecords.getMoney());
            mShopRecords.setPoints(usePoints);
        } else {
            mShopRecords.setDedution(0);
            mShopRecords.setPoints(0);
        }
        mShopRecords.setPoints_total(points_total);

    }

    @OnClick(R.id.back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.submit)
    public void clickSubmit() {
        // mShopRecords is still null if the amount field was never edited; a zero or unparsable
        // amount leaves total_money at 0.
        if (mShopRecords == null || mShopRecords.getTotal_money() <= 0) {
            LecoUtil.showToast(this, "请输入正确的金额");
            return;
        }
        showValidateCodeDialog();
    }

    @OnClick(R.id.point_rule)
    public void clickPointRule() {
        showRules();
    }

    /**
     * The dialog is built once from the help data and reused; before that data arrives, the tap
     * does nothing.
     */
    private void showRules() {
        if (mHelpData != null) {
            if (mMaterialDialog == null) {
                mMaterialDialog = new MaterialDialog(this);
                mMaterialDialog.content("       " + mHelpData.getContent())
                        .title(mHelpData.getTitle())
                        .btnNum(1)
                        .btnText("知道了")
                        .titleTextSize(16)
                        .setOnBtnClickL(() -> mMaterialDialog.dismiss());
            }
            mMaterialDialog.show();

        }
    }

    /**
     * Built once and reused by every submit() call.
     */
    private void initProgressDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#2fbff4"));
            mAlertDialog.setTitleText("加载中...");
            mAlertDialog.setCancelable(true);
        }
    }

    /**
     * Compares the trimmed input with the shop's code held in mShopInfo; only a match calls
     * submit() and closes the dialog.
     */
    private void showValidateCodeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("商家验证").create();
        View v = getLayoutInflater().inflate(R.layout.shop_buy_valide_code_dialog, null);

        EditText inputCodeView = v.findViewById(R.id.input_code);
        View cancel = v.findViewById(R.id.cancle);
        cancel.setOnClickListener(v1 -> dialog.dismiss());
        View confirm = v.findViewById(R.id.confirm);
        confirm.setOnClickListener(v1 -> {
            String code = inputCodeView.getText().toString().trim();
            if (StringUtil.isEmpty(code)) {
                LecoUtil.showToast(getBaseContext(), "请输入商家验证码");
            } else {
                if (code.equals(mShopInfo.getCode())) {
                    submit();
                    dialog.dismiss();
                } else {
                    LecoUtil.showToast(getBaseContext(), "商家验证码不正确");
                }
            }
        });

        dialog.show();
        dialog.setContentView(v);

        // allow the soft keyboard to appear for the code input
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }


    /**
     * The response data is re-serialized to JSON and parsed as TIntegralRule. Its arrival does not
     * call compute(), so totals change only on the next edit or toggle.
     */
    private void getDefaultRule() {
        NetworkUtil.getApiService().getDefaultRule()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                mDefaultIntegralRule = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), TIntegralRule.class);
                            }
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Fetches help content by id for the points-rule dialog, converting the data the same way as
     * getDefaultRule().
     */
    private void getHelpInfo(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        NetworkUtil.getApiService().getHelpInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                mHelpData = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), THelp.class);
                            }
                        } else {
                            LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the progress dialog and posts the current mShopRecords. A positive id in the reply is
     * stored on the record and answered with a dialog whose button closes the screen.
     */
    private void submit() {
        initProgressDialog();
        mAlertDialog.show();

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(mShopRecords));

        NetworkUtil.getApiService().saveShopRecords(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                // The reply data is read as an integer id; anything unparsable or
                                // not positive shows no success dialog.
                                int id = StringUtil.strToInteger(resultJson.getData().toString(), 0);
                                if (id > 0) {
                                    mShopRecords.setId(id);
                                    mAlertDialog.dismiss();

                                    final MaterialDialog dialog = new MaterialDialog(ShopBuyActivity.this);
                                    dialog.content("")
                                            .title("提交成功")
                                            .btnNum(1)
                                            .btnText("关闭")
                                            .titleTextSize(16)
                                            .setOnBtnClickL(() -> {
                                                finish();
                                            });
                                    dialog.show();
                                }
                            }
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }

                        // Runs after every reply, whatever its code.
                        mAlertDialog.dismiss();

                    }
                });
    }
}
