/*
 * Connects modalAppliedTreatmentActivity to its layout. The constructor finds the four text fields
 * and the close and register buttons in the given root view, stores the fields on the activity,
 * and routes button clicks to tapCloseModalTop and tapAddInfo. unbind reverses all of this and may
 * run only once per binding.
 */
package app.phl.femmebrows.screens.modals;

import android.view.View;
import android.widget.EditText;

import app.phl.femmebrows.R;
import app.phl.femmebrows.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class modalAppliedTreatmentActivity_ViewBinding extends BaseActivity_ViewBinding {
    private modalAppliedTreatmentActivity target;

    private View view2131230818;

    private View view2131230829;

    public modalAppliedTreatmentActivity_ViewBinding(modalAppliedTreatmentActivity target) {
        // With no explicit root, the activity's window decor view is searched, so the content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public modalAppliedTreatmentActivity_ViewBinding(final modalAppliedTreatmentActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
        // quoted string names the field in that error message.
        target.mPigment = Utils.findRequiredViewAsType(source, R.id.txt_pigment, "field 'mPigment'", EditText.class);
        target.mNeedle = Utils.findRequiredViewAsType(source, R.id.txt_needle, "field 'mNeedle'", EditText.class);
        target.mThermal = Utils.findRequiredViewAsType(source, R.id.txt_thermal, "field 'mThermal'", EditText.class);
        target.mObservations = Utils.findRequiredViewAsType(source, R.id.txt_observations, "field 'mObservations'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_close_modal, "method 'tapCloseModalTop'");
        view2131230818 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a button
        // runs its handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.tapCloseModalTop();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_reg_historic, "method 'tapAddInfo'");
        view2131230829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.tapAddInfo();
            }
        });
    }

    @Override
    public void unbind() {
        modalAppliedTreatmentActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPigment = null;
        target.mNeedle = null;
        target.mThermal = null;
        target.mObservations = null;

        // The listeners are removed and the view references dropped, so after unbind the views no
        // longer hold callbacks into the activity.
        view2131230818.setOnClickListener(null);
        view2131230818 = null;
        view2131230829.setOnClickListener(null);
        view2131230829 = null;

        super.unbind();
    }
}
