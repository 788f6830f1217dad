/*
 * Connects SignInfo2Activity's annotated fields to the views in its layout and sends clicks on the
 * back view to back(). The one-argument constructor searches the window's decor view. unbind
 * clears every field and the click listener, and it may run only once.
 */
package com.priravo.yibaifen.ui.mine.activity;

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

public class SignInfo2Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SignInfo2Activity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view7f09007f;

  @UiThread
  public SignInfo2Activity_ViewBinding(SignInfo2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInfo2Activity_ViewBinding(final SignInfo2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f09007f = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // does not call back() twice.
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
    SignInfo2Activity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoading = null;

    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
