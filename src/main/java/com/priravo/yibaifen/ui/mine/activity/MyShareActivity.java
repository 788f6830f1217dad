/*
 * Draws a 480 by 640 picture with the user's name, an invite line and the phone, and shows it. It
 * then writes the picture as a PNG into the cache directory. Only if that write succeeds is the
 * share button wired to send it through a FileProvider URI.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.model.vo.MobileUserVo;
import com.priravo.yibaifen.utils.LecoUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 分享图片: a picture of the user (name and phone) drawn here and handed to the system's share. */
public class MyShareActivity extends MineActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_share_layout);
        ((TextView) findViewById(R.id.title_tv)).setText("分享图片");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // With no session nothing is drawn, and the share button keeps its layout state.
        if (loggedOut()) {
            return;
        }
        MobileUserVo user = session().getUser();
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(getResources().getColor(R.color.tag_blue));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(36);
        // Falls back to the phone when there is no nick name; the three lines sit at x 40 with
        // baselines at 200, 280 and 360 pixels.
        canvas.drawText(user.getNick_name() == null ? user.getPhone() : user.getNick_name(), 40, 200, paint);
        canvas.drawText("邀请你一起学车", 40, 280, paint);
        canvas.drawText(user.getPhone(), 40, 360, paint);
        ((ImageView) findViewById(R.id.share_img)).setImageBitmap(picture);
        // The same file name is reused, so each visit overwrites the previous picture.
        File file = new File(getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LecoUtil.showToast(getBaseContext(), "图片生成失败");
            // On a write failure the share button is never set up.
            return;
        }
        TextView share = findViewById(R.id.share_btn);
        share.setText("分享");
        share.setOnClickListener(v -> {
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws; the read grant lets the receiving app open the cache file.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(send, "分享图片"));
        });
    }
}
