/*
 * Lists one shop's goods and lets the user add, edit, delete and reorder them, keeping the list in
 * step with the server. onCreate reads the shop id from the launching intent and wires a
 * data-bound layout to a ShopGoodsViewModel, whose LiveData feeds the adapter, then starts the
 * first load. Each of the three server calls builds a JSON body from a TShopGoods, runs on the io
 * scheduler, delivers on the main thread and is held in one CompositeSubscription that onDestroy
 * unsubscribes. A successful delete or reorder reloads the list, and one lazily created progress
 * dialog is shared by all calls.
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

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.databinding.ShopGoodsMgtActivityLayoutBinding;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TShopGoods;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter.ShopGoodsAdapter;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopGoodsViewModel;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShopGoodsMgtActivity extends AppCompatActivity {
    private ShopGoodsViewModel viewModel;
    private ShopGoodsMgtActivityLayoutBinding mDataBinding;
    /**
     * Stays null until initProgressDialog first runs; each request then retitles and shows this
     * same instance.
     */
    private SweetAlertDialog mAlertDialog ;
    /**
     * Kept in a field because onRestart and the delete and reorder replies reload the list outside
     * onCreate, where the local shopId is out of reach.
     */
    private int mShopId;
    /**
     * Every request subscription is added here, so a single unsubscribe in onDestroy stops all
     * replies that have not yet arrived.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntExtra returns -1 when the extra is missing, so -1 stands for "no shop given". The
        // early return after finish keeps the rest of setup from running with no shop.
        final int shopId = getIntent().getIntExtra("shop_id",-1);
        if(shopId == -1){
            LecoUtil.showToast(this, "店铺不存在");
            this.finish();
            return;
        }
        mShopId = shopId;
        viewModel = ViewModelProviders.of(this).get(ShopGoodsViewModel.class);

        // Inflates the layout and makes it the content view. Setting the lifecycle owner below
        // lets LiveData bound in the layout update the views while the activity is active.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.shop_goods_mgt_activity_layout);
        mDataBinding.setViewmodel(viewModel);
        mDataBinding.setLifecycleOwner(this);
        ShopGoodsAdapter adapter = new ShopGoodsAdapter();
        // A row tap opens the editor for that goods item. A sequence click sends the chosen
        // sequence straight to the server, while a delete click first asks for confirmation.
        adapter.setOnItemClickListener(new ShopGoodsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(TShopGoods shopGoods) {
                Intent intent=new Intent(getBaseContext(),ShopEditGoodsActivity.class);
                intent.putExtra("shop_id", shopId);
                intent.putExtra("goods_id", shopGoods.getId());
                startActivity(intent);
            }

            @Override
            public void onItemSetSequenceClick(TShopGoods shopGoods, int sequence) {
                setSequence(shopGoods.getId(),shopId,sequence);
            }


            @Override
            public void onItemDeleteClick(TShopGoods shopGoods) {
                    // The dialog is kept in the mMaterialDialog field so both button lambdas can
                    // dismiss it. Each delete click builds a new dialog and replaces the earlier
                    // reference. The second button, the confirm, calls removeGoods before
                    // dismissing.
                    mMaterialDialog = new MaterialDialog(ShopGoodsMgtActivity.this);
                    mMaterialDialog.content(" 确定要删除此商品吗?")
                            .title("删除提示")
                            .btnNum(2)
                            .btnText("取消", "确认")
                            .titleTextSize(16)
                            .setOnBtnClickL(() -> mMaterialDialog.dismiss(),
                                    () -> {
                                        removeGoods(shopGoods.getId());
                                        mMaterialDialog.dismiss();
                                    });
                mMaterialDialog.show();
            }
        });
        // Each list posted by getGoodsList is handed to the adapter. The callback runs once the
        // adapter has applied the list and logs its size.
        viewModel.goodsListMutableLiveData.observe(this, shopGoods -> {
            adapter.submitList(shopGoods, ()->{
                MLog.d("ShopGoodsMgtActivity callback size="+shopGoods.size());
            });

        });

        // Pulling down reloads the whole list through getGoodsList. Returning false from the
        // load-more hook declines paging, so goods are only ever loaded in one piece.
        mDataBinding.refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mDataBinding.refresh.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                getGoodsList(shopId);
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                return false;
            }
        });

        mDataBinding.recyclerView.setAdapter(adapter);

        mDataBinding.titleLayout.titleTv.setText("商品管理");
        mDataBinding.titleLayout.titleRight.setText("新增商品");

        // Opens the same editor as a row tap but passes no goods_id. This is how the editor is
        // started for a new item rather than an existing one.
        mDataBinding.titleLayout.titleRight.setOnClickListener(v -> {
            Intent intent=new Intent(getBaseContext(),ShopEditGoodsActivity.class);
            intent.putExtra("shop_id", shopId);
            startActivity(intent);
        });
        mDataBinding.titleLayout.back.setOnClickListener(v ->
        {
            finish();
        });
        // First load. Later loads come from pull-to-refresh, onRestart, and successful deletes or
        // reorders.
        getGoodsList(shopId);
    }

    /** Back from adding or editing goods: the list shows the saved goods. */
    @Override
    protected void onRestart() {
        super.onRestart();
        getGoodsList(mShopId);
    }

    /** Leaving the screen drops the replies still on their way. */
    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Builds the dialog only once. Because it is cancelable, the user can dismiss it with back
     * while the request keeps running.
     */
    private void initProgressDialog(){
        if(mAlertDialog == null){
            mAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#2fbff4"));
            mAlertDialog.setTitleText("加载中...");
            mAlertDialog.setCancelable(true);
        }
    }

    MaterialDialog mMaterialDialog;
    /**
     * Asks for the shop's goods, filtering by status 0 and the shop id. Both onNext and onError
     * call endRefreshing, so the pull indicator stops whether the request succeeds or fails.
     */
    private void getGoodsList(int shopId) {
        initProgressDialog();
        mAlertDialog.setTitleText("获取商品信息...");
        mAlertDialog.show();
        TShopGoods shopGoods = new TShopGoods();
        shopGoods.setStatus(0);
        shopGoods.setShop_id(shopId);
        // Gson serializes the TShopGoods into the JSON request body. The delete and reorder calls
        // use the same pattern.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , GsonUtil.getGson().toJson(shopGoods));
        mSubscriptions.add(NetworkUtil.getApiService().getGoodsList(requestBody)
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
                        mDataBinding.refresh.endRefreshing();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        mDataBinding.refresh.endRefreshing();
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                MLog.i(resultJson.getData().toString());
                                // The reply data is written back to JSON and parsed with a
                                // TypeToken to get a typed List<TShopGoods>. postValue hands the
                                // list to the observer set up in onCreate.
                                List<TShopGoods> shopGoodsList = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), new TypeToken<List<TShopGoods>>(){}.getType());
                                viewModel.goodsListMutableLiveData.postValue(shopGoodsList);
                                // An empty or null list hides the refresh layout and shows the
                                // empty view, and a non-empty list does the reverse. When data
                                // itself is null, neither the list nor the views change.
                                if(shopGoodsList == null || shopGoodsList.size()==0){
                                    mDataBinding.noData.setVisibility(View.VISIBLE);
                                    mDataBinding.refresh.setVisibility(View.GONE);
                                }else {
                                    mDataBinding.noData.setVisibility(View.GONE);
                                    mDataBinding.refresh.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // For any code other than 200, the server's own message is shown as a
                            // toast and the current list is left as it is.
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                        // onNext dismisses the dialog with an animation. onCompleted, which
                        // follows it, dismisses it again without one.
                        mAlertDialog.dismissWithAnimation();
                    }
                }));

    }

    /**
     * Sends only the goods id. On a 200 reply it shows a toast and reloads the list with mShopId.
     * The reload shows the same shared dialog again under its own title.
     */
    final void removeGoods(int goodsId) {
        initProgressDialog();
        mAlertDialog.setTitleText("删除商品信息...");
        mAlertDialog.show();
        TShopGoods shopGoods = new TShopGoods();
        shopGoods.setId(goodsId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , GsonUtil.getGson().toJson(shopGoods));
        mSubscriptions.add(NetworkUtil.getApiService().removeGoods(requestBody)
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
                            LecoUtil.showToast(getBaseContext(), "删除成功");
                            getGoodsList(mShopId);
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                        mAlertDialog.dismissWithAnimation();
                    }
                }));
    }

    /**
     * Sends the goods id, the shop id and the new sequence to the API method setSquence. On a 200
     * reply it reloads the list, so the rows show the order the server applied.
     */
    final void setSequence(int goodsId , int shopId , int sequence) {
        initProgressDialog();
        mAlertDialog.setTitleText("设置商品排序...");
        mAlertDialog.show();
        TShopGoods shopGoods = new TShopGoods();
        shopGoods.setId(goodsId);
        shopGoods.setShop_id(shopId);
        shopGoods.setSequence(sequence);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8") , GsonUtil.getGson().toJson(shopGoods));
        mSubscriptions.add(NetworkUtil.getApiService().setSquence(requestBody)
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
                            LecoUtil.showToast(getBaseContext(), "设置成功");

                            // The list is reloaded from the server instead of being reordered
                            // locally, which keeps the on-screen order the same as the server's.
                            getGoodsList(mShopId);
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                        mAlertDialog.dismissWithAnimation();
                    }
                }));
    }
}
