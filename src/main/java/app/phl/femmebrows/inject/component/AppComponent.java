/*
 * Declares the injection entry points: each screen passes itself to inject and gets its presenter
 * field filled. Dagger picks the overload by the argument's declared type, so every screen needs
 * its own method here, and a subclass passed through a supertype's method would get only the
 * supertype's fields.
 */
package app.phl.femmebrows.inject.component;

import app.phl.femmebrows.inject.module.AppModule;
import app.phl.femmebrows.screens.CameraCaptureActivity;
import app.phl.femmebrows.screens.ChatsActivity;
import app.phl.femmebrows.screens.CustomersActivity;
import app.phl.femmebrows.screens.InfoTreatmentsActivity;
import app.phl.femmebrows.screens.LoginActivity;
import app.phl.femmebrows.screens.MainActivity;
import app.phl.femmebrows.screens.MessagesActivity;
import app.phl.femmebrows.screens.RegisterUserActivity;
import app.phl.femmebrows.screens.SplashActivity;
import app.phl.femmebrows.screens.TreatmentsActivity;
import app.phl.femmebrows.screens.UsersActivity;
import app.phl.femmebrows.screens.modals.modalAppliedTreatmentActivity;
import app.phl.femmebrows.screens.modals.modalListCustomerActivity;
import app.phl.femmebrows.screens.modals.modalNewCustomerActivity;

import dagger.Component;

/**
 * Gives every screen its presenter.
 */
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(SplashActivity activity);

    void inject(LoginActivity activity);

    void inject(RegisterUserActivity activity);

    void inject(MainActivity activity);

    void inject(UsersActivity activity);

    void inject(ChatsActivity activity);

    void inject(MessagesActivity activity);

    void inject(CustomersActivity activity);

    void inject(TreatmentsActivity activity);

    void inject(InfoTreatmentsActivity activity);

    void inject(CameraCaptureActivity activity);

    /**
     * The three modal screens sit in their own package but are filled through this same component.
     */
    void inject(modalNewCustomerActivity activity);

    void inject(modalListCustomerActivity activity);

    void inject(modalAppliedTreatmentActivity activity);
}
