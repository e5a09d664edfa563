/*
 * Injects a ChatsActivity by taking a presenter from the held provider and passing it to the base
 * activity's injector, which sets the presenter field declared in the base class.
 */
package app.phl.femmebrows.screens;

import app.phl.femmebrows.base.BaseActivity_MembersInjector;
import app.phl.femmebrows.presenters.ChatsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatsActivity_MembersInjector implements MembersInjector<ChatsActivity> {
  private final Provider<ChatsPresenter> mPresenterProvider;

  public ChatsActivity_MembersInjector(Provider<ChatsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatsActivity> create(Provider<ChatsPresenter> mPresenterProvider) {
    return new ChatsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatsActivity instance) {
    // The provider is asked again on each injection, so sharing depends on that provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
