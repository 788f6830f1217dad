/*
 * Connects the views of a school detail screen to fields of SchoolDetailActivity2 and routes
 * clicks on six views to its handler methods, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under a root view, casts it and stores it on the target.
 * For each clickable view it also keeps a private reference, so that unbind can later detach the
 * listener. Binding must happen after the layout is in place. unbind may run only once, after
 * which the target's view fields are null.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SchoolDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as released and makes any further unbind
   * call fail.
   */
  private SchoolDetailActivity2 target;

  /**
   * Held only so unbind can detach the click listener. For title_right the same object is also
   * stored in target.mRight.
   */
  private View titleRightView;

  private View schoolAddressView;

  private View schoolPhoneView;

  private View backView;

  private View toCallView;

  private View toAllCommentView;

  @UiThread
  public SchoolDetailActivity2_ViewBinding(SchoolDetailActivity2 target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window. If this runs before the content view is set, the first lookup throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity2_ViewBinding(final SchoolDetailActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has a different type. A layout mismatch therefore fails at bind time instead of
    // surfacing later as a null dereference.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    View view;
    // Fetched as a plain View first because the same object is used twice: once cast into the
    // field, and once kept for the listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mRight' and method 'to'");
    target.mRight = Utils.castView(view, R.id.title_right, "field 'mRight'", TextView.class);
    titleRightView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which keeps a quick double tap from running to() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.to();
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'mSchoolName'", TextView.class);
    target.mguwen = Utils.findRequiredViewAsType(source, R.id.guwen, "field 'mguwen'", TextView.class);
    target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    target.mSchoolType = Utils.findRequiredViewAsType(source, R.id.school_type, "field 'mSchoolType'", RoundTextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mStuNum = Utils.findRequiredViewAsType(source, R.id.school_stu_num, "field 'mStuNum'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_address, "field 'mAddress' and method 'toNavi'");
    target.mAddress = Utils.castView(view, R.id.school_address, "field 'mAddress'", TextView.class);
    schoolAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNavi();
      }
    });
    // Clicks here and on to_call both end in toCall, so any change to toCall affects both entry
    // points.
    view = Utils.findRequiredView(source, R.id.school_phone, "field 'mSchoolPhone' and method 'toCall'");
    target.mSchoolPhone = Utils.castView(view, R.id.school_phone, "field 'mSchoolPhone'", TextView.class);
    schoolPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCall();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Bound only for its click handler; the activity gets no field for this view.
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
    SchoolDetailActivity2 target = this.target;
    // A second call fails here, because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of the torn-down layout.
    target.mTitle = null;
    target.mRight = null;
    target.mBanner = null;
    target.mSchoolName = null;
    target.mguwen = null;
    target.mPinglunCount = null;
    target.mCommentList = null;
    target.mFlowLayout = null;
    target.mLoading = null;
    target.mSchoolType = null;
    target.mRatingBar = null;
    target.mStuNum = null;
    target.mDistance = null;
    target.mAddress = null;
    target.mSchoolPhone = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Each anonymous listener captures the target activity, so the listeners are removed to stop
    // the views from keeping it reachable.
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
