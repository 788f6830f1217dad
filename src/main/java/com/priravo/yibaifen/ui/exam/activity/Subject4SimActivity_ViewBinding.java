/*
 * Wires Subject4SimActivity to its layout. The constructor finds six views by id and assigns them
 * to the activity's fields, then gives back, sim_exam and sim_exam_notdo debouncing listeners that
 * call back, toExam and toExamNotdo. unbind nulls those fields, detaches the three listeners, and
 * throws if it runs again.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.szysky.customize.siv.SImageView;
import com.priravo.yibaifen.R;

public class Subject4SimActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards.
   */
  private Subject4SimActivity target;

  /**
   * Remembers the back view so unbind can detach its listener; the two fields below play the same
   * role for sim_exam and sim_exam_notdo.
   */
  private View view7f09007f;

  private View view7f0903ba;

  private View view7f0903bb;

  @UiThread
  public Subject4SimActivity_ViewBinding(Subject4SimActivity target) {
    // Searches the window's decor view, so the content view must be set first, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Subject4SimActivity_ViewBinding(final Subject4SimActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mName'", TextView.class);
    // mexam_count is bound to R.id.exam_count. A missing id or a view of another class makes the
    // lookup throw an exception that quotes the field name.
    target.mexam_count = Utils.findRequiredViewAsType(source, R.id.exam_count, "field 'mexam_count'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.tiku_name = Utils.findRequiredViewAsType(source, R.id.tiku_name, "field 'tiku_name'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHead'", SImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.sim_exam, "method 'toExam'");
    view7f0903ba = view;
    // The debouncing listener calls toExam through doClick, and toExam also applies its own
    // LecoUtil.noDoubleClick() check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.sim_exam_notdo, "method 'toExamNotdo'");
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toExamNotdo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Subject4SimActivity target = this.target;
    // Throws on a second call, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mexam_count = null;
    target.mTime = null;
    target.tiku_name = null;
    target.mHead = null;

    // Each listener is detached before its view reference is dropped, which leaves no view
    // pointing back at the activity.
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
  }
}
