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
  private MyFragment target;

  private View view7f0a0070;

  private View view7f0a011c;

  private View view7f0a0170;

  private View view7f0a013e;

  private View view7f0a00fb;

  private View view7f0a0175;

  private View view7f0a0104;

  private View view7f0a0176;

  private View view7f0a00ee;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar_img_user, "field 'mAvatarUser' and method 'topersonal'");
    target.mAvatarUser = Utils.castView(view, R.id.avatar_img_user, "field 'mAvatarUser'", SImageView.class);
    view7f0a0070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topersonal();
      }
    });
    target.mUserNick = Utils.findRequiredViewAsType(source, R.id.user_nick, "field 'mUserNick'", TextView.class);
    target.mVip = Utils.findRequiredViewAsType(source, R.id.is_vip, "field 'mVip'", ImageView.class);
    target.mHasMsg = Utils.findRequiredViewAsType(source, R.id.has_msg, "field 'mHasMsg'", RoundTextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.my_integral, "field 'mIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiandao_btn, "field 'mQisndao' and method 'qiandao'");
    target.mQisndao = Utils.castView(view, R.id.qiandao_btn, "field 'mQisndao'", RoundTextView.class);
    view7f0a011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiandao();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_info, "field 'mLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_login, "field 'mTologin' and method 'toQiandao'");
    target.mTologin = Utils.castView(view, R.id.to_login, "field 'mTologin'", TextView.class);
    view7f0a0170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toQiandao();
      }
    });
    target.marea_tiku = Utils.findRequiredViewAsType(source, R.id.area_tiku, "field 'marea_tiku'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting, "method 'toSetting'");
    view7f0a013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_btn, "method 'toMsgCenter'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMsgCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_my_integral, "method 'toMyIntegral'");
    view7f0a0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyIntegral();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'toMyOrder'");
    view7f0a0104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_my_tiku, "method 'myTiku'");
    view7f0a0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myTiku();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_foucus, "method 'toMyFocus'");
    view7f0a00ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyFocus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view7f0a0070.setOnClickListener(null);
    view7f0a0070 = null;
    view7f0a011c.setOnClickListener(null);
    view7f0a011c = null;
    view7f0a0170.setOnClickListener(null);
    view7f0a0170 = null;
    view7f0a013e.setOnClickListener(null);
    view7f0a013e = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
    view7f0a0104.setOnClickListener(null);
    view7f0a0104 = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
    view7f0a00ee.setOnClickListener(null);
    view7f0a00ee = null;
  }
}
