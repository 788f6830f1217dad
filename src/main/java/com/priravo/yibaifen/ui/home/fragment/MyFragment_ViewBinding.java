/*
 * Wires the 我的 fragment's views to MyFragment when built on a root view. Display-only views are
 * found, type-checked and stored straight into the fragment's fields. Clickable views also get a
 * debounced listener that calls the matching fragment method. Each clickable view is kept in a
 * field of this binding. unbind() later uses the target field to refuse a second call, clears the
 * fragment's fields and removes every listener it added.
 */
package com.priravo.yibaifen.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;
import com.szysky.customize.siv.SImageView;

/**
 * Attaches MyFragment's views and click handlers to a root view, as its @BindView and @OnClick
 * annotations name them. unbind() reverses this once, and a second call throws.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value is how a second unbind() call is
   * detected.
   */
  private MyFragment target;

  /**
   * Views that got a click listener are held here so unbind() can remove each listener.
   * Display-only views live only in the fragment's fields and are cleared through target instead.
   */
  private View avatarImgUser;

  private View qiandaoBtn;

  private View toLogin;

  private View setting;

  private View msgBtn;

  private View toMyIntegral;

  private View myOrder;

  private View toMyTiku;

  private View llyFoucus;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and method it was needed for, and appears in that error.
    view = Utils.findRequiredView(source, R.id.avatar_img_user, "field 'mAvatarUser' and method 'topersonal'");
    // castView checks that the found view really is an SImageView before storing it. A layout with
    // another view type under this id fails here, naming mAvatarUser.
    target.mAvatarUser = Utils.castView(view, R.id.avatar_img_user, "field 'mAvatarUser'", SImageView.class);
    avatarImgUser = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the current one has
    // been handled, so a fast double tap opens the personal page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topersonal();
      }
    });
    // For views without a click handler, find and cast happen in one call, with the same
    // throw-on-missing rule.
    target.mUserNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'mUserNick'", TextView.class);
    target.mVip = Utils.findRequiredViewAsType(source, R.id.is_vip, "field 'mVip'", ImageView.class);
    target.mHasMsg = Utils.findRequiredViewAsType(source, R.id.has_msg, "field 'mHasMsg'", RoundTextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.my_integral, "field 'mIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiandao_btn, "field 'mQisndao' and method 'qiandao'");
    target.mQisndao = Utils.castView(view, R.id.qiandao_btn, "field 'mQisndao'", RoundTextView.class);
    qiandaoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiandao();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_info, "field 'mLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_login, "field 'mTologin' and method 'toLoginOrShare'");
    target.mTologin = Utils.castView(view, R.id.to_login, "field 'mTologin'", TextView.class);
    toLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLoginOrShare();
      }
    });
    target.marea_tiku = Utils.findRequiredViewAsType(source, R.id.area_tiku, "field 'marea_tiku'", TextView.class);
    // Bound only to a method: the fragment gets no field for this view, and only this binding
    // keeps a reference so it can remove the listener later.
    view = Utils.findRequiredView(source, R.id.setting, "method 'toSetting'");
    setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btn, "method 'toMsgCenter'");
    msgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMsgCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_my_integral, "method 'toMyIntegral'");
    toMyIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'toMyOrder'");
    myOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyOrder();
      }
    });
    // The to_my_tiku view calls toMyIncome(), as the binding names it.
    view = Utils.findRequiredView(source, R.id.to_my_tiku, "method 'toMyIncome'");
    toMyTiku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_foucus, "method 'toMyContacts'");
    llyFoucus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyContacts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind() fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as unbound from this point on.
    this.target = null;

    // The fragment's view fields become null, so its code must not use them after unbind.
    target.mAvatarUser = null;
    target.mUserNick = null;
    target.mVip = null;
    target.mHasMsg = null;
    target.mIntegral = null;
    target.mQisndao = null;
    target.mRecyclerView = null;
    target.mLogin = null;
    target.mTologin = null;
    target.marea_tiku = null;

    // Removing each listener stops the released views from calling back into the fragment.
    avatarImgUser.setOnClickListener(null);
    avatarImgUser = null;
    qiandaoBtn.setOnClickListener(null);
    qiandaoBtn = null;
    toLogin.setOnClickListener(null);
    toLogin = null;
    setting.setOnClickListener(null);
    setting = null;
    msgBtn.setOnClickListener(null);
    msgBtn = null;
    toMyIntegral.setOnClickListener(null);
    toMyIntegral = null;
    myOrder.setOnClickListener(null);
    myOrder = null;
    toMyTiku.setOnClickListener(null);
    toMyTiku = null;
    llyFoucus.setOnClickListener(null);
    llyFoucus = null;
  }
}
