package com.priravo.yibaifen.ui.apply.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.priravo.yibaifen.base.activity.BaseActivity;

// Skeleton: completed by its area issue.
public class SchoolEnterActivity extends BaseActivity {
    TextView mTitle;
    RecyclerView mIntroList;
    EditText mSchoolName;
    ScrollView mScrollView;
    EditText mAddress;
    EditText mWebSiteEt;
    TextView mCourse;
    TextView mSite;
    EditText mDescriptionEt;
    BGASortableNinePhotoLayout mNinePhotoLayout;
    EditText mAdminName;
    EditText mAdminDuty;
    EditText mAdminPhone;
    ImageView mLicenseImg;
    ImageView mZizhi;
    ImageView mIconImg;
    ImageView mIdCardImg1;
    ImageView mIdCardImg2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void toCourse() {
    }

    void toSite() {
    }

    void changeType(RadioButton button, boolean isChecked) {
    }

    void back() {
    }

    void toMap() {
    }

    void chooseLicense() {
    }

    void choosezizhi_up() {
    }

    void chooseIcon() {
    }

    void chooseIdcard1() {
    }

    void chooseIdcard2() {
    }

    void toSubmit() {
    }
}
