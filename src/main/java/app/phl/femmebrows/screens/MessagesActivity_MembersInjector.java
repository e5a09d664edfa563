/*
 * Dagger members injector for MessagesActivity: injectMembers takes a presenter from the provider
 * and writes it into the presenter field declared on BaseActivity through
 * BaseActivity_MembersInjector. create is the static factory that builds it from a provider, and
 * each injection asks the provider again rather than caching a presenter.
 */
package app.phl.femmebrows.screens;

import app.phl.femmebrows.base.BaseActivity_MembersInjector;
import app.phl.femmebrows.presenters.MessagesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesActivity_MembersInjector
    implements MembersInjector<MessagesActivity> {
  private final Provider<MessagesPresenter> mPresenterProvider;

  public MessagesActivity_MembersInjector(Provider<MessagesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessagesActivity> create(
      Provider<MessagesPresenter> mPresenterProvider) {
    return new MessagesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessagesActivity instance) {
    // The presenter is the only member set, so anything else the activity needs comes from its own
    // init.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
