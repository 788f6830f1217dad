/*
 * Asks the server for a free PC account and shows its account and password. The share button stays
 * hidden until that answer arrives, then shares the shown text as plain text.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.network.NetworkUtil;
import com.priravo.yibaifen.utils.GsonUtil;

/** 分享账号 (coaches): a free PC account made by the server, shown and handed to the system's share. */
public class MyShareCreateAccountActivity extends MineActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_share_layout);
        ((TextView) findViewById(R.id.title_tv)).setText("分享账号");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The screen reuses the picture layout but shows text only, so the image is hidden.
        findViewById(R.id.share_img).setVisibility(View.GONE);
        TextView account = findViewById(R.id.share_text);
        TextView share = findViewById(R.id.share_btn);
        share.setVisibility(View.GONE);
        // When logged out, the screen stays empty and no request is made.
        if (loggedOut()) {
            return;
        }
        call(NetworkUtil.getApiService().createFreePcAccountForShare(params()), json -> {
            JsonObject made = GsonUtil.getGson().toJsonTree(json.getData()).getAsJsonObject();
            account.setText("账号：" + text(made, "account") + "\n密码：" + text(made, "password"));
            share.setText("分享账号");
            share.setVisibility(View.VISIBLE);
            share.setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                    .setType("text/plain").putExtra(Intent.EXTRA_TEXT, account.getText().toString()), "分享账号")));
        });
    }
}
