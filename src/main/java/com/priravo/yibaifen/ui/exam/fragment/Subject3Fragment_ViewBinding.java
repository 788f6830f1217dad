/*
 * Binds a Subject3Fragment's views from a root view and links four clickable views to its handler
 * methods, then releases all of them on unbind. The constructor looks up each required view by id
 * and stores the refresh layout, banner and two lists in the fragment's fields. It also keeps the
 * four clickable views so their listeners can be removed later. unbind may run only once after
 * construction, because a second call finds the target already null and throws.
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

public class Subject3Fragment_ViewBinding implements Unbinder {
  private Subject3Fragment target;

  private View keKaoguiView;

  private View keMijiView;

  private View keJiqiaoView;

  private View keJiaoliuView;

  @UiThread
  public Subject3Fragment_ViewBinding(final Subject3Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, and
    // the quoted string names the member in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ke3_kaogui, "method 'toKaogui'");
    keKaoguiView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast double
    // tap calls toKaogui once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKaogui();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke3_miji, "method 'toMiji'");
    keMijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMiji();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke3_jiqiao, "method 'toJiqiao'");
    keJiqiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJiqiao();
      }
    });
    // Unlike the other three, this view's handler is ke3, not a method named after its id.
    view = Utils.findRequiredView(source, R.id.ke3_jiaoliu, "method 'ke3'");
    keJiaoliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ke3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Subject3Fragment target = this.target;
    // Nulling target first makes a repeated unbind fail here rather than on the already-cleared
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mRecyclerView = null;
    target.mCommentList = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that captures the fragment.
    keKaoguiView.setOnClickListener(null);
    keKaoguiView = null;
    keMijiView.setOnClickListener(null);
    keMijiView = null;
    keJiqiaoView.setOnClickListener(null);
    keJiqiaoView = null;
    keJiaoliuView.setOnClickListener(null);
    keJiaoliuView = null;
  }
}
