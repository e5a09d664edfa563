/*
 * Gives a UsersActivity its presenter. Each injectMembers call takes a presenter from the held
 * provider and stores it in the activity through the base activity's injector.
 */
package app.phl.femmebrows.screens;

import app.phl.femmebrows.base.BaseActivity_MembersInjector;
import app.phl.femmebrows.presenters.UsersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersActivity_MembersInjector implements MembersInjector<UsersActivity> {
  private final Provider<UsersPresenter> mPresenterProvider;

  public UsersActivity_MembersInjector(Provider<UsersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UsersActivity> create(
      Provider<UsersPresenter> mPresenterProvider) {
    return new UsersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UsersActivity instance) {
    // The provider's scope decides whether each call yields a new presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
