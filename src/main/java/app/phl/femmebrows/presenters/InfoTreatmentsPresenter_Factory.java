/*
 * Dagger factory for the presenter: one shared factory instance, and each get() builds a new
 * presenter.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class InfoTreatmentsPresenter_Factory implements Factory<InfoTreatmentsPresenter> {
  private static final InfoTreatmentsPresenter_Factory INSTANCE =
      new InfoTreatmentsPresenter_Factory();

  @Override
  public InfoTreatmentsPresenter get() {
    return new InfoTreatmentsPresenter();
  }

  public static Factory<InfoTreatmentsPresenter> create() {
    return INSTANCE;
  }
}
