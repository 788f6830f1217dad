/*
 * Collects a coach application and sends it. Pickers put the course type, school, site and photos
 * into fields, and toSubmit checks the required ones before it builds the request map. Each photo
 * tap starts the picker with its own request code. onActivityResult lets EnterForm.photoResult
 * upload the chosen photo into mPhotos and the matching ImageView, and otherwise takes the site
 * JSON that SiteEditActivity returns. title() and submit() are the two hooks that set the screen's
 * heading and the request.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.mine.activity.SiteEditActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * 教练入驻: name, phone, sex, training car, school, teaching years, course type, training site,
 * an introduction and six photos (the first one the portrait). 提交 sends the application; the
 * user is a coach from then on. PartnerEnterActivity is the same form for a partner.
 */
public class CoachEnterActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.car_type)
    EditText mCarType;
    @BindView(R.id.coach_phone)
    EditText mPhone;
    @BindView(R.id.school)
    EditText mSchool;
    @BindView(R.id.school_phone)
    EditText mSchoolPhone;
    @BindView(R.id.teach_age)
    EditText mTeachAge;
    @BindView(R.id.course_tv)
    TextView mCourse;
    @BindView(R.id.site_tv)
    TextView mSite;
    @BindView(R.id.description_et)
    EditText mDescriptionEt;
    @BindView(R.id.intro_list)
    RecyclerView mIntroList;
    @BindView(R.id.img1)
    ImageView mImg1;
    @BindView(R.id.img2)
    ImageView mImg2;
    @BindView(R.id.img3)
    ImageView mImg3;
    @BindView(R.id.img4)
    ImageView mImg4;
    @BindView(R.id.img5)
    ImageView mImg5;
    @BindView(R.id.img6)
    ImageView mImg6;

    /**
     * Same order as mImg1 to mImg6 and mPhotos: index i here is slot i everywhere.
     */
    private static final int[] UP_IDS = {R.id.up_img_1, R.id.up_img_2, R.id.up_img_3, R.id.up_img_4, R.id.up_img_5, R.id.up_img_6};
    /** Server paths of the six photos, "" while none is uploaded. */
    private final String[] mPhotos = {"", "", "", "", "", ""};
    /**
     * 1 for male and 2 for female, as changeSex sets it; it stays male until the other button is
     * checked.
     */
    private int mSex = 1;
    /**
     * Set only by the school picker, and it stays null when the name is typed.
     */
    private Integer mSchoolId;
    private String mCourseType = "";
    /**
     * The site JSON that SiteEditActivity returned, "" until then; it is sent as it came.
     */
    private String mSiteJson = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coach_enter_layout);
        mUnbinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        mTitle.setText(title());
        EnterForm.showIntro(this, mIntroList);
    }

    /** The screen's title. */
    String title() {
        return "教练入驻";
    }

    /** The application request. */
    Observable<ResultJson> submit(Map<String, Object> map) {
        return NetworkUtil.getApiService().submitCoachApply(map);
    }

    @OnClick(R.id.course_tv)
    void toCourse() {
        // The dialog appears only after the course types load. The tapped second-level name fills
        // both the field checked at submit and the label.
        EnterForm.pickCourseType(this, name -> {
            mCourseType = name;
            mCourse.setText(name);
        });
    }

    @OnClick(R.id.site_tv)
    void toSite() {
        if (LecoUtil.noDoubleClick()) {
            startActivityForResult(new Intent(this, SiteEditActivity.class), EnterForm.EDIT_SITE);
        }
    }

    @OnCheckedChanged({R.id.male, R.id.female})
    void changeSex(RadioButton button, boolean isChecked) {
        if (isChecked) {
            // Only the checked button's event counts, so unchecking the other button leaves mSex
            // alone.
            mSex = button.getId() == R.id.male ? 1 : 2;
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.to_school)
    void toChooseSchool() {
        mSubscription = EnterForm.pickSchool(this, school -> {
            mSchoolId = school.getId();
            mSchool.setText(school.getName());
        });
    }

    @OnClick(R.id.submit)
    void toSubmit() {
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        String name = mName.getText().toString().trim(), phone = mPhone.getText().toString().trim();
        String school = mSchool.getText().toString().trim();
        // The first missing value wins and nothing is sent: with name and phone filled but no
        // school, only 请选择驾校 shows.
        if (TextUtils.isEmpty(name)) {
            LecoUtil.showToast(this, "请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            LecoUtil.showToast(this, "请输入手机号");
        } else if (TextUtils.isEmpty(school)) {
            LecoUtil.showToast(this, "请选择驾校");
        } else if (TextUtils.isEmpty(mCourseType)) {
            LecoUtil.showToast(this, "请选择课程类型");
        } else if (mPhotos[0].isEmpty()) {
            LecoUtil.showToast(this, "请上传头像");
        } else {
            // Starts with user_id, client_type and token, then adds the form's values.
            Map<String, Object> map = EnterForm.userMap(this);
            map.put("name", name);
            map.put("phone", phone);
            map.put("sex", mSex);
            map.put("car_type", mCarType.getText().toString().trim());
            // A school typed by hand has no id.
            map.put("school_id", mSchoolId == null ? 0 : mSchoolId);
            map.put("school_name", school);
            map.put("school_phone", mSchoolPhone.getText().toString().trim());
            // Years as a number, left out while none is typed.
            if (!TextUtils.isEmpty(mTeachAge.getText().toString().trim())) {
                map.put("teach_age", mTeachAge.getText().toString().trim());
            }
            map.put("course_type", mCourseType);
            map.put("site", mSiteJson);
            map.put("description", mDescriptionEt.getText().toString().trim());
            // headimg repeats slot 0, while imgs holds all six paths as one JSON array with empty
            // slots as "", for example ["a.jpg","","","","",""].
            map.put("headimg", mPhotos[0]);
            map.put("imgs", GsonUtil.getGson().toJson(mPhotos));
            // Only a code-200 reply gets here; EnterForm.call handles other codes and errors.
            mSubscription = EnterForm.call(this, submit(map), resultJson -> {
                LecoUtil.showToast(this, "提交成功，请等待审核");
                // Refreshes the cached session before closing, so later screens read the changed
                // user.
                UserCache.getInstance(this).userUpdateSession();
                finish();
            });
        }
    }

    @OnClick({R.id.up_img_1, R.id.up_img_2, R.id.up_img_3, R.id.up_img_4, R.id.up_img_5, R.id.up_img_6})
    void upImg(View view) {
        // Finds the tapped button's slot in UP_IDS: up_img_3 gives 2 and the request code
        // CHOOSE_PHOTO + 2 = 1102. The loop ends because the click binding lists the same six ids.
        int slot = 0;
        while (UP_IDS[slot] != view.getId()) {
            slot++;
        }
        EnterForm.pickPhoto(this, slot);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoResult gives null for any answer that is not a chosen photo for a slot, so only
        // then is the site result checked; the codes 1100 to 1105 and 1200 never overlap.
        Subscription upload = EnterForm.photoResult(this, requestCode, resultCode, data, mPhotos,
                new ImageView[]{mImg1, mImg2, mImg3, mImg4, mImg5, mImg6});
        if (upload != null) {
            mSubscription = upload;
        } else if (requestCode == EnterForm.EDIT_SITE && resultCode == RESULT_OK) {
            mSiteJson = data.getStringExtra("site");
            // The label shows the site's name field, or "" when it has none.
            mSite.setText(EnterForm.text(GsonUtil.getGson().fromJson(mSiteJson, JsonObject.class), "name"));
        }
    }
}
