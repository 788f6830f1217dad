/*
 * Full-screen video player that takes "url" and "title" from its intent, prefixes relative
 * addresses with the server source, shows a thumbnail and starts playback at once. On pause it
 * releases all players and reads how many seconds were played. For a logged-in user it subtracts
 * those seconds from the user's remaining seconds, stored in shared preferences under the phone
 * number. Back first lets the player leave its own full-screen state before the activity finishes.
 */
package com.priravo.yibaifen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.common.UserCache;
import com.priravo.yibaifen.utils.ImageUtil;
import com.priravo.yibaifen.utils.SharedPreUtil;
import com.priravo.yibaifen.view.CustomerVideoPlayer;

/**
 * 播放视频界面
 */
public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
     CustomerVideoPlayer mVideoPlayerStandard;
    private UserCache mUserCache ;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         mUserCache = UserCache.getInstance(this);

        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.video_view_layout);
        mUnbinder = ButterKnife.bind(this);

        APP.getInstance().addActivity(this);
        Intent intent = getIntent();
        if (intent != null) {
            String videoUri = intent.getStringExtra("url");
            String title = intent.getStringExtra("title");
            // Example: "v/1.mp4" becomes SERVER_SOURCE + "v/1.mp4", while any value starting with
            // "http" or "https" is kept as given.
            if (!videoUri.startsWith("http")){//如果没有Http(s)开头
                videoUri=UrlConstant.SERVER_SOURCE+videoUri;
            }
            MLog.e("videoUri==="+videoUri);
            mVideoPlayerStandard.setUp(videoUri
                    , 0, title);
            // The thumbnail is built from the same resolved address as the video.
            mVideoPlayerStandard.thumbImageView.setImageBitmap(ImageUtil.createVideoThumbnail(videoUri,1));
          mVideoPlayerStandard.startButton.performClick();//开始播放
        }

    }



    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled back itself, for example by leaving its
        // full-screen mode, so the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.finish();

    }

    @Override
    protected void onPause() {

        super.onPause();
        // Playback stops whenever the activity is paused; the played seconds are then read from
        // the player.
        JZVideoPlayer.releaseAllVideos();
        long seconds = mVideoPlayerStandard.getPlaySeconds();
        MLog.e("。。。。。。。。。。。。。。。。。seconds = "+seconds);
        // Example: 600 stored seconds with 45 played leaves 555, while 30 stored with 45 played is
        // clamped to 0 rather than going negative. Nothing is stored when no time was played or no
        // user is logged in.
        if(seconds>0){//更新用户剩余使用时间
            if(mUserCache.isLogined()){
                String phone = mUserCache.getUserSession().getUser().getPhone();
                long allTime = SharedPreUtil.getUserSeconds(PlayVideoActivity.this,phone);
                long remaining = allTime - seconds;
                if(remaining<0) remaining= 0;
                SharedPreUtil.setUserSeconds(PlayVideoActivity.this,phone,remaining);
                MLog.e("。。。。。。。。。。。。。。。。。remaining = "+remaining);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
