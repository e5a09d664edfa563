/*
 * Connects the views of the camera screen's layout to fields of CameraCaptureActivity, and
 * attaches debounced click listeners that call the activity's tap methods. The constructor does
 * the lookups in one pass: any missing id or wrong view type stops it with an exception. The views
 * that received listeners are kept in the *Ref fields. unbind uses them to detach those listeners,
 * and it also nulls the activity fields and then lets the base binding clear its own. unbind may
 * run only once per binding.
 */
package app.phl.femmebrows.screens;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;
import app.phl.femmebrows.helper.ui.GridDrag;
import app.phl.femmebrows.helper.ui.StatesButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class CameraCaptureActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings were already released.
   */
  private CameraCaptureActivity target;

  /**
   * Each Ref keeps a view that was given a click listener, so unbind can remove it later. There
   * are twelve. btnDelete, btnRestoreAjust and btnOk have no matching activity field and are
   * reachable only through these.
   */
  private View cameraViewRef;
  private View editPhotoRef;
  private View btnBlockRef;
  private View btnOpenOpsRef;
  private View btnSaveRef;
  private View buttonTakePictureRef;
  private View buttonZoomPlusRef;
  private View buttonZoomMinusRef;
  private View gridDragRef;
  private View btnDeleteRef;
  private View btnRestoreAjustRef;
  private View btnOkRef;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the whole window
   * content.
   */
  public CameraCaptureActivity_ViewBinding(CameraCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraCaptureActivity_ViewBinding(final CameraCaptureActivity target, View source) {
    // The base binding runs first, on the same source view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.cameraView, "field 'cameraView' and method 'tapFocus'");
    // castView fails if the found view is not a CameraView, so the layout and the field type must
    // agree.
    target.cameraView = Utils.castView(view, R.id.cameraView, "field 'cameraView'", CameraView.class);
    cameraViewRef = view;
    // The debounce drops further clicks until the next pass of the main loop, and that state is
    // shared by all these listeners. Two quick taps on any of the bound views therefore trigger a
    // single tap method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapFocus();
      }
    });
    // Views that need no click listener are looked up and type-checked in one step, and they get
    // no Ref field.
    target.focusView = Utils.findRequiredViewAsType(source, R.id.focusView, "field 'focusView'", FocusView.class);
    target.seekBarZoom = Utils.findRequiredViewAsType(source, R.id.seekBarZoom, "field 'seekBarZoom'", SeekBar.class);
    target.switchFlash = Utils.findRequiredViewAsType(source, R.id.switchFlash, "field 'switchFlash'", StatesButton.class);
    target.switchCamera = Utils.findRequiredViewAsType(source, R.id.switchCamera, "field 'switchCamera'", StatesButton.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", GPUImageView.class);
    // The edit photo view is both a field and a tap target, so it goes through the two-step
    // lookup.
    view = Utils.findRequiredView(source, R.id.edit_photo, "field 'mEditPhoto' and method 'tapImg'");
    target.mEditPhoto = Utils.castView(view, R.id.edit_photo, "field 'mEditPhoto'", ImageView.class);
    editPhotoRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapImg();
      }
    });
    target.mMark = Utils.findRequiredViewAsType(source, R.id.img_mark, "field 'mMark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_block, "field 'mBtnBlock' and method 'tapBlock'");
    target.mBtnBlock = Utils.castView(view, R.id.btn_block, "field 'mBtnBlock'", ImageView.class);
    btnBlockRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapBlock();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_ops, "field 'mBtnOpenOps' and method 'tapEditPhoto'");
    target.mBtnOpenOps = Utils.castView(view, R.id.btn_open_ops, "field 'mBtnOpenOps'", ImageView.class);
    btnOpenOpsRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapEditPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'tapSave'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", ImageView.class);
    btnSaveRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapSave();
      }
    });
    // Bound as a plain View, so no type check is made.
    target.viewNoPermissions = Utils.findRequiredView(source, R.id.viewNoPermissions, "field 'viewNoPermissions'");
    view = Utils.findRequiredView(source, R.id.buttonTakePicture, "field 'buttonTakePicture' and method 'tapCapture'");
    target.buttonTakePicture = Utils.castView(view, R.id.buttonTakePicture, "field 'buttonTakePicture'", ImageButton.class);
    buttonTakePictureRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapCapture();
      }
    });
    // The zoom buttons have their own tap methods, separate from seekBarZoom, which is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.buttonZoomPlus, "field 'buttonZoomPlus' and method 'tapZoomPlus'");
    target.buttonZoomPlus = Utils.castView(view, R.id.buttonZoomPlus, "field 'buttonZoomPlus'", ImageButton.class);
    buttonZoomPlusRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapZoomPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonZoomMinus, "field 'buttonZoomMinus' and method 'tapZoomMinus'");
    target.buttonZoomMinus = Utils.castView(view, R.id.buttonZoomMinus, "field 'buttonZoomMinus'", ImageButton.class);
    buttonZoomMinusRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapZoomMinus();
      }
    });
    target.boxAction = Utils.findRequiredViewAsType(source, R.id.box_action, "field 'boxAction'", RelativeLayout.class);
    // The GridDrag view also takes plain clicks and forwards them to tapDragImg.
    view = Utils.findRequiredView(source, R.id.gridDrag, "field 'mGridDrag' and method 'tapDragImg'");
    target.mGridDrag = Utils.castView(view, R.id.gridDrag, "field 'mGridDrag'", GridDrag.class);
    gridDragRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapDragImg();
      }
    });
    // The rotate and swap seek bars and the edit-options box are bound without listeners; any
    // change handling belongs to the activity.
    target.mRotate = Utils.findRequiredViewAsType(source, R.id.seek_rotate, "field 'mRotate'", SeekBar.class);
    target.mSwapHoriz = Utils.findRequiredViewAsType(source, R.id.seek_swap_horiz, "field 'mSwapHoriz'", SeekBar.class);
    target.mSwapVert = Utils.findRequiredViewAsType(source, R.id.seek_swap_vert, "field 'mSwapVert'", SeekBar.class);
    target.mBoxEditPhoto = Utils.findRequiredViewAsType(source, R.id.box_ops_edit_photo, "field 'mBoxEditPhoto'", LinearLayout.class);
    // Bound only for its click, so nothing is assigned to the activity, and the error text names
    // just the method.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'tapCancel'");
    btnDeleteRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restore_ajust, "method 'tapRestorePhoto'");
    btnRestoreAjustRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapRestorePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'tapOkPreview'");
    btnOkRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapOkPreview();
      }
    });
  }

  /**
   * Must follow the constructor, and may run only once.
   */
  @Override
  public void unbind() {
    CameraCaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after it is unbound.
    target.cameraView = null;
    target.focusView = null;
    target.seekBarZoom = null;
    target.switchFlash = null;
    target.switchCamera = null;
    target.mEditor = null;
    target.mEditPhoto = null;
    target.mMark = null;
    target.mBtnBlock = null;
    target.mBtnOpenOps = null;
    target.mBtnSave = null;
    target.viewNoPermissions = null;
    target.buttonTakePicture = null;
    target.buttonZoomPlus = null;
    target.buttonZoomMinus = null;
    target.boxAction = null;
    target.mGridDrag = null;
    target.mRotate = null;
    target.mSwapHoriz = null;
    target.mSwapVert = null;
    target.mBoxEditPhoto = null;

    // Each listener captures the activity. Removing it keeps the views from holding the activity
    // through their click handlers.
    cameraViewRef.setOnClickListener(null);
    cameraViewRef = null;
    editPhotoRef.setOnClickListener(null);
    editPhotoRef = null;
    btnBlockRef.setOnClickListener(null);
    btnBlockRef = null;
    btnOpenOpsRef.setOnClickListener(null);
    btnOpenOpsRef = null;
    btnSaveRef.setOnClickListener(null);
    btnSaveRef = null;
    buttonTakePictureRef.setOnClickListener(null);
    buttonTakePictureRef = null;
    buttonZoomPlusRef.setOnClickListener(null);
    buttonZoomPlusRef = null;
    buttonZoomMinusRef.setOnClickListener(null);
    buttonZoomMinusRef = null;
    gridDragRef.setOnClickListener(null);
    gridDragRef = null;
    btnDeleteRef.setOnClickListener(null);
    btnDeleteRef = null;
    btnRestoreAjustRef.setOnClickListener(null);
    btnRestoreAjustRef = null;
    btnOkRef.setOnClickListener(null);
    btnOkRef = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
