/*
 * Wires CoachDetailActivity to its inflated layout. The constructor resolves each required id
 * under a root view into the activity's fields and attaches debounced click listeners that call
 * the activity's handlers. Compared with the second detail binding, it also binds a description
 * text and a hot-class list. It binds no address, phone, distance, tab or pager views, and it
 * types the head picture as a circular image view. Views with listeners are stored here so unbind
 * can detach them; after unbind the activity's view fields are null.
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

public class CoachDetailActivity_ViewBinding implements Unbinder {
  private CoachDetailActivity target;

  private View titleRightView;

  private View backView;

  private View toAllCommentView;

  private View signView;

  @UiThread
  public CoachDetailActivity_ViewBinding(CoachDetailActivity target) {
    // Searches the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachDetailActivity_ViewBinding(final CoachDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    View view;
    // Looked up untyped first so the same view can be cast into mRight and also hold the click
    // listener that calls to().
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mRight' and method 'to'");
    target.mRight = Utils.castView(view, R.id.title_right, "field 'mRight'", TextView.class);
    titleRightView = view;
    // A tap arriving before the main thread re-enables the debounced listener is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to();
      }
    });
    // The head image id must be a CircularImageView in this layout; a different view type makes
    // the typed lookup fail with the field name in the message.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircularImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTeachAge = Utils.findRequiredViewAsType(source, R.id.teach_age, "field 'mTeachAge'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", ImageView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.coach_school, "field 'mSchool'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'mDescription'", TextView.class);
    // mHotClassList is found under the generic recyclerview id rather than an id named after the
    // field.
    target.mHotClassList = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mHotClassList'", RecyclerView.class);
    target.mPinglunCount = Utils.findRequiredViewAsType(source, R.id.pinglun_count, "field 'mPinglunCount'", TextView.class);
    target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", RecyclerView.class);
    target.mstatus_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mstatus_tv'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mCoachTag = Utils.findRequiredViewAsType(source, R.id.coach_tag, "field 'mCoachTag'", TagFlowLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    // back, to_all_comment and sign have no activity fields; their views are kept here only so
    // unbind can clear the listeners.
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
    CoachDetailActivity target = this.target;
    // unbind nulls this.target on the first call, so calling it again throws rather than acting on
    // a cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields, such as a late callback, sees
    // null.
    target.mTitle = null;
    target.mRight = null;
    target.mHeadImg = null;
    target.mName = null;
    target.mTeachAge = null;
    target.mStatus = null;
    target.mRatingBar = null;
    target.mSchool = null;
    target.mDescription = null;
    target.mHotClassList = null;
    target.mPinglunCount = null;
    target.mCommentList = null;
    target.mstatus_tv = null;
    target.mFlowLayout = null;
    target.mCoachTag = null;
    target.mLoading = null;

    // Each listener captures the activity, so detaching them lets the views stop referencing it.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    toAllCommentView.setOnClickListener(null);
    toAllCommentView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
