/*
 * Binds the form views of a school registration screen to fields of SchoolEnterActivity and wires
 * its input handlers through ButterKnife's Unbinder contract. The constructor looks up text
 * inputs, image previews, a photo grid and a scroll view by id. It attaches debounced click
 * handlers to ten views and checked-change handlers to three buttons, hezuo, jiameng and other,
 * which all feed changeType. Each view with a handler is also kept privately so unbind can detach
 * it. unbind runs once per binding, clearing the target's fields and every listener set here.
 */
package com.priravo.yibaifen.ui.apply.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.priravo.yibaifen.R;

public class SchoolEnterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the null check at the start of unbind uses it to reject a repeated call.
   */
  private SchoolEnterActivity target;

  /**
   * These thirteen View fields are held only so unbind can remove the listeners attached in the
   * constructor.
   */
  private View courseView;

  private View siteView;

  private View hezuoView;

  private View jiamengView;

  private View otherView;

  private View backView;

  private View toMapView;

  private View licenseUpView;

  private View zizhiUpView;

  private View iconUpView;

  private View idCardUp1View;

  private View idCardUp2View;

  private View submitView;

  @UiThread
  public SchoolEnterActivity_ViewBinding(SchoolEnterActivity target) {
    // The decor view is the lookup root, so ids are resolved across the whole window and the
    // content view must already be set, or the first lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolEnterActivity_ViewBinding(final SchoolEnterActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the field when its id
    // is missing or has a different type, so a layout change fails immediately at bind time.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
    target.mIntroList = Utils.findRequiredViewAsType(source, R.id.intro_list, "field 'mIntroList'", RecyclerView.class);
    // The layout id is name while the field is mSchoolName. The description string names the
    // field, so a failure points at the Java side.
    target.mSchoolName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mSchoolName'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.school_address, "field 'mAddress'", EditText.class);
    target.mWebSiteEt = Utils.findRequiredViewAsType(source, R.id.website_et, "field 'mWebSiteEt'", EditText.class);
    View view;
    // Stored as a raw View because the same object is cast into mCourse and also kept so its
    // listener can be removed.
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
    target.mDescriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'mDescriptionEt'", EditText.class);
    target.mNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.ninePhoto, "field 'mNinePhotoLayout'", BGASortableNinePhotoLayout.class);
    target.mAdminName = Utils.findRequiredViewAsType(source, R.id.admin_name, "field 'mAdminName'", EditText.class);
    target.mAdminDuty = Utils.findRequiredViewAsType(source, R.id.duty_et, "field 'mAdminDuty'", EditText.class);
    target.mAdminPhone = Utils.findRequiredViewAsType(source, R.id.admin_phone, "field 'mAdminPhone'", EditText.class);
    // These five ImageViews are bound as fields only. Their pickers are the separate *_up views
    // bound further down with click handlers.
    target.mLicenseImg = Utils.findRequiredViewAsType(source, R.id.license_img, "field 'mLicenseImg'", ImageView.class);
    target.mZizhi = Utils.findRequiredViewAsType(source, R.id.zizhi_img, "field 'mZizhi'", ImageView.class);
    target.mIconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'mIconImg'", ImageView.class);
    target.mIdCardImg1 = Utils.findRequiredViewAsType(source, R.id.id_card_img1, "field 'mIdCardImg1'", ImageView.class);
    target.mIdCardImg2 = Utils.findRequiredViewAsType(source, R.id.id_card_img2, "field 'mIdCardImg2'", ImageView.class);
    // findRequiredView returns a plain View, so it is cast to CompoundButton to attach a
    // checked-change listener. A view of another type under this id fails with ClassCastException.
    view = Utils.findRequiredView(source, R.id.hezuo, "method 'changeType'");
    hezuoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // castParam narrows buttonView to RadioButton, throwing IllegalStateException that cites
        // onCheckedChanged parameter 0 and changeType parameter 0 if it is not one. Unlike clicks,
        // these callbacks are not debounced, and they fire on unchecking as well as checking. For
        // example, moving a selection from hezuo to jiameng can call changeType(hezuo, false) and
        // changeType(jiameng, true).
        target.changeType(Utils.castParam(buttonView, "onCheckedChanged", 0, "changeType", 0, RadioButton.class), isChecked);
      }
    });
    // Same handler as hezuo; changeType tells the buttons apart only by the RadioButton it
    // receives.
    view = Utils.findRequiredView(source, R.id.jiameng, "method 'changeType'");
    jiamengView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.changeType(Utils.castParam(buttonView, "onCheckedChanged", 0, "changeType", 0, RadioButton.class), isChecked);
      }
    });
    // The third button feeding changeType, with the same cast and argument rules as the two above.
    view = Utils.findRequiredView(source, R.id.other, "method 'changeType'");
    otherView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.changeType(Utils.castParam(buttonView, "onCheckedChanged", 0, "changeType", 0, RadioButton.class), isChecked);
      }
    });
    // Bound only for its click; no field is assigned for back.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_map, "method 'toMap'");
    toMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toMap();
      }
    });
    // Each *_up view gets its own chooser method, while the matching preview ImageView was bound
    // earlier as a field.
    view = Utils.findRequiredView(source, R.id.license_up, "method 'chooseLicense'");
    licenseUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_up, "method 'choosezizhi_up'");
    zizhiUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choosezizhi_up();
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_up, "method 'chooseIcon'");
    iconUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_img_up1, "method 'chooseIdcard1'");
    idCardUp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseIdcard1();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_img_up2, "method 'chooseIdcard2'");
    idCardUp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseIdcard2();
      }
    });
    // Submission goes through the debouncing listener, so a rapid double tap on submit reaches
    // toSubmit once.
    view = Utils.findRequiredView(source, R.id.submit, "method 'toSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolEnterActivity target = this.target;
    // target is set to null on the next line, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views of a destroyed layout.
    target.mTitle = null;
    target.mIntroList = null;
    target.mSchoolName = null;
    target.mScrollView = null;
    target.mAddress = null;
    target.mWebSiteEt = null;
    target.mCourse = null;
    target.mSite = null;
    target.mDescriptionEt = null;
    target.mNinePhotoLayout = null;
    target.mAdminName = null;
    target.mAdminDuty = null;
    target.mAdminPhone = null;
    target.mLicenseImg = null;
    target.mZizhi = null;
    target.mIconImg = null;
    target.mIdCardImg1 = null;
    target.mIdCardImg2 = null;

    // Click and checked-change listeners are removed because each anonymous listener captures the
    // activity. The three buttons need the CompoundButton cast again, since their listener type
    // differs.
    courseView.setOnClickListener(null);
    courseView = null;
    siteView.setOnClickListener(null);
    siteView = null;
    ((CompoundButton) hezuoView).setOnCheckedChangeListener(null);
    hezuoView = null;
    ((CompoundButton) jiamengView).setOnCheckedChangeListener(null);
    jiamengView = null;
    ((CompoundButton) otherView).setOnCheckedChangeListener(null);
    otherView = null;
    backView.setOnClickListener(null);
    backView = null;
    toMapView.setOnClickListener(null);
    toMapView = null;
    licenseUpView.setOnClickListener(null);
    licenseUpView = null;
    zizhiUpView.setOnClickListener(null);
    zizhiUpView = null;
    iconUpView.setOnClickListener(null);
    iconUpView = null;
    idCardUp1View.setOnClickListener(null);
    idCardUp1View = null;
    idCardUp2View.setOnClickListener(null);
    idCardUp2View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
