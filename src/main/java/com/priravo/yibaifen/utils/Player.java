package com.priravo.yibaifen.utils;

// Skeleton: completed by its area issue.
public class Player {

    public Player(String url) {
    }

    public void play(String url) {
    }

    public void stop() {
    }
}
