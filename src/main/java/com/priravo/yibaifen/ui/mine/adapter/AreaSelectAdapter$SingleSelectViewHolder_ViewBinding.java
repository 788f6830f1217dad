/*
 * Binds the holder's area_name TextView and go_img ImageView from the row view at construction,
 * and nulls both on unbind. A missing or wrongly typed view makes findRequiredViewAsType throw.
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

public class AreaSelectAdapter$SingleSelectViewHolder_ViewBinding implements Unbinder {
  private AreaSelectAdapter.SingleSelectViewHolder target;

  @UiThread
  public AreaSelectAdapter$SingleSelectViewHolder_ViewBinding(
      AreaSelectAdapter.SingleSelectViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'mName'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.go_img, "field 'mImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectAdapter.SingleSelectViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mImg = null;
  }
}
