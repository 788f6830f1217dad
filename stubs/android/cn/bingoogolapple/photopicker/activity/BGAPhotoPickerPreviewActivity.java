// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker, not served here): the screen that previews
// chosen photos full size.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages through the photos full size, showing "n/total"; 选择 keeps or drops the photo shown, and
 * 完成 returns the kept ones (read with BGAPhotoPickerActivity.getSelectedPhotos).
 */
public class BGAPhotoPickerPreviewActivity extends Activity {
    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> photos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        ArrayList<String> preview = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        ArrayList<String> selected = new ArrayList<>(BGAPhotoPickerActivity.getSelectedPhotos(getIntent()));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        CheckBox choose = new CheckBox(this);
        choose.setText("选择");
        bar.addView(choose);
        TextView done = new TextView(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selected));
            finish();
        });
        bar.addView(done);
        root.addView(bar);

        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return preview.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView with no zoom, unlike the library's preview, where
                // a photo can be pinched to zoom.
                ImageView image = new ImageView(container.getContext());
                image.setContentDescription(preview.get(position));
                Glide.with(image).load(preview.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        Runnable show = () -> {
            int at = pager.getCurrentItem();
            title.setText(preview.isEmpty() ? "0/0" : (at + 1) + "/" + preview.size());
            choose.setChecked(!preview.isEmpty() && selected.contains(preview.get(at)));
        };
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show.run();
            }
        });
        choose.setOnClickListener(v -> {
            if (preview.isEmpty()) {
                return;
            }
            String path = preview.get(pager.getCurrentItem());
            // Nothing limits how many photos can be kept here, unlike the library, which takes a
            // maximum count and refuses a choice beyond it.
            selected.remove(path);
            if (choose.isChecked()) {
                selected.add(path);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0), false);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        show.run();
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** The stand-in previews taken and chosen photos alike; the setting is accepted and has no effect. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
