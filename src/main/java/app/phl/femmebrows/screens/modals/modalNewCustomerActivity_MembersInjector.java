/*
 * Supplies the presenter for modalNewCustomerActivity. Each injectMembers call takes a value from
 * the provider and stores it in the activity's presenter field through
 * BaseActivity_MembersInjector. Whether that value is new or shared depends on the provider's
 * binding. create is a static factory that does the same as the constructor.
 */
package app.phl.femmebrows.screens.modals;

import app.phl.femmebrows.base.BaseActivity_MembersInjector;
import app.phl.femmebrows.presenters.ModalNewCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class modalNewCustomerActivity_MembersInjector
        implements MembersInjector<modalNewCustomerActivity> {
    private final Provider<ModalNewCustomerPresenter> mPresenterProvider;

    public modalNewCustomerActivity_MembersInjector(
            Provider<ModalNewCustomerPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<modalNewCustomerActivity> create(
            Provider<ModalNewCustomerPresenter> mPresenterProvider) {
        return new modalNewCustomerActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(modalNewCustomerActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
