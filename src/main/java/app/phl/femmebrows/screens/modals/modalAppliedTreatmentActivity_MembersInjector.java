/*
 * Supplies the presenter for modalAppliedTreatmentActivity. Each injectMembers call takes a value
 * from the provider and stores it in the activity's presenter field through
 * BaseActivity_MembersInjector. Whether that value is new or shared depends on the provider's
 * binding. create is a static factory that does the same as the constructor.
 */
package app.phl.femmebrows.screens.modals;

import app.phl.femmebrows.base.BaseActivity_MembersInjector;
import app.phl.femmebrows.presenters.AppliedTreatmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class modalAppliedTreatmentActivity_MembersInjector
        implements MembersInjector<modalAppliedTreatmentActivity> {
    private final Provider<AppliedTreatmentPresenter> mPresenterProvider;

    public modalAppliedTreatmentActivity_MembersInjector(
            Provider<AppliedTreatmentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<modalAppliedTreatmentActivity> create(
            Provider<AppliedTreatmentPresenter> mPresenterProvider) {
        return new modalAppliedTreatmentActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(modalAppliedTreatmentActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
