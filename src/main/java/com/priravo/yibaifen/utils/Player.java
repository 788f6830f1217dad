package com.priravo.yibaifen.utils;

import android.media.MediaPlayer;

import com.priravo.yibaifen.common.MLog;

/**
 * Plays one audio url at a time with a MediaPlayer, streaming it; a new play() or stop() ends the
 * one before.
 */
public class Player {
    private MediaPlayer mMediaPlayer;

    /** The url is handed to play() again; nothing is loaded before that. */
    public Player(String url) {
    }

    public void play(String url) {
        stop();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            MLog.e("Player: " + url + " " + e);
            stop();
        }
    }

    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
