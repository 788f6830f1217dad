// Stand-in for BGABanner (cn.bingoogolapple.bgabanner, not served here): an auto-playing image carousel.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.List;

// Skeleton: completed by its area issue.
public class BGABanner extends RelativeLayout {

    public BGABanner(Context context) {
        super(context);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
    }

    public void setData(List<? extends Object> models, List<String> tips) {
    }

    public void setAdapter(Adapter<?, ?> adapter) {
    }

    public void setDelegate(Delegate<?, ?> delegate) {
    }

    /** Fills one page's item view from its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Told when a page is clicked. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
