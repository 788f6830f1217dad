/*
 * Connects CoachDetailActivity2 to its inflated layout. The two-argument constructor looks up each
 * required id under a root view and assigns the result to the activity's fields. It also attaches
 * click listeners that forward to the activity's handler methods. Views that carry a listener are
 * also kept in this object's own fields so unbind can detach them later. unbind then clears both
 * the activity's view fields and those listeners, and a second call throws.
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

public class CoachDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means unbind has already run.
   */
  private CoachDetailActivity2 target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields here serve
   * the same purpose.
   */
  private View titleRightView;

  private View addressView;

  private View backView;

  private View toAllCommentView;

  private View signView;

  @UiThread
  public CoachDetailActivity2_ViewBinding(CoachDetailActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachDetailActivity2_ViewBinding(final CoachDetailActivity2 target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    View view;
    // Found as a plain View because it is needed both as a typed field and as the listener holder;
    // the description string names both and appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mRight' and method 'to'");
    target.mRight = Utils.castView(view, R.id.title_right, "field 'mRight'", TextView.class);
    titleRightView = view;
    // A second tap that lands before the main thread re-enables the debouncing listener is
    // ignored, so a quick double tap does not call to() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to();
      }
    });
    // Bound as SImageView, while the other detail screen binds the same id as a circular image
    // view; the layout must declare the matching type or the typed lookup fails.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", SImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTeachAge = Utils.findRequiredViewAsType(source, R.id.teach_age, "field 'mTeachAge'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ImageView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.coach_school, "field 'mSchool'", TextView.class);
    // The address text is both a field and a click target, routing taps to toNavi.
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'mAddress' and method 'toNavi'");
    target.mAddress = Utils.castView(view, R.id.address_tv, "field 'mAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNavi();
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'mDistance'", TextView.class);
    target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mstatus_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mstatus_tv'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mCoachTag = Utils.findRequiredViewAsType(source, R.id.coach_tag, "field 'mCoachTag'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // back has no field in the activity; the view is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_all_comment, "method 'allComment'");
    toAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign, "method 'tosign'");
    signView = view;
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
    CoachDetailActivity2 target = this.target;
    // The first call cleared this.target, so a repeated unbind fails fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset; the local copy keeps the activity reachable for the
    // rest of this method.
    this.target = null;

    target.mTitle = null;
    target.mRight = null;
    target.mHeadImg = null;
    target.mName = null;
    target.mTeachAge = null;
    target.mStatus = null;
    target.mRatingBar = null;
    target.mSchool = null;
    target.mAddress = null;
    target.mPhone = null;
    target.mDistance = null;
    target.mPinglunCount = null;
    target.mCommentList = null;
    target.mstatus_tv = null;
    target.mFlowLayout = null;
    target.mCoachTag = null;
    target.mLoading = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed as well because each one captures the activity through the final
    // constructor parameter and would keep it reachable from the views.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    backView.setOnClickListener(null);
    backView = null;
    toAllCommentView.setOnClickListener(null);
    toAllCommentView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
