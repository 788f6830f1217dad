// Stand-in for SImageView (com.szysky.customize.siv, not served here): a round image view that loads its
// picture from a URL, with a fallback picture.
package com.szysky.customize.siv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

// Skeleton: completed by its area issue.
public class SImageView extends View {

    public SImageView(Context context) {
        super(context);
    }

    public SImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIdRes(int resId) {
    }

    public SImageView setErrPicResID(int errPicResID) {
        return this;
    }

    public void setImageUrls(String... imageUrls) {
    }
}
