/*
 * Connects PartnerDetailActivity2 to its inflated layout. The constructor looks up each required
 * view under a root view, stores it in the activity's fields, and attaches debouncing click
 * listeners that forward to the activity's handler methods. Five of the clickable views are also
 * kept in this object's own fields, solely so that unbind can detach their listeners later. unbind
 * undoes the binding by nulling the activity's view fields and removing those listeners. It may
 * run only once per instance.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.szysky.customize.siv.SImageView;
import com.priravo.yibaifen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PartnerDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private PartnerDetailActivity2 target;

  /**
   * Holds the back button view only so unbind can remove its listener; the other view fields below
   * do the same for title_right, address_tv, to_all_comment and sign.
   */
  private View view7f09007f;

  private View view7f090054;

  private View view7f090422;

  private View view7f0903b9;

  private View view7f090428;

  @UiThread
  public PartnerDetailActivity2_ViewBinding(PartnerDetailActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerDetailActivity2_ViewBinding(final PartnerDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the description string, when the
    // id is absent or the view has another type. Fields assigned before such a failure stay set on
    // the activity.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // title_right is found once and used twice: it is cast into mRight and kept in view7f090422
    // for its click listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mRight' and method 'to'");
    target.mRight = Utils.castView(view, R.id.title_right, "field 'mRight'", TextView.class);
    view7f090422 = view;
    // DebouncingOnClickListener suppresses further clicks until the main thread has handled a
    // posted reset, so a quick double tap calls to() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to();
      }
    });
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", SImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTeachAge = Utils.findRequiredViewAsType(source, R.id.teach_age, "field 'mTeachAge'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ImageView.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.coach_school, "field 'mSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'mSchoolAddress' and method 'toNavi'");
    target.mSchoolAddress = Utils.castView(view, R.id.address_tv, "field 'mSchoolAddress'", TextView.class);
    view7f090054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNavi();
      }
    });
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistance'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mstatus_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mstatus_tv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mCoachTag = Utils.findRequiredViewAsType(source, R.id.coach_tag, "field 'mCoachTag'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // back, to_all_comment and sign are bound only for clicks, so the activity gets no field for
    // them.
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
    PartnerDetailActivity2 target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this before any other step is what lets the check above catch repeat calls.
    this.target = null;

    // After these assignments the activity's view fields read null, so code running after unbind
    // must not use them.
    target.mTitle = null;
    target.mRight = null;
    target.mHeadImg = null;
    target.mName = null;
    target.mTeachAge = null;
    target.mStatus = null;
    target.mSchool = null;
    target.mSchoolAddress = null;
    target.mDistance = null;
    target.mPhone = null;
    target.mstatus_tv = null;
    target.mRatingBar = null;
    target.mPinglunCount = null;
    target.mCommentList = null;
    target.mFlowLayout = null;
    target.mCoachTag = null;
    target.mLoading = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Each anonymous listener captures the activity, so removing it from the view breaks the path
    // from the view hierarchy back to the activity.
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090428.setOnClickListener(null);
    view7f090428 = null;
    view7f0903b9.setOnClickListener(null);
    view7f0903b9 = null;
  }
}
