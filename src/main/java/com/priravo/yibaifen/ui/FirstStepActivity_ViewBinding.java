/*
 * Wires the views of a FirstStepActivity layout into the activity's fields and routes their events
 * to its methods, then undoes all of it in unbind. The constructor looks up each required view by
 * id under the given root, casts it to the field's type and installs listeners. The four View
 * fields keep the views that carry listeners, so unbind can detach those listeners after the
 * activity's fields are nulled. A binding can be unbound once; a second call throws.
 */
package com.priravo.yibaifen.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;

public class FirstStepActivity_ViewBinding implements Unbinder {
  private FirstStepActivity target;

  private View yesView;

  private View noView;

  private View submitView;

  private View selectAreaView;

  @UiThread
  public FirstStepActivity_ViewBinding(FirstStepActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstStepActivity_ViewBinding(final FirstStepActivity target, View source) {
    this.target = target;

    View view;
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    // The yes and no radio buttons both report to changeSex; the handler passes the button that
    // changed and its new checked state, so changeSex tells them apart by the button argument.
    view = Utils.findRequiredView(source, R.id.yes, "field 'mYes' and method 'changeSex'");
    target.mYes = Utils.castView(view, R.id.yes, "field 'mYes'", RadioButton.class);
    yesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeSex(Utils.castParam(p0, "onCheckedChanged", 0, "changeSex", 0, RadioButton.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'mNo' and method 'changeSex'");
    target.mNo = Utils.castView(view, R.id.no, "field 'mNo'", RadioButton.class);
    noView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeSex(Utils.castParam(p0, "onCheckedChanged", 0, "changeSex", 0, RadioButton.class), p1);
      }
    });
    target.mupdate_time = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'mupdate_time'", TextView.class);
    target.mtiku_count = Utils.findRequiredViewAsType(source, R.id.tiku_count, "field 'mtiku_count'", TextView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTip'", TextView.class);
    // mTipItem stays a plain View with no cast, so any view type with this id fits.
    target.mTipItem = Utils.findRequiredView(source, R.id.tip_item, "field 'mTipItem'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // Clicks use DebouncingOnClickListener, which drops rapid repeat taps, so a double tap on
    // submit calls complete only once.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'complete'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", RoundTextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    // select_area is looked up only for its click handler; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.select_area, "method 'selectArea'");
    selectAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstStepActivity target = this.target;
    // target is read and then cleared before any field is touched, so a repeated unbind fails fast
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first. The listeners are then removed from the saved views, so the
    // anonymous handlers no longer keep the activity reachable.
    target.mArea = null;
    target.mYes = null;
    target.mNo = null;
    target.mupdate_time = null;
    target.mtiku_count = null;
    target.mTip = null;
    target.mTipItem = null;
    target.mRecyclerView = null;
    target.mSubmit = null;

    ((CompoundButton) yesView).setOnCheckedChangeListener(null);
    yesView = null;
    ((CompoundButton) noView).setOnCheckedChangeListener(null);
    noView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
  }
}
