/*
 * Dagger factory for the presenter: one shared factory instance, and each get() builds a new
 * presenter.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

  @Override
  public LoginPresenter get() {
    return new LoginPresenter();
  }

  public static Factory<LoginPresenter> create() {
    return INSTANCE;
  }
}
