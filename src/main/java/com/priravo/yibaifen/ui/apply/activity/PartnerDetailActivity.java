package com.priravo.yibaifen.ui.apply.activity;

import android.view.View;
import android.widget.TextView;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.vo.MobileApplyDetailVo;
import com.priravo.yibaifen.utils.LecoUtil;

import butterknife.BindView;
import butterknife.OnClick;

/** 陪练详情 (the page of a sign-up): as CoachDetailActivity shows a coach, with the fee of the hour, which books the first course. */
public class PartnerDetailActivity extends CoachDetailActivity {
    @BindView(R.id.fee_scale)
    TextView mfee_scale;

    @Override
    int type() {
        return 3;
    }

    @Override
    void show(MobileApplyDetailVo detail) {
        super.show(detail);
        if (!courses().isEmpty()) {
            mfee_scale.setText("收费标准：￥" + LecoUtil.formatDouble(courses().get(0).getPrice() / 100.0) + " / 小时");
            findViewById(R.id.apply_item).setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.apply_item)
    void toApply() {
        tosign();
    }
}
