/*
 * Connects an ApplyFragment to its inflated layout. The constructor looks up each required view
 * under the given root and stores eleven of them in the fragment's fields. It also attaches click
 * listeners that forward to fourteen handler methods on the fragment. Each view that gets a
 * listener is also kept in one of this object's own fields, so unbind can later detach the
 * listener without looking the view up again. The constructor must run on the UI thread once the
 * layout exists, and unbind may be called only once; afterwards the fragment holds no references
 * to those views.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;

public class ApplyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks bindings already
   * released, which unbind uses to reject a second call.
   */
  private ApplyFragment target;

  /**
   * Each View field below holds one clicked view, kept only so unbind can remove its listener;
   * none is read anywhere else in this class.
   */
  private View view7f090072;

  private View view7f09029d;

  private View view7f09036f;

  private View view7f0900d2;

  private View view7f0902fe;

  private View view7f090340;

  private View view7f09033d;

  private View view7f09033f;

  private View view7f090063;

  private View view7f09005c;

  private View view7f090061;

  private View view7f090085;

  private View view7f0904ba;

  private View view7f090427;

  /**
   * Any id absent from source makes Utils throw an IllegalStateException whose message includes
   * the quoted description, so a layout lacking one of these views fails here rather than later
   * through a null field.
   */
  @UiThread
  public ApplyFragment_ViewBinding(final ApplyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mArea field and the toSelectCity listener; castView then checks
    // that the view is a TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'mArea' and method 'toSelectCity'");
    target.mArea = Utils.castView(view, R.id.area_tv, "field 'mArea'", TextView.class);
    view7f090072 = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // fragment even after unbind nulls the field; that is why unbind removes every listener
    // explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectCity();
      }
    });
    // findRequiredViewAsType combines the lookup and the type check; these fields get no listener,
    // so no View field is kept for them here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mDriving = Utils.findRequiredViewAsType(source, R.id.driving_school_list, "field 'mDriving'", RecyclerView.class);
    target.mCoach = Utils.findRequiredViewAsType(source, R.id.coach_list, "field 'mCoach'", RecyclerView.class);
    target.mPartner = Utils.findRequiredViewAsType(source, R.id.partner_list, "field 'mPartner'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // These three are bound as plain View, so any view type at those ids in the layout is
    // accepted.
    target.mSchoolView = Utils.findRequiredView(source, R.id.school_view, "field 'mSchoolView'");
    target.mCoachView = Utils.findRequiredView(source, R.id.coach_view, "field 'mCoachView'");
    target.mPartnerView = Utils.findRequiredView(source, R.id.partner_view, "field 'mPartnerView'");
    target.mHasMsg = Utils.findRequiredViewAsType(source, R.id.has_msg, "field 'mHasMsg'", RoundTextView.class);
    // From here on, views are bound for clicks only: the fragment gets no field for them, and each
    // is stored in its own View field for unbind.
    view = Utils.findRequiredView(source, R.id.msg, "method 'toMsg'");
    view7f09029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.school_enter, "method 'toSchoolEnter'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSchoolEnter();
      }
    });
    view = Utils.findRequiredView(source, R.id.coach_enter, "method 'toCoachEnter'");
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCoachEnter();
      }
    });
    view = Utils.findRequiredView(source, R.id.partner_enter, "method 'toPartnerEnter'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPartnerEnter();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_school, "method 'toRecommendSchool'");
    view7f090340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecommendSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_coach, "method 'toRecommendCoach'");
    view7f09033d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecommendCoach();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_partner, "method 'toRecommendPartner'");
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecommendPartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_school, "method 'toAllSchool'");
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_coach, "method 'toAllCoach'");
    view7f09005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllCoach();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_partner, "method 'toAllPartner'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAllPartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.baomingxuzhi, "method 'toxuzhi'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toxuzhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.xueche_liucheng, "method 'toliucheng'");
    view7f0904ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toliucheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiyan, "method 'totiyan'");
    view7f090427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.totiyan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fragment's fields are nulled, and the
    // null check makes a second unbind throw instead of silently doing nothing.
    ApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding the destroyed view hierarchy; any
    // fragment code that runs after this must expect these fields to be null.
    target.mArea = null;
    target.mRefreshLayout = null;
    target.mBanner = null;
    target.mDriving = null;
    target.mCoach = null;
    target.mPartner = null;
    target.mScrollView = null;
    target.mSchoolView = null;
    target.mCoachView = null;
    target.mPartnerView = null;
    target.mHasMsg = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // captured target; the field is then nulled so this object also drops the view.
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
    view7f09029d.setOnClickListener(null);
    view7f09029d = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f090340.setOnClickListener(null);
    view7f090340 = null;
    view7f09033d.setOnClickListener(null);
    view7f09033d = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f0904ba.setOnClickListener(null);
    view7f0904ba = null;
    view7f090427.setOnClickListener(null);
    view7f090427 = null;
  }
}
