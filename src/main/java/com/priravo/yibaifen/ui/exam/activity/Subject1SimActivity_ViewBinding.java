/*
 * Connects Subject1SimActivity to its views. The constructor looks up six views by id, stores them
 * in the activity's fields, and attaches debouncing click listeners to the back, sim_exam and
 * sim_exam_notdo views that call back, toExam and toExamNotdo. unbind reverses this by nulling the
 * fields and removing the listeners, and it may run only once per binding.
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

public class Subject1SimActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field and uses null here to detect a second call.
   */
  private Subject1SimActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view; the next two fields do the
   * same for sim_exam and sim_exam_notdo.
   */
  private View view7f09007f;

  private View view7f0903ba;

  private View view7f0903bb;

  @UiThread
  public Subject1SimActivity_ViewBinding(Subject1SimActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Subject1SimActivity_ViewBinding(final Subject1SimActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view is not of the given class; the
    // quoted text names the field in that message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mName'", TextView.class);
    target.tiku_name = Utils.findRequiredViewAsType(source, R.id.tiku_name, "field 'tiku_name'", TextView.class);
    target.exam_count = Utils.findRequiredViewAsType(source, R.id.exam_count, "field 'exam_count'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTime'", TextView.class);
    target.mHead = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHead'", SImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f09007f = view;
    // The listener forwards through doClick. The clicked view is not used, because back takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.sim_exam, "method 'toExam'");
    view7f0903ba = view;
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
    Subject1SimActivity target = this.target;
    // A second unbind throws here instead of failing on the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.tiku_name = null;
    target.exam_count = null;
    target.mTime = null;
    target.mHead = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through them.
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
  }
}
