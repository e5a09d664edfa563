/*
 * Gives a TreatmentsActivity its presenter. Each injectMembers call takes a presenter from the
 * held provider and stores it in the activity through the base activity's injector.
 */
package app.phl.femmebrows.screens;

import app.phl.femmebrows.base.BaseActivity_MembersInjector;
import app.phl.femmebrows.presenters.TreatmentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TreatmentsActivity_MembersInjector implements MembersInjector<TreatmentsActivity> {
  private final Provider<TreatmentsPresenter> mPresenterProvider;

  public TreatmentsActivity_MembersInjector(Provider<TreatmentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TreatmentsActivity> create(
      Provider<TreatmentsPresenter> mPresenterProvider) {
    return new TreatmentsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TreatmentsActivity instance) {
    // The provider's scope decides whether each call yields a new presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
