/*
 * Supplies TreatmentsPresenter to Dagger through one shared factory instance. Each get() builds a
 * fresh presenter.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class TreatmentsPresenter_Factory implements Factory<TreatmentsPresenter> {
  private static final TreatmentsPresenter_Factory INSTANCE = new TreatmentsPresenter_Factory();

  @Override
  public TreatmentsPresenter get() {
    return new TreatmentsPresenter();
  }

  public static Factory<TreatmentsPresenter> create() {
    return INSTANCE;
  }
}
