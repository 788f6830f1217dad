/*
 * Lists the user's shops as a selectable row and a grid of shop functions, and opens the chosen
 * function for the selected shop. onCreate binds two adapters to the view model's LiveData, builds
 * the function list, then starts two requests at once: getMyShops fills the shop list and
 * preselects the first shop, and getHelpInfo loads the guide page into mHelpData.
 * mCurrentSelectedShop is shared by the shop click handler, the shop reply and the function click
 * handler. Both requests are held in mSubscriptions so onDestroy can drop them.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flyco.dialog.widget.MaterialDialog;
import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.databinding.ShopMgtActivityLayoutBinding;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.ShopInfoVo;
import com.priravo.yibaifen.model.THelp;
import com.priravo.yibaifen.model.TShopInfo;
import com.priravo.yibaifen.model.session.MobileUserSession;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.WebViewActivity;
import com.priravo.yibaifen.ui.mine.activity.shop.ShopRegistActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter.ShopFuntionsIconAdapter;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter.ShopIconAdapter;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopFunctionItem;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopViewModel;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShopMgtActivity extends AppCompatActivity {
    private ShopViewModel viewModel;
    /**
     * Stays null until the shop reply picks the first shop or the user taps one, and while it is
     * null every function click only shows a toast.
     */
    private ShopInfoVo mCurrentSelectedShop;
    // 进度条
    private SweetAlertDialog mAlertDialog;
    /**
     * Stays null until getHelpInfo succeeds, so a tap on the guide entry before then does nothing.
     */
    private THelp mHelpData;
    /**
     * Collects both network subscriptions; in RxJava 1 a subscription added after unsubscribe() is
     * cancelled at once, so late requests cannot deliver into a destroyed screen.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ShopViewModel.class);

        ShopMgtActivityLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.shop_mgt_activity_layout);
        binding.setViewmodel(viewModel);
        binding.setLifecycleOwner(this);

        final ShopIconAdapter shopsAdapter = new ShopIconAdapter();
        // Selection flags are changed in place on the objects already in the list and no new list
        // is submitted, so the adapter has no diff to run and notifyDataSetChanged() is what
        // redraws the highlight.
        shopsAdapter.setOnItemClickListener(item -> {
            // 设置选中
            List<ShopInfoVo> list = viewModel.shopListLiveData.getValue();
            if (list != null) {
                for (ShopInfoVo shop : list) {
                    shop.setSelected(false);
                }
            }

            item.setSelected(true);
            mCurrentSelectedShop = item;
            shopsAdapter.notifyDataSetChanged();
        });
        viewModel.shopListLiveData.observe(this, shopInfoVos -> shopsAdapter.submitList(shopInfoVos, () -> MLog.d("shopListLiveData callback")));
        binding.shops.setAdapter(shopsAdapter);

        // The first three entries carry an Intent that gets the shop id on click; the two with a
        // null Intent are told apart by name in the click handler, so these names must match those
        // strings exactly.
        List<ShopFunctionItem> list = new ArrayList<>();
        list.add(new ShopFunctionItem(R.mipmap.shop_mgt_reg, "注册信息", new Intent(this, ShopRegistInfoActivity.class)));
        list.add(new ShopFunctionItem(R.mipmap.shop_mgt_basic, "基础设置", new Intent(this, ShopInfoActivity.class)));
        list.add(new ShopFunctionItem(R.mipmap.shop_mgt_goods, "商品管理", new Intent(this, ShopGoodsMgtActivity.class)));
        list.add(new ShopFunctionItem(R.mipmap.shop_mgt_intro, "商家指南", null));
        list.add(new ShopFunctionItem(R.mipmap.coach_wzcx, "店铺验证码", null));
        viewModel.setFunctions(list);
        final ShopFuntionsIconAdapter shopFunctionsAdapter = new ShopFuntionsIconAdapter();
        shopFunctionsAdapter.setOnItemClickListener(item -> {
            if (mCurrentSelectedShop == null) {
                LecoUtil.showToast(getBaseContext(), "请选择店铺");
                return;
            }

            if (item.getIntent() != null) {
                // The same Intent object is reused on every click, and putExtra overwrites
                // "shop_id", so it always carries the shop selected at the moment of the tap.
                item.getIntent().putExtra("shop_id", mCurrentSelectedShop.getId());
                startActivity(item.getIntent());
            }
            else {
                // Entries without an Intent are dispatched by their display name.
                if (item.getName().equals("商家指南")) {
                    if (mHelpData != null) {
                        Intent intent = new Intent(getBaseContext(), WebViewActivity.class);
                        intent.putExtra("title", "商家指南");
                        intent.putExtra("url", mHelpData.getHtml());
                        startActivity(intent);
                    }
                }
                else if (item.getName().equals("店铺验证码")) {
                    if (mCurrentSelectedShop != null) {
                        final MaterialDialog dialog = new MaterialDialog(this);
                        dialog.content("验证码:" + mCurrentSelectedShop.getCode())
                                .title("店铺验证码")//
                                .btnNum(1)
                                .btnText("关闭")//
                                .titleTextSize(16F)//
                                .setOnBtnClickL(() -> {
                                    dialog.dismiss();
                                });

                        dialog.show();
                    }
                }
            }
        });
        viewModel.shopFunctionListLiveData.observe(this, shopFunctionItems -> shopFunctionsAdapter.submitList(shopFunctionItems, () -> MLog.d("shopFunctionListLiveData callback")));
        binding.shopFunctions.setAdapter(shopFunctionsAdapter);

        // 标题
        binding.titleLayout.titleTv.setText("商家管理");
        binding.titleLayout.back.setOnClickListener((v) -> {
            finish();
        });

        // The two requests run in parallel with no ordering between their replies.
        getMyShops();

        // 商店指南
        getHelpInfo(26);
    }

    /** Leaving the screen drops the replies still on their way. */
    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Creates the progress dialog once and reuses it for later loads; it is cancelable, so the
     * user can close it before the reply arrives.
     */
    private void initProgressDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#2fbff4"));
            mAlertDialog.setTitleText("加载中...");
            mAlertDialog.setCancelable(true);
        }
    }

    private void getMyShops() {
        initProgressDialog();
        mAlertDialog.setTitleText("加载中...");
        mAlertDialog.show();

        MobileUserSession mobileUserSession = UserCache.getInstance(this).getUserSession();
        // The request body is the cached user session serialized to JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(mobileUserSession));
        mSubscriptions.add(NetworkUtil.getApiService().getMyShops(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {
                    @Override
                    public void onCompleted() {
                        // Closes the progress dialog when the stream ends, whatever onNext did.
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
                        // Only code 200 counts as success; any other code shows the server's
                        // message.
                        if (resultJson.getCode() == 200) {
                            if (resultJson.getData() != null) {
                                // The data arrives as untyped objects, so it is written back to
                                // JSON and parsed again as a List<TShopInfo> to get typed shops.
                                List<TShopInfo> list = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), new TypeToken<List<TShopInfo>>() {
                                }.getType());
                                List<ShopInfoVo> vos = new ArrayList<>();
                                if (list != null && list.size() > 0) {
                                    for (TShopInfo shop : list) {
                                        vos.add(new ShopInfoVo(shop));
                                    }

                                    // The first shop is preselected so the function grid works
                                    // without a tap; with three shops, vos[0] is flagged and
                                    // becomes mCurrentSelectedShop.
                                    vos.get(0).setSelected(true);
                                    mCurrentSelectedShop = vos.get(0);
                                }
                                else {
                                    // 提示没有店铺
                                    showNoShopTip();
                                }

                                // An empty list is still posted, so the shop row is cleared even
                                // when the no-shop dialog is shown.
                                viewModel.shopListLiveData.postValue(vos);
                            }
                        }
                        else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                        // Reached on success and on a non-200 code alike, including when the data
                        // is null.
                        mAlertDialog.dismissWithAnimation();
                    }
                }));
    }

    // 没有店铺给出提示
    private void showNoShopTip() {
        // Offers to close the screen or go to shop registration; the dismiss listener finishes the
        // activity however the dialog closes, including back or an outside tap, since it is
        // cancelable.
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setCancelable(true);
        dialog.setOnDismissListener((DialogInterface dialogInterface) -> {
            dialogInterface.dismiss();
            finish();
        });
        dialog.content("       您没有店铺可以管理，请先申请店铺")//
                .title("提示")//
                .btnNum(2)
                .btnText("关闭", "去申请")//
                .titleTextSize(16F)//
                .setOnBtnClickL(() -> {
                            dialog.dismiss();
                            finish();
                        },
                        () -> {
                            // "去申请" opens shop registration and closes this screen.
                            Intent it = new Intent(this, ShopRegistActivity.class);
                            startActivity(it);
                            finish();
                        });
        dialog.show();
    }

    private void getHelpInfo(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Runs without a progress dialog; on failure only a toast is shown and mHelpData keeps its
        // previous value.
        mSubscriptions.add(NetworkUtil.getApiService().getHelpInfo(map)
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
                                // Same JSON round trip as the shop list, here into a single THelp.
                                mHelpData = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), THelp.class);
                            }
                        }
                        else {
                            LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                        }
                    }
                }));
    }
}
