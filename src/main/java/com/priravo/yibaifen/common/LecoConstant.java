package com.priravo.yibaifen.common;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants.
 */
public class LecoConstant {
    /** Value of the "client_type" parameter of user requests. */
    public static final String CLIENT_TYPE = "android";

    /** Upload categories, sent as the JSON number "category" of signleImageUpload. */
    public static final int IMAGE_CATEGORY_SCHOOL = 1;
    public static final int SHOP_IMAGE = 2;
    public static final int SHOP_GOODS_IMAGE = 3;

    /** Where the photo picker stores pictures taken with the camera. */
    public static final File SDCARD_PATH_PHOTO = new File(Environment.getExternalStorageDirectory(), "yibaifen/photo");
}
