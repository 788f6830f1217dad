package com.priravo.yibaifen.ui.apply.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.priravo.yibaifen.base.activity.BaseActivity;

// Skeleton: completed by its area issue.
public class CoachEnterActivity extends BaseActivity {
    TextView mTitle;
    TextView mName;
    EditText mCarType;
    EditText mPhone;
    EditText mSchool;
    EditText mSchoolPhone;
    EditText mTeachAge;
    TextView mCourse;
    TextView mSite;
    EditText mDescriptionEt;
    RecyclerView mIntroList;
    ImageView mImg1;
    ImageView mImg2;
    ImageView mImg3;
    ImageView mImg4;
    ImageView mImg5;
    ImageView mImg6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void toCourse() {
    }

    void toSite() {
    }

    void changeSex(RadioButton button, boolean isChecked) {
    }

    void back() {
    }

    void toChooseSchool() {
    }

    void toSubmit() {
    }

    void upImg(View view) {
    }
}
