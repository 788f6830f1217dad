/*
 * Connects SuchengActivity to its views and click handlers. The constructor stores thirteen views
 * in the activity's fields and attaches debouncing listeners to seven views; unbind clears both.
 * Two pairs of views share a handler: dati and beiti both call changeModel with the clicked view,
 * and num_ok and num_error both call hidePanel. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. unbind may run only once.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.view.slidingup.SlidingUpPanelLayout;

public class SuchengActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as cleared.
   */
  private SuchengActivity target;

  /**
   * This field and the six below exist only so unbind can detach each listener; each one holds a
   * view that received a click handler.
   */
  private View view7f090107;

  private View view7f09008b;

  private View view7f090237;

  private View view7f09007f;

  private View view7f0902e8;

  private View view7f0902e7;

  private View view7f0900e1;

  @UiThread
  public SuchengActivity_ViewBinding(SuchengActivity target) {
    // Delegates with the decor view as the root that every lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuchengActivity_ViewBinding(final SuchengActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class.
    target.mSlidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'mSlidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'mShadowView'", ImageView.class);
    target.mRightNum = Utils.findRequiredViewAsType(source, R.id.right_num, "field 'mRightNum'", TextView.class);
    target.mErrorNum = Utils.findRequiredViewAsType(source, R.id.error_num, "field 'mErrorNum'", TextView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'mTotalNum'", TextView.class);
    // dati is both a field and a click target. It is looked up once as a View and cast to TextView
    // for mDati, and that same View receives the listener.
    view = Utils.findRequiredView(source, R.id.dati, "field 'mDati' and method 'changeModel'");
    target.mDati = Utils.castView(view, R.id.dati, "field 'mDati'", TextView.class);
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, which lets changeModel tell dati from beiti, since
        // beiti is bound to the same method below.
        target.changeModel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.beiti, "field 'mBeiti' and method 'changeModel'");
    target.mBeiti = Utils.castView(view, R.id.beiti, "field 'mBeiti'", TextView.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeModel(p0);
      }
    });
    // mLine1 and mLine2 are stored as plain View, so no cast is done.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mTopicList = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'mTopicList'", RecyclerView.class);
    target.mCollectedImg = Utils.findRequiredViewAsType(source, R.id.collected_img, "field 'mCollectedImg'", ImageView.class);
    target.mCollectedTv = Utils.findRequiredViewAsType(source, R.id.collected_tv, "field 'mCollectedTv'", TextView.class);
    // jiqiao is cast to LinearLayout for mJiqiao and also gets a listener that calls
    // showExplainImg with no argument.
    view = Utils.findRequiredView(source, R.id.jiqiao, "field 'mJiqiao' and method 'showExplainImg'");
    target.mJiqiao = Utils.castView(view, R.id.jiqiao, "field 'mJiqiao'", LinearLayout.class);
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showExplainImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // num_ok and num_error each get their own listener and field here, but both call hidePanel.
    view = Utils.findRequiredView(source, R.id.num_ok, "method 'hidePanel'");
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.num_error, "method 'hidePanel'");
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hidePanel();
      }
    });
    // collect is only a click target; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.collect, "method 'shouchang'");
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shouchang();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuchengActivity target = this.target;
    // Calling unbind a second time throws here rather than failing on the null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingUpPanelLayout = null;
    target.mShadowView = null;
    target.mRightNum = null;
    target.mErrorNum = null;
    target.mTotalNum = null;
    target.mDati = null;
    target.mBeiti = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mTopicList = null;
    target.mCollectedImg = null;
    target.mCollectedTv = null;
    target.mJiqiao = null;

    // Each listener is detached before its view reference is dropped, so the views stop holding
    // the activity through their listeners.
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
  }
}
