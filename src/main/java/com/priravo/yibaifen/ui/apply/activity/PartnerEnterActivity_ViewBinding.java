/*
 * Binds PartnerEnterActivity's form to its layout. The constructor looks up text and edit fields,
 * six image slots and a list under a root view, then connects click and checked-change events to
 * the activity's handlers. Course, site, school choice, submit, back and six image-upload views
 * use debouncing click listeners, while the male and female buttons report checked changes. The
 * thirteen views carrying listeners are kept here so that unbind, which may be called once, can
 * remove their listeners after nulling the activity's fields.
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

public class PartnerEnterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private PartnerEnterActivity target;

  /**
   * Holds the site_tv view; this and the other view fields exist only for detaching listeners in
   * unbind.
   */
  private View view7f0903bf;

  private View view7f0900fc;

  /**
   * Holds the male button. It and view7f09017a (female) are cast to CompoundButton both when
   * attaching and when removing their checked-change listeners.
   */
  private View view7f090279;

  private View view7f09017a;

  private View view7f09007f;

  private View view7f090434;

  private View view7f0903e9;

  private View view7f090486;

  private View view7f090487;

  private View view7f090488;

  private View view7f090489;

  private View view7f09048a;

  private View view7f09048b;

  @UiThread
  public PartnerEnterActivity_ViewBinding(PartnerEnterActivity target) {
    // Defaults the root to the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartnerEnterActivity_ViewBinding(final PartnerEnterActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mIntroList = Utils.findRequiredViewAsType(source, R.id.intro_list, "field 'mIntroList'", RecyclerView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // The form inputs are typed as EditText, so a layout that puts a plain TextView at these ids
    // fails the cast during binding.
    target.mCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'mCarType'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.coach_phone, "field 'mPhone'", EditText.class);
    target.mTeachAge = Utils.findRequiredViewAsType(source, R.id.teach_age, "field 'mTeachAge'", EditText.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mSchool'", EditText.class);
    target.mSchoolPhone = Utils.findRequiredViewAsType(source, R.id.school_phone, "field 'mSchoolPhone'", EditText.class);
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", EditText.class);
    // course_tv and site_tv are each looked up once, stored as TextView fields and given a click
    // handler.
    view = Utils.findRequiredView(source, R.id.course_tv, "field 'mCourse' and method 'toCourse'");
    target.mCourse = Utils.castView(view, R.id.course_tv, "field 'mCourse'", TextView.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.site_tv, "field 'mSite' and method 'toSite'");
    target.mSite = Utils.castView(view, R.id.site_tv, "field 'mSite'", TextView.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSite();
      }
    });
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", ImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", ImageView.class);
    target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'", ImageView.class);
    target.mImg5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'mImg5'", ImageView.class);
    target.mImg6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'mImg6'", ImageView.class);
    // The cast to CompoundButton on the next line throws ClassCastException if male is not a
    // compound button; findRequiredView only checks that the view exists.
    view = Utils.findRequiredView(source, R.id.male, "method 'changeSex'");
    view7f090279 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // changeSex receives the button as a RadioButton plus its new checked state, and castParam
        // throws IllegalStateException if the button is not a RadioButton. The handler is called
        // on every state change, with p1 false when the button becomes unchecked.
        target.changeSex(Utils.castParam(p0, "onCheckedChanged", 0, "changeSex", 0, RadioButton.class), p1);
      }
    });
    // female uses the same changeSex handler as male; the RadioButton argument tells the two
    // apart.
    view = Utils.findRequiredView(source, R.id.female, "method 'changeSex'");
    view7f09017a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.changeSex(Utils.castParam(p0, "onCheckedChanged", 0, "changeSex", 0, RadioButton.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_school, "method 'chooseSchool'");
    view7f090434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'toSubmit'");
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmit();
      }
    });
    // All six upload buttons call the same upImg and pass the clicked view p0, so that view is the
    // only thing distinguishing one image slot from another.
    view = Utils.findRequiredView(source, R.id.up_img_1, "method 'upImg'");
    view7f090486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_2, "method 'upImg'");
    view7f090487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_3, "method 'upImg'");
    view7f090488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_4, "method 'upImg'");
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_5, "method 'upImg'");
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upImg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_6, "method 'upImg'");
    view7f09048b = view;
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
    PartnerEnterActivity target = this.target;
    // Guards against a repeated unbind; the check relies on target being nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all seventeen view fields the constructor assigned, so the activity holds no views
    // after unbinding.
    target.mTitle = null;
    target.mIntroList = null;
    target.mName = null;
    target.mCarType = null;
    target.mPhone = null;
    target.mTeachAge = null;
    target.mSchool = null;
    target.mSchoolPhone = null;
    target.mDescriptionEt = null;
    target.mCourse = null;
    target.mSite = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImg4 = null;
    target.mImg5 = null;
    target.mImg6 = null;

    // Removing each listener drops the view's reference to the activity captured by the anonymous
    // listener. The male and female buttons get their checked-change listener cleared instead of a
    // click listener.
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    ((CompoundButton) view7f090279).setOnCheckedChangeListener(null);
    view7f090279 = null;
    ((CompoundButton) view7f09017a).setOnCheckedChangeListener(null);
    view7f09017a = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090434.setOnClickListener(null);
    view7f090434 = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    // The six upload buttons are released the same way, in the order they were bound.
    view7f090486.setOnClickListener(null);
    view7f090486 = null;
    view7f090487.setOnClickListener(null);
    view7f090487 = null;
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f09048b.setOnClickListener(null);
    view7f09048b = null;
  }
}
