// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker, not served here): the screen that picks photos
// from the gallery or the camera and returns their paths.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the pictures of the device's pictures folder and of the camera folder it is given, newest
 * first, in a grid; a tap chooses or drops a picture (up to the maximum; with a maximum of one a tap
 * replaces the choice), and 确定 returns the chosen paths.
 */
public class BGAPhotoPickerActivity extends Activity {
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_CAMERA_FILE_DIR = "EXTRA_CAMERA_FILE_DIR";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";

    private final List<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelected;
    private int mMax;
    private TextView mDone;

    /** The paths a finished pick returned, never null. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        // A null intent, or one without the extra, gives an empty list here; the library returns
        // the extra read straight from the intent, so it can give null.
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<>() : photos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMax = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        mSelected = new ArrayList<>(getSelectedPhotos(getIntent()));
        List<File> files = new ArrayList<>();
        // Pictures are found here by walking folders. The library instead queries the device's
        // media store for every image and groups them into albums.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        // The camera folder is only scanned for pictures here. Given that folder, the library's
        // picker also offers a cell that takes a new photo into it.
        File camera = (File) getIntent().getSerializableExtra(EXTRA_CAMERA_FILE_DIR);
        if (camera != null) {
            collect(camera, files);
        }
        files.sort(Comparator.comparingLong(File::lastModified).reversed());
        for (File f : files) {
            if (!mPhotos.contains(f.getPath())) {
                mPhotos.add(f.getPath());
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView title = new TextView(this);
        title.setText(mPhotos.isEmpty() ? "没有图片" : "所有图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDone = new TextView(this);
        mDone.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelected));
            finish();
        });
        bar.addView(mDone);
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(BGAPhotoPickerActivity.this);
                    ImageView image = new ImageView(BGAPhotoPickerActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(110)));
                    CheckBox check = new CheckBox(BGAPhotoPickerActivity.this);
                    check.setClickable(false);
                    check.setFocusable(false);
                    cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.END));
                }
                String path = mPhotos.get(position);
                cell.setContentDescription(path);
                Glide.with(cell).load(path).into((ImageView) cell.getChildAt(0));
                ((CheckBox) cell.getChildAt(1)).setChecked(mSelected.contains(path));
                return cell;
            }
        });
        // A tap anywhere on a cell chooses or drops the photo here. The library's grid opens a
        // preview on a tap and leaves choosing to the cell's check mark.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = mPhotos.get(position);
            if (mSelected.contains(path)) {
                mSelected.remove(path);
            } else if (mMax == 1) {
                mSelected.clear();
                mSelected.add(path);
            } else if (mSelected.size() >= mMax) {
                Toast.makeText(this, "您最多只能选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
            } else {
                mSelected.add(path);
            }
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            showCount();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void showCount() {
        // The count shows even at zero, and 确定 stays clickable and returns an empty list. The
        // library disables its button and drops the count while nothing is chosen.
        mDone.setText("确定(" + mSelected.size() + "/" + mMax + ")");
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** The picture files in dir and the folders below it. */
    private static void collect(File dir, List<File> into) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, into);
            } else if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                into.add(f);
            }
        }
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Where photos taken with the camera are kept; its pictures are listed too. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            mIntent.putExtra(EXTRA_CAMERA_FILE_DIR, cameraFileDir);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** The paths shown as chosen when the picker opens. */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** The stand-in loads its small grid without pausing; the setting is accepted and has no effect. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
