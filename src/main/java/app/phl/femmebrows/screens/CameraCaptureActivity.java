/*
 * Runs a camera screen that captures photos, lets the user position each shot against a guide mark
 * or a draggable grid, and stores or uploads the result. The intent extras and the static callback
 * choose one of three flows when OK is tapped: return the bitmap to the caller, collect "before"
 * photos, or edit and send a treatment photo. Each capture goes through takePicture, which shows a
 * scaled, upright bitmap in mEditPhoto. Seek bars and grid gestures then rewrite mBitmapCache
 * through drawMatrix. The presenter renders the final image and calls back onSuccessPhoto and
 * onSuccessBeforeTreatment.
 */
package app.phl.femmebrows.screens;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.CameraCaptureContract;
import app.phl.femmebrows.helper.handlers.CapturePhotoHandler;
import app.phl.femmebrows.helper.handlers.EditorHandler;
import app.phl.femmebrows.helper.ui.GlideApp;
import app.phl.femmebrows.helper.ui.GridDrag;
import app.phl.femmebrows.helper.ui.StatesButton;
import app.phl.femmebrows.helper.utils.Common;
import app.phl.femmebrows.presenters.CameraCapturePresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Duration;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.characteristic.LensPosition;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import static io.fotoapparat.log.LoggersKt.fileLogger;
import static io.fotoapparat.log.LoggersKt.logcat;
import static io.fotoapparat.log.LoggersKt.loggers;
import static io.fotoapparat.result.transformer.ResolutionTransformersKt.scaled;
import static io.fotoapparat.selector.AspectRatioSelectorsKt.standardRatio;
import static io.fotoapparat.selector.FlashSelectorsKt.off;
import static io.fotoapparat.selector.FlashSelectorsKt.on;
import static io.fotoapparat.selector.FocusModeSelectorsKt.autoFocus;
import static io.fotoapparat.selector.FocusModeSelectorsKt.continuousFocusPicture;
import static io.fotoapparat.selector.FocusModeSelectorsKt.fixed;
import static io.fotoapparat.selector.LensPositionSelectorsKt.back;
import static io.fotoapparat.selector.LensPositionSelectorsKt.front;
import static io.fotoapparat.selector.PreviewFpsRangeSelectorsKt.highestFps;
import static io.fotoapparat.selector.ResolutionSelectorsKt.highestResolution;
import static io.fotoapparat.selector.SelectorsKt.firstAvailable;
import static io.fotoapparat.selector.SensorSensitivitySelectorsKt.highestSensorSensitivity;

/**
 * Acts as the view for the presenter, the delegate for both StatesButtons and the listener for
 * GPUImageView saves.
 */
public class CameraCaptureActivity extends BaseActivity<CameraCapturePresenter> implements CameraCaptureContract.View, StatesButton.StatesButtonDelegate, GPUImageView.OnPictureSavedListener {

    /**
     * Static and public, so openView and the "folder" extra both overwrite it, and the value stays
     * for later instances of the screen.
     */
    public static String FILES_DIR = Common.FILES_DIR;

    /**
     * Each side of the captured photo is scaled by this factor before it becomes a bitmap; for
     * example, 4000x3000 becomes 1000x750.
     */
    public static final float IMAGE_RESIZE_SCALE = 0.25f;
    /**
     * Shorter side of the current captured bitmap. Together with mScreenWidth, it converts grid
     * drag offsets from screen pixels to bitmap pixels.
     */
    int width;
    int mScreenWidth;

    //Declare
    float positionX = 0, positionY = 0, centerX, centerY;
    /**
     * Current rotation in degrees. Seek-bar steps set it to a multiple of 0.5, while the grid's
     * rotate gesture sets it directly.
     */
    float curRotate = 0;
    /**
     * Zoom set by the grid's scale gesture, with its pivot point; it is applied only by the
     * no-argument drawMatrix.
     */
    float mScaleFactor = 1.0f, scaleX, scaleY;

