/*
 * Runs the first step of shop registration: it loads an existing draft, collects and validates the
 * shop's basic details, optionally uploads a logo, and saves the draft before opening
 * ShopRegist2Activity. Each step reads or writes the one ShopInfoSubmitVo held in
 * viewModel.submitVoMutableLiveData: the loaders replace it, map results patch it, validateFields
 * copies form fields into it, and the logo upload sets its logo path before saveShopInfo
 * serializes it. Requests run on the io scheduler and report back on the main thread through one
 * shared progress dialog. A Handler countdown blocks re-sending the verification code for 60
 * seconds.
 */
package com.priravo.yibaifen.ui.mine.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.databinding.ShopRegistActivityLayoutBinding;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.ShopInfoSubmitVo;
import com.priravo.yibaifen.model.TShopCategory;
import com.priravo.yibaifen.model.TShopInfoDraft;
import com.priravo.yibaifen.model.TUploadImage;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.apply.activity.MapActivity;
import com.priravo.yibaifen.ui.mine.activity.shop.model.ShopRegisterViewModel;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;
import com.priravo.yibaifen.utils.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 店铺入驻 */
public class ShopRegistActivity extends AppCompatActivity {

  /**
   * Shared form state: the submit object, the chosen level-one and level-two categories, and
   * logoPath, a locally picked image that has not been uploaded yet.
   */
  private ShopRegisterViewModel viewModel;
  private ShopRegistActivityLayoutBinding mDataBinding;
  /**
   * Progress dialog built once by initProgressDialog and reused by every request; each step only
   * changes its title.
   */
  private SweetAlertDialog mAlertDialog;
  /**
   * Consent dialog built on the first valid submit click and reused afterwards; its second button
   * is the only route into submit().
   */
  private MaterialDialog mMaterialDialog;
  /**
   * Countdown ticks taken so far; the handler resets it to 0 when it reaches 60.
   */
  private int mCountTime;

  /**
   * Request codes that onActivityResult uses to tell the category, map and photo results apart.
   */
  private static final int FLAG_CHOOSE_CATEGORY = 10000;
  private static final int FLAG_MAP = 10001;
  private static final int FLAG_CHOOSE_PHOTO = 10002;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    // 草稿编辑id
    int shopId = intent.getIntExtra("shop_id", -1);

    viewModel = ViewModelProviders.of(this).get(ShopRegisterViewModel.class);
    mDataBinding =
        DataBindingUtil.setContentView(this, R.layout.shop_regist_activity_layout);

    mDataBinding.setViewmodel(viewModel);
    // Lets the layout's LiveData bindings refresh when the loaders post new values into the view
    // model.
    mDataBinding.setLifecycleOwner(this);

    mDataBinding.categoryId.setOnClickListener(
            v -> startActivityForResult(new Intent(this, ShopCategoryctivity.class), FLAG_CHOOSE_CATEGORY));
    mDataBinding.submit.setOnClickListener(
            v -> {
              // Validation runs before the consent dialog, so the dialog only appears once the
              // form is complete.
              if (!validateFields()) return;

              if (mMaterialDialog == null) {
                mMaterialDialog = new MaterialDialog(this);
                // The first button just closes the dialog; the second calls submit(), which
                // validates again, so the submit object is filled from the fields as they are at
                // that moment.
                mMaterialDialog
                        .content("       为响应国家相关法律法规，您在我司APP上注册店铺需提交个人身份证信息、营业执照材料。")
                        .title("重要提示")
                        .btnNum(2)
                        .btnText("再考虑考虑", "同意并上传")
                        .titleTextSize(16)
                        .setOnBtnClickL(() -> mMaterialDialog.dismiss(), () -> submit());
              }

              mMaterialDialog.show();
            });

