/*
 * Supplies the presenter for modalListCustomerActivity. Each injectMembers call takes a value from
 * the provider and stores it in the activity's presenter field through
 * BaseActivity_MembersInjector. Whether that value is new or shared depends on the provider's
 * binding. create is a static factory that does the same as the constructor.
 */
package app.phl.femmebrows.screens.modals;

import app.phl.femmebrows.base.BaseActivity_MembersInjector;
import app.phl.femmebrows.presenters.ModalListCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class modalListCustomerActivity_MembersInjector
        implements MembersInjector<modalListCustomerActivity> {
    private final Provider<ModalListCustomerPresenter> mPresenterProvider;

    public modalListCustomerActivity_MembersInjector(
            Provider<ModalListCustomerPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<modalListCustomerActivity> create(
            Provider<ModalListCustomerPresenter> mPresenterProvider) {
        return new modalListCustomerActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(modalListCustomerActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
