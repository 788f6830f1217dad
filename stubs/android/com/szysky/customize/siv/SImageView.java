// Stand-in for SImageView (com.szysky.customize.siv, not served here): a round image view that loads its
// picture from a URL, with a fallback picture.
package com.szysky.customize.siv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Shows its picture cropped to a circle, loaded by Glide (which also drops a load still pending). */
public class SImageView extends ImageView {
    private int errPicResID;

    public SImageView(Context context) {
        super(context);
    }

    public SImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a picture of the app's resources. */
    public void setIdRes(int resId) {
        Glide.with(this).load(resId).circleCrop().into(this);
    }

    /** The picture shown while a URL loads and when it fails. */
    public SImageView setErrPicResID(int errPicResID) {
        this.errPicResID = errPicResID;
        return this;
    }

    /** Loads the picture at the first URL (every caller gives one). */
    public void setImageUrls(String... imageUrls) {
        Glide.with(this).load(imageUrls[0]).placeholder(errPicResID).error(errPicResID).circleCrop().into(this);
    }
}