    mDataBinding.titleLayout.back.setOnClickListener(v -> finish());
    mDataBinding.toMap.setOnClickListener(
            v -> {
              Intent mapIntent = new Intent(getBaseContext(), MapActivity.class);
              mapIntent.putExtra("lat", 0.00);
              mapIntent.putExtra("lng", 0.00);

              startActivityForResult(mapIntent, FLAG_MAP);
            });
    mDataBinding.edit7.setOnClickListener(
            v -> {
              // Opens the picker with camera capture and a limit of one image; the chosen path
              // comes back under FLAG_CHOOSE_PHOTO.
              startActivityForResult(
                      new BGAPhotoPickerActivity.IntentBuilder(getApplicationContext())
                              .cameraFileDir(LecoConstant.SDCARD_PATH_PHOTO) // 启用拍照功能
                              .maxChooseCount(1) // 图片选择张数的最大值
                              .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                              .build(),
                      FLAG_CHOOSE_PHOTO);
            });
    mDataBinding.verifyCodeSender.setOnClickListener(
        v -> {
          String contactPhone = mDataBinding.contactPhone.getText().toString();
          // Only emptiness is checked here, so a badly formed number still triggers a request; the
          // mobile-number format is checked only in validateFields.
          if (StringUtil.isEmpty(contactPhone)) {
            LecoUtil.showToast(this, "店铺联系人电话不能为空");
            return;
          }

          // Type 2 is passed on as it stands; a success code starts the countdown.
          sendVerifyCode(contactPhone, 2);
        });

    mDataBinding.titleLayout.titleTv.setText("商家入驻");

