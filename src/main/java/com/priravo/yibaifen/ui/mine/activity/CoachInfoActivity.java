package com.priravo.yibaifen.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.base.activity.BaseActivity;

// Skeleton: completed by its area issue.
public class CoachInfoActivity extends BaseActivity {
    TextView mTitle;
    TextView mRight;
    EditText mName;
    EditText mCarType;
    EditText mPhone;
    TextView mSchool;
    TextView mSchoolPhone;
    EditText mTeachAge;
    RadioButton male;
    RadioButton female;
    EditText mDescriptionEt;
    RecyclerView mIntroList;
    TextView mCourse;
    TextView mSite;
    ImageView mImg1;
    ImageView mImg2;
    ImageView mImg3;
    ImageView mImg4;
    ImageView mImg5;
    ImageView mImg6;
    RoundTextView up_img_1;
    RoundTextView up_img_2;
    RoundTextView up_img_3;
    RoundTextView up_img_4;
    RoundTextView up_img_5;
    RoundTextView up_img_6;
    RoundTextView mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    void change() {
    }

    void changeSex(RadioButton view, boolean checked) {
    }

    void toCourse() {
    }

    void toSite() {
    }

    void upImg(View view) {
    }

    void back() {
    }

    void chooseSchool() {
    }
}
