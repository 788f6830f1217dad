/*
 * Full-screen image viewer that reads a list of image paths and a start index from the launching
 * intent and pages through them in a PhotoViewPager. The inner adapter builds one zoomable
 * PhotoView per page, loads the image into it with Glide and closes the activity on tap. Pages are
 * added to and removed from the pager's container as the user scrolls. Paths that lack the server
 * source prefix get it prepended.
 */
package com.priravo.yibaifen.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaeger.library.StatusBarUtil;
import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.common.UrlConstant;
import com.priravo.yibaifen.view.viewpager.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 单纯的显示图片的界面.
 */
public class ImageActivity extends AppCompatActivity {

    private boolean showWatermark ;

    private SamplePagerAdapter adapter;

    @BindView(R.id.viewpager)
    PhotoViewPager mViewPager;

    /**
     * Replaced in onCreate by the list from the "pic" extra; the adapter's count and every page
     * lookup read it.
     */
    private List<String> urlList = new ArrayList<>();
    private int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_pager_layout);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        Intent intent = getIntent();
        urlList = intent.getStringArrayListExtra("pic");
        // Defaults to the first page when no "position" extra is sent.
        currentPosition = intent.getIntExtra("position", 0);
        if(intent.hasExtra("logo")){
            showWatermark = intent.getBooleanExtra("logo", false);
        }
        adapter = new SamplePagerAdapter();

        mViewPager.setAdapter(adapter);
        // The current item is set after the adapter so the pager has pages to move to; ViewPager
        // clamps an index past the end to the last page.
        mViewPager.setCurrentItem(currentPosition);
    }


    /**
     * Builds each page on demand. The PhotoView returned by instantiateItem also serves as the
     * page's key object, which is why isViewFromObject compares by identity.
     */
    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            MLog.e("ddd 图片路径= " +urlList.get(position));
            // The black background fills the area around images whose aspect ratio differs from
            // the screen.
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setBackgroundColor(Color.BLACK);
            try {
                // Example: a path already starting with SERVER_SOURCE is loaded as given, while a
                // relative path such as "img/a.jpg" is loaded from SERVER_SOURCE + "img/a.jpg".
                if(urlList.get(position).startsWith(UrlConstant.SERVER_SOURCE)) {
                    Glide.with(ImageActivity.this)
                            .load(urlList.get(position))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(photoView);
                }else{
                    Glide.with(ImageActivity.this)
                            .load(UrlConstant.SERVER_SOURCE+urlList.get(position))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(photoView);
                }
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError while starting the load is printed and a garbage collection
                // is requested; the page is still added, only without its image.
                e.printStackTrace();
                System.gc();
            }

            // PagerAdapter expects instantiateItem to attach the view it returns to the container,
            // so the page is added here.
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // A tap on the image closes the viewer (PhotoView 1.2.4 reports no tap outside it).
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }

                public void onOutsidePhotoTap() {
                    finish();
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page the pager is dropping, which is the same object instantiateItem
            // returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
