// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker, not served here): a grid of up to nine photos
// with an "add" cell and delete buttons (the library's drag sorting is left out).
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Three photos a row, each with a "×" that deletes it, then a "+" cell while fewer than nine are
 * shown; taps on a photo, its "×" and the "+" go to the Delegate. (The stand-in does not drag.)
 */
public class BGASortableNinePhotoLayout extends RecyclerView {
    /**
     * The cap is fixed at nine and the grid at three columns in this stub, unlike the library,
     * where the item count and the column count can both be set.
     */
    private static final int MAX = 9;
    private final ArrayList<String> mPhotos = new ArrayList<>();
    private Delegate mDelegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public int getItemCount() {
                return Math.min(mPhotos.size() + 1, MAX);
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(90)));
                int pad = dp(4);
                cell.setPadding(pad, pad, pad, pad);
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView label = new TextView(parent.getContext());
                label.setGravity(Gravity.CENTER);
                cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
                return new ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                FrameLayout cell = (FrameLayout) holder.itemView;
                ImageView image = (ImageView) cell.getChildAt(0);
                TextView label = (TextView) cell.getChildAt(1);
                if (position == mPhotos.size()) {
                    Glide.with(image).clear(image);
                    image.setImageDrawable(null);
                    image.setBackgroundColor(Color.LTGRAY);
                    label.setText("+");
                    label.setContentDescription("添加");
                    ((FrameLayout.LayoutParams) label.getLayoutParams()).gravity = Gravity.CENTER;
                    label.setOnClickListener(null);
                    label.setClickable(false);
                    cell.setContentDescription("添加");
                    cell.setOnClickListener(v -> {
                        if (mDelegate != null) {
                            mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), getData());
                        }
                    });
                    return;
                }
                String photo = mPhotos.get(position);
                image.setBackgroundColor(Color.TRANSPARENT);
                Glide.with(image).load(photo).into(image);
                // Every photo here shows the delete mark, unlike the library, where the layout can
                // be set not editable and the mark is then hidden.
                label.setText("×");
                label.setContentDescription("删除");
                ((FrameLayout.LayoutParams) label.getLayoutParams()).gravity = Gravity.END;
                cell.setContentDescription(photo);
                cell.setOnClickListener(v -> {
                    if (mDelegate != null) {
                        int at = holder.getAdapterPosition();
                        mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, mPhotos.get(at), getData());
                    }
                });
                label.setOnClickListener(v -> {
                    if (mDelegate != null) {
                        int at = holder.getAdapterPosition();
                        mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, at, mPhotos.get(at), getData());
                    }
                });
            }
        });
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private ArrayList<String> getData() {
        return new ArrayList<>(mPhotos);
    }

    /** Shows these photos (paths or web addresses), or none for null. */
    public void setData(ArrayList<String> photos) {
        mPhotos.clear();
        if (photos != null) {
            mPhotos.addAll(photos);
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void removeItem(int position) {
        mPhotos.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    /** Told of clicks on the grid's cells and of a drag that swapped two photos. */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
