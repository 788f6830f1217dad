/*
 * Connects SettingActivity's three TextView fields and eight click handlers to views found under a
 * root view, and undoes that wiring in unbind. The constructor looks up each view by id and throws
 * if one is absent, stores the clickable ones in fields and attaches a DebouncingOnClickListener
 * that calls the matching package-private handler on the target. unbind clears the target, its
 * view fields and every listener, and can succeed only once per instance.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the binding as already released.
     */
    private SettingActivity target;

    /**
     * Each of these fields holds one clickable view so unbind can later remove its listener.
     */
    private View view2131296383;
    private View view2131297039;
    private View view2131296632;
    private View view2131296440;
    private View view2131296459;
    private View view2131297463;
    private View view2131297475;
    private View view2131296276;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // With no explicit root the activity's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // or the view is not a TextView.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
        target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
        target.mCacheData = Utils.findRequiredViewAsType(source, R.id.cache_data, "field 'mCacheData'", TextView.class);
        // One local is reused for every click target; the field assignment right after each lookup
        // keeps the reference.
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'back'");
        view2131296383 = view;
        // DebouncingOnClickListener ignores clicks on any bound view until its reset runs on the
        // main thread, on top of the noDoubleClick checks inside the handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.personal, "method 'topersonal'");
        view2131297039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.topersonal();
            }
        });
        view = Utils.findRequiredView(source, R.id.feed_back, "method 'toFeedback'");
        view2131296632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFeedback();
            }
        });
        view = Utils.findRequiredView(source, R.id.check_version, "method 'version'");
        view2131296440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.version();
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_cache, "method 'clearCache'");
        view2131296459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi, "method 'toXieyi'");
        view2131297463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toXieyi();
            }
        });
        view = Utils.findRequiredView(source, R.id.yinsi, "method 'toYinsi'");
        view2131297475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toYinsi();
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us, "method 'toAbout'");
        view2131296276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAbout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the activity is no longer reachable through this binder
        // object.
        target.mTitle = null;
        target.mVersion = null;
        target.mCacheData = null;

        // Each listener captured the final target in the constructor, so it is removed along with
        // the view reference.
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
        view2131297039.setOnClickListener(null);
        view2131297039 = null;
        view2131296632.setOnClickListener(null);
        view2131296632 = null;
        view2131296440.setOnClickListener(null);
        view2131296440 = null;
        view2131296459.setOnClickListener(null);
        view2131296459 = null;
        view2131297463.setOnClickListener(null);
        view2131297463 = null;
        view2131297475.setOnClickListener(null);
        view2131297475 = null;
        view2131296276.setOnClickListener(null);
        view2131296276 = null;
    }
}
