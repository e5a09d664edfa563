/*
 * Dagger factory for the presenter: one shared factory instance, and each get() builds a new
 * presenter.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class ChatsPresenter_Factory implements Factory<ChatsPresenter> {
  private static final ChatsPresenter_Factory INSTANCE = new ChatsPresenter_Factory();

  @Override
  public ChatsPresenter get() {
    return new ChatsPresenter();
  }

  public static Factory<ChatsPresenter> create() {
    return INSTANCE;
  }
}
