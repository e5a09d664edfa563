/*
 * Dagger factory for the presenter: one shared factory instance, and each get() builds a new
 * presenter.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class CustomerPresenter_Factory implements Factory<CustomerPresenter> {
  private static final CustomerPresenter_Factory INSTANCE = new CustomerPresenter_Factory();

  @Override
  public CustomerPresenter get() {
    return new CustomerPresenter();
  }

  public static Factory<CustomerPresenter> create() {
    return INSTANCE;
  }
}
