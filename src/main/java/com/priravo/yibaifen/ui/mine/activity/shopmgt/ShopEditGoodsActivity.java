/*
 * Creates or edits one goods item of a shop and saves it to the server. onCreate binds the layout
 * to a ShopGoodsEditModel whose goods LiveData holds the item being edited; in edit mode
 * getGoodsInfo fills it from the server. A label comes back from ShopLabelctivity and a photo from
 * the BGA picker, both through onActivityResult. Submitting first copies the form into the goods
 * object through validateFields. If a local photo was picked, the photo is uploaded first and the
 * upload callback then calls saveGoodsInfo; otherwise saveGoodsInfo is called directly. One lazily
 * created progress dialog is shared by all three requests.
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

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.MaterialDialog;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.LecoConstant;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.databinding.ShopAddGoodsLayoutBinding;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TShopGoods;
import com.priravo.yibaifen.model.TShopGoodsLabel;
import com.priravo.yibaifen.model.TUploadImage;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopGoodsEditModel;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.StringUtil;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopEditGoodsActivity extends AppCompatActivity {

    /**
     * Request codes that let onActivityResult tell the label result from the photo result.
     */
    private static final int FLAG_CHOOSE_LABEL = 10000;
    private static final int FLAG_CHOOSE_PHOTO = 10002;

    private MaterialDialog mMaterialDialog;
    private int mCountTime;
    /**
     * Created once by initProgressDialog and reused for loading, uploading and saving, with only
     * its title changed between steps.
     */
    private SweetAlertDialog mAlertDialog;
    private ShopGoodsEditModel viewModel;
    private ShopAddGoodsLayoutBinding mDataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras fall back to -1 when missing; a goodsId above zero selects edit mode,
        // anything else creates a new item.
        int goodsId = getIntent().getIntExtra("goods_id", -1);
        int shopId = getIntent().getIntExtra("shop_id", -1);
        // Without a shop id the item cannot be assigned, so the activity finishes and returns
        // before any binding or listener is set up.
        if (shopId == -1) {
            LecoUtil.showToast(this, "店铺不存在");
            finish();
            return;
        }
        // The model is scoped to this activity, so the edited goods and label survive
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(ShopGoodsEditModel.class);

        //R.layout.shop_add_goods_layout为布局的资源ID
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.shop_add_goods_layout);
        mDataBinding.setViewmodel(viewModel);
        mDataBinding.setLifecycleOwner(this); // 指定LifecycleOwner，也就是Activity或者Fragment（这里是Activity），确保它的生命周期

        // The label picker is given the shop id, and its answer returns under FLAG_CHOOSE_LABEL.
        mDataBinding.label.setOnClickListener(v -> {
            Intent intent = new Intent(getBaseContext(), ShopLabelctivity.class);
            intent.putExtra("shop_id", shopId);
            startActivityForResult(intent, FLAG_CHOOSE_LABEL);
        });

        // validateFields both checks the form and copies it into the goods object; submit runs it
        // again before sending.
        mDataBinding.submit.setOnClickListener(v -> {
            if (!validateFields()) {
                return;
            }
            submit();
        });

        mDataBinding.titleLayout.back.setOnClickListener(v -> finish());
        // Allows only one photo; camera shots are written to LecoConstant.SDCARD_PATH_PHOTO.
        mDataBinding.edit7.setOnClickListener((View v) -> {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getApplicationContext())
                    .cameraFileDir(LecoConstant.SDCARD_PATH_PHOTO)
                    .maxChooseCount(1)
                    .pauseOnScroll(false)
                    .build(), FLAG_CHOOSE_PHOTO);
        });

        mDataBinding.titleLayout.titleTv.setText("商品编辑");
        // For a new item the shop id is set on the goods object the model already holds, so
        // goodsMutableLiveData must start with a non-null value.
        if (goodsId > 0) {
            getGoodsInfo(goodsId);
        } else {
            viewModel.goodsMutableLiveData.getValue().setShop_id(shopId);
        }
    }

    /**
     * A picked local image has to be uploaded before saving, because the save request carries only
     * the server path that the upload returns. Without a new image the goods keep whatever image
     * field they already had.
     */
    private void submit() {
        if (validateFields()) {
            String jsonStr = null;
            if (StringUtil.isNotEmpty(viewModel.imageLocalPath)) {
                // Upload options sent as the jsonStr part next to the file, built by string
                // concatenation around the SHOP_GOODS_IMAGE category constant.
                jsonStr = "{" +
                        "\"clientType\": \"user\"," +
                        "\"category\": " + LecoConstant.SHOP_GOODS_IMAGE + "," +
                        "\"limit\": false," +
                        "\"width\":200," +
                        "\"height\": 200" +
                        "}";
                File file = new File(viewModel.imageLocalPath);
                // The picked file may have been removed since it was chosen; the method then shows
                // a toast and stops without any request.
                if (!file.exists()) {
                    LecoUtil.showToast(ShopEditGoodsActivity.this, "请选择商品图片");
                    return;
                }
                signleImageUpload(file, jsonStr);
            } else {
                saveGoodsInfo();
            }
        }
    }

    /**
     * Checks name, description, unit, price and monthly sales in that order. The first failure
     * shows its toast and returns false before anything is written, so the goods object changes
     * only when every field passes.
     */
    private boolean validateFields() {
        //Update the goods in the view model
        TShopGoods model = viewModel.goodsMutableLiveData.getValue();
        String name = mDataBinding.name.getText().toString();
        String description = mDataBinding.description.getText().toString();
        String unit = mDataBinding.unit.getText().toString();
        String strPrice = mDataBinding.price.getText().toString();
        String strSellCount = mDataBinding.sellCount.getText().toString();
        if (StringUtil.isEmpty(name)) {
            LecoUtil.showToast(ShopEditGoodsActivity.this, "请输入商品名称");
            return false;
        }

        if (StringUtil.isEmpty(description)) {
            LecoUtil.showToast(ShopEditGoodsActivity.this, "请输入商品描述");
            return false;
        }
        if (StringUtil.isEmpty(unit)) {
            LecoUtil.showToast(ShopEditGoodsActivity.this, "请输入商品单位");
            return false;
        }
        // The -1 fallback makes unparsable and negative input fail the same check; a price of 0 is
        // accepted.
        double price = StringUtil.strToDouble(strPrice, -1);
        if (price < 0) {
            LecoUtil.showToast(ShopEditGoodsActivity.this, "请输入正确的商品价格");
            return false;
        }
        int sellCount = StringUtil.strToInteger(strSellCount, -1);
        if (sellCount < 0) {
            LecoUtil.showToast(ShopEditGoodsActivity.this, "请输入正确的商品月销量");
            return false;
        }

        model.setName(name);
        model.setDescription(description);
        model.setSell_count(sellCount);
        model.setUnit(unit);
        // price is stored in cents
        model.setPrice((int) Math.round(price * 100));
        // The label fields are overwritten only when a label is chosen or loaded; otherwise the
        // goods keep their current label.
        TShopGoodsLabel label = viewModel.labelMutableLiveData.getValue();
        if (label != null) {
            model.setLabel_id(label.getId());
            model.setLabel(label.getLabel());
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker leaves the label and image unchanged.
        if (resultCode == RESULT_OK) {    //resultCode = -1
            if (requestCode == FLAG_CHOOSE_LABEL) {
                Serializable serializable = data.getSerializableExtra("label");
                if (serializable != null) {
                    TShopGoodsLabel label = (TShopGoodsLabel) serializable;
                    // Only the label LiveData is updated here; the label reaches the goods object
                    // at the next validateFields.
                    viewModel.labelMutableLiveData.postValue(label);
                }
            } else if (requestCode == FLAG_CHOOSE_PHOTO) {
                // Only the first path is kept. Uploading waits until submit, so picking several
                // times in a row sends only the last photo.
                List<String> picList = BGAPhotoPickerActivity.getSelectedPhotos(data);
                if (picList != null && picList.size() > 0) {
                    //Update the image
                    viewModel.imageLocalPath = picList.get(0);
                    Glide.with(mDataBinding.image)
                            .load(viewModel.imageLocalPath)
                            .placeholder(R.mipmap.default_img)
                            .into(mDataBinding.image);
                    mDataBinding.uploadHintText.setVisibility(View.GONE);
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The dialog is cancelable, so the user can close it while a request is still running.
     */
    private void initProgressDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#2fbff4"));
            mAlertDialog.setTitleText("加载中...");
            mAlertDialog.setCancelable(true);
        }
    }

    private void signleImageUpload(File file, String jsonStr) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody strBody = RequestBody.create(MediaType.parse("multipart/form-data"), jsonStr);
        Map<String, RequestBody> params = new LinkedHashMap<>();

        params.put("file\";filename=\"" + file.getName(), requestBody);
        params.put("jsonStr", strBody);
        initProgressDialog();
        mAlertDialog.setTitleText("上传图片...");
        mAlertDialog.show();
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views and the dialog.
        NetworkUtil.getApiService().signleImageUpload(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                        mAlertDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            // The untyped data field is serialized back to JSON and parsed into
                            // TUploadImage to reach its path. On success the dialog stays open,
                            // because saveGoodsInfo retitles it and carries on.
                            TUploadImage uploadImage = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), TUploadImage.class);
                            TShopGoods goods = viewModel.goodsMutableLiveData.getValue();
                            goods.setImage(uploadImage.getPath());
                            saveGoodsInfo();
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                            mAlertDialog.dismiss();
                        }
                    }
                });
    }

    private void saveGoodsInfo() {
        initProgressDialog();
        mAlertDialog.setTitleText("保存商品信息...");
        // After a successful upload the dialog is already showing, so it is shown only when not
        // already visible.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Sends the whole current goods object, including the fields validateFields just wrote and
        // any uploaded image path.
        RequestBody requestBody = RequestBody.create(JSON, GsonUtil.getGson().toJson(viewModel.goodsMutableLiveData.getValue()));
        NetworkUtil.getApiService().saveGoods(requestBody)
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

                        // The activity stays open after a save; the outcome is reported only by a
                        // toast.
                        if (resultJson.getCode() == 200) {
                            LecoUtil.showToast(getBaseContext(), "保存成功");
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                        mAlertDialog.dismissWithAnimation();
                    }
                });
    }

    private void getGoodsInfo(int goodsId) {
        initProgressDialog();
        mAlertDialog.setTitleText("获取商品信息...");
        mAlertDialog.show();

        // The lookup request body is a goods object that carries only the id.
        TShopGoods reqGoods = new TShopGoods();
        reqGoods.setId(goodsId);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, GsonUtil.getGson().toJson(reqGoods));
        NetworkUtil.getApiService().getGoodsById(requestBody)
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
                                TShopGoods model = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), TShopGoods.class);
                                if (model != null) {
                                    // Replacing the goods value lets the data binding refill the
                                    // form. A label is rebuilt from the goods' own label fields so
                                    // the next validateFields writes the same label back unless
                                    // another one is picked.
                                    viewModel.goodsMutableLiveData.postValue(model);
                                    TShopGoodsLabel label = new TShopGoodsLabel();
                                    label.setLabel(model.getLabel());
                                    label.setId(model.getLabel_id());
                                    viewModel.labelMutableLiveData.postValue(label);
                                    // A loaded item is treated like one with a picked photo, so
                                    // the upload hint is hidden.
                                    mDataBinding.uploadHintText.setVisibility(View.GONE);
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
