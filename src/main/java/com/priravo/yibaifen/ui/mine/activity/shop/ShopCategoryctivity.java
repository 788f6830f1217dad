/*
 * Lets the user pick a two-level shop category and hands both picks back to the calling screen as
 * the activity result. onCreate binds the layout, connects one adapter to each of the view model's
 * two LiveData lists, and requests the top-level list. Tapping a first-level item requests its
 * children, which fill the second list. Tapping a second-level item returns both items with
 * RESULT_OK and closes the screen. getShopCategory picks which list to fill by whether its
 * argument is null, and all requests share one lazily built progress dialog.
 */
package com.priravo.yibaifen.ui.mine.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.reflect.TypeToken;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.databinding.ShopCategoryActivityLayoutBinding;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TShopCategory;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.activity.shop.adapter.CategoryOneAdapter;
import com.priravo.yibaifen.ui.mine.activity.shop.adapter.CategoryTwoAdapter;
import com.priravo.yibaifen.ui.mine.activity.shop.model.CategoryViewModel;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCategoryctivity extends AppCompatActivity {
    private CategoryViewModel viewModel;
    private SweetAlertDialog mAlertDialog;
    /**
     * First-level item tapped most recently, returned as the categoryLv1 extra alongside the
     * second-level pick.
     */
    private TShopCategory categoryLv1;
    private TShopCategory categoryLv2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        ShopCategoryActivityLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.shop_category_activity_layout);
        binding.setViewmodel(viewModel);
        binding.setLifecycleOwner(this);

        CategoryOneAdapter categoryOneAdapter = new CategoryOneAdapter();
        categoryOneAdapter.setOnItemClickListener(new CategoryOneAdapter.ItemClickListener() {
            @Override
            public void onItemClick(TShopCategory item) {
                // The request object carries only parent_id, so the server is asked for that
                // item's children; because the argument is non-null, the reply goes to
                // category2LiveData.
                TShopCategory category = new TShopCategory();
                category.setParent_id(item.getId());
                getShopCategory(category);
                // Recorded as soon as the item is tapped, so a later second-level tap is paired
                // with whichever first-level item was tapped last.
                categoryLv1 = item;
            }
        });
        viewModel.category1LiveData.observe(this, list -> {
            categoryOneAdapter.submitList(list, () -> {
                MLog.d("ShopCategoryctivity callback");
            });
        });
        binding.category1.setAdapter(categoryOneAdapter);


        CategoryTwoAdapter categoryTwoAdapter = new CategoryTwoAdapter();
        categoryTwoAdapter.setOnItemClickListener(new CategoryTwoAdapter.ItemClickListener() {
            @Override
            public void onItemClick(TShopCategory item) {
                categoryLv2 = item;
                Intent resultIntent = new Intent();
                // These putExtra calls compile only because TShopCategory is Serializable or
                // Parcelable; the caller reads both items back under these two keys.
                resultIntent.putExtra("categoryLv1", categoryLv1);
                resultIntent.putExtra("categoryLv2", categoryLv2);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
        viewModel.category2LiveData.observe(this, list -> {
            MLog.d("ShopCategoryctivity observe list size : " + list.size());
            categoryTwoAdapter.submitList(list);
        });
        binding.category2.setAdapter(categoryTwoAdapter);

        binding.titleLayout.titleTv.setText("选择店铺分类");
        binding.titleLayout.back.setOnClickListener(v -> finish());

        // With a null argument Gson writes the JSON literal null as the body, and the reply fills
        // the first-level list.
        getShopCategory(null);
    }


    /**
     * Builds the dialog once and reuses it for every later request.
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
     * Loads top-level categories when category is null, otherwise the children of the given parent.
     */
    private void getShopCategory(TShopCategory category){
        initProgressDialog();
        mAlertDialog.setTitleText("加载中...");
        mAlertDialog.show();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(category));
        NetworkUtil.getApiService()
                .shopCategoryList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {

                    @Override
                    public void onCompleted() {
                        // On success onNext has already called dismissWithAnimation; this also
                        // closes the dialog if the stream completes without emitting.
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
                            // A 200 reply with no data updates neither list but still closes the
                            // dialog below.
                            if (resultJson.getData() != null) {
                                MLog.i(resultJson.getData().toString());
                                // The data arrives as a generic Gson structure, so it is written
                                // back to JSON and parsed again with a TypeToken to get a typed
                                // TShopCategory list.
                                List<TShopCategory> list = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(resultJson.getData()),
                                        new TypeToken<List<TShopCategory>>(){}.getType());
                                // The captured argument routes each reply by the request that
                                // produced it, so getShopCategory(null) fills category1LiveData.
                                if (category == null){
                                    viewModel.category1LiveData.postValue(list);
                                } else {
                                    viewModel.category2LiveData.postValue(list);
                                }
                            }
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                        mAlertDialog.dismissWithAnimation();
                    }
                });
    }
}
