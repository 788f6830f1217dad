/*
 * Collects a school's application and sends it. Text fields are read at submit time. Course type,
 * type radio, map position, site and uploaded paths are held in fields as the user picks them.
 * Document and photo picks return through onActivityResult: EnterForm.photoResult handles the five
 * document slots, and the other request codes fill the school photos, map result and site.
 * fields() checks the required values and builds the map, and toSubmit() adds the site and sends
 * it. Subclasses reuse fields(), readDocuments(), showPhotos() and siteResult() to load and edit
 * an existing entry.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.google.gson.JsonObject;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.LecoConstant;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.db.LocalDao;
import com.priravo.yibaifen.model.LocalInfo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.activity.SiteEditActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscription;

/**
 * 驾校入驻: name, address (typed or picked on the map), website, kind of cooperation, course type,
 * training site, introduction, the school's photos, its manager, and five documents (licence,
 * qualification, logo, both sides of the ID card). 提交 sends the application; the user is a school
 * from then on. SchoolInfoActivity is the same form for the own school.
 */
public class SchoolEnterActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    protected TextView mTitle;
    @BindView(R.id.intro_list)
    RecyclerView mIntroList;
    @BindView(R.id.name)
    protected EditText mSchoolName;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.school_address)
    protected EditText mAddress;
    @BindView(R.id.website_et)
    protected EditText mWebSiteEt;
    @BindView(R.id.course_tv)
    protected TextView mCourse;
    @BindView(R.id.site_tv)
    protected TextView mSite;
    @BindView(R.id.description_et)
    protected EditText mDescriptionEt;
    @BindView(R.id.ninePhoto)
    BGASortableNinePhotoLayout mNinePhotoLayout;
    @BindView(R.id.admin_name)
    protected EditText mAdminName;
    @BindView(R.id.duty_et)
    protected EditText mAdminDuty;
    @BindView(R.id.admin_phone)
    protected EditText mAdminPhone;
    @BindView(R.id.license_img)
    ImageView mLicenseImg;
    @BindView(R.id.zizhi_img)
    ImageView mZizhi;
    @BindView(R.id.icon_img)
    ImageView mIconImg;
    @BindView(R.id.id_card_img1)
    ImageView mIdCardImg1;
    @BindView(R.id.id_card_img2)
    ImageView mIdCardImg2;

    /**
     * CHOOSE_PHOTOS is derived from EnterForm.CHOOSE_PHOTO so that the school photo picker has a
     * request code of its own, separate from the document picks that photoResult handles.
     */
    private static final int CHOOSE_MAP = 1300, CHOOSE_PHOTOS = EnterForm.CHOOSE_PHOTO + 10;
    /** The documents' fields, in the order of their photo slots. */
    private static final String[] DOCUMENTS = {"license_img", "zizhi_img", "logo", "id_card_img1", "id_card_img2"};
    /** Server paths of the documents (by slot) and of the school's photos. */
    private final String[] mDocuments = {"", "", "", "", ""};
    /**
     * Server paths of the uploaded school photos, in the order shown in the nine-photo layout;
     * sent as a JSON array under "imgs".
     */
    protected ArrayList<String> mPhotos = new ArrayList<>();
    /**
     * 1 合作, 2 加盟, 3 other, as set by changeType(); starts at 1.
     */
    private int mType = 1;
    /**
     * 0,0 means no map position chosen yet, which toMap() treats as "start at the user's place".
     */
    protected double mLat, mLng;
    protected String mDistrictCode = "";
    protected String mCourseType = "";
    /**
     * The JSON text SiteEditActivity returned, sent as "site" only by toSubmit().
     */
    private String mSiteJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_enter_layout);
        mUnbinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText("驾校入驻");
        EnterForm.showIntro(this, mIntroList);
        mNinePhotoLayout.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, ArrayList<String> models) {
                // The picker may add only as many photos as the nine slots have left, e.g. 3
                // uploaded allows 6 more.
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getApplicationContext())
                        .cameraFileDir(LecoConstant.SDCARD_PATH_PHOTO)
                        .maxChooseCount(9 - mPhotos.size())
                        .pauseOnScroll(false)
                        .build(), CHOOSE_PHOTOS);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
                // The layout and mPhotos are removed at the same position, which keeps their
                // orders aligned for later deletions.
                layout.removeItem(position);
                mPhotos.remove(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout layout, View view, int position, String model, ArrayList<String> models) {
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout layout, int fromPosition, int toPosition, ArrayList<String> models) {
            }
        });
    }

    /** Shows the photos of the school (server paths). */
    protected void showPhotos() {
        ArrayList<String> urls = new ArrayList<>();
        for (String path : mPhotos) {
            // Paths that already start with http are shown as they are; other paths get the server
            // URL in front.
            urls.add(path.startsWith("http") ? path : UrlConstant.SERVER_URL + path);
        }
        mNinePhotoLayout.setData(urls);
    }

    @OnClick(R.id.course_tv)
    protected void toCourse() {
        // The chosen name is both shown and sent as course_type.
        EnterForm.pickCourseType(this, name -> {
            mCourseType = name;
            mCourse.setText(name);
        });
    }

    @OnClick(R.id.site_tv)
    protected void toSite() {
        if (LecoUtil.noDoubleClick()) {
            startActivityForResult(new Intent(this, SiteEditActivity.class), EnterForm.EDIT_SITE);
        }
    }

    @OnCheckedChanged({R.id.hezuo, R.id.jiameng, R.id.other})
    void changeType(RadioButton button, boolean isChecked) {
        if (isChecked) {
            // Picks the code from whichever of the three buttons became checked; the unchecking
            // callback is ignored.
            mType = button.getId() == R.id.hezuo ? 1 : button.getId() == R.id.jiameng ? 2 : 3;
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /** Picks the address on the map, starting at the school's place or else the user's. */
    @OnClick(R.id.to_map)
    void toMap() {
        if (LecoUtil.noDoubleClick()) {
            LocalInfo local = LocalDao.queryById(1L);
            boolean none = mLat == 0 && mLng == 0;
            // The map starts at the chosen place, or at the user's saved position while none is
            // chosen yet.
            startActivityForResult(new Intent(this, MapActivity.class)
                    .putExtra("lat", none ? local.getUser_lat() : mLat)
                    .putExtra("lng", none ? local.getUser_lng() : mLng), CHOOSE_MAP);
        }
    }

    @OnClick(R.id.license_up)
    void chooseLicense() {
        // The slot numbers 0 to 4 index DOCUMENTS, mDocuments and the image arrays, so each
        // button's number must match its field's place there.
        EnterForm.pickPhoto(this, 0);
    }

    @OnClick(R.id.zizhi_up)
    void choosezizhi_up() {
        EnterForm.pickPhoto(this, 1);
    }

    @OnClick(R.id.icon_up)
    void chooseIcon() {
        EnterForm.pickPhoto(this, 2);
    }

    @OnClick(R.id.id_card_img_up1)
    void chooseIdcard1() {
        EnterForm.pickPhoto(this, 3);
    }

    @OnClick(R.id.id_card_img_up2)
    void chooseIdcard2() {
        EnterForm.pickPhoto(this, 4);
    }

    /** The form's fields for the server, or null (after a toast) while a required one is empty. */
    protected Map<String, Object> fields() {
        // Required values are checked in this order, and only the first missing one is toasted:
        // name, address, manager name, manager phone, course type, then the licence (slot 0). The
        // other documents and fields may be empty.
        String name = mSchoolName.getText().toString().trim(), address = mAddress.getText().toString().trim();
        String admin = mAdminName.getText().toString().trim(), phone = mAdminPhone.getText().toString().trim();
        String empty = TextUtils.isEmpty(name) ? "请输入驾校名称" : TextUtils.isEmpty(address) ? "请输入驾校地址"
                : TextUtils.isEmpty(admin) ? "请输入负责人姓名" : TextUtils.isEmpty(phone) ? "请输入负责人电话"
                : TextUtils.isEmpty(mCourseType) ? "请选择课程类型" : mDocuments[0].isEmpty() ? "请上传营业执照" : null;
        if (empty != null) {
            LecoUtil.showToast(this, empty);
            return null;
        }
        // EnterForm.userMap supplies the base map, and this form's values are added to it.
        Map<String, Object> map = EnterForm.userMap(this);
        map.put("name", name);
        map.put("address", address);
        map.put("lat", mLat);
        map.put("lng", mLng);
        map.put("district_code", mDistrictCode);
        map.put("website", mWebSiteEt.getText().toString().trim());
        map.put("type", mType);
        map.put("course_type", mCourseType);
        map.put("description", mDescriptionEt.getText().toString().trim());
        map.put("imgs", GsonUtil.getGson().toJson(mPhotos));
        map.put("admin_name", admin);
        map.put("admin_duty", mAdminDuty.getText().toString().trim());
        map.put("admin_phone", phone);
        // The manager's phone is sent both as admin_phone and as the school's phone.
        map.put("phone", phone);
        for (int i = 0; i < DOCUMENTS.length; i++) {
            // Every document slot is sent, using "" for one not uploaded.
            map.put(DOCUMENTS[i], mDocuments[i]);
        }
        return map;
    }

    @OnClick(R.id.submit)
    protected void toSubmit() {
        // fields() runs only when the click passes the double-click guard, so a blocked click
        // neither toasts nor submits.
        Map<String, Object> map = LecoUtil.noDoubleClick() ? fields() : null;
        if (map != null) {
            map.put("site", mSiteJson);
            mSubscription = EnterForm.call(this, NetworkUtil.getApiService().submitSchoolApply(map), resultJson -> {
                LecoUtil.showToast(this, "提交成功，请等待审核");
                // After a successful submit the user's session is refreshed before the screen
                // closes.
                UserCache.getInstance(this).userUpdateSession();
                finish();
            });
        }
    }

    /** Reads and shows the documents of the entry (its fields by DOCUMENTS). */
    protected void readDocuments(JsonObject info) {
        // Same slot order as DOCUMENTS, so each read path is shown in its own image.
        ImageView[] images = {mLicenseImg, mZizhi, mIconImg, mIdCardImg1, mIdCardImg2};
        for (int i = 0; i < DOCUMENTS.length; i++) {
            mDocuments[i] = EnterForm.text(info, DOCUMENTS[i]);
            EnterForm.showImage(images[i], mDocuments[i]);
        }
    }

    /** A site that SiteEditActivity answered. */
    protected void siteResult(Intent data) {
        // The site name shown comes from the returned JSON's "name" field.
        mSiteJson = data.getStringExtra("site");
        mSite.setText(EnterForm.text(GsonUtil.getGson().fromJson(mSiteJson, JsonObject.class), "name"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Document picks are handled first. A non-null subscription means photoResult started an
        // upload, and the other branches are skipped.
        Subscription upload = EnterForm.photoResult(this, requestCode, resultCode, data, mDocuments,
                new ImageView[]{mLicenseImg, mZizhi, mIconImg, mIdCardImg1, mIdCardImg2});
        if (upload != null) {
            mSubscription = upload;
        } else if (resultCode != RESULT_OK) {
            return;
        } else if (requestCode == CHOOSE_PHOTOS) {
            // Each selected photo is uploaded on its own, and its server path is added and shown
            // as each upload answers.
            for (String path : BGAPhotoPickerActivity.getSelectedPhotos(data)) {
                mSubscription = EnterForm.upload(this, path, uploaded -> {
                    mPhotos.add(uploaded);
                    showPhotos();
                });
            }
        } else if (requestCode == CHOOSE_MAP) {
            mLat = data.getDoubleExtra("lat", 0);
            mLng = data.getDoubleExtra("lng", 0);
            // The district code is whatever MapActivity returned, "" when its district lookup
            // found none.
            mDistrictCode = data.getStringExtra("district_code");
            mAddress.setText(data.getStringExtra("address"));
        } else if (requestCode == EnterForm.EDIT_SITE) {
            siteResult(data);
        }
    }
}
