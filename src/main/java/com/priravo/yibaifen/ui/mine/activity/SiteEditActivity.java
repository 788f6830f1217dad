/*
 * Edits one training site's name, address, map position and photos, and returns the result to the
 * caller as a JSON string rather than saving it. onCreate reads an optional MobilePlaceListVo
 * under "data" and a list position under "pos", and initUI fills the form and photo grid from
 * them. Images the site already has are kept in mHttpImg and newly picked local files in
 * mImgResults. On submit, local files are uploaded one at a time through signleImageUpload, each
 * success starting the next, and the last success calls submitPlace. The photo picker and the map
 * screen report back through onActivityResult.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.UserInfoBasedActvity;
import com.priravo.yibaifen.common.LecoConstant;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.TUploadImage;
import com.priravo.yibaifen.model.vo.MobilePlaceListVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.apply.activity.MapActivity;
import com.priravo.yibaifen.ui.login.LoginActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.ImageUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SiteEditActivity extends UserInfoBasedActvity {
  @BindView(R.id.title_tv)
  TextView mTitle;
  @BindView(R.id.name)
  EditText mName;
  @BindView(R.id.address_et)
  EditText mAddress;

  @BindView(R.id.ninePhoto)
  BGASortableNinePhotoLayout mNinePhotoLayout;
  /**
   * Paths collected for one submit: each successful upload adds its path, then submitPlace appends
   * the existing images; submit clears it first.
   */
  private ArrayList<String> imgs = new ArrayList<>();
  /**
   * Request codes told apart in onActivityResult; the picker and the preview share
   * CHOOSE_IMG_RESULT, so both land in the same branch.
   */
  private static final int CHOOSE_IMG_RESULT = 1014;
  private static final int CHOOSE_ADDRESS_RESULT = 1020;
  /**
   * Local paths picked but not yet uploaded; their index order is the upload order.
   */
  private ArrayList<String> mImgResults = new ArrayList<>();
  /**
   * Images the site already had; initUI replaces this list with the site's own list, so deleting
   * from the grid edits that list.
   */
  private List<String> mHttpImg = new ArrayList<>();
  /**
   * Upload options sent as the jsonStr part of every image upload: client type, the school image
   * category, limit off and a 200 by 200 size.
   */
  private String imgstr = "{\"clientType\": \"user\",\"category\": " + LecoConstant.IMAGE_CATEGORY_SCHOOL + ",\"limit\": false,\"width\":200,\"height\": 200}";
  /**
   * A single dialog shared by both network calls, created on first use and given the progress
   * layout each time it is shown.
   */
  private AlertDialog mAlertDialog;
  /**
   * Without a passed-in site these defaults stay: an empty code, id 0 and lat and lng of 0, which
   * toMap reads as no location yet.
   */
  private String district_code = "";
  private Integer district_id = 0;
  private double lat = 0;
  private double lng = 0;
  private MobilePlaceListVo placeListVo;
  /**
   * The caller's position for this site, sent back unchanged with the result.
   */
  private int pos = 0;


  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.site_edit_layout);
    ButterKnife.bind(this);
    APP.getInstance().addActivity(this);
    StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    mTitle.setText("训练场地信息编辑");

    Intent intent = getIntent();
    // Both extras are optional; without "data" the form starts empty, and pos defaults to 0.
    if(null != intent){
      if(intent.hasExtra("data")){
        placeListVo = (MobilePlaceListVo) intent.getSerializableExtra("data");
      }
      pos = intent.getIntExtra("pos", 0);
    }

    initUI();

  }

  private void initUI() {

    if(null != placeListVo){
      lat = placeListVo.getLat();
      lng = placeListVo.getLng();
      mName.setText(placeListVo.getName());
      // When the site has no street address, the district text is shown in its place.
      if(TextUtils.isEmpty(placeListVo.getAddress())){
        mAddress.setText(placeListVo.getDistrict());
      }else {
        mAddress.setText(placeListVo.getAddress());
      }

      district_id = placeListVo.getDistrict_id();
      district_code = placeListVo.getDistrict_code();
      mHttpImg = placeListVo.getImgs();
    }
    // The cast holds only when mHttpImg is an ArrayList, which covers the default list and any
    // site list of that type.
    mNinePhotoLayout.setData((ArrayList<String>) mHttpImg);

    mNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
      @Override
      public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        if (LecoUtil.noDoubleClick()) {
          // The picker starts from the current local selection, and its returned list replaces
          // mImgResults in onActivityResult.
          Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getApplicationContext())
            .cameraFileDir(LecoConstant.SDCARD_PATH_PHOTO) // 拍照后照片的存放目录，如果不传递该参数的话就没有拍照功能
            .maxChooseCount(1) // 图片选择张数的最大值
            .selectedPhotos(mImgResults) // 当前已选中的图片路径集合
            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
            .build();
          startActivityForResult(photoPickerIntent, CHOOSE_IMG_RESULT);
        }


      }

      @Override
      public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The model is a path string, so it is removed from whichever list holds it; the remove on
        // the other list changes nothing.
        sortableNinePhotoLayout.removeItem(position);

        mHttpImg.remove(model);
        mImgResults.remove(model);

      }

      @Override
      public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

        // The preview returns its selection under the picker's request code, so onActivityResult
        // rebuilds the grid from it.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getApplicationContext())
          .previewPhotos(models) // 当前预览的图片路径集合
          .selectedPhotos(models) // 当前已选中的图片路径集合
          .currentPosition(position) // 当前预览图片的索引
          .isFromTakePhoto(false) // 是否是拍完照后跳转过来
          .build();
        startActivityForResult(photoPickerPreviewIntent, CHOOSE_IMG_RESULT);
      }

      // Reordering is not copied back, so the submitted order follows mImgResults and mHttpImg,
      // not the grid.
      @Override
      public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

      }
    });

  }

  @OnClick({R.id.back})
  void back() {
    finish();
  }

  @OnClick({R.id.submit})
  void submit() {
    // A name is required. Local images start the upload chain at index 0 if the network is up;
    // with no network only a toast shows and nothing is returned. With no local images the site is
    // returned at once.
    if(LecoUtil.noDoubleClick()) {
      if (TextUtils.isEmpty(mName.getText().toString())) {
        LecoUtil.showToast(getBaseContext(), "请输入场地名称");
      } else {
        // Clearing here keeps paths from an earlier, failed upload chain out of this attempt.
        imgs.clear();
        if (mImgResults.size() > 0) {

          if (LecoUtil.isNetworkAvailable(getBaseContext())) {
            signleImageUpload(mImgResults.get(0), imgstr, 0);

          } else {
            LecoUtil.showToast(getBaseContext(), getResources().getString(R.string.network_anomalies));
          }
        } else {
          submitPlace();
        }
      }
    }

  }

  /**
   * Builds the site JSON and returns it through setResult and finish; no request is sent from
   * here.
   */
  private void submitPlace() {
    JSONObject object = new JSONObject();
    try {
      imgs.addAll(mHttpImg);
      object.put("name", mName.getText().toString());
      object.put("district_id", district_id);
      object.put("district_code", district_code);
      object.put("address", mAddress.getText().toString());
      object.put("lat", lat);
      object.put("lng", lng);

      JSONArray array = new JSONArray();
      if(imgs != null && imgs.size() > 0){
        for(String img : imgs){
          // Full URLs are kept as they are; any other path gets SERVER_URL put in front of it.
          if(img.startsWith("http")){
            array.put(img);
          }else {
            array.put(UrlConstant.SERVER_URL+img);
          }
        }
      }
      object.put("imgs", array);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The caller gets the JSON under "site" and its own position under "pos".
    Intent intent = new Intent();
    intent.putExtra("site", object.toString());
    intent.putExtra("pos", pos);
    setResult(RESULT_OK, intent);
    finish();

  }

  @Override
  public void onUserInfoUpdated(boolean isSuccess, int type) {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker or map screen leaves the current images and location unchanged.
    if (resultCode == RESULT_OK) {
      if (requestCode == CHOOSE_IMG_RESULT) {
        // Replaces the local selection rather than adding to it. The grid is rebuilt as existing
        // images followed by the new ones; the preview hands the existing ones back too, so they
        // are left out of the local selection.
        mImgResults = BGAPhotoPickerActivity.getSelectedPhotos(data);
        mImgResults.removeAll(mHttpImg);
        ArrayList<String> models = new ArrayList<>();
        models.addAll(mHttpImg);
        models.addAll(mImgResults);
        mNinePhotoLayout.setData(models);
      }

      if (requestCode == CHOOSE_ADDRESS_RESULT) {
        // If the map sent no coordinate, the user's stored position from local record 1 is used;
        // Java evaluates these defaults before the call, so the record is read either way.
        lat = data.getDoubleExtra("lat", LocalDao.queryById(1L).getUser_lat());
        lng = data.getDoubleExtra("lng", LocalDao.queryById(1L).getUser_lng());
        // The map's district replaces both district_code and district_id.
        district_code = data.getStringExtra("district_code");
        // Without a district_id extra, the previous id is kept.
        district_id = data.getIntExtra("district_id", district_id);
        mAddress.setText(data.getStringExtra("address"));
      }
    }

  }

  @OnClick({R.id.to_map})
  void toMap() {
    if (LecoUtil.noDoubleClick()) {
      Intent intent = new Intent(getBaseContext(), MapActivity.class);
      // Coordinates that are both exactly 0 count as unset, so the map opens at the user's stored
      // position instead.
      if (lat == 0 && lng == 0) {
        intent.putExtra("lat", LocalDao.queryById(1L).getUser_lat());
        intent.putExtra("lng", LocalDao.queryById(1L).getUser_lng());
      } else {
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
      }
      startActivityForResult(intent, CHOOSE_ADDRESS_RESULT);
    }
  }


  /**
   * Sends the site fields with the user id and token and shows a progress dialog; code 200 shows a
   * toast, sets RESULT_OK and finishes, -201 logs out and opens login, and any other code shows
   * the server message.
   */
  private void addPlace(int id, String token, String name, String address, String district_id, String district_code, String lat, String lng, String imgs2) {
    if (mAlertDialog == null) {
      mAlertDialog = new AlertDialog.Builder(this).create();
    }
    mAlertDialog.show();
    mAlertDialog.setCanceledOnTouchOutside(false);
    mAlertDialog.setCancelable(true);
    mAlertDialog.setContentView(R.layout.progress_layout);
    ((TextView) mAlertDialog.findViewById(R.id.hint_content)).setText("录入场地...");

    Map<String, Object> map = new HashMap<>();
    map.put("user_id", id);
    map.put("client_type", "android");
    map.put("token", token);
    map.put("name", name);
    map.put("address", address);
    map.put("district_id", district_id);
    map.put("district_code", district_code);
    map.put("lat", lat);
    map.put("lng", lng);
    map.put("imgs", imgs2);


    // The request runs on an io thread and its callbacks on the main thread, where the dialog and
    // toasts can be touched; the subscription goes into the base class's mSubscription.
    mSubscription = NetworkUtil.getApiService()
      .addPlace(map)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Observer<ResultJson>() {
                   @Override
                   public void onCompleted() {
                   }

                   @Override
                   public void onError(Throwable e) {
                     // A failure only closes the dialog; no message is shown and the form stays
                     // open.
                     if (mAlertDialog != null) {
                       mAlertDialog.dismiss();
                     }
                   }

                   @Override
                   public void onNext(ResultJson resultJson) {
                     if (mAlertDialog != null) {
                       mAlertDialog.dismiss();
                     }

                     if (resultJson.getCode() == 200) {
                       LecoUtil.showToast(getBaseContext(), "添加场地成功");
                       setResult(RESULT_OK);
                       finish();
                     } else if (resultJson.getCode() == -201) {
                       mUserCache.logout();
                       Intent intent = new Intent(getBaseContext(), LoginActivity.class);
                       startActivity(intent);
                     } else {
                       LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                     }
                   }
                 }
      );

  }


  /**
   * Compresses the image at path, then uploads it with the option JSON; pos is its index in
   * mImgResults and decides the next step on success.
   */
  private void signleImageUpload(String path, String jsonStr, int pos) {
    File file = new File(ImageUtil.compressImg(getBaseContext(), path));

    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    RequestBody jsonstr = RequestBody.create(MediaType.parse("multipart/form-data"), jsonStr);
    // A LinkedHashMap keeps the file part ahead of the jsonStr part in the request.
    Map<String, RequestBody> map = new LinkedHashMap<>();
    // Putting the filename in the key makes the multipart part header carry it along with the part
    // name "file".
    map.put("file\";filename=\"" + file.getName(), requestFile);
    map.put("jsonStr", jsonstr);

    if (mAlertDialog == null) {
      mAlertDialog = new AlertDialog.Builder(this).create();
    }
    mAlertDialog.show();
    mAlertDialog.setCanceledOnTouchOutside(false);
    mAlertDialog.setCancelable(true);
    mAlertDialog.setContentView(R.layout.progress_layout);
    ((TextView) mAlertDialog.findViewById(R.id.hint_content)).setText("上传图片...");

    mSubscription = NetworkUtil.getApiService()
      .signleImageUpload(map)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Subscriber<ResultJson>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {
                     e.printStackTrace();
                     if (mAlertDialog != null) {
                       mAlertDialog.dismiss();
                     }
                     MLog.e("ddd 传图 onerror");
                   }

                   @Override
                   public void onNext(ResultJson resultJson) {


                     if (resultJson.getCode() == 200) {

                       // With three local images: index 0 succeeds, 1 is below 3, so its path is
                       // added and index 1 is uploaded; after index 2, 3 is not below 3, so the
                       // path is added and submitPlace runs.
                       int cureentPos = pos;
                       TUploadImage uploadImage;
                       // The data is turned back into JSON and parsed as TUploadImage to read the
                       // stored path.
                       uploadImage = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(resultJson.getData()), TUploadImage
                         .class);

                       cureentPos++;// 上传下一张图片
                       if (cureentPos < mImgResults.size()) {
                         imgs.add(uploadImage.getPath());
                         signleImageUpload(mImgResults.get(cureentPos), imgstr, cureentPos);
                       } else {// 图片上传完毕，录入场地
                         imgs.add(uploadImage.getPath());
                         submitPlace();
                       }


                     } else {
                       // A non-200 reply ends the chain; paths from earlier successes stay in imgs
                       // until the next submit clears them.
                       if (mAlertDialog != null) {
                         mAlertDialog.dismiss();
                       }
                       LecoUtil.showToast(getBaseContext(), "" + resultJson.getMsg());
                     }
                   }
                 }
      );

  }
}
