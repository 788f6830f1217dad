/*
 * Connects SiteEditActivity to its layout: it fills the title, name, address and photo grid fields
 * and routes the back, submit and map views to back, submit and toMap. The constructor must come
 * before unbind, which may run only once. The three clickable views are kept here so unbind can
 * detach their listeners after clearing the target's fields.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.priravo.yibaifen.R;

public class SiteEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks bindings already released.
   */
  private SiteEditActivity target;

  /**
   * Held only so unbind can remove the listener; submitView and toMapView are kept for the same
   * reason.
   */
  private View backView;

  private View submitView;

  private View toMapView;

  @UiThread
  public SiteEditActivity_ViewBinding(SiteEditActivity target) {
    // The decor view as root means the ids are searched across the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteEditActivity_ViewBinding(final SiteEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or the view has
    // another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'mAddress'", EditText.class);
    target.mNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mNinePhotoLayout'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    // Debouncing drops rapid repeat clicks, so a burst of taps calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_map, "method 'toMap'");
    toMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteEditActivity target = this.target;
    // Fails on a second call instead of reaching the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mAddress = null;
    target.mNinePhotoLayout = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    toMapView.setOnClickListener(null);
    toMapView = null;
  }
}
