/*
 * Data-binding adapters: android:src overloads picked by the bound value's type (resource id,
 * Drawable or Bitmap), a Glide loader for server image paths, and a visible flag that maps to
 * VISIBLE or GONE.
 */
package com.priravo.yibaifen.bindingadapters;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;

public class ImageBindingAdapter {

    @BindingAdapter("android:src")
    public static void setSrc(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    @BindingAdapter("android:src")
    public static void setSrc(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("android:src")
    public static void setSrc(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter(value = {"imageFromUrl", "placeHolder"})
    public static void bindImageFromUrl(ImageView view, String url, int placeHolder) {
        // A null or empty url skips Glide entirely, so the view keeps its current image and no
        // placeholder is shown.
        if (url != null && !url.isEmpty()) {
            // The url is appended to SERVER_BASE_URL, so it must be a relative path; for example
            // "img/a.png" is loaded as the base followed by "img/a.png".
            Glide.with(view.getContext())
                    .load(UrlConstant.SERVER_BASE_URL + url).placeholder(placeHolder)
                            .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }

    @BindingAdapter(value = {"visible"})
    public static void visible(View view, boolean isShow) {
        MLog.i("=================visible===="+isShow);
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
