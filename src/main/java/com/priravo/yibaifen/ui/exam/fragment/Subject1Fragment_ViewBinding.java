/*
 * Binds Subject1Fragment to its inflated layout with ButterKnife: the constructor looks up a
 * banner, a recycler view and fourteen clickable views in the source view, and wires each click to
 * one no-argument method on the fragment. The clickable views are kept in fields so that unbind
 * can later detach their listeners. The fragment's own view fields and this binding's fields are
 * only valid between construction and unbind, and unbind may run once.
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

public class Subject1Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private Subject1Fragment target;

  /**
   * Each clickable view is held only so unbind can remove its listener; the fragment itself never
   * receives these views.
   */
  private View vipKecheng;

  private View jifenDuihuan;

  private View ke1Kaogui;

  private View ke1VipExperience;

  private View myTiku;

  private View zongheTest;

  private View notDoTest;

  private View mockExam;

  private View myError;

  private View yicuo100;

  private View examPaihang;

  private View myChengji;

  private View myCollect;

  private View suchengTest;

  @UiThread
  public Subject1Fragment_ViewBinding(final Subject1Fragment target, View source) {
    this.target = target;

    View view;
    // Besides requiring the view, this casts it to BGABanner, so a layout with a different view
    // type under R.id.banner fails here rather than at first use.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The local view is reused for each clickable ID; each block stores the view, then attaches a
    // listener that forwards to one fragment method.
    view = Utils.findRequiredView(source, R.id.vip_kecheng, "method 'toVIP'");
    vipKecheng = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a double tap calls toVIP once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the final target parameter, not the field, so it keeps a
        // reference to the fragment until unbind clears the listener.
        target.toVIP();
      }
    });
    view = Utils.findRequiredView(source, R.id.jifen_duihuan, "method 'toVIPJinFen'");
    jifenDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toVIPJinFen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke1_kaogui, "method 'toKaogui'");
    ke1Kaogui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toKaogui();
      }
    });
    view = Utils.findRequiredView(source, R.id.ke1_vip_experience, "method 'toVipExperience'");
    ke1VipExperience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toVipExperience();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_tiku, "method 'tomy_tiku'");
    myTiku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tomy_tiku();
      }
    });
    // Same pattern; the handler name zonghe is used as it stands.
    view = Utils.findRequiredView(source, R.id.zonghe_test, "method 'zonghe'");
    zongheTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zonghe();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_do_test, "method 'weizuoti'");
    notDoTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.weizuoti();
      }
    });
    view = Utils.findRequiredView(source, R.id.mock_exam, "method 'toMockExam'");
    mockExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toMockExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_error, "method 'toMyerror'");
    myError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toMyerror();
      }
    });
    // Same pattern, forwarding to yicuo100.
    view = Utils.findRequiredView(source, R.id.yicuo_100, "method 'yicuo100'");
    yicuo100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.yicuo100();
      }
    });
    view = Utils.findRequiredView(source, R.id.exam_paihang, "method 'toPaihang'");
    examPaihang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toPaihang();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_chengji, "method 'tomy_chengji'");
    myChengji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tomy_chengji();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collect, "method 'toMycollect'");
    myCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toMycollect();
      }
    });
    // Last clickable view; after it returns, all fourteen listeners are attached.
    view = Utils.findRequiredView(source, R.id.sucheng_test, "method 'toSucheng'");
    suchengTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSucheng();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Subject1Fragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    // Releases the fragment's references to the banner and list so the views can be collected
    // after the fragment's view is destroyed.
    target.mBanner = null;
    target.mRecyclerView = null;

    // Removing the listener also drops its captured fragment reference, so a click arriving after
    // unbind calls no fragment method.
    vipKecheng.setOnClickListener(null);
    vipKecheng = null;
    jifenDuihuan.setOnClickListener(null);
    jifenDuihuan = null;
    ke1Kaogui.setOnClickListener(null);
    ke1Kaogui = null;
    ke1VipExperience.setOnClickListener(null);
    ke1VipExperience = null;
    myTiku.setOnClickListener(null);
    myTiku = null;
    zongheTest.setOnClickListener(null);
    zongheTest = null;
    notDoTest.setOnClickListener(null);
    notDoTest = null;
    mockExam.setOnClickListener(null);
    mockExam = null;
    myError.setOnClickListener(null);
    myError = null;
    yicuo100.setOnClickListener(null);
    yicuo100 = null;
    examPaihang.setOnClickListener(null);
    examPaihang = null;
    myChengji.setOnClickListener(null);
    myChengji = null;
    myCollect.setOnClickListener(null);
    myCollect = null;
    suchengTest.setOnClickListener(null);
    // After this, every field of the binding is null and the object cannot be reused.
    suchengTest = null;
  }
}
