/*
 * Shows one coach's profile and sends edits back. The profile comes either from the "data" extra
 * or from a server query. show() fills the form and records mId, mSchoolId and mPhotos, which
 * change() later reads back into the update request. Photo picks and site edits go out through
 * EnterForm and return through onActivityResult. type(), query() and update() are the hooks that
 * let a subclass reuse the screen with another ref_type and other requests.
 */
package com.priravo.yibaifen.ui.mine.activity;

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

import com.flyco.roundview.RoundTextView;
import com.google.gson.JsonObject;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.model.ResultJson;
import com.priravo.yibaifen.model.vo.MobileCoachVo;
import com.priravo.yibaifen.model.vo.MobilePlaceListVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.apply.activity.EnterForm;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;

/**
 * The own coach profile: opened with "data" (from 我的) or without it (from the 报名 tab, then the
 * own entry is loaded). Its fields and six photos can be changed and saved (保存); 课程 and 训练场地
 * list the own courses and sites, 我的学员 the sign-ups. PartnerInfoActivity is the same for a
 * partner.
 */
public class CoachInfoActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView mTitle;
    @BindView(R.id.title_right)
    TextView mRight;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.car_type)
    EditText mCarType;
    @BindView(R.id.coach_phone)
    EditText mPhone;
    @BindView(R.id.school)
    TextView mSchool;
    @BindView(R.id.school_phone)
    TextView mSchoolPhone;
    @BindView(R.id.teach_age)
    EditText mTeachAge;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.description_et)
    EditText mDescriptionEt;
    @BindView(R.id.intro_list)
    RecyclerView mIntroList;
    @BindView(R.id.course_tv)
    TextView mCourse;
    @BindView(R.id.site_tv)
    TextView mSite;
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
    @BindView(R.id.up_img_1)
    RoundTextView up_img_1;
    @BindView(R.id.up_img_2)
    RoundTextView up_img_2;
    @BindView(R.id.up_img_3)
    RoundTextView up_img_3;
    @BindView(R.id.up_img_4)
    RoundTextView up_img_4;
    @BindView(R.id.up_img_5)
    RoundTextView up_img_5;
    @BindView(R.id.up_img_6)
    RoundTextView up_img_6;
    @BindView(R.id.submit)
    RoundTextView mSubmit;

    /**
     * Six photo slots: index i belongs to img(i+1) and up_img_(i+1). show() replaces the whole
     * array, and uploads fill single slots.
     */
    private String[] mPhotos = new String[6];
    /**
     * The own training sites, shared between showSites and saveSite so that an edited site is
     * saved against the same list.
     */
    private final List<MobilePlaceListVo> mPlaces = new ArrayList<>();
    /**
     * The profile's id, 0 until show() runs. The students link, the course list and the site list
     * all pass it on.
     */
    private int mId;
    /**
     * 1 is male and 2 is female. It keeps the default 1 until a radio button reports a check.
     */
    private int mSex = 1;
    /**
     * Set from the loaded school_id or from chooseSchool(), and 0 when neither gave one.
     */
    private int mSchoolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coach_enter_layout);
        mUnbinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Picks the title from type(): 2 gives 教练信息, and any other value gives 陪练信息.
        mTitle.setText(type() == 2 ? "教练信息" : "陪练信息");
        mRight.setText("保存");
        mCourse.setText("我的课程");
        mSite.setText("训练场地");
        View students = findViewById(R.id.students);
        students.setVisibility(View.VISIBLE);
        // The id is sent as a string, so an mId of 15 goes out as "15", with type() as ref_type.
        students.setOnClickListener(v -> startActivity(new Intent(this, SignInfo2Activity.class)
                .putExtra("id", "" + mId).putExtra("ref_type", type())));
        EnterForm.showIntro(this, mIntroList);
        // A passed object is turned into a Gson JsonObject tree, so it goes through the same
        // show() path as a server answer.
        Serializable data = getIntent().getSerializableExtra("data");
        if (data != null) {
            show(GsonUtil.getGson().toJsonTree(data).getAsJsonObject());
        } else {
            // Without an extra, queries with the user's map and converts the answer through the
            // MobileCoachVo type before showing it.
            mSubscription = EnterForm.call(this, query(EnterForm.userMap(this)),
                    resultJson -> show(EnterForm.typed(resultJson, MobileCoachVo.class)));
        }
    }

    /** The identity type: 2 coach, 3 partner. */
    int type() {
        return 2;
    }

    /**
     * Overridable request hooks: query loads the profile and update saves it.
     */
    Observable<ResultJson> query(Map<String, Object> map) {
        return NetworkUtil.getApiService().queryCoachInfo(map);
    }

    Observable<ResultJson> update(Map<String, Object> map) {
        return NetworkUtil.getApiService().updateCoachInfo(map);
    }

    private void show(JsonObject info) {
        mId = info.get("id").getAsInt();
        mName.setText(EnterForm.text(info, "name"));
        mPhone.setText(EnterForm.text(info, "phone"));
        (EnterForm.text(info, "sex").equals("2") ? female : male).setChecked(true);
        mCarType.setText(EnterForm.text(info, "car_type"));
        mSchool.setText(EnterForm.text(info, "school_name"));
        // A missing school_id leaves 0, the same value used when no school is chosen.
        mSchoolId = info.has("school_id") ? info.get("school_id").getAsInt() : 0;
        mSchoolPhone.setText(EnterForm.text(info, "school_phone"));
        mTeachAge.setText(EnterForm.text(info, "teach_age"));
        mDescriptionEt.setText(EnterForm.text(info, "description"));
        // Only a status of "1" shows the approved label; every other value, an empty one included,
        // shows 审核中.
        mSubmit.setText("1".equals(EnterForm.text(info, "status")) ? "已通过审核" : "审核中");
        // Takes six entries from "imgs", then shows each slot in its ImageView in order.
        mPhotos = EnterForm.photos(info, "imgs", 6);
        ImageView[] images = {mImg1, mImg2, mImg3, mImg4, mImg5, mImg6};
        for (int i = 0; i < images.length; i++) {
            EnterForm.showImage(images[i], mPhotos[i]);
        }
    }

    @OnClick(R.id.title_right)
    void change() {
        // Ignores a repeated tap on 保存 that noDoubleClick rejects.
        if (!LecoUtil.noDoubleClick()) {
            return;
        }
        // Only name and phone are required, both trimmed; every other field is sent as found.
        String name = mName.getText().toString().trim(), phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            LecoUtil.showToast(this, "请输入姓名");
        } else if (TextUtils.isEmpty(phone)) {
            LecoUtil.showToast(this, "请输入手机号");
        } else {
            Map<String, Object> map = EnterForm.userMap(this);
            map.put("name", name);
            map.put("phone", phone);
            map.put("sex", mSex);
            map.put("car_type", mCarType.getText().toString().trim());
            map.put("school_id", mSchoolId);
            map.put("school_name", mSchool.getText().toString());
            // Years as a number, left out while none is typed.
            if (!TextUtils.isEmpty(mTeachAge.getText().toString().trim())) {
                map.put("teach_age", mTeachAge.getText().toString().trim());
            }
            map.put("description", mDescriptionEt.getText().toString().trim());
            // headimg is the first photo slot, and imgs is the whole six-slot array written as
            // JSON.
            map.put("headimg", mPhotos[0]);
            map.put("imgs", GsonUtil.getGson().toJson(mPhotos));
            // A successful save only shows a toast; the form stays as edited.
            mSubscription = EnterForm.call(this, update(map), resultJson -> LecoUtil.showToast(this, "保存成功"));
        }
    }

    @OnCheckedChanged({R.id.male, R.id.female})
    void changeSex(RadioButton view, boolean checked) {
        // Both buttons report changes, and the button being unchecked is ignored, so only the
        // newly checked one sets mSex.
        if (checked) {
            mSex = view == male ? 1 : 2;
        }
    }

    @OnClick(R.id.course_tv)
    void toCourse() {
        EnterForm.showCourses(this, type(), mId);
    }

    @OnClick(R.id.site_tv)
    void toSite() {
        EnterForm.showSites(this, type(), mId, mPlaces);
    }

    @OnClick({R.id.up_img_1, R.id.up_img_2, R.id.up_img_3, R.id.up_img_4, R.id.up_img_5, R.id.up_img_6})
    void upImg(View view) {
        // The slot is the clicked button's position in the list, so up_img_3 picks slot 2.
        EnterForm.pickPhoto(this, java.util.Arrays.asList(up_img_1, up_img_2, up_img_3, up_img_4, up_img_5, up_img_6).indexOf(view));
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.to_school)
    void chooseSchool() {
        // The chosen school's id and name are stored together, so the next save sends a matching
        // pair.
        mSubscription = EnterForm.pickSchool(this, school -> {
            mSchoolId = school.getId();
            mSchool.setText(school.getName());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoResult gets the photo array and the six ImageViews, and returns a subscription only
        // when the result was a photo it handles.
        Subscription upload = EnterForm.photoResult(this, requestCode, resultCode, data, mPhotos,
                new ImageView[]{mImg1, mImg2, mImg3, mImg4, mImg5, mImg6});
        if (upload != null) {
            mSubscription = upload;
        } else if (requestCode == EnterForm.EDIT_SITE && resultCode == RESULT_OK) {
            mSubscription = EnterForm.saveSite(this, data, type(), mId, mPlaces);
        }
    }
}
