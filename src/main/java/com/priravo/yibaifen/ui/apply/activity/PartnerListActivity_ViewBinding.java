/*
 * Connects PartnerListActivity's annotated fields and its back handler to views in a layout, and
 * undoes that on unbind. The constructors look up each required view by id, store it in the
 * activity's field, and give the back view a debounced click listener that calls back(). unbind
 * nulls those fields and removes the listener, after which this binding cannot be unbound again.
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

public class PartnerListActivity_ViewBinding implements Unbinder {
  private PartnerListActivity target;

  private View backView;

  @UiThread
  public PartnerListActivity_ViewBinding(PartnerListActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerListActivity_ViewBinding(final PartnerListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearch'", EditText.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    // Kept so that unbind can detach the listener.
    backView = view;
    // The debouncing listener ignores a click that follows another one too quickly.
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
    PartnerListActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearch = null;
    target.mLoading = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
