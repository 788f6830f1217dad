/*
 * A ButterKnife binding, created by ButterKnife.bind in SchoolListActivity.onCreate, that looks up
 * five views into the activity's fields and routes clicks on the back view to back(). unbind
 * clears the fields and that listener, and may run only once.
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

public class SchoolListActivity_ViewBinding implements Unbinder {
  private SchoolListActivity target;

  private View view7f09007f;

  @UiThread
  public SchoolListActivity_ViewBinding(SchoolListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolListActivity_ViewBinding(final SchoolListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearch'", EditText.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f09007f = view;
    // The debouncing listener ignores rapid repeated clicks, so back() is not run twice for one
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolListActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearch = null;
    target.mLoading = null;

    // Removing the listener drops the view's reference to the activity.
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
