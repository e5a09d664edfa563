/*
 * Connects an InfoTreatmentsActivity to its layout: the constructor finds each required view by
 * id, stores it in the activity's fields and attaches debounced click listeners that call the
 * activity's tap methods, and unbind undoes all of this. The one-argument form searches from the
 * window's decor view. The superclass is constructed first, so its bindings exist before these,
 * and unbind clears these before handing back to the superclass. unbind works once; a second call
 * throws IllegalStateException.
 */
package app.phl.femmebrows.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binds the treatment's four fields, its photo grid and the photo preview, and sends the save,
 * add-photo and close buttons to their tap handlers.
 */
public class InfoTreatmentsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Used by unbind to reach the activity's fields; it is set to null there, which is how a
   * repeated unbind is detected.
   */
  private InfoTreatmentsActivity target;

  /**
   * The four clicked views are kept so unbind can detach their listeners.
   */
  private View viewSave;

  private View viewAddPhotos;

  private View viewAddTreatmentPhoto;

  private View viewClose;

  public InfoTreatmentsActivity_ViewBinding(InfoTreatmentsActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InfoTreatmentsActivity_ViewBinding(final InfoTreatmentsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so a layout without any of these ids fails here.
    target.mPigment = Utils.findRequiredViewAsType(source, R.id.txt_pigment, "field 'mPigment'", EditText.class);
    target.mNeedle = Utils.findRequiredViewAsType(source, R.id.txt_needle, "field 'mNeedle'", EditText.class);
    target.mThermal = Utils.findRequiredViewAsType(source, R.id.txt_thermal, "field 'mThermal'", EditText.class);
    target.mObservations = Utils.findRequiredViewAsType(source, R.id.txt_observations, "field 'mObservations'", EditText.class);
    target.mPhotos = Utils.findRequiredViewAsType(source, R.id.grid_photos, "field 'mPhotos'", GridView.class);
    target.mBoxPreview = Utils.findRequiredViewAsType(source, R.id.box_preview, "field 'mBoxPreview'", RelativeLayout.class);
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'mPreview'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_info, "method 'tapSave'");
    viewSave = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a rapid double tap calls tapSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_photos, "method 'tapAddPhotos'");
    viewAddPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapAddPhotos();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_treatment_photo, "method 'tapAddTreatmentPhoto'");
    viewAddTreatmentPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapAddTreatmentPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'tapClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapClose();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the activity's fields can still be
    // cleared through it.
    InfoTreatmentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPigment = null;
    target.mNeedle = null;
    target.mThermal = null;
    target.mObservations = null;
    target.mPhotos = null;
    target.mBoxPreview = null;
    target.mPreview = null;

    // Each anonymous listener holds the activity, so the listeners are removed as well as the view
    // references.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAddPhotos.setOnClickListener(null);
    viewAddPhotos = null;
    viewAddTreatmentPhoto.setOnClickListener(null);
    viewAddTreatmentPhoto = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    // The superclass is unbound last, reversing the constructor's order.
    super.unbind();
  }
}
