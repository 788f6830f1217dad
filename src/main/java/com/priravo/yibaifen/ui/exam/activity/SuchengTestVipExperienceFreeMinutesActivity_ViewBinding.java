/*
 * Connects a SuchengTestVipExperienceFreeMinutesActivity to its layout. The constructor looks up
 * four views into the activity's fields and gives four more views debounced click listeners that
 * call the activity's back, goBuy, shunxuTest and shipinVideo. The clicked views are kept in
 * private fields so that unbind can detach their listeners later. Binding happens once in the
 * constructor, and unbind may run only once after it, because a second call throws.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

public class SuchengTestVipExperienceFreeMinutesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that the bindings were
   * already cleared.
   */
  private SuchengTestVipExperienceFreeMinutesActivity target;

  private View backView;

  private View titleBuyView;

  private View shunxuView;

  private View shipinView;

  @UiThread
  public SuchengTestVipExperienceFreeMinutesActivity_ViewBinding(
      SuchengTestVipExperienceFreeMinutesActivity target) {
    // Looks views up from the window's decor view, so the activity's content view must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuchengTestVipExperienceFreeMinutesActivity_ViewBinding(
      final SuchengTestVipExperienceFreeMinutesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source tree or the view is not
    // of the given class; the quoted text names the member in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mJichu = Utils.findRequiredViewAsType(source, R.id.jichu_list, "field 'mJichu'", RecyclerView.class);
    target.mQianghua = Utils.findRequiredViewAsType(source, R.id.qianghua_list, "field 'mQianghua'", RecyclerView.class);
    target.mMinutesTip = Utils.findRequiredViewAsType(source, R.id.minutes_tip, "field 'mMinutesTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts after the first one, so a fast double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_buy, "method 'goBuy'");
    titleBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.shunxu, "method 'shunxuTest'");
    shunxuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shunxuTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.shipin, "method 'shipinVideo'");
    shipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shipinVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuchengTestVipExperienceFreeMinutesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above instead
    // of touching the views twice.
    this.target = null;

    target.mTitle = null;
    target.mJichu = null;
    target.mQianghua = null;
    target.mMinutesTip = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    titleBuyView.setOnClickListener(null);
    titleBuyView = null;
    shunxuView.setOnClickListener(null);
    shunxuView = null;
    shipinView.setOnClickListener(null);
    shipinView = null;
  }
}
