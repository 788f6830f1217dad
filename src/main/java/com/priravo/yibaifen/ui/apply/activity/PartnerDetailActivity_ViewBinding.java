/*
 * Attaches PartnerDetailActivity's views from a root view to the activity's fields, and wires
 * clicks on five views to its handler methods through debouncing listeners. The constructor does
 * all lookups in one pass, and the first missing or mistyped view aborts it with an exception.
 * unbind is allowed once per instance. It nulls the activity's view fields and removes the
 * listeners it added, using the five view references this object keeps for that purpose.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.priravo.yibaifen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PartnerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private PartnerDetailActivity target;

  private View view7f09007f;

  private View view7f090422;

  /**
   * Holds the apply_item view, which calls toApply(). Like the other view fields here, it exists
   * only so unbind can detach the listener.
   */
  private View view7f09006d;

  private View view7f090428;

  private View view7f0903b9;

  @UiThread
  public PartnerDetailActivity_ViewBinding(PartnerDetailActivity target) {
    // Binds against the decor view, which contains the layout set by setContentView, so this must
    // be called after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerDetailActivity_ViewBinding(final PartnerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // One lookup serves both the mRight field and the click binding. The cast checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mRight' and method 'to'");
    target.mRight = Utils.castView(view, R.id.title_right, "field 'mRight'", TextView.class);
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to();
      }
    });
    // Expects a CircularImageView at head_img; a different view class at that id makes the cast
    // fail with IllegalStateException.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTeachAge = Utils.findRequiredViewAsType(source, R.id.teach_age, "field 'mTeachAge'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ImageView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.coach_school, "field 'mSchool'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescription'", TextView.class);
    target.mstatus_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mstatus_tv'", TextView.class);
    target.mfee_scale = Utils.findRequiredViewAsType(source, R.id.fee_scale, "field 'mfee_scale'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    // mHotClassList is bound to the id recyclerview, not to an id matching its field name.
    target.mHotClassList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mHotClassList'", RecyclerView.class);
    target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mCoachTag = Utils.findRequiredViewAsType(source, R.id.coach_tag, "field 'mCoachTag'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    // The click handlers here take no argument, so the tapped view p0 is not passed on.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_all_comment, "method 'allComment'");
    view7f090428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_item, "method 'toApply'");
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign, "method 'tosign'");
    view7f0903b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosign();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerDetailActivity target = this.target;
    // Throws on a second call instead of silently repeating the clearing; this relies on target
    // being nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so later code must not assume they are set.
    target.mTitle = null;
    target.mRight = null;
    target.mHeadImg = null;
    target.mName = null;
    target.mTeachAge = null;
    target.mStatus = null;
    target.mSchool = null;
    target.mDescription = null;
    target.mstatus_tv = null;
    target.mfee_scale = null;
    target.mRatingBar = null;
    target.mHotClassList = null;
    target.mPinglunCount = null;
    target.mCommentList = null;
    target.mFlowLayout = null;
    target.mCoachTag = null;
    target.mLoading = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped from
    // this object.
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
  }
}
