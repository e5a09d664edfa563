/*
 * Collects the applied-treatment details (pigment, needle, thermal and observations text) for one
 * customer and treatment, and hands them to the presenter for saving. init reads both keys from
 * the intent extras. tapAddInfo shows a loading indicator and passes the four field texts, the
 * keys and mUtils to the presenter. The presenter answers through onSuccessRegister, which hides
 * the indicator, shows a success message and closes the screen. Leaving by the close button or by
 * back always asks for confirmation first, and the screen finishes only on the positive answer.
 */
package app.phl.femmebrows.screens.modals;

import android.os.Bundle;
import android.widget.EditText;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity;
import app.phl.femmebrows.contracts.AppliedTreatmentContract;
import app.phl.femmebrows.presenters.AppliedTreatmentPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Duration;

public class modalAppliedTreatmentActivity extends BaseActivity<AppliedTreatmentPresenter>
        implements AppliedTreatmentContract.View {

    @BindView(R.id.txt_pigment) protected EditText mPigment;
    @BindView(R.id.txt_needle) protected EditText mNeedle;
    @BindView(R.id.txt_thermal) protected EditText mThermal;
    @BindView(R.id.txt_observations) protected EditText mObservations;

    private String mKey, mKeyTreatment;

    @Override
    protected void init(Bundle savedInstanceState) {

        // Both extras are read through getExtras() with no null check, so this screen must be
        // started with an extras bundle; both callers in this package put "user_key" and
        // "key_treatment". A missing key yields null, which is passed to the presenter unchanged.
        mKey = getIntent().getExtras().getString("user_key");
        mKeyTreatment = getIntent().getExtras().getString("key_treatment");
    }

    @Override
    public int getContentRes() {
        return R.layout.activity_modal_applied_treatment;
    }

    @Override
    public boolean setToolbar() {
        return false;
    }

    @Override
    public boolean setHomeAsUpEnabled() {
        return false;
    }

    @Override
    public void injectDependency() {
        // Fills the presenter field through the component's members injector, so getPresenter() in
        // tapAddInfo depends on this having run.
        getComponent().inject(this);
    }

    @OnClick(R.id.btn_close_modal)
    protected void tapCloseModalTop(){

        // Only the positive button has a callback, so only it calls finish(); the negative button
        // never closes the screen.
        new MaterialStyledDialog.Builder(modalAppliedTreatmentActivity.this)
                .setHeaderColor(R.color.colorPrimary)
                .setIcon(R.drawable.ic_exit_to_app_white)
                .setTitle(R.string.title_info_photo)
                .setDescription(R.string.des_exit_info_phto)
                .withDialogAnimation(true)
                .withDialogAnimation(true, Duration.SLOW)
                .setPositiveText(R.string.btn_positive_exit_info_phto)
                .setNegativeText(R.string.btn_negative_exit_info_phto)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        finish();
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed() is not called, so back cannot close the screen directly; it always
        // goes through the same confirmation as the close button.
        new MaterialStyledDialog.Builder(modalAppliedTreatmentActivity.this)
                .setHeaderColor(R.color.colorPrimary)
                .setIcon(R.drawable.ic_exit_to_app_white)
                .setTitle(R.string.title_info_photo)
                .setDescription(R.string.des_exit_info_phto)
                .withDialogAnimation(true)
                .withDialogAnimation(true, Duration.SLOW)
                .setPositiveText(R.string.btn_positive_exit_info_phto)
                .setNegativeText(R.string.btn_negative_exit_info_phto)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        finish();
                    }
                }).show();
    }

    @OnClick(R.id.btn_reg_historic)
    protected void tapAddInfo(){

        // The indicator is shown before the request; within this class it is dismissed only in
        // onSuccessRegister.
        showLoadingIndicator(R.string.msg_loading_title, R.string.msg_loading_message, true);
        // The field texts go to the presenter as they are, untrimmed and possibly empty; this view
        // does no validation before the call.
        getPresenter().setAppliedTreatment(this, mPigment.getText().toString(),
                mNeedle.getText().toString(), mThermal.getText().toString(),
                mKey, mKeyTreatment, mUtils, mObservations.getText().toString());
    }

    @Override
    public void onSuccessRegister() {

        dismissLoadingIndicator();
        viewSuccess(getString(R.string.msg_ok));
        // Closing right after the success message means each opening of this screen saves at most
        // one successful record.
        finish();
    }
}
