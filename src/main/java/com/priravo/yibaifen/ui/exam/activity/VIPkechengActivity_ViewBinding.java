/*
 * Wires VIPkechengActivity to its layout. The constructor puts the expiry TextView into mYouxiaoqi
 * and gives seven views debounced click listeners, each calling one of the activity's handlers.
 * The views that got listeners are kept in fields so unbind can detach them. Binding happens once
 * at construction, and unbind may be called only once after it.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

public class VIPkechengActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private VIPkechengActivity target;

  private View backView;

  private View vipView;

  private View vipExamView;

  private View vipYicuo100View;

  private View myErrorView;

  private View collectView;

  private View vipTestView;

  @UiThread
  public VIPkechengActivity_ViewBinding(VIPkechengActivity target) {
    // Uses the decor view as root, so setContentView must come first, as
    // VIPkechengActivity.onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VIPkechengActivity_ViewBinding(final VIPkechengActivity target, View source) {
    this.target = target;

    View view;
    // Throws if youxiaoqi is absent from the layout or is not a TextView.
    target.mYouxiaoqi = Utils.findRequiredViewAsType(source, R.id.youxiaoqi, "field 'mYouxiaoqi'", TextView.class);
    // Every clickable id must exist; a missing one throws with the quoted method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // The debouncing listener drops extra taps until the main thread re-enables clicks, so back
    // runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip, "method 'toVipList'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVipList();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_exam, "method 'toExam'");
    vipExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_yicuo100, "method 'vipYicuo100'");
    vipYicuo100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipYicuo100();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_error, "method 'toMyerror'");
    myErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyerror();
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'toMycollect'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMycollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_test, "method 'vipTest'");
    vipTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipTest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPkechengActivity target = this.target;
    // A second unbind throws here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's field so the activity stops holding the view after unbind.
    target.mYouxiaoqi = null;

    // Each listener is cleared before the view reference is dropped, so no view keeps a listener
    // that reaches the activity.
    backView.setOnClickListener(null);
    backView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    vipExamView.setOnClickListener(null);
    vipExamView = null;
    vipYicuo100View.setOnClickListener(null);
    vipYicuo100View = null;
    myErrorView.setOnClickListener(null);
    myErrorView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    vipTestView.setOnClickListener(null);
    vipTestView = null;
  }
}
