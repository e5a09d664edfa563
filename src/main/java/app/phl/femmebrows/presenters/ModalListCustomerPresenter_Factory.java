/*
 * Supplies ModalListCustomerPresenter to Dagger through one shared factory instance. Each get()
 * builds a fresh presenter with the no-argument injectable constructor.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class ModalListCustomerPresenter_Factory implements Factory<ModalListCustomerPresenter> {
  private static final ModalListCustomerPresenter_Factory INSTANCE = new ModalListCustomerPresenter_Factory();

  @Override
  public ModalListCustomerPresenter get() {
    return new ModalListCustomerPresenter();
  }

  public static Factory<ModalListCustomerPresenter> create() {
    return INSTANCE;
  }
}
