/*
 * Dagger factory for the presenter: create() returns one shared factory instance, and each get()
 * builds a new presenter.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class CameraCapturePresenter_Factory implements Factory<CameraCapturePresenter> {
  private static final CameraCapturePresenter_Factory INSTANCE = new CameraCapturePresenter_Factory();

  @Override
  public CameraCapturePresenter get() {
    return new CameraCapturePresenter();
  }

  public static Factory<CameraCapturePresenter> create() {
    return INSTANCE;
  }
}
