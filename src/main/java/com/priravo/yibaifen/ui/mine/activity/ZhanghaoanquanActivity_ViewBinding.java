/*
 * Connects ZhanghaoanquanActivity to its layout. The constructor assigns the title view to the
 * activity and attaches a debouncing listener to the zhanghaozhuxiao view that calls
 * deleteAccount. unbind clears the title field and the listener, and throws on a second call.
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

public class ZhanghaoanquanActivity_ViewBinding implements Unbinder {
  private ZhanghaoanquanActivity target;

  private View view7f0904c8;

  @UiThread
  public ZhanghaoanquanActivity_ViewBinding(ZhanghaoanquanActivity target) {
    // Uses the window's decor view as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhanghaoanquanActivity_ViewBinding(final ZhanghaoanquanActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhanghaozhuxiao, "method 'deleteAccount'");
    // Kept so unbind can detach the listener from this view.
    view7f0904c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhanghaoanquanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
  }
}
