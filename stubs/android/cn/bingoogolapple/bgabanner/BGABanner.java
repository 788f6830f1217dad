// Stand-in for BGABanner (cn.bingoogolapple.bgabanner, not served here): an auto-playing image carousel.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of one ImageView per model, each filled by the Adapter and reporting taps to the Delegate. With
 * auto play on and more than one page it moves on every few seconds, from the last page back to the first.
 */
public class BGABanner extends RelativeLayout {
    private static final long PLAY_INTERVAL_MS = 3000;

    private final ViewPager pager;
    private final List<Object> models = new ArrayList<>();
    private Adapter<?, ?> adapter;
    private Delegate<?, ?> delegate;
    private boolean autoPlayAble;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            }
            schedulePlay();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new Pages());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        schedulePlay();
    }

    /** Replaces the pages with one per model. The callers give no tips to show. */
    public void setData(List<? extends Object> models, List<String> tips) {
        this.models.clear();
        this.models.addAll(models);
        refill();
    }

    public void setAdapter(Adapter<?, ?> adapter) {
        this.adapter = adapter;
        refill();
    }

    public void setDelegate(Delegate<?, ?> delegate) {
        this.delegate = delegate;
    }

    private void refill() {
        pager.getAdapter().notifyDataSetChanged();
        schedulePlay();
    }

    private void schedulePlay() {
        removeCallbacks(playNext);
        if (autoPlayAble && models.size() > 1 && isAttachedToWindow()) {
            postDelayed(playNext, PLAY_INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    /** Fills one page's item view from its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Told when a page is clicked. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE; // new data or a new adapter rebuilds every page
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView item = new ImageView(getContext());
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Object model = models.get(position);
            if (adapter != null) {
                ((Adapter) adapter).fillBannerItem(BGABanner.this, item, model, position);
            }
            item.setOnClickListener(v -> {
                if (delegate != null) {
                    ((Delegate) delegate).onBannerItemClick(BGABanner.this, item, model, position);
                }
            });
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
