/*
 * Binds PlayVideoActivity's player field to the R.id.videoplayer view, cast to
 * CustomerVideoPlayer, and clears it in unbind. The lookup is required, so a missing view throws
 * during bind, and calling unbind twice throws IllegalStateException.
 */
package com.priravo.yibaifen.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.view.CustomerVideoPlayer;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    target.mVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayerStandard'", CustomerVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayerStandard = null;
  }
}
