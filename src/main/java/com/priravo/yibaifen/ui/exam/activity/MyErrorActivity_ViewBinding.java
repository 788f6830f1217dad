/*
 * Connects the views of a MyErrorActivity layout to the activity's fields and sends clicks on
 * seven views to its methods; unbind undoes all of this. The one-argument constructor passes the
 * window's decor view as the root to the two-argument constructor. That constructor looks up each
 * view by id and keeps every clicked view in its own field. unbind nulls the activity's view
 * fields and removes each listener through those stored views. It must therefore follow the
 * constructor and run only once, because a second call throws IllegalStateException.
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

public class MyErrorActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyErrorActivity target;

  /**
   * The view2131... fields hold clicked views only so that unbind can take their listeners off
   * again; nothing else reads them.
   */
  private View view2131296395;

  private View view2131296519;

  private View view2131296823;

  private View view2131296383;

  private View view2131297000;

  private View view2131296999;

  private View view2131296481;

  @UiThread
  public MyErrorActivity_ViewBinding(MyErrorActivity target) {
    // Using the decor view as the root means every id is searched for in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyErrorActivity_ViewBinding(final MyErrorActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the failure message, so a missing or wrongly typed view is
    // reported by the name of the field it was meant for.
    target.mSlidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'mSlidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.mShadowView = Utils.findRequiredViewAsType(source, R.id.shadowView, "field 'mShadowView'", ImageView.class);
    target.mRightNum = Utils.findRequiredViewAsType(source, R.id.right_num, "field 'mRightNum'", TextView.class);
    target.mErrorNum = Utils.findRequiredViewAsType(source, R.id.error_num, "field 'mErrorNum'", TextView.class);
    target.mTotalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'mTotalNum'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, kept for
    // unbind, then cast separately for the activity field.
    view = Utils.findRequiredView(source, R.id.dati, "field 'mDati' and method 'changeModel'");
    target.mDati = Utils.castView(view, R.id.dati, "field 'mDati'", TextView.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // dati and beiti both call changeModel with the clicked view, so changeModel must tell the
        // two apart from its argument.
        target.changeModel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.beiti, "field 'mBeiti' and method 'changeModel'");
    target.mBeiti = Utils.castView(view, R.id.beiti, "field 'mBeiti'", TextView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeModel(v);
      }
    });
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mTopicList = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'mTopicList'", RecyclerView.class);
    target.mCollectedImg = Utils.findRequiredViewAsType(source, R.id.collected_img, "field 'mCollectedImg'", ImageView.class);
    target.mCollectedTv = Utils.findRequiredViewAsType(source, R.id.collected_tv, "field 'mCollectedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiqiao, "field 'mJiqiao' and method 'showExplainImg'");
    target.mJiqiao = Utils.castView(view, R.id.jiqiao, "field 'mJiqiao'", LinearLayout.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showExplainImg();
      }
    });
    // back, num_ok, num_error and collect are click targets only and get no activity field, so the
    // stored view is the only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.num_ok, "method 'hidePanel'");
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // num_ok and num_error lead to the same hidePanel call.
        target.hidePanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.num_error, "method 'hidePanel'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hidePanel();
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'shouchang'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shouchang();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so even if a later step throws, a second
    // unbind still reports that bindings are already cleared.
    this.target = null;

    // Drops every reference the activity holds to the bound views.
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

    // Each listener is detached and its stored view released, covering all seven click targets
    // bound in the constructor.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
