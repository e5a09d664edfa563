/*
 * Supplies RegisterUserPresenter to Dagger through one shared factory instance. Each get() builds
 * a fresh presenter.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class RegisterUserPresenter_Factory implements Factory<RegisterUserPresenter> {
  private static final RegisterUserPresenter_Factory INSTANCE = new RegisterUserPresenter_Factory();

  @Override
  public RegisterUserPresenter get() {
    return new RegisterUserPresenter();
  }

  public static Factory<RegisterUserPresenter> create() {
    return INSTANCE;
  }
}
