/*
 * Supplies a new UsersPresenter on each get(), through one shared factory instance that create()
 * returns.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class UsersPresenter_Factory implements Factory<UsersPresenter> {
  private static final UsersPresenter_Factory INSTANCE = new UsersPresenter_Factory();

  @Override
  public UsersPresenter get() {
    return new UsersPresenter();
  }

  public static Factory<UsersPresenter> create() {
    return INSTANCE;
  }
}
