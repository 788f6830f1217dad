/*
 * Connects a SignInfoActivity to its layout: it looks up the title, refresh layout, list, loading
 * view, identity container and four radio buttons, and routes the four radio buttons and the back
 * view to the activity's handlers. The constructor must run before unbind, and unbind may run only
 * once. The five clickable views are kept in this object's own fields so that unbind can detach
 * their listeners after it has cleared the target's fields.
 */
package com.priravo.yibaifen.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.priravo.yibaifen.R;

public class SignInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private SignInfoActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other View fields below serve the
   * same purpose.
   */
  private View rbNormalView;

  private View rbSchoolView;

  private View rbCoachView;

  private View rbPartnerView;

  private View backView;

  @UiThread
  public SignInfoActivity_ViewBinding(SignInfoActivity target) {
    // The window's decor view is the root, so each id is searched across the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInfoActivity_ViewBinding(final SignInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time, with the quoted field name in
    // the message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'mLoading'", LinearLayout.class);
    // One lookup serves both the field and the click handler; the description names both so a
    // failure reports each.
    view = Utils.findRequiredView(source, R.id.rb_normal, "field 'rbNormal' and method 'showNormal'");
    target.rbNormal = Utils.castView(view, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
    rbNormalView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a burst of
    // taps calls showNormal once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNormal();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_school, "field 'rbSchool' and method 'showschool'");
    target.rbSchool = Utils.castView(view, R.id.rb_school, "field 'rbSchool'", RadioButton.class);
    rbSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showschool();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_coach, "field 'rbCoach' and method 'showcoach'");
    target.rbCoach = Utils.castView(view, R.id.rb_coach, "field 'rbCoach'", RadioButton.class);
    rbCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showcoach();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_partner, "field 'rbPartner' and method 'showpartner'");
    target.rbPartner = Utils.castView(view, R.id.rb_partner, "field 'rbPartner'", RadioButton.class);
    rbPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showpartner();
      }
    });
    target.rlIdentity = Utils.findRequiredViewAsType(source, R.id.rl_identity, "field 'rlIdentity'", RelativeLayout.class);
    // The back view has no field on the target; only this object keeps it, for unbinding.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInfoActivity target = this.target;
    // Checking before clearing makes a second unbind fail loudly instead of running into null view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoading = null;
    target.rbNormal = null;
    target.rbSchool = null;
    target.rbCoach = null;
    target.rbPartner = null;
    target.rlIdentity = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    rbNormalView.setOnClickListener(null);
    rbNormalView = null;
    rbSchoolView.setOnClickListener(null);
    rbSchoolView = null;
    rbCoachView.setOnClickListener(null);
    rbCoachView = null;
    rbPartnerView.setOnClickListener(null);
    rbPartnerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
