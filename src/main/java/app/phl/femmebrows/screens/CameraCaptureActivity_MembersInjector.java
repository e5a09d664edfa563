/*
 * Injects a CameraCaptureActivity by taking a presenter from the held provider and passing it to
 * the base activity's injector, which sets the presenter field declared in the base class.
 */
package app.phl.femmebrows.screens;

import app.phl.femmebrows.base.BaseActivity_MembersInjector;
import app.phl.femmebrows.presenters.CameraCapturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraCaptureActivity_MembersInjector implements MembersInjector<CameraCaptureActivity> {
  private final Provider<CameraCapturePresenter> mPresenterProvider;

  public CameraCaptureActivity_MembersInjector(Provider<CameraCapturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraCaptureActivity> create(
      Provider<CameraCapturePresenter> mPresenterProvider) {
    return new CameraCaptureActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraCaptureActivity instance) {
    // The provider is asked again on every injection, so whether activities share one presenter
    // depends on that provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
