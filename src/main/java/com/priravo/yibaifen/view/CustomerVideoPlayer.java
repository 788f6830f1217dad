package com.priravo.yibaifen.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Video player that counts how long the video actually played (paused, stopped and loading
 * time not included).
 */
public class CustomerVideoPlayer extends JZVideoPlayerStandard {
    private long mPlayedMs;
    private long mPlayingSince = -1;

    public CustomerVideoPlayer(Context context) {
        super(context);
    }

    public CustomerVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whole seconds played since the last call (a running playback is counted up to now); the
     * part of a second left over is kept for the next call.
     */
    public long getPlaySeconds() {
        long now = SystemClock.elapsedRealtime();
        if (mPlayingSince >= 0) {
            mPlayedMs += now - mPlayingSince;
            mPlayingSince = now;
        }
        long seconds = mPlayedMs / 1000;
        mPlayedMs -= seconds * 1000;
        return seconds;
    }

    private void stopCounting() {
        if (mPlayingSince >= 0) {
            mPlayedMs += SystemClock.elapsedRealtime() - mPlayingSince;
            mPlayingSince = -1;
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (mPlayingSince < 0) {
            mPlayingSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onStatePause() {
        stopCounting();
        super.onStatePause();
    }

    @Override
    public void onStateNormal() {
        stopCounting();
        super.onStateNormal();
    }

    @Override
    public void onStateError() {
        stopCounting();
        super.onStateError();
    }

    @Override
    public void onStateAutoComplete() {
        stopCounting();
        super.onStateAutoComplete();
    }

    @Override
    public void onStatePreparingChangingUrl(int urlMapIndex, long seekToInAdvance) {
        stopCounting();
        super.onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
    }
}
