/*
 * Wires a Subject4Fragment to its inflated layout. The constructor stores a banner and a
 * RecyclerView in the fragment's fields and attaches a debounced click listener to 14 other views,
 * each calling one no-argument method on the fragment. The binder keeps the fragment and those 14
 * views so that unbind can detach them later. Construction must come first, and unbind may run
 * only once: a second call throws IllegalStateException. The fragment's view fields therefore hold
 * views only between the two calls.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.priravo.yibaifen.R;

public class Subject4Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private Subject4Fragment target;

  /**
   * Each View field below holds a clicked view only so that unbind can reach it again to remove
   * its listener; the fragment never receives these references.
   */
  private View vipKechengView;
  private View jifenDuihuanView;
  private View ke4KaoguiView;
  private View ke4VipExperienceView;
  private View myTikuView;
  private View suchengTestView;
  private View zongheTestView;
  private View notDoTestView;
  private View mockExamView;
  private View yicuo100View;
  private View myErrorView;
  private View examPaihangView;
  private View myChengjiView;
  private View myCollectView;

  /**
   * Must run on the main thread, after source has been inflated. Every lookup is required: a
   * missing id makes Utils throw IllegalStateException, and the quoted text such as field
   * 'mBanner' names what failed. A layout change that drops any of these ids therefore breaks
   * construction.
   */
  @UiThread
  public Subject4Fragment_ViewBinding(final Subject4Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the class, so a view with this id that is not a BGABanner
    // fails here rather than later inside the fragment.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vip_kecheng, "method 'toVIP'");
    vipKechengView = view;
    // DebouncingOnClickListener passes one click through and ignores further clicks until the main
    // thread re-enables it, so a fast double tap does not run toVIP twice. The anonymous listener
    // captures target, which is why unbind has to clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toVIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_duihuan, "method 'toVIPJiFen'");
    jifenDuihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toVIPJiFen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke4_kaogui, "method 'toKaogui'");
    ke4KaoguiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toKaogui();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke4_vip_experience, "method 'toVipExperience'");
    ke4VipExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toVipExperience();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tiku, "method 'tomy_tiku'");
    myTikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tomy_tiku();
      }
    });
    view = Utils.findRequiredView(source, R.id.sucheng_test, "method 'test'");
    suchengTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.test();
      }
    });
    view = Utils.findRequiredView(source, R.id.zonghe_test, "method 'zonghe'");
    zongheTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zonghe();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_do_test, "method 'weizuoti'");
    notDoTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weizuoti();
      }
    });
    view = Utils.findRequiredView(source, R.id.mock_exam, "method 'toMockExam'");
    mockExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMockExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.yicuo_100, "method 'yicuo100'");
    yicuo100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yicuo100();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_error, "method 'toMyerror'");
    myErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMyerror();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_paihang, "method 'toPaihang'");
    examPaihangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPaihang();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_chengji, "method 'tomy_chengji'");
    myChengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tomy_chengji();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'toMycollect'");
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMycollect();
      }
    });
  }

  /**
   * Tears down in two steps: first the fragment's bound fields, then the listener on each stored
   * view.
   */
  @Override
  @CallSuper
  public void unbind() {
    Subject4Fragment target = this.target;
    // this.target is cleared before anything else, so a second call fails here instead of
    // dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mRecyclerView = null;

    // Removing the listener drops its captured reference to the fragment, so a view that outlives
    // the fragment does not keep it reachable. Nulling the field afterwards means this binder
    // holds no view either.
    vipKechengView.setOnClickListener(null);
    vipKechengView = null;
    jifenDuihuanView.setOnClickListener(null);
    jifenDuihuanView = null;
    ke4KaoguiView.setOnClickListener(null);
    ke4KaoguiView = null;
    ke4VipExperienceView.setOnClickListener(null);
    ke4VipExperienceView = null;
    myTikuView.setOnClickListener(null);
    myTikuView = null;
    suchengTestView.setOnClickListener(null);
    suchengTestView = null;
    zongheTestView.setOnClickListener(null);
    zongheTestView = null;
    notDoTestView.setOnClickListener(null);
    notDoTestView = null;
    mockExamView.setOnClickListener(null);
    mockExamView = null;
    yicuo100View.setOnClickListener(null);
    yicuo100View = null;
    myErrorView.setOnClickListener(null);
    myErrorView = null;
    examPaihangView.setOnClickListener(null);
    examPaihangView = null;
    myChengjiView.setOnClickListener(null);
    myChengjiView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
  }
}
