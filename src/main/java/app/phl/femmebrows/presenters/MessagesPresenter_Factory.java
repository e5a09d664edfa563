/*
 * Supplies MessagesPresenter to Dagger. One shared factory object, returned by create(), builds a
 * new presenter on each get() call.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class MessagesPresenter_Factory implements Factory<MessagesPresenter> {
  private static final MessagesPresenter_Factory INSTANCE = new MessagesPresenter_Factory();

  @Override
  public MessagesPresenter get() {
    return new MessagesPresenter();
  }

  public static Factory<MessagesPresenter> create() {
    return INSTANCE;
  }
}
