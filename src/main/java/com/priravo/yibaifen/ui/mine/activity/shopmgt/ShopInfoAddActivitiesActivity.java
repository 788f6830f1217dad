/*
 * Edits one discount entry and returns it to the screen that opened it. If the intent carries an
 * "activity" extra, that entry is edited. Otherwise a new entry gets an id from the view model and
 * the delete button is hidden. Saving validates the fields and returns the updated entry with
 * RESULT_OK. Deleting returns RESULT_OK with no intent, which the caller reads as removal.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.databinding.ShopMgtInfoActivityAddLayoutBinding;
import com.priravo.yibaifen.model.TShopActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopActvityAddModel;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.StringUtil;

import java.io.Serializable;

public class ShopInfoAddActivitiesActivity extends AppCompatActivity {

    private ShopMgtInfoActivityAddLayoutBinding mDataBinding;
    private ShopActvityAddModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(ShopActvityAddModel.class);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.shop_mgt_info_activity_add_layout);
        mDataBinding.setViewmodel(viewModel);
        mDataBinding.setLifecycleOwner(this);

        TShopActivity activity = null;

        //没有传入活动时为新建活动
        Serializable serializable = getIntent().getSerializableExtra("activity");
        if (serializable != null) {
            activity = (TShopActivity) serializable;
        } else {
            activity = new TShopActivity();
            activity.setId(viewModel.genId());
            mDataBinding.delete.setVisibility(View.GONE);
        }

        // The entry is published to the view model so the bound fields show its current values.
        viewModel.activityMutableLiveData.postValue(activity);

        mDataBinding.submit.setOnClickListener(view -> submit());

        mDataBinding.delete.setOnClickListener(view -> delete());

        mDataBinding.titleLayout.titleTv.setText("编辑活动");
        mDataBinding.titleLayout.back.setOnClickListener(v -> finish());
    }

    /**
     * 保存
     */
    private void submit() {
        final String name = mDataBinding.name.getText().toString();
        final String dedutionRate = mDataBinding.dedutionRate.getText().toString();

        if (StringUtil.isEmpty(name)) {
            LecoUtil.showToast(this, "活动名称不能为空");
            return;
        }

        if (StringUtil.isEmpty(dedutionRate)) {
            LecoUtil.showToast(this, "兑换上限不能为空");
            return;
        }

        // Text that cannot be parsed falls back to -1, so "abc" and "-5" are both rejected by the
        // check below; 0 is accepted.
        int dedutionRateInt = StringUtil.strToInteger(dedutionRate, -1);
        if (dedutionRateInt < 0) {
            LecoUtil.showToast(this, "请输入正确的兑换上限");
            return;
        }

        final TShopActivity activity = viewModel.activityMutableLiveData.getValue();

        // point_rate is always reset to 0 here, whatever value the entry had.
        activity.setPoint_rate(0);
        activity.setDedution_rate(dedutionRateInt);
        activity.setName(name);

        final Intent intent = new Intent();
        // The object placed in the result is the view model's entry, with the new name and rate
        // already set on it.
        intent.putExtra("activity", activity);

        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * 删除
     */
    private void delete() {
        // No intent is attached; the opening screen treats a RESULT_OK with null data as "delete
        // the entry being edited".
        setResult(RESULT_OK);
        finish();
    }
}
