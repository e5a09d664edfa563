/*
 * Edits one treatment record. init hides the large preview, reads the two keys and four values
 * from the launching intent into the fields, and asks the presenter for the photos, which come
 * back through onSuccessPhotos into the grid. Save sends each value in its own presenter call, and
 * both camera buttons open the capture screen with the same keys and a type. A lost sign-in clears
 * the stored login flag and goes back to login.
 */
package app.phl.femmebrows.screens;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import app.phl.femmebrows.R;
import app.phl.femmebrows.adapters.customers.PhotoTreatments;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.InfoTreatmentsContract;
import app.phl.femmebrows.helper.model.photos;
import app.phl.femmebrows.helper.utils.Common;
import app.phl.femmebrows.helper.utils.SharedMemory;
import app.phl.femmebrows.presenters.InfoTreatmentsPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One treatment of one customer: its values, editable and saved through the presenter, and its
 * photos, to which the camera adds more; a tapped photo shows large until closed. The launching
 * intent carries "user_key", "key" and the four values.
 */
public class InfoTreatmentsActivity extends BaseActivity<InfoTreatmentsPresenter> implements InfoTreatmentsContract.View {

    @BindView(R.id.txt_pigment)
    protected EditText mPigment;
    @BindView(R.id.txt_needle)
    protected EditText mNeedle;
    @BindView(R.id.txt_thermal)
    protected EditText mThermal;
    @BindView(R.id.txt_observations)
    protected EditText mObservations;
    @BindView(R.id.grid_photos)
    protected GridView mPhotos;
    @BindView(R.id.box_preview)
    protected RelativeLayout mBoxPreview;
    @BindView(R.id.img_preview)
    protected PhotoView mPreview;

    /**
     * mUserKey names the customer and mKey the treatment; every presenter call and the camera
     * intent pass both.
     */
    private String mUserKey, mKey;

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbar.setTitle(getString(R.string.title_activity_info_treatments));
        mBoxPreview.setVisibility(View.GONE);
        // getExtras() is read without a null check, so this screen must be started with extras.
        mUserKey = getIntent().getExtras().getString("user_key");
        mKey = getIntent().getExtras().getString("key");
        mPigment.setText(getIntent().getExtras().getString("pigment"));
        mNeedle.setText(getIntent().getExtras().getString("needle"));
        mThermal.setText(getIntent().getExtras().getString("thermal"));
        mObservations.setText(getIntent().getExtras().getString("observations"));
        getPresenter().getPhotos(this, mUserKey, mKey);
    }

    @Override
    public void injectDependency() {
        getComponent().inject(this);
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_info_treatments;
    }

    @Override
    public boolean setToolbar() {
        return true;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return true;
    }

    @OnClick(R.id.btn_save_info)
    protected void tapSave() {
        // The four values are saved in separate calls, and the success message shows right after
        // them without waiting for any answer.
        getPresenter().savePigment(mUserKey, mKey, mPigment.getText().toString());
        getPresenter().saveNeedle(mUserKey, mKey, mNeedle.getText().toString());
        getPresenter().saveTechnique(mUserKey, mKey, mThermal.getText().toString());
        getPresenter().saveObservations(mUserKey, mKey, mObservations.getText().toString());
        viewSuccess(getString(R.string.msg_ok));
    }

    @OnClick(R.id.btn_add_photos)
    protected void tapAddPhotos() {
        openCamera("before_treatment");
    }

    @OnClick(R.id.btn_add_treatment_photo)
    protected void tapAddTreatmentPhoto() {
        openCamera("treatment");
    }

    @OnClick(R.id.btn_close)
    protected void tapClose() {
        mBoxPreview.setVisibility(View.GONE);
    }

    /**
     * "treatment" takes one photo edited with the guide grid; any other type takes more before
     * photos.
     */
    private void openCamera(String type) {
        Intent intent = new Intent(this, CameraCaptureActivity.class);
        // The folder extra is "BeforeTreatment" for both types; only TYPE_PHOTO tells the capture
        // screen which flow to run.
        intent.putExtra(Common.FOLDER, "BeforeTreatment");
        intent.putExtra(Common.KEY, mKey);
        intent.putExtra(Common.KEY_USER, mUserKey);
        intent.putExtra(Common.TYPE_PHOTO, type);
        startActivity(intent);
    }

    @Override
    public void onSuccessPhotos(List<photos> list) {
        // Each answer replaces the grid's adapter; a tapped photo's URL is loaded into the preview
        // and the preview box is made visible.
        mPhotos.setAdapter(new PhotoTreatments(this, list, url -> {
            mBoxPreview.setVisibility(View.VISIBLE);
            // Picasso loads in the background, so the box can show before the picture arrives.
            Picasso.with(this).load(Uri.parse(url)).into(mPreview);
        }));
    }

    @Override
    public void onErrorLogin() {
        // Marks the saved login state as signed out, then opens the login screen and closes this
        // one.
        SharedMemory.setBoolean(false, "IS_LOGIN");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
