package com.priravo.yibaifen.ui.mine.activity.shopmgt.model;

import android.content.Intent;

/**
 * One entry of the merchant function grid: an icon resource, a name and the screen it opens
 * (null when the hub handles the entry itself).
 */
public class ShopFunctionItem {
    private int icon;
    private String name;
    private Intent intent;

    public ShopFunctionItem(int icon, String name, Intent intent) {
        this.icon = icon;
        this.name = name;
        this.intent = intent;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Intent getIntent() {
        return intent;
    }
}
