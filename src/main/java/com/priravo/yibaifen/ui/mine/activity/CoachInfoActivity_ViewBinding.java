/*
 * Connects CoachInfoActivity's layout to its fields and handlers. The constructor finds each view
 * by id in a source view, casts it into the activity's fields, and attaches click and
 * checked-change listeners that call back into the activity. Views that receive a listener are
 * also kept in this object's own fields, because unbind needs them to detach those listeners after
 * the activity's fields are cleared. Construct it once the layout is in place, then call unbind
 * exactly once; a second call throws.
 */
package com.priravo.yibaifen.ui.mine.activity;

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

import com.flyco.roundview.RoundTextView;
import com.priravo.yibaifen.R;

/**
 * Implements Unbinder so the owner can release every bound view reference and listener with one
 * call at teardown.
 */
public class CoachInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared first in unbind; a null here means the
   * bindings are already gone.
   */
  private CoachInfoActivity target;

  /**
   * Each of these View fields keeps a view that got a listener, so unbind can still reach it. This
   * includes back and to_school, which have no field on the activity.
   */
  private View titleRightView;

  private View maleView;

  private View femaleView;

  private View courseView;

  private View siteView;

  private View upImg1View;

  private View upImg2View;

  private View upImg3View;

  private View upImg4View;

  private View upImg5View;

  private View upImg6View;

  private View backView;

  private View toSchoolView;

  @UiThread
  public CoachInfoActivity_ViewBinding(CoachInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachInfoActivity_ViewBinding(final CoachInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    // Lookup and cast are split here because the same view serves both as a field and as a click
    // source, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mRight' and method 'change'");
    target.mRight = Utils.castView(view, R.id.title_right, "field 'mRight'", TextView.class);
    titleRightView = view;
    // Clicks go through a debouncing listener, which calls doClick rather than onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'mCarType'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.coach_phone, "field 'mPhone'", EditText.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mSchool'", TextView.class);
    target.mSchoolPhone = Utils.findRequiredViewAsType(source, R.id.school_phone, "field 'mSchoolPhone'", TextView.class);
    target.mTeachAge = Utils.findRequiredViewAsType(source, R.id.teach_age, "field 'mTeachAge'", EditText.class);
    // The sex buttons get checked-change listeners rather than click listeners, so changeSex is
    // told about both checking and unchecking; isChecked tells the two apart.
    view = Utils.findRequiredView(source, R.id.male, "field 'male' and method 'changeSex'");
    target.male = Utils.castView(view, R.id.male, "field 'male'", RadioButton.class);
    maleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // castParam converts the CompoundButton argument to the RadioButton type changeSex
        // expects, and throws if it is some other type.
        target.changeSex(Utils.castParam(buttonView, "onCheckedChanged", 0, "changeSex", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.female, "field 'female' and method 'changeSex'");
    target.female = Utils.castView(view, R.id.female, "field 'female'", RadioButton.class);
    femaleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Same handler as for male, so changeSex must work out which button changed from the
        // button passed in.
        target.changeSex(Utils.castParam(buttonView, "onCheckedChanged", 0, "changeSex", 0, RadioButton.class), isChecked);
      }
    });
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", EditText.class);
    target.mIntroList = Utils.findRequiredViewAsType(source, R.id.intro_list, "field 'mIntroList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.course_tv, "field 'mCourse' and method 'toCourse'");
    target.mCourse = Utils.castView(view, R.id.course_tv, "field 'mCourse'", TextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.site_tv, "field 'mSite' and method 'toSite'");
    target.mSite = Utils.castView(view, R.id.site_tv, "field 'mSite'", TextView.class);
    siteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSite();
      }
    });
    // The six image views are bound as fields only, with no listeners, so unbind just nulls them.
    target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'", ImageView.class);
    target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'", ImageView.class);
    target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'", ImageView.class);
    target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'", ImageView.class);
    target.mImg5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'mImg5'", ImageView.class);
    target.mImg6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'mImg6'", ImageView.class);
    // All six upload buttons call the same upImg method and pass the clicked view, so the activity
    // can tell which slot was tapped.
    view = Utils.findRequiredView(source, R.id.up_img_1, "field 'up_img_1' and method 'upImg'");
    target.up_img_1 = Utils.castView(view, R.id.up_img_1, "field 'up_img_1'", RoundTextView.class);
    upImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_2, "field 'up_img_2' and method 'upImg'");
    target.up_img_2 = Utils.castView(view, R.id.up_img_2, "field 'up_img_2'", RoundTextView.class);
    upImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_3, "field 'up_img_3' and method 'upImg'");
    target.up_img_3 = Utils.castView(view, R.id.up_img_3, "field 'up_img_3'", RoundTextView.class);
    upImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_4, "field 'up_img_4' and method 'upImg'");
    target.up_img_4 = Utils.castView(view, R.id.up_img_4, "field 'up_img_4'", RoundTextView.class);
    upImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_5, "field 'up_img_5' and method 'upImg'");
    target.up_img_5 = Utils.castView(view, R.id.up_img_5, "field 'up_img_5'", RoundTextView.class);
    upImg5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upImg(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_img_6, "field 'up_img_6' and method 'upImg'");
    target.up_img_6 = Utils.castView(view, R.id.up_img_6, "field 'up_img_6'", RoundTextView.class);
    upImg6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.upImg(v);
      }
    });
    // mSubmit gets no listener here, so any submit action has to be wired by the activity itself.
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", RoundTextView.class);
    // The back and to_school views are looked up only to attach handlers. Their description text
    // names a method and no field because the activity stores no reference to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_school, "method 'chooseSchool'");
    toSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseSchool();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and clears the field before anything else, so a later call
    // hits the null check and throws instead of running twice.
    CoachInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object stays alive.
    target.mTitle = null;
    target.mRight = null;
    target.mName = null;
    target.mCarType = null;
    target.mPhone = null;
    target.mSchool = null;
    target.mSchoolPhone = null;
    target.mTeachAge = null;
    target.male = null;
    target.female = null;
    target.mDescriptionEt = null;
    target.mIntroList = null;
    target.mCourse = null;
    target.mSite = null;
    target.mImg1 = null;
    target.mImg2 = null;
    target.mImg3 = null;
    target.mImg4 = null;
    target.mImg5 = null;
    target.mImg6 = null;
    target.up_img_1 = null;
    target.up_img_2 = null;
    target.up_img_3 = null;
    target.up_img_4 = null;
    target.up_img_5 = null;
    target.up_img_6 = null;
    target.mSubmit = null;

    // Listeners are removed before each kept view is dropped, so the anonymous listeners, which
    // hold the activity, no longer stay attached to the views.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    ((CompoundButton) maleView).setOnCheckedChangeListener(null);
    maleView = null;
    ((CompoundButton) femaleView).setOnCheckedChangeListener(null);
    femaleView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    siteView.setOnClickListener(null);
    siteView = null;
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
    backView.setOnClickListener(null);
    backView = null;
    toSchoolView.setOnClickListener(null);
    toSchoolView = null;
  }
}
