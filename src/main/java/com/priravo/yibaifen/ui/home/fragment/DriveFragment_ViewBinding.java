/*
 * Connects DriveFragment to its inflated layout. The constructor looks up each required view under
 * the root, stores nine of them in the fragment's fields, and attaches debounced click listeners
 * that call fifteen of the fragment's handlers; area_tv is both stored and clickable. Views that
 * only carry a listener are kept in this object's own fields. unbind() must follow the constructor
 * exactly once: it clears the fragment's fields, removes every listener and drops the views, and a
 * second call throws.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.priravo.yibaifen.R;

/**
 * Attaches DriveFragment's views and click handlers to a root view, from the fragment's
 * {@code @BindView} and {@code @OnClick} annotations. unbind() reverses this once.
 */
public class DriveFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings are already gone.
   */
  private DriveFragment target;

  /** Views that got a click listener, kept so unbind() can detach it. */
  private View areaTv;

  private View toMsgCenter;

  private View toVip;

  private View toKaogui;

  private View toVipExperience;

  private View tiku;

  private View zonghe;

  private View weizuoti;

  private View toMockExam;

  private View toMyerror;

  private View yicuo100;

  private View toPaihang;

  private View toMyChengji;

  private View toMycollect;

  private View toSucheng;

  @UiThread
  public DriveFragment_ViewBinding(final DriveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the given description, when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'mArea' and method 'toSelectCity'");
    // castView throws, again with the description, if area_tv is not a TextView.
    target.mArea = Utils.castView(view, R.id.area_tv, "field 'mArea'", TextView.class);
    // Kept here as well so that unbind() can remove the listener after it has cleared the
    // fragment's mArea.
    areaTv = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a task posted
    // to the main thread re-enables them, so a quick double tap runs one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectCity();
      }
    });
    // Views without a click handler are looked up and type-checked in a single step.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mChatImageView = Utils.findRequiredViewAsType(source, R.id.to_chat, "field 'mChatImageView'", ImageView.class);
    target.mHasMsg = Utils.findRequiredViewAsType(source, R.id.has_msg, "field 'mHasMsg'", RoundTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'mContent1'", LinearLayout.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'mContent2'", ScrollView.class);
    // Views that only have a handler are not stored on the fragment; this object's field is the
    // only reference kept to them.
    view = Utils.findRequiredView(source, R.id.to_msg_center, "method 'tomsg_center'");
    toMsgCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomsg_center();
      }
    });
    // Each remaining block repeats the pattern: find the required view, remember it, and route its
    // click to the fragment method named in the description.
    view = Utils.findRequiredView(source, R.id.to_vip, "method 'toVIP'");
    toVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_kaogui, "method 'toKaogui'");
    toKaogui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKaogui();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_vip_experience, "method 'toVipExperience'");
    toVipExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toVipExperience();
      }
    });
    view = Utils.findRequiredView(source, R.id.tiku, "method 'toTiku'");
    tiku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiku();
      }
    });
    view = Utils.findRequiredView(source, R.id.zonghe, "method 'zonghe'");
    zonghe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zonghe();
      }
    });
    view = Utils.findRequiredView(source, R.id.weizuoti, "method 'weizuoti'");
    weizuoti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weizuoti();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_mock_exam, "method 'toMockExam'");
    toMockExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMockExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_myerror, "method 'toMyerror'");
    toMyerror = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyerror();
      }
    });
    view = Utils.findRequiredView(source, R.id.yicuo100, "method 'yicuo100'");
    yicuo100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yicuo100();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_paihang, "method 'toPaihang'");
    toPaihang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPaihang();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_my_chengji, "method 'tomy_chengji'");
    toMyChengji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tomy_chengji();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_mycollect, "method 'toMycollect'");
    toMycollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMycollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_sucheng, "method 'toSucheng'");
    toSucheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSucheng();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind() throw instead
    // of touching the fragment again.
    DriveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so code that runs later, such as a
    // network callback, must check them.
    target.mArea = null;
    target.mBanner = null;
    target.mChatImageView = null;
    target.mHasMsg = null;
    target.mName = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mContent1 = null;
    target.mContent2 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // callbacks into the fragment.
    areaTv.setOnClickListener(null);
    areaTv = null;
    toMsgCenter.setOnClickListener(null);
    toMsgCenter = null;
    toVip.setOnClickListener(null);
    toVip = null;
    toKaogui.setOnClickListener(null);
    toKaogui = null;
    toVipExperience.setOnClickListener(null);
    toVipExperience = null;
    tiku.setOnClickListener(null);
    tiku = null;
    zonghe.setOnClickListener(null);
    zonghe = null;
    weizuoti.setOnClickListener(null);
    weizuoti = null;
    toMockExam.setOnClickListener(null);
    toMockExam = null;
    toMyerror.setOnClickListener(null);
    toMyerror = null;
    yicuo100.setOnClickListener(null);
    yicuo100 = null;
    toPaihang.setOnClickListener(null);
    toPaihang = null;
    toMyChengji.setOnClickListener(null);
    toMyChengji = null;
    toMycollect.setOnClickListener(null);
    toMycollect = null;
    toSucheng.setOnClickListener(null);
    toSucheng = null;
  }
}
