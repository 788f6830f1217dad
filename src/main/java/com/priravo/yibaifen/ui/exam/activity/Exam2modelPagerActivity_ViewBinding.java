/*
 * Binds Exam2modelPagerActivity's views and click handlers to a root view, from the activity's
 * @BindView and @OnClick annotations. The constructor fills the activity's view fields and wires
 * seven clickable views to its methods: changeModel, showExplainImg, hidePanel, shouchang and
 * back. It keeps each clicked view in a field of its own so that unbind() can null the activity's
 * fields and remove those listeners. unbind() may run only once; a second call throws.
 */
package com.priravo.yibaifen.ui.exam.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.view.slidingup.SlidingUpPanelLayout;

/**
 * Attaches Exam2modelPagerActivity's views and click handlers to a root view, from the activity's
 * {@code @BindView} and {@code @OnClick} annotations. unbind() reverses this once.
 */
public class Exam2modelPagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and a null here means the bindings are
   * already cleared.
   */
  private Exam2modelPagerActivity target;

  /** Views that got a click listener, kept so unbind() can detach it. */
  private View dati;

  private View beiti;

  private View playImg;

  private View quanbuzuoti;

  private View quanbuzuoti1;

  private View shuchang;

  private View back;

  @UiThread
  public Exam2modelPagerActivity_ViewBinding(Exam2modelPagerActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Exam2modelPagerActivity_ViewBinding(final Exam2modelPagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and its message uses this
    // description to name the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.dati, "field 'mDati' and method 'changeModel'");
    target.mDati = Utils.castView(view, R.id.dati, "field 'mDati'", TextView.class);
    dati = view;
    // The debouncing listener drops a further click that arrives before the first one has been
    // handled, so a quick double tap calls changeModel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view on, so changeModel can tell the dati view from the beiti view by
        // its id.
        target.changeModel(v);
      }
    });
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'mTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beiti, "field 'mBeiti' and method 'changeModel'");
    target.mBeiti = Utils.castView(view, R.id.beiti, "field 'mBeiti'", TextView.class);
    beiti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeModel(v);
      }
    });
    // mLine1 and mLine2 are plain View fields, so no cast is needed and the lookup has no type
    // check.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'mShadowView'", ImageView.class);
    target.mTopicList = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'mTopicList'", RecyclerView.class);
    target.mSlidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'mSlidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.mRightNum = Utils.findRequiredViewAsType(source, R.id.right_num, "field 'mRightNum'", TextView.class);
    target.mErrorNum = Utils.findRequiredViewAsType(source, R.id.error_num, "field 'mErrorNum'", TextView.class);
    target.mCollectedImg = Utils.findRequiredViewAsType(source, R.id.collected_img, "field 'mCollectedImg'", ImageView.class);
    target.mCollectedTv = Utils.findRequiredViewAsType(source, R.id.collected_tv, "field 'mCollectedTv'", TextView.class);
    // play_img is only a click target; the activity keeps no field for it, so only this binding
    // holds it.
    view = Utils.findRequiredView(source, R.id.play_img, "method 'showExplainImg'");
    playImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showExplainImg();
      }
    });
    // quanbuzuoti and quanbuzuoti1 are two separate views that both collapse the panel through
    // hidePanel.
    view = Utils.findRequiredView(source, R.id.quanbuzuoti, "method 'hidePanel'");
    quanbuzuoti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hidePanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.quanbuzuoti1, "method 'hidePanel'");
    quanbuzuoti1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hidePanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.shuchang, "method 'shouchang'");
    shuchang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shouchang();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Exam2modelPagerActivity target = this.target;
    // Guards against a second unbind; nothing is bound any more, so there is nothing left to
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above.
    this.target = null;

    target.mDati = null;
    target.mTotalNum = null;
    target.mBeiti = null;
    target.mLine1 = null;
    target.mLine2 = null;
    target.mShadowView = null;
    target.mTopicList = null;
    target.mSlidingUpPanelLayout = null;
    target.mRightNum = null;
    target.mErrorNum = null;
    target.mCollectedImg = null;
    target.mCollectedTv = null;

    // Removing each listener drops the click callbacks, which hold a reference to the activity.
    dati.setOnClickListener(null);
    dati = null;
    beiti.setOnClickListener(null);
    beiti = null;
    playImg.setOnClickListener(null);
    playImg = null;
    quanbuzuoti.setOnClickListener(null);
    quanbuzuoti = null;
    quanbuzuoti1.setOnClickListener(null);
    quanbuzuoti1 = null;
    shuchang.setOnClickListener(null);
    shuchang = null;
    back.setOnClickListener(null);
    back = null;
  }
}
