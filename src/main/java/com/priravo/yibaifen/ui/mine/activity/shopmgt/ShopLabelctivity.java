/*
 * Loads the goods labels of one shop and lets the user pick one, returning it to the caller.
 * onCreate rejects a missing shop id, binds the view model, observes its label list into the
 * adapter and then requests the labels. The reply is parsed into a typed list and published.
 * Either the list or an empty-state view is shown, depending on whether the list has items.
 * Tapping a label ends the page with RESULT_OK and the label in the "label" extra. The request's
 * subscription is held so it can be cancelled when the page is destroyed.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.databinding.ShopLabelActivityLayoutBinding;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TShopGoodsLabel;
import com.priravo.yibaifen.model.TShopInfo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter.ShopLabelAdapter;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopLabelModel;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

//选择商品标签
public class ShopLabelctivity extends AppCompatActivity {


    private ShopLabelActivityLayoutBinding mDataBinding;
    private SweetAlertDialog mAlertDialog;
    private ShopLabelModel viewModel;
    /**
     * Holds the label request's subscription; onDestroy unsubscribes it so no callback touches the
     * views or the dialog after the page is gone.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 is the default when the extra is absent; the page closes before any view or request
        // is set up.
        final int shopId = getIntent().getIntExtra("shop_id", -1);
        if (shopId == -1) {
            LecoUtil.showToast(this, "店铺不存在");
            finish();
            return;
        }

        viewModel = ViewModelProviders.of(this).get(ShopLabelModel.class);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.shop_label_activity_layout);
        mDataBinding.setViewmodel(viewModel);
        mDataBinding.setLifecycleOwner(this);

        final ShopLabelAdapter adapter = new ShopLabelAdapter();

        // Picking a label ends the page at once, returning RESULT_OK with the label as the "label"
        // extra.
        adapter.setOnItemClickListener(label -> {
            //有返回数据
            final Intent intent = new Intent();
            intent.putExtra("label", label);
            setResult(RESULT_OK, intent);
            finish();
        });

        // Every list the view model publishes replaces the adapter's contents; the callback only
        // logs that it was applied.
        viewModel.labelMutableLiveData.observe(this, shopLabels -> {
            adapter.submitList(shopLabels, () -> MLog.d("ShopLabelctivity submitList callback"));
        });
        mDataBinding.recyclerView.setAdapter(adapter);

        mDataBinding.titleLayout.titleTv.setText("选择商品标签");
        mDataBinding.titleLayout.back.setOnClickListener(v -> finish());

        getShopLabel(shopId);
    }

    /** Leaving the page drops the reply still on its way. */
    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Built once on first use and then reused; its title is reset by each caller.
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
     * 获取店铺的商品标签
     *
     * @param shopId 店铺id
     */
    private void getShopLabel(final int shopId) {
        // The dialog is shown before the request and closed by onNext, onCompleted or onError.
        initProgressDialog();
        mAlertDialog.setTitleText("加载中...");
        mAlertDialog.show();

        final TShopInfo vo = new TShopInfo();
        vo.setId(shopId);

        // Only the shop id is sent, serialized from an otherwise empty TShopInfo.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(vo));
        mSubscriptions.add(NetworkUtil.getApiService()
                .getLabelsByShop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {
                    @Override
                    public void onCompleted() {
                        mAlertDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                        mAlertDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                MLog.i(resultJson.getData().toString());
                                // The payload is written back to JSON and parsed with a TypeToken,
                                // because a plain List class would lose the element type and Gson
                                // could not build TShopGoodsLabel items.
                                List<TShopGoodsLabel> data = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData())
                                        , new TypeToken<List<TShopGoodsLabel>>() {
                                        }.getType());

                                viewModel.labelMutableLiveData.postValue(data);
                                // An empty list shows the no-data view and hides the RecyclerView.
                                // When the reply has no data at all, this block is skipped and the
                                // visibility stays as it was.
                                if (data == null || data.size() == 0) {
                                    mDataBinding.noData.setVisibility(View.VISIBLE);
                                    mDataBinding.recyclerView.setVisibility(View.GONE);
                                } else {
                                    mDataBinding.noData.setVisibility(View.GONE);
                                    mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A code other than 200 shows the server's message and leaves the list
                            // untouched.
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }

                        // On success this and onCompleted both close the dialog.
                        mAlertDialog.dismissWithAnimation();
                    }
                }));
    }
}
