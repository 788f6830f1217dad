/*
 * Binds CoachEnterActivity, a form screen, to its layout. The constructor resolves text and edit
 * fields, a list, six image slots, two sex buttons and several action views under a root view into
 * the activity's fields. Click listeners forward to navigation and submit handlers. The six upload
 * views share one handler that receives the tapped view, and both sex buttons forward
 * checked-state changes to a single handler. Each view with a listener is kept here so unbind can
 * detach it; unbind also clears the activity's fields and throws if called again.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priravo.yibaifen.R;

public class CoachEnterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; null marks the bindings as already released.
   */
  private CoachEnterActivity target;

  /**
   * One field per view that received a listener, so unbind can clear each; maleView and femaleView
   * hold compound buttons whose checked-change listener is used instead of a click listener.
   */
  private View courseView;

  private View siteView;

  private View maleView;

  private View femaleView;

  private View backView;

  private View toSchoolView;

  private View submitView;

  private View upImg1View;

  private View upImg2View;

  private View upImg3View;

  private View upImg4View;

  private View upImg5View;

  private View upImg6View;

  @UiThread
  public CoachEnterActivity_ViewBinding(CoachEnterActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachEnterActivity_ViewBinding(final CoachEnterActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // mName is typed as TextView while the other entry fields are EditText, so its layout view
    // must be a TextView or a subclass of it.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'mCarType'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.coach_phone, "field 'mPhone'", EditText.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mSchool'", EditText.class);
    target.mSchoolPhone = Utils.findRequiredViewAsType(source, R.id.school_phone, "field 'mSchoolPhone'", EditText.class);
    target.mTeachAge = Utils.findRequiredViewAsType(source, R.id.teach_age, "field 'mTeachAge'", EditText.class);
    View view;
    // Looked up untyped so it can fill mCourse and also carry the toCourse click listener.
    view = Utils.findRequiredView(source, R.id.course_tv, "field 'mCourse' and method 'toCourse'");
    target.mCourse = Utils.castView(view, R.id.course_tv, "field 'mCourse'", TextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCourse();
      }
    });
    // The site text works the same way, filling mSite and routing taps to toSite.
    view = Utils.findRequiredView(source, R.id.site_tv, "field 'mSite' and method 'toSite'");
    target.mSite = Utils.castView(view, R.id.site_tv, "field 'mSite'", TextView.class);
    siteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSite();
      }
    });
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", EditText.class);
    target.mIntroList = Utils.findRequiredViewAsType(source, R.id.intro_list, "field 'mIntroList'", RecyclerView.class);
    // The six ImageView slots are bound here; the up_img_N views below are separate views that
    // only carry the upload click listener.
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", ImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", ImageView.class);
    target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'", ImageView.class);
    target.mImg5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'mImg5'", ImageView.class);
    target.mImg6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'mImg6'", ImageView.class);
    // The male view is cast to CompoundButton to attach a checked-change listener, so the layout
    // must use a compound button here or the cast fails.
    view = Utils.findRequiredView(source, R.id.male, "method 'changeSex'");
    maleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam checks that the changed button is a RadioButton before passing it with the new
        // checked state; this fires on unchecking as well as checking, so changeSex also receives
        // false.
        target.changeSex(Utils.castParam(p0, "onCheckedChanged", 0, "changeSex", 0, RadioButton.class), p1);
      }
    });
    // female routes to the same changeSex handler, which must tell the two apart from the button
    // it receives.
    view = Utils.findRequiredView(source, R.id.female, "method 'changeSex'");
    femaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeSex(Utils.castParam(p0, "onCheckedChanged", 0, "changeSex", 0, RadioButton.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // to_school has no field and only routes clicks to toChooseSchool.
    view = Utils.findRequiredView(source, R.id.to_school, "method 'toChooseSchool'");
    toSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChooseSchool();
      }
    });
    // submit has no field; taps go to toSubmit through the debounced listener.
    view = Utils.findRequiredView(source, R.id.submit, "method 'toSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
    // All six upload views call upImg with the tapped view itself, so upImg must decide which slot
    // to fill from that argument; adding a slot means adding its id, holder field, listener and
    // unbind step here.
    view = Utils.findRequiredView(source, R.id.up_img_1, "method 'upImg'");
    upImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_2, "method 'upImg'");
    upImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_3, "method 'upImg'");
    upImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_4, "method 'upImg'");
    upImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_5, "method 'upImg'");
    upImg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_6, "method 'upImg'");
    upImg6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachEnterActivity target = this.target;
    // The first unbind nulls this.target, so a second call throws instead of clearing an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before resetting the fields, which is why the local copy is used below.
    this.target = null;

    target.mTitle = null;
    target.mName = null;
    target.mCarType = null;
    target.mPhone = null;
    target.mSchool = null;
    target.mSchoolPhone = null;
    target.mTeachAge = null;
    target.mCourse = null;
    target.mSite = null;
    target.mDescriptionEt = null;
    target.mIntroList = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImg4 = null;
    target.mImg5 = null;
    target.mImg6 = null;

    // The course and site views had both a field and a click listener, so their listeners are
    // detached here as well.
    courseView.setOnClickListener(null);
    courseView = null;
    siteView.setOnClickListener(null);
    siteView = null;
    ((CompoundButton) maleView).setOnCheckedChangeListener(null);
    maleView = null;
    ((CompoundButton) femaleView).setOnCheckedChangeListener(null);
    femaleView = null;
    backView.setOnClickListener(null);
    backView = null;
    toSchoolView.setOnClickListener(null);
    toSchoolView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    // Each upload view's listener captures the activity, so all six are detached.
    upImg1View.setOnClickListener(null);
    upImg1View = null;
    upImg2View.setOnClickListener(null);
    upImg2View = null;
    upImg3View.setOnClickListener(null);
    upImg3View = null;
    upImg4View.setOnClickListener(null);
    upImg4View = null;
    upImg5View.setOnClickListener(null);
    upImg5View = null;
    upImg6View.setOnClickListener(null);
    upImg6View = null;
  }
}
