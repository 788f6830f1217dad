/*
 * Lists the videos kept in the local VideoDao, refreshed on every resume and sorted newest first
 * by their stored watch time. The static play stamps a video with the current time, stores it and
 * starts PlayVideoActivity. When this screen resumes, the list picks up the new order.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.APP;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.base.activity.BaseActivity;
import com.priravo.yibaifen.base.adapter.RowAdapter;
import com.priravo.yibaifen.db.VideoDao;
import com.priravo.yibaifen.model.TVideo;
import com.priravo.yibaifen.ui.PlayVideoActivity;
import com.priravo.yibaifen.utils.LecoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 我的视频: the videos watched on this phone, last watched first; a tap plays one again.
 */
public class MyVideoActivity extends BaseActivity {
    private RowAdapter<TVideo> mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_list_layout);
        APP.getInstance().addActivity(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.title_tv)).setText("我的视频");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Each video maps to three strings: its image, its name and the watch-time line.
        mAdapter = new RowAdapter<>(this, video -> new String[]{video.getImg(), video.getName(), "观看于 " + video.getCreate_time()},
                (v, position) -> {
                    // Ignores a tap that follows another too quickly, so a double tap does not
                    // start playback twice.
                    if (LecoUtil.noDoubleClick()) {
                        play(this, mAdapter.getItemData(position));
                    }
                });
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<TVideo> videos = VideoDao.queryAll();
        // Compares the time strings in reverse order. The yyyy-MM-dd HH:mm:ss form sorts the same
        // by text as by time, and String.valueOf keeps a missing time from throwing.
        videos.sort((a, b) -> String.valueOf(b.getCreate_time()).compareTo(String.valueOf(a.getCreate_time())));
        // Clears before adding, so each resume shows the stored list once instead of appending to
        // it.
        mAdapter.clearItems();
        mAdapter.addItems(videos);
    }

    /** Keeps the video in 我的视频 as watched now and plays it. */
    public static void play(Context context, TVideo video) {
        // Changes create_time on the passed object itself before storing it, so the caller's
        // object carries the new time too.
        video.setCreate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        VideoDao.insertVideo(video);
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("url", video.getVideo_path());
        intent.putExtra("title", video.getName());
        context.startActivity(intent);
    }
}