    private Fotoapparat mCamera;
    private Fotoapparat mFrontFotoapparat;
    private Fotoapparat mBackFotoapparat;
    private PhotoResult mPhotoResult;
    private Bitmap mBitmapCache;
    private boolean isCameraPermission;
    private boolean isFlash = false;
    /**
     * Mode flags: isTreatment means the grid editor is used for the treatment photo, and isEnd
     * makes onSuccessPhoto save and send instead of only confirming. isBeforeTreatment collects
     * before photos, and isInfoTreatments uploads them straight after the dialog.
     */
    private boolean isTreatment = false;
    private boolean isEnd = false;
    private boolean isBlock = false;
    private boolean isBeforeTreatment = false;
    private boolean isInfoTreatments = false;
    private String mNamePhoto = "";
    private String mKey = "", mKeyUser = "";
    /**
     * mPhotoCount counts stored before photos. The mPosition fields hold the last progress of each
     * seek bar, so a listener can tell the direction of a change.
     */
    private int mPhotoCount = 0, mPositionX = 0, mPositionY = 0, mPositionRotate = 0;
    /**
     * Uris of every stored photo, passed to the presenter. onBackPressed asks for confirmation
     * only while this list is non-empty.
     */
    private List<Uri> mListPhotos = new ArrayList<>();
    private Matrix matrix = new Matrix();
    /**
     * Static, so openView can set it before the screen starts; cleared when that screen closes.
     * While it is non-null, the mark is hidden, each capture is also saved to FILES_DIR, and OK
     * returns the bitmap through it and finishes.
     */
    private static CapturePhotoHandler mCallbackChat;

    @BindView(R.id.switchCamera)
    StatesButton switchCamera;
    @BindView(R.id.switchFlash)
    StatesButton switchFlash;
    @BindView(R.id.cameraView)
    CameraView cameraView;
    @BindView(R.id.focusView)
    FocusView focusView;
    @BindView(R.id.buttonTakePicture)
    ImageButton buttonTakePicture;
    @BindView(R.id.seekBarZoom)
    SeekBar seekBarZoom;
    @BindView(R.id.viewNoPermissions)
    View viewNoPermissions;
    @BindView(R.id.box_action)
    RelativeLayout boxAction;
    @BindView(R.id.buttonZoomPlus)
    ImageButton buttonZoomPlus;
    @BindView(R.id.buttonZoomMinus)
    ImageButton buttonZoomMinus;
    @BindView(R.id.img_mark)
    ImageView mMark;
    @BindView(R.id.edit_photo)
    ImageView mEditPhoto;
    @BindView(R.id.box_ops_edit_photo)
    LinearLayout mBoxEditPhoto;
    @BindView(R.id.seek_rotate)
    SeekBar mRotate;
    @BindView(R.id.seek_swap_horiz)
    SeekBar mSwapHoriz;
    @BindView(R.id.seek_swap_vert)
    SeekBar mSwapVert;
    @BindView(R.id.gridDrag)
    GridDrag mGridDrag;
    @BindView(R.id.btn_block)
    ImageView mBtnBlock;
    @BindView(R.id.btn_open_ops)
    ImageView mBtnOpenOps;
    @BindView(R.id.btn_save)
    ImageView mBtnSave;
    @BindView(R.id.editor)
    GPUImageView mEditor;

    /**
     * Applied on every lens switch. Flash stays off, as the flash button shows after a switch.
     */
    private CameraConfiguration cameraConfiguration = CameraConfiguration.builder()
            .photoResolution(standardRatio(
                    highestResolution()
            ))
            .focusMode(firstAvailable(
                    continuousFocusPicture(),
                    autoFocus(),
                    fixed()
            ))
            .flash(firstAvailable(
                    off()
            ))
            .previewFpsRange(highestFps())
            .sensorSensitivity(highestSensorSensitivity())
            .build();

