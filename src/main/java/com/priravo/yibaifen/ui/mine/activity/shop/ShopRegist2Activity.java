/*
 * Collects the image slots of a shop registration draft, uploads each picked image, then submits
 * the draft with the uploaded paths. The screen needs a draftId extra; an optional shop_id chooses
 * between loading a newly submitted draft and loading a modify draft for the current user, and
 * either reply is handed to the view model through initWithShopInfo. Tapping a slot opens a
 * single-photo picker, and onActivityResult writes the chosen path into that slot or asks the view
 * model for a new one. The submit button starts uploadBatch, which uploads one pending slot
 * through signleImageUpload; each successful upload calls uploadBatch again until none remain, and
 * the last pass calls saveShopInfo. One progress dialog stays shared across this whole chain.
 */
package com.priravo.yibaifen.ui.mine.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flyco.dialog.widget.MaterialDialog;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.LecoConstant;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.databinding.ShopRegist2ActivityLayoutBinding;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.ShopInfoSubmitVo;
import com.priravo.yibaifen.model.TShopImages;
import com.priravo.yibaifen.model.TUploadImage;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.activity.shop.adapter.ShopRegist2Adapter;
import com.priravo.yibaifen.ui.mine.activity.shop.model.ShopRegtister2ViewModel;
import com.priravo.yibaifen.ui.mine.activity.shop.model.Upload;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopRegist2Activity extends AppCompatActivity {

    private ShopRegtister2ViewModel viewModel;
    /**
     * Request code for the photo picker, matched in onActivityResult.
     */
    private static final int FLAG_CHOOSE_PHOTO = 11000;
    /**
     * Latest picker result, passed back as selectedPhotos so the picker opens with the previous
     * pick marked; it is shared by all slots.
     */
    private ArrayList<String> mImgResults = new ArrayList<>();
    /**
     * Slot the pending pick belongs to, set on item click and read in onActivityResult.
     */
    private Upload chooseImageUpload;
    private ShopRegist2Adapter adapter;
    private SweetAlertDialog mAlertDialog;
    private MaterialDialog mMaterialDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing draftId (-1) finishes the screen before any view or view model is set up.
        int draftId = getIntent().getIntExtra("draftId", -1);
        if (draftId == -1) {
            LecoUtil.showToast(this, "参数错误");
            finish();
            return;
        }
        // Optional; -1 means no shop id and selects getEditShopInfo below instead of
        // getModifyDraft.
        int shopId = getIntent().getIntExtra("shop_id", -1);
        viewModel = ViewModelProviders.of(this).get(ShopRegtister2ViewModel.class);
        ShopRegist2ActivityLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.shop_regist2_activity_layout);
        binding.setViewmodel(viewModel);
        binding.setLifecycleOwner(this);

        adapter = new ShopRegist2Adapter();
        adapter.setOnItemClickListener(new ShopRegist2Adapter.ItemClickListener() {
            @Override
            public void onItemClick(Upload item) {
                chooseImageUpload = item;
                // maxChooseCount(1) means only index 0 of the picker result is ever used.
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getApplicationContext())
                        .cameraFileDir(LecoConstant.SDCARD_PATH_PHOTO)
                        .maxChooseCount(1) // 图片选择张数的最大值
                        .selectedPhotos(mImgResults) // 当前已选中的图片路径集合
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build();
                startActivityForResult(photoPickerIntent, FLAG_CHOOSE_PHOTO);
            }

            @Override
            public void onDeleteClick(Upload item) {
                viewModel.removeUpload(item);
            }
        });
        viewModel.uploadMutableLiveData.observe(this, list -> {
            adapter.submitList(list, () -> {
                MLog.d("ShopRegist2Activity callback");
            });
        });
        binding.recyclerView.setAdapter(adapter);
        binding.submit.setOnClickListener(v -> uploadBatch());

        binding.titleLayout.titleTv.setText("上传店铺证件");
        binding.titleLayout.back.setOnClickListener(v -> finish());

        if(shopId == -1) {
            getEditShopInfo(draftId);
        } else {
            getModifyDraft(shopId, draftId);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves every slot unchanged.
        if (resultCode == RESULT_OK && requestCode == FLAG_CHOOSE_PHOTO) {
            mImgResults = BGAPhotoPickerActivity.getSelectedPhotos(data);
            MLog.d("ShopRegist2Activity onActivityResult " + mImgResults.toString());
            if (chooseImageUpload != null && mImgResults.size() > 0) {
                // a negative id marks the "add new" slot
                if (chooseImageUpload.getId() < 0) {
                    // The add slot itself keeps no path; the view model receives the picked path
                    // instead.
                    viewModel.addNewUpload(mImgResults.get(0));
                } else {
                    // The existing slot object is changed in place rather than a new list being
                    // submitted, which is why the adapter is told below to redraw everything.
                    chooseImageUpload.setImagePath(mImgResults.get(0));
                    // Clearing the flag makes the next uploadBatch send the new image even if an
                    // older one for this slot was uploaded already.
                    chooseImageUpload.setUploaded(false);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Built once and reused; the first button only closes it, the second closes it and opens the
     * dialer.
     */
    private void showSuccessDialog() {
        if (mMaterialDialog == null) {
            mMaterialDialog = new MaterialDialog(this);

            mMaterialDialog.content("      您的资料已经上传成功，我司会在七个工作日内与您确认联系。" +
                    "您也可以通过再次登录刷新页面查看审核情况。\n" +
                    "       感谢您的配合！如有其他情况，欢迎致电示例公司全国运营总部！\n" +
                    "       联系电话：012 3456 7890"
            ).title("提交成功").btnNum(2)
                    .btnText("好的，明白了", "立即拨打电话")
                    .titleTextSize(16)
                    .setOnBtnClickL(() -> {
                        mMaterialDialog.dismiss();
                    }, () -> {
                        mMaterialDialog.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01234567890")));
                    });
        }
        mMaterialDialog.show();
    }


    private void initProgressDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mAlertDialog.getProgressHelper().setBarColor(Color.parseColor("#2fbff4"));
            mAlertDialog.setTitleText("加载中...");
            mAlertDialog.setCancelable(true);
        }
    }


    /**
     * Uploads the next pending image; once none are left, submits the shop info with all uploaded images.
     */
    private void uploadBatch() {
        List<Upload> uploads = viewModel.uploadMutableLiveData.getValue();
        Upload nextUpload = null;
        // Slots are scanned in list order, so the first pending slot with a path is uploaded
        // first. Slots already uploaded are skipped before the required checks, so a required slot
        // uploaded earlier passes.
        for (Upload upload : uploads) {
            if (upload.isUploaded()) {
                continue;
            }
            // Only these three ids are required: a pending one without a path stops the whole
            // submit with a toast. Other pending slots without a path are skipped and left out of
            // the submission.
            if (upload.getId() == Upload.IDENTITY_1_ID && StringUtil.isEmpty(upload.getImagePath())) {
                mAlertDialog.dismiss();
                LecoUtil.showToast(this, "请选择身份证正面图片");
                return;
            } else if (upload.getId() == Upload.IDENTITY_2_ID && StringUtil.isEmpty(upload.getImagePath())) {
                mAlertDialog.dismiss();
                LecoUtil.showToast(this, "请选择身份证反面图片");
                return;
            } else if (upload.getId() == Upload.LICENSE_ID && StringUtil.isEmpty(upload.getImagePath())) {
                mAlertDialog.dismiss();
                LecoUtil.showToast(this, "请选择店铺营业执照图片");
                return;
            }
            // Example: front uploaded, back and license picked, one extra empty gives back first,
            // then license, then no next slot, so the draft is sent with three images.
            if (StringUtil.isNotEmpty(upload.getImagePath())) {
                nextUpload = upload;
                break;
            }
        }
        if (nextUpload != null) {
            // Metadata part sent beside the image, naming the image category from
            // LecoConstant.SHOP_IMAGE and a 200 by 200 size.
            String jsonStr = "{\"clientType\": \"user\"," + "\"category\": " + LecoConstant.SHOP_IMAGE + ",\"limit\": false,\"width\":200,\"height\": 200}";
            File file = new File(nextUpload.getImagePath());
            // The picked file can be gone from disk by submit time; the chain stops here and the
            // slot stays pending.
            if (!file.exists()) {
                mAlertDialog.dismiss();
                LecoUtil.showToast(this, "图片不存在");
                return;
            }
            // The loop continues inside this call's success handler, so the uploads run one after
            // another, never in parallel.
            signleImageUpload(file, jsonStr, nextUpload);
        } else {
            // Edits submitVo in place. saveShopInfo reads the same object back from the LiveData, so
            // these changes are what gets sent.
            ShopInfoSubmitVo submitVo = viewModel.submitVoMutableLiveData.getValue();
            if (submitVo == null) {
                mAlertDialog.dismiss();
                LecoUtil.showToast(this, "参数错误");
                return;
            }
            // Built only from uploaded slots, in slot order, each carrying the server path
            // returned by its upload.
            List<TShopImages> shopImages = new ArrayList<>();
            for (Upload upload : uploads) {
                if (upload.isUploaded()) {
                    TShopImages image = new TShopImages();
                    image.setType(upload.getType());
                    image.setImage_path(upload.getUploadPath());
                    image.setName(upload.getLabel());
                    shopImages.add(image);
                }
            }
            submitVo.setShopImages(shopImages);
            submitVo.setDraftStatus(1);
            saveShopInfo();
        }

    }


    /**
     * Sends one file plus the JSON metadata as a multipart request and, on success, marks the slot
     * uploaded and resumes uploadBatch.
     */
    private void signleImageUpload(File file, String jsonStr, Upload upload) {
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody jsonBody = RequestBody.create(MediaType.parse("multipart/form-data"), jsonStr);
        // LinkedHashMap keeps the file part ahead of the jsonStr part in insertion order.
        Map<String, RequestBody> bodyMap = new LinkedHashMap<>();
        // The key embeds a closing quote and filename= so that, written as a part name, the header
        // also carries the file's name.
        bodyMap.put("file\";filename=\"" + file.getName(), imgFile);
        bodyMap.put("jsonStr", jsonBody);
        initProgressDialog();
        mAlertDialog.setTitleText("上传图片...");
        mAlertDialog.show();
        NetworkUtil.getApiService()
                .signleImageUpload(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultJson>() {
                    // After a successful upload the progress dialog is left open on purpose, so it
                    // stays up across the chained uploads and into saveShopInfo.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the slot stays pending and the chain stops; tapping submit
                        // again resumes from this slot.
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                        mAlertDialog.dismiss();
                    }

                    @Override
                    public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                            // The data is written back to JSON and parsed as TUploadImage; its
                            // path becomes the slot's uploadPath used in shopImages.
                            TUploadImage uploadImage = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), TUploadImage.class);
                            upload.setUploaded(true);
                            upload.setUploadPath(uploadImage.getPath());
                            // Re-enters the scan with this slot now marked uploaded, so the next
                            // pending slot or the final save follows.
                            uploadBatch();
                        } else {
                            // A non-200 reply also stops the chain and leaves this slot pending.
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                            mAlertDialog.dismiss();
                        }
                    }
                });
    }


    /**
     * Posts the view model's submitVo as JSON; it is the same object uploadBatch just filled with
     * images.
     */
    private void saveShopInfo() {
        initProgressDialog();
        mAlertDialog.setTitleText("保存中...");
        // The dialog is usually still open from the upload chain, so only the title changes and it
        // is shown again only if closed.
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
        ShopInfoSubmitVo submitVo = viewModel.submitVoMutableLiveData.getValue();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(submitVo));
        NetworkUtil.getApiService()
                .submitShopInfoDraft(requestBody)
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
                            // On success the dialog explains the result and the screen stays open.
                            showSuccessDialog();
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                        mAlertDialog.dismissWithAnimation();
                    }
                });
    }


    /**
     * Loads the newly submitted draft identified by draftId alone and hands it to the view model.
     */
    private void getEditShopInfo(int draftId) {
        initProgressDialog();
        mAlertDialog.setTitleText("加载中...");
        mAlertDialog.show();
        ShopInfoSubmitVo shopInfo = new ShopInfoSubmitVo();
        shopInfo.setDraftId(draftId);
        // The request sends a ShopInfoSubmitVo with only draftId set.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(shopInfo));
        NetworkUtil.getApiService()
                .getNewSubmitedDraft(requestBody)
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
                                ShopInfoSubmitVo vo = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(resultJson.getData()),
                                        ShopInfoSubmitVo.class);
                                // This call is how the fetched draft reaches the view model; a 200
                                // reply without data leaves the view model unchanged.
                                viewModel.initWithShopInfo(vo);
                            }
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                        mAlertDialog.dismissWithAnimation();
                    }
                });
    }


    /**
     * Loads the modify draft for an existing shop, identified by the current user, the shop id and
     * the draft id.
     */
    private void getModifyDraft(int shopId, int draftId) {
        initProgressDialog();
        mAlertDialog.setTitleText("获取店铺信息...");
        mAlertDialog.show();
        ShopInfoSubmitVo shopInfo = new ShopInfoSubmitVo();
        // Reads the user id from the cached session, so a session with a user must exist before
        // this screen opens with a shop_id.
        shopInfo.setUser_id(UserCache.getInstance(this).getUserSession().getUser().getId());
        shopInfo.setId(shopId);
        shopInfo.setDraftId(draftId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.getGson().toJson(shopInfo));
        NetworkUtil.getApiService()
                .getModifyDraft(requestBody)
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
                                ShopInfoSubmitVo vo = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(resultJson.getData()),
                                        ShopInfoSubmitVo.class);
                                // Same handoff as in getEditShopInfo, so both loading paths leave
                                // the view model in the same shape.
                                viewModel.initWithShopInfo(vo);
                            }
                        } else {
                            LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                        }
                        mAlertDialog.dismissWithAnimation();
                    }
                });
    }

}