    // With no id, the newest draft for the user is loaded; otherwise the draft with that id is
    // loaded.
    if (shopId == -1) {
      // 编辑最新的草稿
      getEditShopInfo();
    } else {
      getModifyDraft(shopId);
    }
  }

  @Override
  protected void onDestroy() {
    // The code countdown ends with the screen.
    mHandler.removeMessages(2);
    super.onDestroy();
  }

  /**
   * Validates and fills the submit object, then either uploads the picked logo (which chains into
   * saveShopInfo on success) or, when no local image was picked, saves straight away and keeps any
   * logo already on the loaded draft.
   */
  private void submit() {
    if (!validateFields()) return;

    if (StringUtil.isNotEmpty(viewModel.logoPath)) {
      String jsonStr = "{\"clientType\": \"user\",\"category\": " + LecoConstant.SHOP_IMAGE + ",\"limit\": false,\"width\":200,\"height\": 200}";
      File file = new File(viewModel.logoPath);
      // Covers a picked path whose file no longer exists, for example an image removed after it
      // was chosen; nothing is sent.
      if (!file.exists()) {
        LecoUtil.showToast(this, "请选择店铺图片");
        return;
      }
      signleImageUpload(file, jsonStr);
    } else {
      saveShopInfo();
    }
  }

  /**
   * Stops at the first failed check with a toast and returns false; the submit object is changed
   * only after every check passes. It reads the view model's current submit object directly and
   * does not test it for null.
   */
  private boolean validateFields() {
    ShopInfoSubmitVo shopInfoSubmitVo = viewModel.submitVoMutableLiveData.getValue();
    String name = mDataBinding.name.getText().toString();
    String address = mDataBinding.address.getText().toString();
    String contactName = mDataBinding.contactName.getText().toString();
    String contactPhone = mDataBinding.contactPhone.getText().toString();
    String verifyCode = mDataBinding.verifyCode.getText().toString();

    if (StringUtil.isEmpty(name)) {
      LecoUtil.showToast(this, "店铺名称不能为空");
      return false;
    }

    if (StringUtil.isEmpty(address)) {
      LecoUtil.showToast(this, "店铺地址不能为空");
      return false;
    }

    // Coordinates come only from a map result or a loaded draft, so this fails until one of them
    // has supplied both values.
    if (shopInfoSubmitVo.getLat() == null || shopInfoSubmitVo.getLng() == null) {
      LecoUtil.showToast(this, "请在地图上选择店铺所在位置");
      return false;
    }

    if (StringUtil.isEmpty(shopInfoSubmitVo.getDistrict_code())) {
      LecoUtil.showToast(this, "店铺地址所在区域不能为空");
      return false;
    }

    if (StringUtil.isEmpty(contactName)) {
      LecoUtil.showToast(this, "店铺联系人不能为空");
      return false;
    }

    if (!StringUtil.isMobileNO(contactPhone)) {
      LecoUtil.showToast(this, "请输入正确的手机号");
      return false;
    }

    if (StringUtil.isEmpty(verifyCode)) {
      LecoUtil.showToast(this, "验证码不能为空");
      return false;
    }

    if (viewModel.categoryLv1.getValue() == null || viewModel.categoryLv2.getValue() == null) {
      LecoUtil.showToast(this, "请选择店铺分类");
      return false;
    }
    // Passes when either the draft already has an uploaded logo or a local image has been picked;
    // the upload itself happens later in submit.
    if (StringUtil.isEmpty(shopInfoSubmitVo.getLogo()) && StringUtil.isEmpty(viewModel.logoPath)) {
      LecoUtil.showToast(this, "请选择店铺logo图片");
      return false;
    }

    if (!mDataBinding.checkAgree.isChecked()) {
      LecoUtil.showToast(this, "请认真阅读并同意用户协议");
      return false;
    }

    // Copies the form and category values into the shared object so that saveShopInfo serializes
    // what is on screen.
    shopInfoSubmitVo.setName(name);
    shopInfoSubmitVo.setCategoryLv1Id(viewModel.categoryLv1.getValue().getId());
    shopInfoSubmitVo.setCategoryLv1Name(viewModel.categoryLv1.getValue().getName());
    shopInfoSubmitVo.setCategory_id(viewModel.categoryLv2.getValue().getId());
    shopInfoSubmitVo.setCategoryLv2Name(viewModel.categoryLv2.getValue().getName());
    shopInfoSubmitVo.setAddress(address);
    shopInfoSubmitVo.setContact_name(contactName);
    shopInfoSubmitVo.setContact_phone(contactPhone);
    shopInfoSubmitVo.setVerifyCode(verifyCode);

    // The cached session's user id is used only when the draft does not already carry one.
    if (shopInfoSubmitVo.getUser_id() == null) {
      shopInfoSubmitVo.setUser_id(UserCache.getInstance(this).getUserSession().getUser().getId());
    }
    // A new form with no status from the server is sent with status 0.
    if (shopInfoSubmitVo.getDraftStatus() == null) {
      shopInfoSubmitVo.setDraftStatus(0);
    }

    return true;
  }

  /** 地图+分类选择 */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Cancelled or failed results are ignored, so the earlier choices stay in place.
    if (resultCode == RESULT_OK) {
      if (requestCode == FLAG_CHOOSE_CATEGORY) {
        // 选择分类
        TShopCategory categoryLv1 =
            (TShopCategory) data.getSerializableExtra("categoryLv1");
        TShopCategory categoryLv2 =
            (TShopCategory) data.getSerializableExtra("categoryLv2");

        // Both levels must be present; if only one comes back, the previous pair is kept.
        if (categoryLv1 != null && categoryLv2 != null) {
          viewModel.setCategroy(categoryLv1, categoryLv2);
        }
      } else if (requestCode == FLAG_CHOOSE_PHOTO) {
        final List<String> photos = BGAPhotoPickerActivity.getSelectedPhotos(data);
        if (photos != null && photos.size() > 0) {
          // Only the first path is used, which matches the picker's limit of one; the preview
          // shows it at once, but the upload waits until submit.
          viewModel.logoPath = photos.get(0);
          Glide.with(mDataBinding.shopLogo)
              .load(viewModel.logoPath)
              .placeholder(R.mipmap.default_img)
              .into(mDataBinding.shopLogo);
          mDataBinding.uploadHintText.setVisibility(View.GONE);
        }
      } else if (requestCode == FLAG_MAP) {
        // 选择地址
        String address = data.getStringExtra("address");
        double lat = data.getDoubleExtra("lat", 0.00);
        double lng = data.getDoubleExtra("lng", 0.00);

        MLog.i("FLAG_MAP  address = " + address + ", lat = " + lat + ", lng=" + lng);

        String districtCode = data.getStringExtra("district_code");
        // Zero works as the "not picked" value: if either coordinate is exactly 0, both keep their
        // earlier values, which may still be null and then fail validation.
        if (lat != 0.00 && lng != 0.00) {
          viewModel.submitVoMutableLiveData.getValue().setLat(lat);
          viewModel.submitVoMutableLiveData.getValue().setLng(lng);
        }

        // The address goes into both the submit object and the edit field, because validateFields
        // reads the address from the field and overwrites the object with it.
        if (StringUtil.isNotEmpty(address)) {
          ShopInfoSubmitVo shopInfoSubmitVo = viewModel.submitVoMutableLiveData.getValue();
          shopInfoSubmitVo.setAddress(address);
          mDataBinding.address.setText(address);
        }

        if (StringUtil.isNotEmpty(districtCode)) {
          viewModel.submitVoMutableLiveData.getValue().setDistrict_code(districtCode);
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Drives the resend countdown with message 2, one tick per second.
   */
  private Handler mHandler =
      new Handler() {
        @Override
        public void handleMessage(Message msg) {
          if (msg.what == 2) {
            // With mCountTime at 0 the button shows "60秒". The count rises by one each tick until
            // it reaches 59 and the button shows "1秒". On the next tick, at 60, the button is
            // enabled again with "重新获取" and the count is reset for the next send.
            if (mCountTime >= 60) {
              mDataBinding.verifyCodeSender.setEnabled(true);
              mDataBinding.verifyCodeSender.setText("重新获取");
              mCountTime = 0;
              mHandler.removeMessages(2);
            } else {
              mDataBinding.verifyCodeSender.setEnabled(false);
              mDataBinding.verifyCodeSender.setText((60 - mCountTime) + "秒");
              mCountTime++;
              mHandler.sendEmptyMessageDelayed(2, 1000);
            }
          }
        }
      };

  /**
   * Posts the phone and type to the server. Only a reply with code 200 starts the countdown, so
   * after a failure the button stays enabled.
   */
  private void sendVerifyCode(String phone, int type) {
    Map<String, Object> map = new HashMap<>();
    map.put("phone", phone);
    map.put("type", type);
    NetworkUtil.getApiService()
        .sendVerifyCode(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Observer<ResultJson>() {
              @Override
              public void onCompleted() {}

              @Override
              public void onError(Throwable e) {
                LecoUtil.showToast(getBaseContext(), "获取验证码失败");
              }

              @Override
              public void onNext(ResultJson resultJson) {
                if (resultJson.getCode() == 200) {

                  // Starts the first tick immediately; each tick schedules the next one itself.
                  mHandler.sendEmptyMessage(2);
                  LecoUtil.showToast(getApplication(), "验证码发送成功");
                } else {
                  LecoUtil.showToast(getBaseContext(), resultJson.getMsg() + "");
                }
              }
            });
  }

  /**
   * Creates the shared progress dialog only once; later callers just set its title and show it.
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
   * Sends the image and its JSON options as two multipart parts and shows the progress dialog. On
   * code 200 the returned path becomes the logo, and saveShopInfo continues with the dialog still
   * open. On any failure the dialog is closed and nothing is saved.
   */
  private void signleImageUpload(File file, String jsonStr) {
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    RequestBody jsonBody =
        RequestBody.create(MediaType.parse("multipart/form-data"), jsonStr);
    Map<String, RequestBody> map = new LinkedHashMap<>();
    // The key closes the part name early and adds a filename parameter, e.g. for a.jpg the key
    // reads file";filename="a.jpg. The LinkedHashMap keeps this part ahead of jsonStr.
    map.put("file\";filename=\"" + file.getName(), requestFile);
    map.put("jsonStr", jsonBody);

    initProgressDialog();

    mAlertDialog.setTitleText("上传图片...");
    mAlertDialog.show();

    NetworkUtil.getApiService()
            .signleImageUpload(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new Subscriber<ResultJson>() {
                      @Override
                      public void onCompleted() {}

                      @Override
                      public void onError(Throwable e) {
                        LecoUtil.showToast(getBaseContext(), "网络错误");
                        mAlertDialog.dismiss();
                      }

                      @Override
                      public void onNext(ResultJson resultJson) {
                        if (resultJson.getCode() == 200) {
                          //解析 返回的 data json数据
                          TUploadImage image = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), TUploadImage.class);
                          // The data is serialized back to JSON and read as TUploadImage to get
                          // the stored path; the local logoPath stays set.
                          viewModel.submitVoMutableLiveData.getValue().setLogo(image.getPath());
                          saveShopInfo();
                        } else {
                          LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                          mAlertDialog.dismiss();
                        }
                      }
                    });
  }

  /**
   * Serializes the whole shared submit object as JSON and saves it as a draft. On success it opens
   * the second step and closes this screen; otherwise it shows the server's message and stays
   * open.
   */
  private void saveShopInfo() {
    initProgressDialog();
    mAlertDialog.setTitleText("上传店铺信息...");

    // When called after an upload the dialog is already visible, so it is only retitled here and
    // not shown twice.
    if (!mAlertDialog.isShowing()) mAlertDialog.show();

    RequestBody body =
        RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            GsonUtil.getGson().toJson(viewModel.submitVoMutableLiveData.getValue()));
    NetworkUtil.getApiService()
        .submitShopInfoDraft(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Subscriber<ResultJson>() {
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
                  // 返回值是个草稿Id
                  Integer draftId = ((Double) resultJson.getData()).intValue();

                  // 启动第二页
                  Intent intent = new Intent(ShopRegistActivity.this, ShopRegist2Activity.class);
                  intent.putExtra("draftId", draftId);
                  // The second step gets both the new draft id and the shop id loaded with the
                  // draft.
                  intent.putExtra("shop_id", viewModel.submitVoMutableLiveData.getValue().getId());

                  startActivity(intent);
                  // Finishing here means going back from the second step does not return to this
                  // form.
                  finish();
                } else {
                  LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                }

                mAlertDialog.dismissWithAnimation();
              }
            });
  }

  /**
   * Sends only the user id and receives that user's newest draft, if there is one. When no draft
   * exists (data is null) the form stays empty. A rejected draft with a remark also shows the
   * rejection reason.
   */
  private void getEditShopInfo() {
    initProgressDialog();
    mAlertDialog.setTitleText("获取店铺信息...");
    mAlertDialog.show();

    ShopInfoSubmitVo submitVo = new ShopInfoSubmitVo();
    submitVo.setUser_id(UserCache.getInstance(this).getUserSession().getUser().getId());

    RequestBody body =
        RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            GsonUtil.getGson().toJson(submitVo));
    NetworkUtil.getApiService()
        .getNewSubmitedDraft(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Subscriber<ResultJson>() {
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
                    ShopInfoSubmitVo shopInfoSubmitVo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), ShopInfoSubmitVo.class);

                    // postValue sets the value later on the main thread, so getValue called
                    // straight after this line can still return the old object.
                    viewModel.submitVoMutableLiveData.postValue(shopInfoSubmitVo);

                    // The categories are rebuilt from the ids and names stored in the draft, so
                    // the category check in validateFields passes without opening the category
                    // picker again.
                    TShopCategory categoryLv1 = new TShopCategory();
                    categoryLv1.setName(shopInfoSubmitVo.getCategoryLv1Name());
                    categoryLv1.setId(shopInfoSubmitVo.getCategoryLv1Id());

                    TShopCategory categoryLv2 = new TShopCategory();
                    categoryLv2.setName(shopInfoSubmitVo.getCategoryLv2Name());
                    categoryLv2.setId(shopInfoSubmitVo.getCategory_id());
                    viewModel.setCategroy(categoryLv1, categoryLv2);
                    // The label is built as "level one>level two", e.g. names A and B display as
                    // A>B.
                    viewModel.categoryName.postValue(shopInfoSubmitVo.getCategoryLv1Name() + ">" + shopInfoSubmitVo.getCategoryLv2Name());

                    if (StringUtil.isNotEmpty(shopInfoSubmitVo.getLogo())) {
                      mDataBinding.uploadHintText.setVisibility(View.GONE);
                    }

                    viewModel.statusText.postValue(
                            TShopInfoDraft.getStatusText(shopInfoSubmitVo.getDraftStatus()));
                    // 状态 2: 审核未通过
                    if (shopInfoSubmitVo.getDraftStatus().intValue() == 2 && StringUtil.isNotEmpty(shopInfoSubmitVo.getAuditRemark())) {
                      // Shown only for status 2 with a non-empty remark; its single button just
                      // closes it.
                      MaterialDialog dialog = new MaterialDialog(ShopRegistActivity.this);
                      dialog
                              .content("       您的店铺申请审核未通过，原因如下：" + shopInfoSubmitVo.getAuditRemark())
                              .title("审核未通过")
                              .btnNum(1)
                              .btnText("关闭")
                              .titleTextSize(16);
                      dialog.show();
                    }
                  }
                } else {
                  LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                }
                mAlertDialog.dismissWithAnimation();
              }
            });
  }

  /**
   * Loads one draft by id for the current user and fills the form the same way as getEditShopInfo,
   * except that no rejection dialog is shown.
   */
  private void getModifyDraft(int shopId) {
    initProgressDialog();
    mAlertDialog.setTitleText("获取店铺信息...");
    mAlertDialog.show();

    ShopInfoSubmitVo submitVo = new ShopInfoSubmitVo();
    submitVo.setUser_id(UserCache.getInstance(this).getUserSession().getUser().getId());
    // Both the user id and the draft id are sent, so the draft is asked for by owner and id
    // together.
    submitVo.setId(shopId);

    RequestBody body =
        RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            GsonUtil.getGson().toJson(submitVo));
    NetworkUtil.getApiService()
        .getModifyDraft(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new Subscriber<ResultJson>() {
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
                    ShopInfoSubmitVo shopInfoSubmitVo =
                        GsonUtil.getGson()
                            .fromJson(
                                GsonUtil.getGson().toJson(resultJson.getData()),
                                ShopInfoSubmitVo.class);
                    viewModel.submitVoMutableLiveData.postValue(shopInfoSubmitVo);

                    TShopCategory categoryLv1 = new TShopCategory();
                    categoryLv1.setName(shopInfoSubmitVo.getCategoryLv1Name());
                    categoryLv1.setId(shopInfoSubmitVo.getCategoryLv1Id());

                    TShopCategory categoryLv2 = new TShopCategory();
                    categoryLv2.setName(shopInfoSubmitVo.getCategoryLv2Name());
                    categoryLv2.setId(shopInfoSubmitVo.getCategory_id());
                    viewModel.setCategroy(categoryLv1, categoryLv2);
                    viewModel.categoryName.postValue(
                        shopInfoSubmitVo.getCategoryLv1Name()
                            + ">"
                            + shopInfoSubmitVo.getCategoryLv2Name());

                    if (StringUtil.isNotEmpty(shopInfoSubmitVo.getLogo())) {
                      mDataBinding.uploadHintText.setVisibility(View.GONE);
                    }

                    // The status label shown on screen comes from TShopInfoDraft's mapping of the
                    // draft status.
                    viewModel.statusText.postValue(
                        TShopInfoDraft.getStatusText(shopInfoSubmitVo.getDraftStatus()));
                  }

                } else {
                  LecoUtil.showToast(getBaseContext(), resultJson.getMsg());
                }
                mAlertDialog.dismissWithAnimation();
              }
            });
  }
}
