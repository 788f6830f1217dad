/*
 * Shows and edits a shop's basic settings (booking phone, notice, shop image and a list of
 * discount entries) and sends them to the server. onCreate wires the bindings, the discount list
 * and the buttons, then calls getShopInfo, which fills the view model from the server reply. The
 * discount editor and the photo picker report back through onActivityResult, which updates the
 * view model. submit validates the form and writes it into the view model's submit object. If a
 * new local image was picked, it first uploads the image and then calls saveShopInfoBaicData;
 * otherwise it saves directly. A successful save reloads the shop through getShopInfo.
 */
package com.priravo.yibaifen.ui.mine.activity.shopmgt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.LecoConstant;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.databinding.ShopMgtInfoActivityLayoutBinding;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.ShopInfoSubmitVo;
import com.priravo.yibaifen.model.TShopActivity;
import com.priravo.yibaifen.model.TShopInfo;
import com.priravo.yibaifen.model.TUploadImage;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.adapter.DiscountAdapter;
import com.priravo.yibaifen.ui.mine.activity.shopmgt.model.ShopInfoViewModel;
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

public class ShopInfoActivity extends AppCompatActivity {

    /**
     * Request codes that onActivityResult uses to tell a photo-picker result from a
     * discount-editor result.
     */
    private static final int FLAG_CHOOSE_PHOTO = 10002;
    private static final int FLAG_EDIT_ACTIVITY = 20002;

    private ShopInfoViewModel viewModel;
    private ShopMgtInfoActivityLayoutBinding mDataBinding;
    private SweetAlertDialog mAlertDialog;
    /**
     * Set only when an existing list item is opened; it is the entry removed when the editor comes
     * back with no result data.
     */
    private TShopActivity mEditActivity;//标记正在编辑的活动

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 is the default returned when the extra is absent, so a missing shop id closes the
        // page before any view is built.
        final int shopId = getIntent().getIntExtra("shop_id", -1);
        if (shopId == -1) {
            LecoUtil.showToast(this, "店铺不存在");
            finish();
            return;
        }

