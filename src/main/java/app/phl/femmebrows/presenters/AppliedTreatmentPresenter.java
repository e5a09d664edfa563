/*
 * Writes the details of one applied treatment under the signed-in account's historic branch, keyed
 * first by customer and then by treatment, and then tells the view it succeeded.
 */
package app.phl.femmebrows.presenters;

import android.content.Context;

import app.phl.femmebrows.base.BasePresenter;
import app.phl.femmebrows.contracts.AppliedTreatmentContract;
import app.phl.femmebrows.helper.utils.Utils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import javax.inject.Inject;

public class AppliedTreatmentPresenter extends BasePresenter<AppliedTreatmentContract.View> implements AppliedTreatmentContract.Presenter {

    private FirebaseAuth mAuth;

    @Inject
    public AppliedTreatmentPresenter() {
    }

    @Override
    public void setAppliedTreatment(Context ctx, String pigment, String needle, String thermal, String key_user, String key, Utils utils, String observations) {
        mAuth = FirebaseAuth.getInstance();
        // Needs a signed-in user: getCurrentUser() returns null when nobody is signed in, and
        // getUid() then throws before anything is written.
        DatabaseReference historic = FirebaseDatabase.getInstance().getReference().child("treatment").child(mAuth.getCurrentUser().getUid()).child("historic");
        DatabaseReference user = historic.child(key_user).child(key);
        // Each field goes out as its own setValue, so a null argument throws at its trim after the
        // earlier fields were already sent.
        user.child("pigment").setValue(pigment.trim());
        user.child("needle").setValue(needle.trim());
        user.child("thermal").setValue(thermal.trim());
        user.child("observations").setValue(observations.trim());
        user.child("date").setValue(utils.getDateNow());
        // The view is told at once, without waiting for the writes to be confirmed.
        getView().onSuccessRegister();
    }
}
