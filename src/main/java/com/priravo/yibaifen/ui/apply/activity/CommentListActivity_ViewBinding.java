/*
 * Binds CommentListActivity's four view fields and its back button, and releases them in unbind.
 * The one-argument constructor uses the window's decor view as the root for lookups. The
 * two-argument constructor finds each required view by id and type, stores it on the activity, and
 * routes clicks on the back view to back() through a debouncing listener. unbind nulls the target
 * first, so a second call throws IllegalStateException.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.priravo.yibaifen.R;

public class CommentListActivity_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private CommentListActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back view.
     */
    private View view2131296383;

    /**
     * @param target 目标 activity
     */
    @UiThread
    public CommentListActivity_ViewBinding(CommentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentListActivity_ViewBinding(final CommentListActivity target, View sources) {
        this.target = target;

        // Each lookup fails with an error naming the described field when the id is missing or the
        // view has a different type.
        target.mTitle = Utils.findRequiredViewAsType(sources, R.id.title_tv, "field 'mTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(sources, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(sources, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoading = Utils.findRequiredViewAsType(sources, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
        view2131296383 = Utils.findRequiredView(sources, R.id.back, "method 'back'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of
        // taps runs back() once.
        view2131296383.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentListActivity target = this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields makes any later unbind fail the null check above.
        this.target = null;

        target.mTitle = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mLoading = null;

        view2131296383.setOnClickListener(null);
        view2131296383 = null;
        
    }
}