    /**
     * The order matters: the extras are read before the mCallbackChat check so the callback can
     * override the mark's visibility. setupFotoapparat runs before the later setups, so mCamera
     * already exists for the listeners and delegates they install.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        mGridDrag.setVisibility(View.GONE);
        mEditPhoto.setVisibility(View.GONE);
        mBoxEditPhoto.setVisibility(View.GONE);
        mBtnBlock.setVisibility(View.GONE);
        mBtnOpenOps.setVisibility(View.GONE);
        mBtnSave.setVisibility(View.GONE);

        // Without camera permission, the preview view keeps its layout visibility until
        // onRequestPermissionsResult grants it.
        isCameraPermission = checkPermissions(Manifest.permission.CAMERA);

        if (isCameraPermission) {
            cameraView.setVisibility(View.VISIBLE);
        }

        // A "folder" extra overrides FILES_DIR with a subfolder of Common.FILES_DIR.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("folder") != null) {
                FILES_DIR = Common.FILES_DIR + getIntent().getStringExtra("folder") + File.separator;
            }

            // A "key" extra puts the screen in before-photo mode with the guide mark hidden.
            if (getIntent().getStringExtra("key") != null) {
                isBeforeTreatment = true;
                mKey = getIntent().getStringExtra("key");
                mMark.setVisibility(View.GONE);
            }

            // Any TYPE_PHOTO value turns on info mode. The value "treatment" instead switches to
            // treatment mode with the mark shown.
            if (getIntent().getStringExtra("TYPE_PHOTO") != null) {
                isInfoTreatments = true;
                mKeyUser = getIntent().getStringExtra("KEY_USER");
                if (getIntent().getStringExtra("TYPE_PHOTO").equals("treatment")) {
                    isBeforeTreatment = true;
                    isTreatment = true;
                    isInfoTreatments = false;
                    mMark.setVisibility(View.VISIBLE);
                }
            }

        }

        // Callback mode always hides the mark, whatever the extras set.
        if (mCallbackChat != null) {
            mMark.setVisibility(View.GONE);
        }

        setupFotoapparat();
        setupSwitchCameras();
        setupFlash();
        setupZoom();
        setupSeekBar();
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_camera_capture;
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public boolean setToolbar() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    /**
     * With no stored photos the screen closes at once. Otherwise only the dialog's positive button
     * finishes it, and the negative button leaves the screen open.
     */
    @Override
    public void onBackPressed() {
        if (mListPhotos.size() == 0) {
            finish();
        } else {
            new MaterialStyledDialog.Builder(this)
                    .setHeaderColor(R.color.colorPrimary)
                    .setIcon(R.drawable.ic_exit_to_app_white)
                    .setTitle(R.string.title_info_photo)
                    .setDescription(R.string.des_exit_info_phto)
                    .withDialogAnimation(true)
                    .withDialogAnimation(true, Duration.SLOW)
                    .setPositiveText(R.string.btn_positive_exit_info_phto)
                    .setNegativeText(R.string.btn_negative_exit_info_phto)
                    .onPositive((dialog, which) -> finish())
                    .show();
        }
    }

    /**
     * Each bar moves its value by a fixed step per change, in the direction of the change, not by
     * the amount of the progress. For example, rotate progress 50 to 51 with mPositionRotate 50
     * adds 0.5 degrees. drawMatrix then stores the new progress as the next reference.
     */
    private void setupSeekBar() {

        mRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPositionRotate < progress)
                    curRotate = curRotate + 0.5f;
                else
                    curRotate = curRotate - 0.5f;

