/*
 * Connects a Subject2Fragment to views found inside a given root view, and later releases those
 * links. The constructor looks up four required views and stores them in the fragment's fields. It
 * then finds four more views, keeps each one in its own field, and gives each a debouncing click
 * listener that calls one fragment method. unbind is meant to run once after construction: it
 * clears the fragment's fields, removes every listener and drops the stored views.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.priravo.yibaifen.R;

public class Subject2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and click callbacks; unbind sets it to null to mark the
   * bindings as cleared.
   */
  private Subject2Fragment target;

  /**
   * Kept only so unbind can remove this view's listener later.
   */
  private View view7f090247;

  private View view7f090248;

  private View view7f090246;

  private View view7f090245;

  @UiThread
  public Subject2Fragment_ViewBinding(final Subject2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ke2_kaogui, "method 'toKaogui'");
    view7f090247 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap runs toKaogui once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKaogui();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke2_miji, "method 'toMiji'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMiji();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke2_jiqiao, "method 'toJiqiao'");
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJiqiao();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke2_jiaoliu, "method 'ke2'");
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ke2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Subject2Fragment target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mRecyclerView = null;
    target.mCommentList = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    view7f090247.setOnClickListener(null);
    view7f090247 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
  }
}
