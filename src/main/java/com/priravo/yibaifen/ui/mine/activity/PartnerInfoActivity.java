package com.priravo.yibaifen.ui.mine.activity;

import android.os.Bundle;
import com.priravo.yibaifen.base.activity.BaseActivity;

// Skeleton: completed by its area issue.
public class PartnerInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