                drawMatrix(progress, false, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mSwapHoriz.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Horizontal and vertical bars move the offset 10 pixels per change.
                if (mPositionX < progress)
                    positionX = positionX + 10;
                else positionX = positionX - 10;
                // The flags (true, true) make drawMatrix record the progress in mPositionX, and
                // (true, false) in mPositionY.
                drawMatrix(progress, true, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mSwapVert.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPositionY < progress)
                    positionY = positionY + 10;
                else positionY = positionY - 10;
                drawMatrix(progress, true, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera is started and stopped only once camera permission is granted.
        if (isCameraPermission) {
            mCamera.start();
        }
    }

    /**
     * Stops only what onStart or onRequestPermissionsResult started, because both check or set the
     * same permission flag.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (isCameraPermission) {
            mCamera.stop();
        }
    }

    /**
     * The static callback is cleared only when the screen is really finishing, so a recreation
     * keeps the callback mode.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) mCallbackChat = null;
    }

    /**
     * Sets the static callback and the save folder before the activity starts, so init already
     * sees callback mode.
     */
    public static void openView(Activity activity, String folder, CapturePhotoHandler callback) {
        mCallbackChat = callback;
        CameraCaptureActivity.FILES_DIR = Common.FILES_DIR + folder + File.separator;
        activity.startActivity(openViewInitial(activity, CameraCaptureActivity.class));
    }


    //Setup
    private void setupFotoapparat() {
        mCamera = createFotoapparat(null);
    }

    //Events
    @OnClick(R.id.buttonTakePicture)
    protected void tapCapture() {
        takePicture();
    }

    /**
     * Moves zoom by one bar step, up to the bar's maximum; the bar's listener then applies it to
     * the camera.
     */
    @OnClick(R.id.buttonZoomPlus)
    protected void tapZoomPlus() {
        if (seekBarZoom.getProgress() >= seekBarZoom.getMax()) return;

        seekBarZoom.setProgress(seekBarZoom.getProgress() + 1);
    }

    @OnClick(R.id.buttonZoomMinus)
    protected void tapZoomMinus() {
        // Stops at zero, so zoom never goes below the widest setting.
        if (seekBarZoom.getProgress() <= 0) return;

        seekBarZoom.setProgress(seekBarZoom.getProgress() - 1);
    }

    /**
     * With isEnd false, the presenter's result only confirms in onSuccessPhoto and is not sent.
     */
    @OnClick(R.id.btn_save)
    protected void tapSave() {
        isEnd = false;
        GridDrag.editSizeLine(2, mGridDrag);

        // Needs a photo captured first, since mBitmapCache supplies both the pixels and the bitmap
        // config.
        getPresenter().setPhotoEditor(this, mBitmapCache, mEditPhoto.getWidth(), mEditPhoto.getHeight(), mBitmapCache.getConfig(), GridDrag.getItems());
    }

    /**
     * Discards the shown capture: resets the transform and grid lines, hides the action box, and
     * brings back the mark in treatment mode.
     */
    @OnClick(R.id.btn_delete)
    protected void tapCancel() {
        resetImage();
        GridDrag.resetLines();
        boxAction.setVisibility(View.GONE);
        if (isTreatment) {
            mMark.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_open_ops)
    protected void tapEditPhoto() {
        if (mBoxEditPhoto.getVisibility() == View.GONE) {
            mBoxEditPhoto.setVisibility(View.VISIBLE);
        } else {
            mBoxEditPhoto.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.edit_photo})
    protected void tapImg() {
        if (mBoxEditPhoto.getVisibility() == View.VISIBLE) {
            mBoxEditPhoto.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.gridDrag)
    protected void tapDragImg() {
        if (mBoxEditPhoto.getVisibility() == View.VISIBLE) {
            mBoxEditPhoto.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_restore_ajust)
    protected void tapRestorePhoto() {
        resetImage();
    }

    /**
     * Toggles whether GridDrag accepts moves, and swaps the lock icon to match.
     */
    @OnClick(R.id.btn_block)
    protected void tapBlock() {
        if (!isBlock) {
            isBlock = true;
            GridDrag.blockImage(true);
            mBtnBlock.setBackground(getResources().getDrawable(R.drawable.ic_lock_outline));
        } else {
            isBlock = false;
            GridDrag.blockImage(false);
            mBtnBlock.setBackground(getResources().getDrawable(R.drawable.ic_lock_open));
        }
    }

    @OnClick(R.id.btn_ok)
    protected void tapOkPreview() {

        // When checkPermissions reports no storage read permission, the tap does nothing.
        if (!checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) return;

        // The branches are checked in priority order: callback mode first, then before photos,
        // then the treatment photo.
        if (CameraCaptureActivity.mCallbackChat != null) {
            mCallbackChat.onSuccess(mBitmapCache, mNamePhoto);
            finish();
        } else if (isBeforeTreatment && !isTreatment) {
            // Stores the current bitmap as a before photo and resets the transform for the next
            // shot. The third photo in plain before mode switches to treatment without a dialog.
            mPhotoCount++;
            mListPhotos.add(mUtils.getImageUriToFolder(this, mBitmapCache, goNamePhoto()));
            resetImage();
            if (mPhotoCount == 3 && !isInfoTreatments) {
                isTreatment = true;
            } else {
                int res = 0;
                String des = "";
                if (isInfoTreatments) {
                    res = R.string.btn_positive_info_phto_save;
                    // Shows taken and remaining counts: after the first photo, "1" and "2". In
                    // info mode the dialog also appears at three photos, with "0" remaining.
                    des = String.format(getString(R.string.des_info_phto_add), String.valueOf(mPhotoCount), String.valueOf(3 - mPhotoCount));
                } else {
                    res = R.string.btn_positive_info_phto;
                    des = String.format(getString(R.string.des_info_phto), String.valueOf(mPhotoCount), String.valueOf(3 - mPhotoCount));
                }
                new MaterialStyledDialog.Builder(this)
                        .setHeaderColor(R.color.colorPrimary)
                        .setIcon(R.drawable.ic_camera_test)
                        .setTitle(R.string.title_info_photo)
                        .setDescription(des)
                        .withDialogAnimation(true)
                        .withDialogAnimation(true, Duration.SLOW)
                        .setPositiveText(res)
                        .setNegativeText(R.string.btn_negative_info_phto)
                        .onPositive((dialog, which) -> {
                            // In info mode the positive button uploads the collected photos;
                            // otherwise it moves on to the treatment capture.
                            if (isInfoTreatments) {
                                showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
                                getPresenter().addBeforeTreatment(this, mListPhotos, mKey, mKeyUser, mUtils);
                            } else {
                                isTreatment = true;
                                mMark.setVisibility(View.VISIBLE);
                            }
                        })
                        .show();

            }
            // Shows the mark at once when the third photo switched modes; the dialog path shows it
            // later, from its positive button.
            if (isTreatment)
                mMark.setVisibility(View.VISIBLE);
            mEditor.setVisibility(View.GONE);
            boxAction.setVisibility(View.GONE);

        } else if (isTreatment) {
            // isEnd makes onSuccessPhoto save the rendered image and send the photo list.
            isEnd = true;
            showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
            // Without any translation, this redraws the view into mBitmapCache so the cache
            // matches what is shown; it also resets mPositionRotate to zero.
            if (positionX == 0 && positionY == 0)
                drawMatrix(0, false, false);
            GridDrag.editSizeLine(2, mGridDrag);
            getPresenter().setPhotoEditor(this, mBitmapCache, mEditPhoto.getWidth(), mEditPhoto.getHeight(), mBitmapCache.getConfig(), GridDrag.getItems());
        }
    }

    /**
     * Starts with flash off, the same state cameraConfiguration applies.
     */
    private void setupFlash() {
        switchFlash.delegate = this;
        switchFlash.changeState(false);
    }

    private void setupSwitchCameras() {
        switchCamera.delegate = this;
        switchCamera.changeState(false);

        // canSwitchCameras returns true, so the button stays visible.
        if (!canSwitchCameras()) {
            switchCamera.setVisibility(View.GONE);
        }
    }

    /**
     * The name is generated first so the full-size file, the later toast and the callback all use
     * the same name. In callback mode the full photo is also written to FILES_DIR.
     */
    private void takePicture() {
        mNamePhoto = goNamePhoto();
        mPhotoResult = mCamera.takePicture();
        if (mCallbackChat != null) {
            mPhotoResult.saveToFile(mUtils.getFile(this, mNamePhoto, CameraCaptureActivity.FILES_DIR));
        }

        // The scaled bitmap arrives asynchronously; everything below runs once it is ready.
        mPhotoResult.toBitmap(scaled(IMAGE_RESIZE_SCALE)).whenDone(photo -> {
            if (mBoxEditPhoto.getVisibility() == View.VISIBLE) {
                mBoxEditPhoto.setVisibility(View.GONE);
            }

            // Only the treatment edit, not info mode, gets the grid, lock, tools and save buttons,
            // with the mark hidden.
            if (isTreatment && !isInfoTreatments) {
                mGridDrag.setVisibility(View.VISIBLE);
                mBtnBlock.setVisibility(View.VISIBLE);
                mBtnOpenOps.setVisibility(View.VISIBLE);
                mBtnSave.setVisibility(View.VISIBLE);
                mMark.setVisibility(View.GONE);

                GridDrag.setTouchListener(new EditorHandler() {

                    @Override
                    public void onTranslate(float x, float y) {
                        // Converts screen pixels to bitmap pixels. For example, with width 750 and
                        // mScreenWidth 1080, a 108-pixel drag becomes 75.
                        positionX = x * width / mScreenWidth;
                        positionY = y * width / mScreenWidth;
                        drawMatrix();
                    }

                    @Override
                    public void onScale(float scale, float x, float y) {
                        // Only stored here; the scale is drawn at the next translate or rotate.
                        mScaleFactor = scale;
                        scaleX = x;
                        scaleY = y;
                    }

                    @Override
                    public void onRotate(float value, float x, float y) {
                        curRotate = value;
                        centerX = x;
                        centerY = y;
                        drawMatrix();
                    }
                });
            }

            // Undoes the sensor rotation so the bitmap is upright, then takes its shorter side as
            // width.
            mBitmapCache = mUtils.RotateBitmap(photo.bitmap, -photo.rotationDegrees);
            width = mBitmapCache.getWidth() > mBitmapCache.getHeight() ? mBitmapCache.getHeight() : mBitmapCache.getWidth();
            mScreenWidth = getResources().getDisplayMetrics().widthPixels;

            GlideApp.with(this)
                    .load(mBitmapCache)
                    .centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks return false, so Glide handles success and failure
                        // itself.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            return false;
                        }
                    })
                    .into(mEditPhoto);

            // The action box and preview appear for every capture, whatever the mode.
            boxAction.setVisibility(View.VISIBLE);
            mEditPhoto.setVisibility(View.VISIBLE);
            mEditor.setVisibility(View.GONE);
        });
    }

    private String goNamePhoto() {
        return "img_" + mUtils.getTimeStamp() + ".jpg";
    }

    /**
     * The bar version builds translate then rotate about the origin, with no scale, and records
     * progress in the field chosen by the two flags. It then replaces mBitmapCache with a
     * view-sized snapshot of what mEditPhoto draws, so the cache needs a previous bitmap for its
     * config.
     */
    private void drawMatrix(int progress, boolean isTranslate, boolean isHoriz) {
        matrix = new Matrix();
        matrix.setTranslate(positionX, positionY);
        matrix.postRotate(curRotate);

        if (isTranslate) {
            if (isHoriz) {
                mPositionX = progress;
            } else mPositionY = progress;
        } else mPositionRotate = progress;

        mEditPhoto.setImageMatrix(matrix);
        mBitmapCache = Bitmap.createBitmap(mEditPhoto.getWidth(), mEditPhoto.getHeight(), mBitmapCache.getConfig());
        Canvas canvas = new Canvas(mBitmapCache);
        mEditPhoto.draw(canvas);
    }

    /**
     * The gesture version applies translate, then scale about the pinch point, then rotation about
     * the gesture centre. Like the bar version, it replaces mBitmapCache with a snapshot of the
     * view.
     */
    final void drawMatrix() {
        matrix = new Matrix();
        matrix.setTranslate(positionX, positionY);
        matrix.postScale(mScaleFactor, mScaleFactor, scaleX, scaleY);
        matrix.postRotate(curRotate, centerX, centerY);
        mEditPhoto.setImageMatrix(matrix);

        mBitmapCache = Bitmap.createBitmap(mEditPhoto.getWidth(), mEditPhoto.getHeight(), mBitmapCache.getConfig());
        Canvas canvas = new Canvas(mBitmapCache);
        mEditPhoto.draw(canvas);
    }

    private boolean canSwitchCameras() {
        return true;
    }

    private void setupZoom() {

        seekBarZoom.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to a fraction from 0 to 1; for example, progress 25 of max 100
                // gives zoom 0.25.
                mCamera.setZoom((float) progress / seekBar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    /**
     * Builds the camera on the back lens with center-crop preview and the first supported focus
     * mode. It logs to both logcat and a file.
     */
    private Fotoapparat createFotoapparat(LensPosition position) {
        return Fotoapparat.with(this)
                .into(cameraView)           // view which will draw the camera preview
                .focusView(focusView)
                .previewScaleType(ScaleType.CenterCrop)  // we want the preview to fill the view
                .lensPosition(back())       // we want to have the back camera by default
                .photoResolution(standardRatio(
                        highestResolution()         // we want to have the highest possible photo resolution
                ))
                .focusMode(firstAvailable(      // (optional) use the first focus mode which is supported by device
                        continuousFocusPicture(),
                        autoFocus(),       // in case if continuous focus is not available on device, auto focus will be used
                        fixed()             // if even auto focus is not available - fixed focus mode will be used
                ))
                .flash(firstAvailable(      // (optional) similar to how it is done for focus mode, this time for flash
                        off()
                ))
                .logger(loggers(            // (optional) we want to log camera events in 2 places at once
                        logcat(),           // ... in logcat
                        fileLogger(this)    // ... and to file
                ))
                .build();
    }

    /**
     * true selects the back lens and false the front one. The flash button is turned off first,
     * matching the flash-off configuration applied on the switch.
     */
    private void switchCameraToggled(boolean state) {

        switchFlash.changeState(false);
        mCamera.switchTo(state ? back() : front(), cameraConfiguration);
    }

    /**
     * Records the flash state and changes only the flash on the running camera.
     */
    private void switchFlashToggled(boolean state) {

        isFlash = state;
        mCamera.updateConfiguration(
                UpdateConfiguration.builder()
                        .flash(state ? on() : off())
                        .build()
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Starts the preview as soon as camera permission arrives, since onStart has already
        // passed without starting it; onStop and onStart handle the camera from now on.
        if(mPermissions
                .resultGranted(requestCode, permissions, grantResults, Manifest.permission.CAMERA)){
            isCameraPermission = true;
            mCamera.start();
            cameraView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stateChanged(StatesButton disableView, boolean isActivated) {
        // based on the value chose which should change the camera state
        if (disableView == switchFlash) {
            switchFlashToggled(isActivated);
        } else if (disableView == switchCamera) {
            switchCameraToggled(isActivated);
        }
    }

    /**
     * Reports mNamePhoto, the last capture's name, not the name passed to saveToPictures.
     */
    @Override
    public void onPictureSaved(Uri uri) {
        Toast.makeText(this, "Saved: " + mNamePhoto, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the bars to 50, then zeroes every offset, the angle and the scale that their listeners
     * moved, and shows the photo with an identity matrix again.
     */
    private void resetImage() {
        mRotate.setProgress(50);
        mSwapHoriz.setProgress(50);
        mSwapVert.setProgress(50);
        matrix = new Matrix();
        mPositionX = 0;
        mPositionY = 0;
        mPositionRotate = 0;
        positionX = 0;
        positionY = 0;
        curRotate = 0;
        mScaleFactor = 1.0f;
        mEditPhoto.setImageMatrix(matrix);
        GridDrag.resetPositions();
    }

    /**
     * Called by the presenter with the rendered image, and always stores it first. In the end step
     * it also saves to the pictures album. TYPE_PHOTO "treatment" then calls addBeforeTreatment,
     * no TYPE_PHOTO calls sendBeforeTreatment, and any other value sends nothing.
     */
    @Override
    public void onSuccessPhoto(Bitmap bitmapEdit) {
        mListPhotos.add(mUtils.getImageUriToFolder(this, bitmapEdit, goNamePhoto()));
        if (isEnd) {
            mEditor.setImage(bitmapEdit);
            mEditor.saveToPictures("FemmeBrows", goNamePhoto(), this);

            if (getIntent().getStringExtra("TYPE_PHOTO") != null) {
                if (getIntent().getStringExtra("TYPE_PHOTO").equals("treatment")) {
                    getPresenter().addBeforeTreatment(this, mListPhotos, mKey, mKeyUser, mUtils);
                }
            } else {
                getPresenter().sendBeforeTreatment(this, mListPhotos, mKey, mUtils);
            }

        } else {
            // For tapSave it only normalizes the grid and confirms.
            GridDrag.normalized(mGridDrag);
            viewSuccess(getString(R.string.msg_ok));
        }
    }

    /**
     * Returns the keys by adding them to the launching intent, resets the editor in treatment
     * mode, and closes the screen.
     */
    @Override
    public void onSuccessBeforeTreatment(String key, String keyTreatment) {
        dismissLoadingIndicator();
        Intent intent = getIntent();
        intent.putExtra("key", key);
        intent.putExtra("key_treatment", keyTreatment);
        setResult(RESULT_OK, intent);
        if (isTreatment) {
            GridDrag.resetLines();
            resetImage();
        }
        finish();
    }

    @OnClick(2131230838)
    protected void tapFocus() {
    }
}
