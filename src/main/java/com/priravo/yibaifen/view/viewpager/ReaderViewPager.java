package com.priravo.yibaifen.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns pages like a reader: the page being left stays in place and the next one
 * slides over it (the host moves a shadow along the edge of the sliding page).
 */
public class ReaderViewPager extends ViewPager {

    public ReaderViewPager(Context context) {
        this(context, null);
    }

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Forward drawing order draws the page on the right last, so it covers the one it replaces.
        setPageTransformer(false, (page, position) ->
                page.setTranslationX(position < 0 ? -position * page.getWidth() : 0));
    }
}
