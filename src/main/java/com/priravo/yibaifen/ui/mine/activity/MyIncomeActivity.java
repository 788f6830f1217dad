/*
 * Lists money records page by page. Each page refreshes the stored balance, the header text and
 * the withdraw button, and the button hands the formatted balance to WithdrawBankActivity.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.Map;

import rx.Observable;

/** 我的收益: the balance and the money records; 提现 withdraws the balance to a bank card. */
public class MyIncomeActivity extends MineListActivity {
    /**
     * Last balance read from last_money, in the units yuan() formats; it is 0 until a page loads,
     * which blocks withdrawing.
     */
    private int mBalance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHeadBtn.setText("提现");
        mHeadBtn.setOnClickListener(v -> {
            if (!LecoUtil.noDoubleClick()) {
                return;
            }
            if (mBalance <= 0) {
                LecoUtil.showToast(getBaseContext(), "暂无可提现金额");
                return;
            }
            // The extra carries the text formatted by yuan, not the raw number.
            startActivity(new Intent(getBaseContext(), WithdrawBankActivity.class).putExtra("money", yuan(mBalance)));
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return, for example back from withdrawing, so the balance and records are
        // current.
        reload();
    }

    @Override
    protected String title() {
        return "我的收益";
    }

    @Override
    protected Observable<ResultJson> query(Map<String, Object> map) {
        return NetworkUtil.getApiService().queryUserMoneyPage(map);
    }

    @Override
    protected void onPage(JsonObject data) {
        mBalance = data.get("last_money").getAsInt();
        mHeadText.setText("可提现余额：¥" + yuan(mBalance));
        mHeadText.setVisibility(View.VISIBLE);
        // The withdraw button becomes visible only once a page has set mBalance.
        mHeadBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected String[] row(JsonObject item) {
        int money = item.get("money").getAsInt();
        // Positive amounts get "+", all others "-" with the absolute value: -1500 shows "-" +
        // yuan(1500), and 0 shows as "-" + yuan(0).
        return new String[]{text(item, "remark") + "  " + (money > 0 ? "+" : "-") + yuan(Math.abs(money)), text(item, "create_time")};
    }
}
