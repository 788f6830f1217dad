/*
 * Binds CoachListActivity's five view fields and its back button, and undoes that binding. The
 * one-argument constructor uses the window's decor view as the root for lookups, so the activity's
 * content must already be set. The two-argument constructor finds each view by id and type, stores
 * it on the activity, and routes clicks on the back view to back(). unbind clears the fields and
 * the listener, and a second call throws.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.view.View;
import android.widget.EditText;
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

public class CoachListActivity_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    private CoachListActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back view.
     */
    private View view2131296383;

    @UiThread
    public CoachListActivity_ViewBinding(CoachListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CoachListActivity_ViewBinding(final CoachListActivity activity, View sources) {

        this.target = activity;

        // findRequiredViewAsType fails with an error naming the described field when the id is
        // missing or the view has a different type.
        activity.mTitle = Utils.findRequiredViewAsType(sources, R.id.title_tv, "field 'mTitle'", TextView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(sources, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(sources, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        activity.mSearch = Utils.findRequiredViewAsType(sources, R.id.search_et, "field 'mSearch'", EditText.class);
        activity.mLoading = Utils.findRequiredViewAsType(sources, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
        view2131296383 = Utils.findRequiredView(sources, R.id.back, "method 'back'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a burst of
        // taps runs back() once.
        view2131296383.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.back();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CoachListActivity target = this.target;

        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.mTitle = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mSearch = null;
        target.mLoading = null;

        view2131296383.setOnClickListener(null);
        view2131296383 = null;
    }
}
