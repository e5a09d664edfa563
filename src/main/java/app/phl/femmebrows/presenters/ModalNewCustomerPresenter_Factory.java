/*
 * Supplies ModalNewCustomerPresenter to Dagger through one shared factory instance. Each get()
 * builds a fresh presenter with the no-argument injectable constructor.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class ModalNewCustomerPresenter_Factory implements Factory<ModalNewCustomerPresenter> {
  private static final ModalNewCustomerPresenter_Factory INSTANCE = new ModalNewCustomerPresenter_Factory();

  @Override
  public ModalNewCustomerPresenter get() {
    return new ModalNewCustomerPresenter();
  }

  public static Factory<ModalNewCustomerPresenter> create() {
    return INSTANCE;
  }
}
