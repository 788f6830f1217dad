/*
 * Binds is_selected as an ImageView and text_tv as a TextView onto the holder at construction, and
 * clears both on unbind. A missing or wrongly typed view makes findRequiredViewAsType throw.
 */
package com.priravo.yibaifen.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

public class CarTypeLeftAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private CarTypeLeftAdapter.SingleSelectViewHolder target;

  @UiThread
  public CarTypeLeftAdapter$SingleSelectViewHolder_ViewBinding(
      CarTypeLeftAdapter.SingleSelectViewHolder target, View source) {
    this.target = target;

    target.mSelected = Utils.findRequiredViewAsType(source, R.id.is_selected, "field 'mSelected'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeLeftAdapter.SingleSelectViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelected = null;
    target.mContent = null;
  }
}
