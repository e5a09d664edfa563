/*
 * Dagger factory for the presenter: one shared factory instance is returned by create(), and each
 * get() builds a new presenter.
 */
package app.phl.femmebrows.presenters;

import dagger.internal.Factory;

public final class AppliedTreatmentPresenter_Factory implements Factory<AppliedTreatmentPresenter> {
  private static final AppliedTreatmentPresenter_Factory INSTANCE =
      new AppliedTreatmentPresenter_Factory();

  @Override
  public AppliedTreatmentPresenter get() {
    return new AppliedTreatmentPresenter();
  }

  public static Factory<AppliedTreatmentPresenter> create() {
    return INSTANCE;
  }
}
