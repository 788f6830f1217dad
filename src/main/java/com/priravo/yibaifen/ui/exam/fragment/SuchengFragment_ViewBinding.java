/*
 * Binds a SuchengFragment to a question layout. Fifteen views are stored in the fragment's fields,
 * and ten views get debounced click listeners that call back into the fragment. Four views
 * (topic_img, multi_submit, show_jiqiao and download_resource_tip) act as both a field and a click
 * target: each is found once, cast for the field, and given a listener. The binder keeps the ten
 * clicked views and the fragment until unbind, which nulls the fields, detaches every listener and
 * may run only once.
 */
package com.priravo.yibaifen.ui.exam.fragment;

import android.view.View;
import android.widget.EditText;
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

public class SuchengFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as proof that it already ran.
   */
  private SuchengFragment target;

  /**
   * These ten View fields exist only so unbind can remove each listener; they are never handed to
   * the fragment.
   */
  private View topicImgView;
  private View multiSubmitView;
  private View showJiqiaoView;
  private View downloadResourceTipView;
  private View shareQqView;
  private View shareQqzoneView;
  private View shareWxView;
  private View shareCircleView;
  private View yuyinExplainView;
  private View sendView;

  /**
   * Runs on the main thread against an already inflated source. Every id is required: if one is
   * absent or has the wrong class, Utils throws IllegalStateException naming the quoted field or
   * method. Fields assigned before the failing lookup stay set on the fragment.
   */
  @UiThread
  public SuchengFragment_ViewBinding(final SuchengFragment target, View source) {
    this.target = target;

    View view;
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", RoundTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView.
    // castView then checks its class for the field, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.topic_img, "field 'mImageView' and method 'showBigImg'");
    target.mImageView = Utils.castView(view, R.id.topic_img, "field 'mImageView'", ImageView.class);
    topicImgView = view;
    // Debounced: after one click is handled, further clicks are ignored until the main thread
    // re-enables them, so rapid taps do not run showBigImg twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBigImg();
      }
    });
    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'mTopicLayout'", LinearLayout.class);
    target.mExplainImageView = Utils.findRequiredViewAsType(source, R.id.explain_img, "field 'mExplainImageView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'mRecyclerView'", RecyclerView.class);
    // Here the field and the handler share one view, so after unbind mSubmit is null and no submit
    // click can reach submitAnswer.
    view = Utils.findRequiredView(source, R.id.multi_submit, "field 'mSubmit' and method 'submitAnswer'");
    target.mSubmit = Utils.castView(view, R.id.multi_submit, "field 'mSubmit'", RoundTextView.class);
    multiSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitAnswer();
      }
    });
    target.mExplainLayout = Utils.findRequiredViewAsType(source, R.id.explain_layout, "field 'mExplainLayout'", LinearLayout.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'mAnswer'", TextView.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'mExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_jiqiao, "field 'mShowJiqotv' and method 'show'");
    target.mShowJiqotv = Utils.castView(view, R.id.show_jiqiao, "field 'mShowJiqotv'", TextView.class);
    showJiqiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.show();
      }
    });
    target.mJiqiaoList = Utils.findRequiredViewAsType(source, R.id.jiqiao_list, "field 'mJiqiaoList'", RecyclerView.class);
    target.mReplyItem = Utils.findRequiredViewAsType(source, R.id.reply_item, "field 'mReplyItem'", LinearLayout.class);
    target.mPinglunContent = Utils.findRequiredViewAsType(source, R.id.pinglun_content, "field 'mPinglunContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.download_resource_tip, "field 'mDownloadResourceTip' and method 'clickDownloadResourceTip'");
    target.mDownloadResourceTip = Utils.castView(view, R.id.download_resource_tip, "field 'mDownloadResourceTip'", TextView.class);
    downloadResourceTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDownloadResourceTip();
      }
    });
    // All four share views call the same share method and pass the clicked view v. That view is
    // the only thing that tells share which of the four was tapped.
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'share'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qqzone, "method 'share'");
    shareQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'share'");
    shareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'share'");
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyin_explain, "method 'yuyin'");
    yuyinExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yuyin();
      }
    });
    // Unlike share, pinglun receives no view argument; the send tap reaches the fragment only as
    // this call.
    view = Utils.findRequiredView(source, R.id.send, "method 'pinglun'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pinglun();
      }
    });
  }

  /**
   * Order matters here. this.target is read and cleared first, so a repeated call throws
   * IllegalStateException before it touches the already-nulled listener fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    SuchengFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that has been unbound.
    target.mType = null;
    target.mTitle = null;
    target.mImageView = null;
    target.mTopicLayout = null;
    target.mExplainImageView = null;
    target.mRecyclerView = null;
    target.mSubmit = null;
    target.mExplainLayout = null;
    target.mAnswer = null;
    target.mExplain = null;
    target.mShowJiqotv = null;
    target.mJiqiaoList = null;
    target.mReplyItem = null;
    target.mPinglunContent = null;
    target.mDownloadResourceTip = null;

    // Each listener captured target, so removing it releases the fragment from the view. The
    // stored reference is then dropped as well.
    topicImgView.setOnClickListener(null);
    topicImgView = null;
    multiSubmitView.setOnClickListener(null);
    multiSubmitView = null;
    showJiqiaoView.setOnClickListener(null);
    showJiqiaoView = null;
    downloadResourceTipView.setOnClickListener(null);
    downloadResourceTipView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareQqzoneView.setOnClickListener(null);
    shareQqzoneView = null;
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    yuyinExplainView.setOnClickListener(null);
    yuyinExplainView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
