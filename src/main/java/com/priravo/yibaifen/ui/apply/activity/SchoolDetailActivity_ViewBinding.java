/*
 * Wires SchoolDetailActivity's views to its fields and click handlers through ButterKnife's
 * Unbinder contract. Besides the title, banner, rating and contact views, it binds two
 * RecyclerViews, site_list and hot_class_list. The constructor finds each view by id under a root,
 * casts it and assigns it to the target. Views that carry a click handler are also kept privately
 * so unbind can remove the listener. unbind must be called exactly once, after which the target's
 * bound fields are null.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what rejects a repeated unbind.
   */
  private SchoolDetailActivity target;

  /**
   * The six View fields exist only so that unbind can clear their listeners.
   */
  private View titleRightView;

  private View schoolAddressView;

  private View schoolPhoneView;

  private View backView;

  private View toCallView;

  private View toAllCommentView;

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // Searches the whole window from the decor view, so the content view must already be set, or
    // the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mTitle if title_tv is missing or is not a TextView, so
    // layout mismatches surface at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    View view;
    // Kept as a raw View because it is both cast into mRight and stored for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mRight' and method 'to'");
    target.mRight = Utils.castView(view, R.id.title_right, "field 'mRight'", TextView.class);
    titleRightView = view;
    // The debouncing listener ignores a click delivered while an earlier debounced click is still
    // pending, so a fast double tap calls to() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.to();
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    target.mguwen = Utils.findRequiredViewAsType(source, R.id.guwen, "field 'mguwen'", TextView.class);
    // Only the RecyclerView instances are bound here; adapters and layout managers are left to the
    // activity.
    target.mSiteList = Utils.findRequiredViewAsType(source, R.id.site_list, "field 'mSiteList'", RecyclerView.class);
    target.mHotClassList = Utils.findRequiredViewAsType(source, R.id.hot_class_list, "field 'mHotClassList'", RecyclerView.class);
    target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    target.mSchoolType = Utils.findRequiredViewAsType(source, R.id.school_type, "field 'mSchoolType'", RoundTextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mStuNum = Utils.findRequiredViewAsType(source, R.id.school_stu_num, "field 'mStuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_address, "field 'mAddress' and method 'toNavi'");
    target.mAddress = Utils.castView(view, R.id.school_address, "field 'mAddress'", TextView.class);
    schoolAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNavi();
      }
    });
    // Both school_phone and to_call lead to toCall, so that method serves two separate views.
    view = Utils.findRequiredView(source, R.id.school_phone, "field 'mSchoolPhone' and method 'toCall'");
    target.mSchoolPhone = Utils.castView(view, R.id.school_phone, "field 'mSchoolPhone'", TextView.class);
    schoolPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCall();
      }
    });
    // No field is assigned for back; the view is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_call, "method 'toCall'");
    toCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_all_comment, "method 'allComment'");
    toAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // The first unbind sets target to null on the next line, so a second call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field prevents the activity from holding views of a layout that is no longer
    // shown.
    target.mTitle = null;
    target.mRight = null;
    target.mBanner = null;
    target.mSchoolName = null;
    target.mguwen = null;
    target.mSiteList = null;
    target.mHotClassList = null;
    target.mPinglunCount = null;
    target.mCommentList = null;
    target.mFlowLayout = null;
    target.mLoading = null;
    target.mSchoolType = null;
    target.mRatingBar = null;
    target.mStuNum = null;
    target.mAddress = null;
    target.mSchoolPhone = null;

    // The anonymous listeners reference the activity, so they are detached before the view
    // references are dropped.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    schoolAddressView.setOnClickListener(null);
    schoolAddressView = null;
    schoolPhoneView.setOnClickListener(null);
    schoolPhoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    toCallView.setOnClickListener(null);
    toCallView = null;
    toAllCommentView.setOnClickListener(null);
    toAllCommentView = null;
  }
}
