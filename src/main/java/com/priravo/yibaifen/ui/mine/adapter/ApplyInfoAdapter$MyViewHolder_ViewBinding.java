/*
 * Binds the holder's name TextView from the row view at construction and nulls it on unbind.
 * findRequiredViewAsType throws if the view with id name is missing or is not a TextView.
 */
package com.priravo.yibaifen.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

public class ApplyInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ApplyInfoAdapter.MyViewHolder target;

  @UiThread
  public ApplyInfoAdapter$MyViewHolder_ViewBinding(ApplyInfoAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyInfoAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
