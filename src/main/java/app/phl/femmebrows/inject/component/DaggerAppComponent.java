/*
 * Implements AppComponent by hand: builder() returns a Builder whose build() makes a component
 * with no state, and each inject overload makes a fresh presenter and stores it in the activity.
 * Splash and Main construct their presenter directly, Login, Customers and InfoTreatments take one
 * from a factory's get(), and the rest go through a screen-specific members injector built around
 * a presenter factory. No presenter is cached, so two injects of the same screen give two separate
 * presenters.
 */
package app.phl.femmebrows.inject.component;

import app.phl.femmebrows.base.BaseActivity_MembersInjector;
import app.phl.femmebrows.inject.module.AppModule;
import app.phl.femmebrows.presenters.AppliedTreatmentPresenter_Factory;
import app.phl.femmebrows.presenters.CameraCapturePresenter_Factory;
import app.phl.femmebrows.presenters.ChatsPresenter_Factory;
import app.phl.femmebrows.presenters.CustomerPresenter_Factory;
import app.phl.femmebrows.presenters.InfoTreatmentsPresenter_Factory;
import app.phl.femmebrows.presenters.LoginPresenter_Factory;
import app.phl.femmebrows.presenters.MainPresenter;
import app.phl.femmebrows.presenters.MessagesPresenter_Factory;
import app.phl.femmebrows.presenters.ModalListCustomerPresenter_Factory;
import app.phl.femmebrows.presenters.ModalNewCustomerPresenter_Factory;
import app.phl.femmebrows.presenters.RegisterUserPresenter_Factory;
import app.phl.femmebrows.presenters.SplashPresenter;
import app.phl.femmebrows.presenters.TreatmentsPresenter_Factory;
import app.phl.femmebrows.presenters.UsersPresenter_Factory;
import app.phl.femmebrows.screens.CameraCaptureActivity;
import app.phl.femmebrows.screens.CameraCaptureActivity_MembersInjector;
import app.phl.femmebrows.screens.ChatsActivity;
import app.phl.femmebrows.screens.ChatsActivity_MembersInjector;
import app.phl.femmebrows.screens.CustomersActivity;
import app.phl.femmebrows.screens.InfoTreatmentsActivity;
import app.phl.femmebrows.screens.LoginActivity;
import app.phl.femmebrows.screens.MainActivity;
import app.phl.femmebrows.screens.MessagesActivity;
import app.phl.femmebrows.screens.MessagesActivity_MembersInjector;
import app.phl.femmebrows.screens.RegisterUserActivity;
import app.phl.femmebrows.screens.RegisterUserActivity_MembersInjector;
import app.phl.femmebrows.screens.SplashActivity;
import app.phl.femmebrows.screens.TreatmentsActivity;
import app.phl.femmebrows.screens.TreatmentsActivity_MembersInjector;
import app.phl.femmebrows.screens.UsersActivity;
import app.phl.femmebrows.screens.UsersActivity_MembersInjector;
import app.phl.femmebrows.screens.modals.modalAppliedTreatmentActivity;
import app.phl.femmebrows.screens.modals.modalAppliedTreatmentActivity_MembersInjector;
import app.phl.femmebrows.screens.modals.modalListCustomerActivity;
import app.phl.femmebrows.screens.modals.modalListCustomerActivity_MembersInjector;
import app.phl.femmebrows.screens.modals.modalNewCustomerActivity;
import app.phl.femmebrows.screens.modals.modalNewCustomerActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * The component Dagger would generate for AppComponent, in the form of the checked-in generated
 * classes: each screen gets a new presenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Private so that instances come only from Builder.build().
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SplashActivity activity) {
    // Constructs SplashPresenter directly and sets the presenter field that BaseActivity declares.
    BaseActivity_MembersInjector.injectMPresenter(activity, new SplashPresenter());
  }

  @Override
  public void inject(LoginActivity activity) {
    // Takes one presenter from the login factory and hands it to the same BaseActivity field
    // setter.
    BaseActivity_MembersInjector.injectMPresenter(activity, LoginPresenter_Factory.create().get());
  }

  @Override
  public void inject(RegisterUserActivity activity) {
    // This screen has its own members injector, built around the factory; injectMembers fills the
    // activity from that factory.
    RegisterUserActivity_MembersInjector.create(RegisterUserPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    // MainPresenter is built directly through its no-argument constructor, which makes its own
    // inner SplashPresenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, new MainPresenter());
  }

  @Override
  public void inject(UsersActivity activity) {
    UsersActivity_MembersInjector.create(UsersPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(ChatsActivity activity) {
    ChatsActivity_MembersInjector.create(ChatsPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(MessagesActivity activity) {
    MessagesActivity_MembersInjector.create(MessagesPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(CustomersActivity activity) {
    // Like Login, this screen uses the BaseActivity setter rather than a screen-specific injector.
    BaseActivity_MembersInjector.injectMPresenter(activity, CustomerPresenter_Factory.create().get());
  }

  @Override
  public void inject(TreatmentsActivity activity) {
    TreatmentsActivity_MembersInjector.create(TreatmentsPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(InfoTreatmentsActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, InfoTreatmentsPresenter_Factory.create().get());
  }

  @Override
  public void inject(CameraCaptureActivity activity) {
    CameraCaptureActivity_MembersInjector.create(CameraCapturePresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(modalNewCustomerActivity activity) {
    modalNewCustomerActivity_MembersInjector.create(ModalNewCustomerPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(modalListCustomerActivity activity) {
    modalListCustomerActivity_MembersInjector.create(ModalListCustomerPresenter_Factory.create()).injectMembers(activity);
  }

  @Override
  public void inject(modalAppliedTreatmentActivity activity) {
    // The applied-treatment modal is filled from AppliedTreatmentPresenter's factory; the modal's
    // name and the presenter's name differ.
    modalAppliedTreatmentActivity_MembersInjector.create(AppliedTreatmentPresenter_Factory.create()).injectMembers(activity);
  }

  // Builder holds nothing; callers build the component through it in the usual Dagger way.
  public static final class Builder {
    private Builder() {
    }

    /**
     * The module provides nothing the presenters need, so it is only checked.
     */
    public Builder appModule(AppModule appModule) {
      // A null module still fails here with an exception, even though the module is not kept.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Each call returns a new component with no state.
      return new DaggerAppComponent();
    }
  }
}