        viewModel = ViewModelProviders.of(this).get(ShopInfoViewModel.class);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.shop_mgt_info_activity_layout);
        mDataBinding.setViewmodel(viewModel);
        mDataBinding.setLifecycleOwner(this);

        final DiscountAdapter adapter = new DiscountAdapter();
        //折扣活动列表
        adapter.setOnItemClickListener(activity -> {
            // Stored before launching the editor because the editor's delete result carries no
            // data naming the entry.
            mEditActivity = activity;

            //打开活动编辑页面
            Intent intent = new Intent(getBaseContext(), ShopInfoAddActivitiesActivity.class);
            intent.putExtra("activity", activity);
            startActivityForResult(intent, FLAG_EDIT_ACTIVITY);
        });
        // Each list the view model publishes replaces the adapter's contents; the callback only
        // logs that the list was applied.
        viewModel.activityListMutableLiveData.observe(this, shopActivities -> {
            adapter.submitList(shopActivities, () -> MLog.d("ShopInfoActivity callback"));
        });

        // The cast relies on the layout declaring a LinearLayoutManager for this RecyclerView.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mDataBinding.recyclerView.getLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);//开启wrap_content
        mDataBinding.recyclerView.setAdapter(adapter);

        //添加折扣策略
        mDataBinding.addDiscount.setOnClickListener(view -> {
            // A new entry can be added only while fewer than 3 exist; submit separately requires
            // at least 3.
            if (viewModel.activityListMutableLiveData.getValue().size() >= 3) {
                LecoUtil.showToast(getBaseContext(), "最多添加3条折扣信息");
            } else {
                //打开活动编辑页面
                Intent intent = new Intent(getBaseContext(), ShopInfoAddActivitiesActivity.class);
                startActivityForResult(intent, FLAG_EDIT_ACTIVITY);
            }
        });

        //提交基础数据
        mDataBinding.submit.setOnClickListener(view -> submit());

        //选择图片
        mDataBinding.edit6.setOnClickListener(view -> {
            Intent intent = new BGAPhotoPickerActivity.IntentBuilder(getApplicationContext())
                    .cameraFileDir(LecoConstant.SDCARD_PATH_PHOTO) // 拍照后照片的存放目录
                    .maxChooseCount(1) //最多选择照片的个数
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(intent, FLAG_CHOOSE_PHOTO);
        });

        mDataBinding.titleLayout.titleTv.setText("基础设置");
        mDataBinding.titleLayout.back.setOnClickListener(v -> finish());

        // Keeps the soft keyboard closed when the page opens, even though it holds text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Called last so the observers and the adapter are in place before the reply fills the
        // view model.
        getShopInfo(shopId);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result other than RESULT_OK is ignored, so backing out of the editor or the picker
        // leaves the list and the image unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == FLAG_CHOOSE_PHOTO) {
                List<String> selectedImages = BGAPhotoPickerActivity.getSelectedPhotos(data);
                if (selectedImages != null && selectedImages.size() > 0) {
                    // Only the local path is kept here; the file is uploaded later, when submit
                    // runs.
                    viewModel.localShopImagePath = selectedImages.get(0);

                    Glide.with(mDataBinding.shopImage)
                            .load(viewModel.localShopImagePath)
                            .placeholder(R.mipmap.default_img)
                            .into(mDataBinding.shopImage);

                    mDataBinding.uploadHintText.setVisibility(View.GONE);
                }
            } else if (requestCode == FLAG_EDIT_ACTIVITY) {
                // The editor's delete returns RESULT_OK without an intent, so a null intent here
                // means delete, not cancel.
                if (data == null) {//活动被删除
                    if (mEditActivity != null) {
                        viewModel.deleteActivity(mEditActivity);
                    }
                } else {//添加活动或修改活动
                    Serializable serializable = data.getSerializableExtra("activity");
                    if (serializable != null) {
                        viewModel.saveActivity((TShopActivity) serializable);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created on first use and then shared by the load, upload and save requests; each caller sets
     * its own title before showing it.
     */
    private void initProgressDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#2fbff4"));
            mAlertDialog.setTitleText("加载中...");
            mAlertDialog.setCancelable(true);
        }
    }

    //提交
    private void submit() {
        //电话
        String reservePhone = mDataBinding.reservePhone.getText().toString();

        //备注
        String notice = mDataBinding.notice.getText().toString();


        // The phone check runs before the discount count check, so an empty phone is reported
        // first.
        if (StringUtil.isEmpty(reservePhone)) {
            LecoUtil.showToast(this, "请输入店铺预订电话");
            return;
        }

        if (viewModel.activityListMutableLiveData.getValue().size() < 3) {
            LecoUtil.showToast(this, "至少要3条折扣信息");
            return;
        }

        // The form values are written into the object the view model already holds, and
        // saveShopInfoBaicData later serializes that same object.
        ShopInfoSubmitVo value = viewModel.submitVoMutableLiveData.getValue();
        value.setNotice(notice);
        value.setReserve_phone(reservePhone);
        value.setActivityList(viewModel.activityListMutableLiveData.getValue());

        // A non-empty local path means a new image was picked since the last load, so it has to be
        // uploaded before the save.
        if (StringUtil.isNotEmpty(viewModel.localShopImagePath)) {

            //上传图片
            String jsonStr = "{\"clientType\": \"user\",\"category\": " + LecoConstant.SHOP_IMAGE + ",\"limit\": false,\"width\":200,\"height\": 200}";

            File file = new File(viewModel.localShopImagePath);
            // A picked file that no longer exists on disk stops the submit without sending
            // anything.
            if (!file.exists()) {
                LecoUtil.showToast(this, "请选择店铺图片");
                return;
            }

            // The upload's success handler continues into saveShopInfoBaicData, so the save runs
            // only after the image path is known.
            signleImageUpload(file, jsonStr);

        } else {
            //不需要上传图片
            saveShopInfoBaicData();
        }
    }

    //获取店铺信息
    private void getShopInfo(final int shopId) {

        initProgressDialog();
        mAlertDialog.setTitleText("加载中...");
        mAlertDialog.show();

        final TShopInfo vo = new TShopInfo();
        vo.setId(shopId);

        // The request body holds only the shop id, serialized from an otherwise empty TShopInfo.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(vo));
        NetworkUtil.getApiService()
                .getShopInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {
                    @Override
                    public void onCompleted() {
                        // On success both onNext and onCompleted close the dialog; on failure
                        // onError closes it.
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

                                // The reply data is written back to JSON and then parsed as
                                // ShopInfoSubmitVo, turning the loosely typed payload into the
                                // form's model.
                                ShopInfoSubmitVo vo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), ShopInfoSubmitVo.class);

                                viewModel.init(vo);

                                if (StringUtil.isNotEmpty(vo.getShop_img())) {
                                    //图片相关的提示
                                    mDataBinding.uploadHintText.setVisibility(View.GONE);
                                }

                                // A null or empty list sets the tip text "无优惠折扣"; otherwise the
                                // tip is cleared.
                                if (vo.getActivityList() == null || vo.getActivityList().size() == 0) {
                                    viewModel.noActivityTip.postValue("无优惠折扣");
                                } else {
                                    viewModel.noActivityTip.postValue("");
                                }
                            }
                        } else {
                            // A code other than 200 shows the server's message, and the form keeps
                            // its current values.
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }

                        mAlertDialog.dismissWithAnimation();
                    }
                });
    }

    //上传单个文件
    private void signleImageUpload(File file, String jsonStr) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), jsonStr);
        Map<String, RequestBody> hashMap = new LinkedHashMap<>();
        // For a file named a.jpg the key becomes file";filename="a.jpg, so once it is wrapped in
        // the part-name quotes the part gets the name file and the filename a.jpg.
        hashMap.put("file\";filename=\"" + file.getName(), requestBody);
        hashMap.put("jsonStr", jsonBody);

        initProgressDialog();
        mAlertDialog.setTitleText("上传图片...");
        mAlertDialog.show();

        NetworkUtil.getApiService()
                .signleImageUpload(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {
                    @Override
                    public void onError(Throwable e) {
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                        mAlertDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            TUploadImage uploadImage = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), TUploadImage.class);

                            // The uploaded path replaces shop_img in the submit object before the
                            // save reads it.
                            viewModel.submitVoMutableLiveData.getValue().setShop_img(uploadImage.getPath());

                            // The dialog stays open here; the save retitles it and shows it again,
                            // so one dialog covers both requests.
                            saveShopInfoBaicData();
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                            mAlertDialog.dismiss();
                        }
                    }

                    // Left empty because dismissal is handled on the error and failure paths or by
                    // the save that follows.
                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 更新店铺基本信息
     */
    private void saveShopInfoBaicData() {
        initProgressDialog();
        mAlertDialog.setTitleText("加载中...");
        mAlertDialog.show();

        // The whole submit object is sent, including the activity list and shop_img set by submit
        // and by the upload.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(viewModel.submitVoMutableLiveData.getValue()));
        NetworkUtil.getApiService()
                .saveShopInfoBaicData(body)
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

                            // After a successful save the page reloads the shop using the id held
                            // in the submit object, so the form shows what the server now stores.
                            LecoUtil.showToast(getBaseContext(), "保存成功");

                            //重新加载
                            getShopInfo(viewModel.submitVoMutableLiveData.getValue().getId());
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }

                        mAlertDialog.dismissWithAnimation();
                    }
                });
    }


}
