/*
 * Reuses the school entry form to show and edit the user's own school. The school comes either
 * from the serialized "data" extra or from a queryShoolInfo request, and both paths end in show,
 * which fills the inherited form fields and records the school id. That id is then used by the
 * 我的学员, 我的课程 and 训练场地 buttons. 保存 sends the form's fields() through updateSchoolInfo. Taps made
 * before show has run send the id default of 0.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.vo.MobilePlaceListVo;
import com.priravo.yibaifen.model.vo.MobileSchoolVo;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.ui.apply.activity.EnterForm;
import com.priravo.yibaifen.ui.apply.activity.SchoolEnterActivity;
import com.priravo.yibaifen.utils.GsonUtil;
import com.priravo.yibaifen.utils.LecoUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The own school: the entry form over the school's entry, opened with "data" (from 我的) or
 * without it (from the 报名 tab, then the own entry is loaded). 保存 saves the changes; 我的课程 and
 * 训练场地 list the own courses and sites, 我的学员 the sign-ups.
 */
public class SchoolInfoActivity extends SchoolEnterActivity {
    /**
     * One site list is shared by toSite and siteResult, so both EnterForm calls work on the same
     * list.
     */
    private final List<MobilePlaceListVo> mPlaces = new ArrayList<>();
    /**
     * The school id, taken from the entry in show. It stays 0 until the entry has loaded, so a
     * 我的学员 tap before then sends "0".
     */
    private int mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("驾校信息");
        mCourse.setText("我的课程");
        mSite.setText("训练场地");
        ((TextView) findViewById(R.id.submit)).setText("保存");
        View students = findViewById(R.id.students);
        students.setVisibility(View.VISIBLE);
        students.setOnClickListener(v -> startActivity(new Intent(this, SignInfo2Activity.class)
                .putExtra("id", "" + mId).putExtra("ref_type", 1)));
        // If the extra is present, the form is filled at once from a JSON copy of it. Otherwise
        // the user's own entry is requested and the form is filled when the response arrives.
        Serializable data = getIntent().getSerializableExtra("data");
        if (data != null) {
            show(GsonUtil.getGson().toJsonTree(data).getAsJsonObject());
        } else {
            mSubscription = EnterForm.call(this, NetworkUtil.getApiService().queryShoolInfo(EnterForm.userMap(this)),
                    resultJson -> show(EnterForm.typed(resultJson, MobileSchoolVo.class)));
        }
    }

    private void show(JsonObject info) {
        // The entry must carry an id: getAsInt is called without checking that the field exists.
        mId = info.get("id").getAsInt();
        mSchoolName.setText(EnterForm.text(info, "name"));
        mAddress.setText(EnterForm.text(info, "address"));
        // A missing lat or lng field is stored as 0.
        mLat = info.has("lat") ? info.get("lat").getAsDouble() : 0;
        mLng = info.has("lng") ? info.get("lng").getAsDouble() : 0;
        mDistrictCode = EnterForm.text(info, "district_code");
        mWebSiteEt.setText(EnterForm.text(info, "website"));
        String type = EnterForm.text(info, "type");
        ((RadioButton) findViewById("2".equals(type) ? R.id.jiameng : "3".equals(type) ? R.id.other : R.id.hezuo)).setChecked(true);
        mCourseType = EnterForm.text(info, "course_type");
        mDescriptionEt.setText(EnterForm.text(info, "description"));
        mAdminName.setText(EnterForm.text(info, "admin_name"));
        mAdminDuty.setText(EnterForm.text(info, "admin_duty"));
        mAdminPhone.setText(EnterForm.text(info, "admin_phone"));
        // A new photo list is built on every call. Empty strings returned by the helper are
        // skipped, so only non-empty paths reach showPhotos.
        mPhotos = new ArrayList<>();
        for (String photo : EnterForm.photos(info, "imgs", 9)) {
            if (!photo.isEmpty()) {
                mPhotos.add(photo);
            }
        }
        showPhotos();
        readDocuments(info);
    }

    @Override
    protected void toCourse() {
        EnterForm.showCourses(this, 1, mId);
    }

    @Override
    protected void toSite() {
        EnterForm.showSites(this, 1, mId, mPlaces);
    }

    @Override
    protected void siteResult(Intent data) {
        mSubscription = EnterForm.saveSite(this, data, 1, mId, mPlaces);
    }

    @Override
    protected void toSubmit() {
        // fields() runs only when the double-click guard lets the tap through. A null map, whether
        // from a repeated tap or from fields() itself, means no request is sent.
        Map<String, Object> map = LecoUtil.noDoubleClick() ? fields() : null;
        if (map != null) {
            mSubscription = EnterForm.call(this, NetworkUtil.getApiService().updateSchoolInfo(map),
                    resultJson -> LecoUtil.showToast(this, "保存成功"));
        }
    }
}
