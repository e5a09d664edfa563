/*
 * Gives a RegisterUserActivity its presenter. It holds a provider, and each injectMembers call
 * takes a presenter from that provider and stores it in the activity through the base activity's
 * injector.
 */
package app.phl.femmebrows.screens;

import app.phl.femmebrows.base.BaseActivity_MembersInjector;
import app.phl.femmebrows.presenters.RegisterUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterUserActivity_MembersInjector implements MembersInjector<RegisterUserActivity> {
  private final Provider<RegisterUserPresenter> mPresenterProvider;

  public RegisterUserActivity_MembersInjector(Provider<RegisterUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterUserActivity> create(
      Provider<RegisterUserPresenter> mPresenterProvider) {
    return new RegisterUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterUserActivity instance) {
    // A presenter is requested on every call; whether it is a new instance depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
