/*
 * Shows the registration details and images of one shop, whose id comes in the "shop_id" extra;
 * without it the screen shows a toast and closes. getShopInfo fetches the shop and hands it to the
 * view model's init, whose image LiveData feeds the grid adapter. Tapping an image opens the full
 * image viewer at that index, and the change button opens ShopRegistActivity for the same shop.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.databinding.ShopMgtRegistInfoActivityLayoutBinding;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.ShopInfoSubmitVo;
import com.priravo.yibaifen.model.TShopInfo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.ImageActivity;
import com.priravo.yibaifen.ui.mine.activity.shop.ShopRegistActivity;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter.ShopImageAdapter;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopRegistInfoViewModel;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopRegistInfoActivity extends AppCompatActivity {
    private ShopRegistInfoViewModel viewModel;
    // 进度条
    private SweetAlertDialog mAlertDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 marks a missing extra; returning before setContentView means nothing is bound and no
        // request is made.
        int shopId = getIntent().getIntExtra("shop_id", -1);
        if (shopId == -1) {
            LecoUtil.showToast(this, "店铺不存在");
            finish();
            return;
        }

        viewModel = ViewModelProviders.of(this).get(ShopRegistInfoViewModel.class);
        //通过DataBingdingUil绑定
        ShopMgtRegistInfoActivityLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.shop_mgt_regist_info_activity_layout);
        binding.setViewmodel(viewModel);
        binding.setLifecycleOwner(this);

        binding.changeInfo.setOnClickListener(view -> {
            // 修改注册信息
            Intent i = new Intent(getBaseContext(), ShopRegistActivity.class);
            // The edit screen receives the same shop id this screen was opened with.
            i.putExtra("shop_id", shopId);
            startActivity(i);
        });

        //初始化ItemAdapter
        final ShopImageAdapter itemAdapter = new ShopImageAdapter();
        // index is the tapped image's position; if the view model has no path list yet the tap is
        // ignored.
        itemAdapter.setOnItemClickListener(index -> {
            ArrayList<String> paths = viewModel.getImagePaths();
            if (paths != null) {
                Intent it = new Intent(getBaseContext(), ImageActivity.class);
                it.putStringArrayListExtra("pic", paths);
                it.putExtra("position", index);
                startActivity(it);
            }
        });
        //观察viewModel中LiveData<List<Item>>集合
        viewModel.shopImagesMutableLiveData.observe(this, list -> itemAdapter.submitList(list, () -> MLog.d("ShopRegist2Activity callback")));
        //设置布局管理器自动测量
        final GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(itemAdapter);

        // 标题
        binding.titleLayout.titleTv.setText("注册信息");
        binding.titleLayout.back.setOnClickListener((v) -> {
            finish();
        });

        getShopInfo(shopId);
    }

    private void initProgressDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#2fbff4"));
            mAlertDialog.setTitleText("加载中...");
            mAlertDialog.setCancelable(true);
        }
    }

    private void getShopInfo(int shopId) {
        initProgressDialog();
        // The shared dialog is created with a generic title, so it is retitled for this load on
        // every call.
        mAlertDialog.setTitleText("获取店铺信息...");
        mAlertDialog.show();

        TShopInfo shopInfo = new TShopInfo();
        shopInfo.setId(shopId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(shopInfo));
        // This subscription is not kept in a field, so it is not cancelled when the activity is
        // destroyed.
        NetworkUtil.getApiService().getShopInfo(body)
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
                                // The untyped data is written back to JSON and parsed as a
                                // ShopInfoSubmitVo, which init uses to fill the view model,
                                // including the image list the grid observes.
                                ShopInfoSubmitVo vo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), ShopInfoSubmitVo.class);
                                viewModel.init(vo);
                            }
                        }
                        else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                        // Runs on both success and a non-200 code; onCompleted then calls
                        // dismiss() again.
                        mAlertDialog.dismissWithAnimation();
                    }
                });
    }
}
