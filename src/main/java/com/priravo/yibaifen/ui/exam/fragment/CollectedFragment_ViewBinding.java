/*
 * Connects a CollectedFragment to its layout: it pulls fifteen views out of source into the
 * fragment's fields and puts debounced click handlers on ten of them, each calling a fragment
 * method. The share_qq, share_qqzone, share_wx and share_circle views all call share with the
 * clicked view, while the others call a method without arguments. The binding keeps every view it
 * put a listener on, because unbind clears the fragment fields first and then uses these
 * references to detach the listeners. One binding serves one view hierarchy, and it can be
 * released only once.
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

public class CollectedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private CollectedFragment target;

  /**
   * The ten View fields exist only so unbind can reach the clickable views after the fragment's
   * own fields are gone.
   */
  private View mTopicImgView;

  private View mSubmitView;

  private View mShowJiqiaoView;

  private View mDownloadResourceTipView;

  private View mShareQqView;

  private View mShareQqzoneView;

  private View mShareWxView;

  private View mShareCircleView;

  private View mYuyinExplainView;

  private View mSendView;

  /**
   * Requires a fully inflated source: any absent id or mismatched view class fails fast with an
   * IllegalStateException that names the field or method from the description string. Must be
   * called on the UI thread.
   */
  @UiThread
  public CollectedFragment_ViewBinding(final CollectedFragment target, View source) {
    this.target = target;

    View view;
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", RoundTextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_img, "field 'mImageView' and method 'showBigImg'");
    target.mImageView = Utils.castView(view, R.id.topic_img, "field 'mImageView'", ImageView.class);
    mTopicImgView = view;
    // Clicks are debounced through a flag shared by all DebouncingOnClickListener instances, so
    // one handled click suppresses others across the whole screen until the main looper re-enables
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBigImg();
      }
    });
    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'mTopicLayout'", LinearLayout.class);
    target.mExplainImageView = Utils.findRequiredViewAsType(source, R.id.explain_img, "field 'mExplainImageView'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_list, "field 'mRecyclerView'", RecyclerView.class);
    // The submit view is stored on the fragment and also wired to submitAnswer, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.multi_submit, "field 'mSubmit' and method 'submitAnswer'");
    target.mSubmit = Utils.castView(view, R.id.multi_submit, "field 'mSubmit'", RoundTextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAnswer();
      }
    });
    target.mExplainLayout = Utils.findRequiredViewAsType(source, R.id.explain_layout, "field 'mExplainLayout'", LinearLayout.class);
    target.mAnswer = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'mAnswer'", TextView.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.explain_tv, "field 'mExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_jiqiao, "field 'mShowJiqotv' and method 'show'");
    target.mShowJiqotv = Utils.castView(view, R.id.show_jiqiao, "field 'mShowJiqotv'", TextView.class);
    mShowJiqiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
    target.mJiqiaoList = Utils.findRequiredViewAsType(source, R.id.jiqiao_list, "field 'mJiqiaoList'", RecyclerView.class);
    target.mReplyItem = Utils.findRequiredViewAsType(source, R.id.reply_item, "field 'mReplyItem'", LinearLayout.class);
    target.mPinglunContent = Utils.findRequiredViewAsType(source, R.id.pinglun_content, "field 'mPinglunContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.download_resource_tip, "field 'mDownloadResourceTip' and method 'clickDownloadResourceTip'");
    target.mDownloadResourceTip = Utils.castView(view, R.id.download_resource_tip, "field 'mDownloadResourceTip'", TextView.class);
    mDownloadResourceTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownloadResourceTip();
      }
    });
    // Passing p0 lets the one share method on the fragment decide by the clicked view which of the
    // four share buttons was used.
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'share'");
    mShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qqzone, "method 'share'");
    mShareQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'share'");
    mShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_circle, "method 'share'");
    mShareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    // yuyin_explain and send have no fragment field, only the binding's reference.
    view = Utils.findRequiredView(source, R.id.yuyin_explain, "method 'yuyin'");
    mYuyinExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuyin();
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'pinglun'");
    mSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pinglun();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call; overriding subclasses must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so this.target can be nulled at once while the clearing
    // below still reaches the fragment.
    CollectedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fifteen fields become null, so fragment code touching them after unbind gets a
    // NullPointerException rather than a stale view.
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

    // Removing listeners drops the captured target from every clickable view before the binding
    // forgets the views themselves.
    mTopicImgView.setOnClickListener(null);
    mTopicImgView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    mShowJiqiaoView.setOnClickListener(null);
    mShowJiqiaoView = null;
    mDownloadResourceTipView.setOnClickListener(null);
    mDownloadResourceTipView = null;
    mShareQqView.setOnClickListener(null);
    mShareQqView = null;
    mShareQqzoneView.setOnClickListener(null);
    mShareQqzoneView = null;
    mShareWxView.setOnClickListener(null);
    mShareWxView = null;
    mShareCircleView.setOnClickListener(null);
    mShareCircleView = null;
    mYuyinExplainView.setOnClickListener(null);
    mYuyinExplainView = null;
    mSendView.setOnClickListener(null);
    mSendView = null;
  }
}
